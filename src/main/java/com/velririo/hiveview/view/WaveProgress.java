/*
 * Draws three layers each frame: a wave-topped water shape clipped to a circle, then the ring,
 * then the rounded percentage. setValue is the only input. onDraw derives the water level and wave
 * height from it. While the level is strictly between 0 and 100, onDraw reschedules itself to
 * slide the wave sideways.
 */
package com.velririo.hiveview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge filled with moving water up to a percentage, with the percentage written in the
 * middle. The storage screens use it for the share of the card already used.
 */
public class WaveProgress extends View {
    private static final int WAVE_COLOR = 0xFF5BD1FF;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();
    /** Percentage 0 to 100. */
    private float value;
    /**
     * Sideways shift of the wave in pixels, kept below one wavelength.
     */
    private float phase;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        wavePaint.setColor(WAVE_COLOR);
        // Must come after setColor, which also replaces the alpha carried by WAVE_COLOR.
        wavePaint.setAlpha(150);
        ringPaint.setColor(WAVE_COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Sets the filled share in percent. Values are kept between 0 and 100, and NaN (from a card
     * size of 0) counts as 0.
     */
    public void setValue(float value) {
        this.value = Float.isNaN(value) ? 0f : Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (120 * getResources().getDisplayMetrics().density);
        int w = resolveSize(fallback, widthMeasureSpec);
        // The height asks for no more than the width, so wrap_content keeps the gauge square: at
        // density 2 the fallback is 240 px, and a width held at 200 gives a height of 200.
        int h = resolveSize(Math.min(w, fallback), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps the ring's stroke inside the view.
        float r = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        circle.reset();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        // Example: a 240 px square at density 2 gives r 116 and cy 120, so 0 % sits at y 236, 100
        // % at 4 and 25 % at 178.
        float level = cy + r - 2 * r * value / 100f;
        float amplitude = value > 0f && value < 100f ? r * 0.06f : 0f;
        // One full sine period spans the circle's width.
        float waveLength = 2 * r;
        wave.reset();
        wave.moveTo(cx - r, cy + r);
        // Samples the surface every 4 px; the last sample may fall short of the right edge, which
        // the closing line covers.
        for (float x = cx - r; x <= cx + r; x += 4) {
            double angle = 2 * Math.PI * (x - cx + phase) / waveLength;
            wave.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        wave.lineTo(cx + r, cy + r);
        wave.close();

        canvas.save();
        canvas.clipPath(circle);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawPath(circle, ringPaint);

        textPaint.setTextSize(r / 2.5f);
        // Ascent is negative, so this centres the digits' height on cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(Math.round(value) + "%", cx, baseline, textPaint);

        // A full or empty gauge stays still, and a hidden one stops reposting; 3 px every 40 ms
        // moves the wave about 75 px a second.
        if (amplitude > 0f && isShown()) {
            phase = (phase + 3) % waveLength;
            postInvalidateDelayed(40);
        }
    }
}
