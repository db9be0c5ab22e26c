/*
 * Draws the whole overlay again on every onDraw from the current size. A square of two thirds of
 * the shorter side is centred, and the four bands around it are masked. Corner bars and a scan
 * line use the laser colour. laserOffset is the only state kept between draws. Each draw moves the
 * line a step down and wraps at the square's side, then schedules the next draw of the square 20
 * ms later for as long as the view is shown.
 */
package com.velririo.hiveview.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.velririo.hiveview.R;

/**
 * Overlay on the camera picture: darkens everything outside a centred square, marks the square's
 * corners and runs a scan line down through it, so the user knows where to hold the QR code.
 */
public class ViewfinderView extends View {
    /**
     * ARGB black with partial alpha, so the camera picture stays visible under the mask.
     */
    private static final int MASK_COLOR = 0x60000000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Pixels per dp, used to scale bar sizes and the line's step.
     */
    private final float density;
    private int laserOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // On 1080x1920 the side is 720 and the frame is (180, 600, 900, 1320).
        int side = Math.min(width, height) * 2 / 3;
        // Zero before layout, when there is nothing to draw.
        if (side <= 0) {
            return;
        }
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setColor(MASK_COLOR);
        // Top, left, right and bottom bands cover everything outside the frame without overlapping
        // it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int color = getResources().getColor(R.color.laser_color);
        paint.setColor(color);
        float len = 20 * density;
        float thick = 4 * density;
        // Two bars per corner, each len long and thick wide.
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

        // At density 3 the step is 9 px, so a 720 px square is crossed in 80 draws, about 1.6 s at
        // 20 ms each, before wrapping to the top.
        laserOffset = (laserOffset + (int) (3 * density)) % side;
        float y = frame.top + laserOffset;
        canvas.drawRect(frame.left + thick, y, frame.right - thick, y + 2 * density, paint);
        if (isShown()) {
            // Invalidates only the square. The animation stops while hidden and restarts with the
            // next draw.
            postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
