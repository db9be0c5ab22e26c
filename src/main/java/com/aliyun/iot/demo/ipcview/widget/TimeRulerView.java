package com.aliyun.iot.demo.ipcview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 回放时间轴: a horizontal ruler over one day, 0 to 86400 seconds from the day's start. The time
 * under the centre line is the current time. The recorded segments (time parts) are drawn as bars,
 * coloured by record type (0 plain, 1 alarm, 2 by hand).
 * <p>
 * Dragging or flinging moves the time: every change is reported with
 * {@link TimeCallBack#onTimeChanged}, and when the finger lifts (or the fling stops) the time is
 * reported once with {@link TimeCallBack#onTimeSelected}. While the user holds or flings the ruler,
 * {@link #setCurrentTime} from playback is ignored, so the ruler does not jump under the finger.
 * <p>
 * The scale is a level index: a lower index shows fewer seconds per division (finer).
 */
public class TimeRulerView extends View {

    /**
     * One recorded segment, in seconds from the day's start; type is the record type.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
        public int type;
    }

    public interface TimeCallBack {
        /**
         * The time under the centre line changed because the user moves the ruler.
         */
        void onTimeChanged(int time);

        /**
         * The user let go of the ruler at this time.
         */
        void onTimeSelected(int time);
    }

    private static final int DAY_SECONDS = 24 * 60 * 60;
    /** Seconds per division for each scale level. */
    private static final int[] UNIT_SECONDS = {10, 30, 60, 300, 600, 1800, 3600, 7200};
    /** Small ticks per division for each scale level. */
    private static final int[] SUBDIVISIONS = {5, 6, 6, 5, 5, 6, 6, 4};

    private static final int COLOR_PLAIN = 0x5664B0E1;
    private static final int COLOR_ALARM = 0x56FA0000;
    private static final int COLOR_MANUAL = 0x993FAFFF;
    private static final int COLOR_TICK = 0xFF999999;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_INDICATOR = 0xFF46AAC7;

    private final float density;
    private final float divisionPx;
    private final Paint partPaint = new Paint();
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private volatile List<TimePart> timeParts = Collections.emptyList();
    private float currentTime;
    private int index = 3;
    private TimeCallBack timeCallBack;
    private int cloudPlayback;
    private String type;

    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean touching;
    private boolean dragging;
    private boolean flinging;
    private boolean stoppedFling;
    private int lastFlingX;

    public TimeRulerView(Context context) {
        this(context, null);
    }

    public TimeRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        divisionPx = 80 * density;
        tickPaint.setColor(COLOR_TICK);
        tickPaint.setStrokeWidth(Math.max(1f, density));
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(COLOR_INDICATOR);
        indicatorPaint.setStrokeWidth(2 * density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    /**
     * Puts the given second of the day (clamped to 0..86400) under the centre line. Ignored while
     * the user holds or flings the ruler.
     */
    public void setCurrentTime(int time) {
        if (touching || flinging) {
            return;
        }
        currentTime = clamp(time);
        invalidate();
    }

    public int getCurrentTime() {
        return (int) currentTime;
    }

    /**
     * Replaces the drawn segments with a copy of parts (null clears them). May be called from any
     * thread.
     */
    public void setTimeParts(List<TimePart> parts) {
        timeParts = parts == null ? Collections.<TimePart>emptyList() : new ArrayList<>(parts);
        postInvalidate();
    }

    /**
     * Replaces the segments and stops any fling, so the ruler rests with the current time on the
     * centre line (used when another day is chosen).
     */
    public void setTimePartListAndBackCenter(List<TimePart> parts) {
        if (flinging) {
            scroller.forceFinished(true);
            flinging = false;
        }
        setTimeParts(parts);
    }

    /**
     * Moves to a coarser scale level (more seconds per division); the level is clamped.
     */
    public void bigUnitSecond(int index) {
        setIndex(index);
    }

    /**
     * Moves to a finer scale level (fewer seconds per division); the level is clamped.
     */
    public void littleUnitSecond(int index) {
        setIndex(index);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Where the segments come from: 1 the SD card, 2 the cloud. Shown in the ruler's caption.
     */
    public void setCloudPlayback(int cloudPlayback) {
        this.cloudPlayback = cloudPlayback;
        invalidate();
    }

    /**
     * The device family ("AJ", "EZ", ...), shown in the ruler's caption.
     */
    public void setType(String type) {
        this.type = type;
        invalidate();
    }

    private void setIndex(int newIndex) {
        index = Math.max(0, Math.min(UNIT_SECONDS.length - 1, newIndex));
        invalidate();
    }

    private static float clamp(float time) {
        return Math.max(0, Math.min(DAY_SECONDS, time));
    }

    private float secondsPerPx() {
        return UNIT_SECONDS[index] / divisionPx;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (72 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centreX = width / 2f;
        float spp = secondsPerPx();
        float startTime = currentTime - centreX * spp;
        float endTime = currentTime + (width - centreX) * spp;

        for (TimePart part : timeParts) {
            if (part.endTime <= startTime || part.startTime >= endTime) {
                continue;
            }
            partPaint.setColor(part.type == 1 ? COLOR_ALARM : part.type == 2 ? COLOR_MANUAL : COLOR_PLAIN);
            float left = Math.max(0, centreX + (part.startTime - currentTime) / spp);
            float right = Math.min(width, centreX + (part.endTime - currentTime) / spp);
            canvas.drawRect(left, 0, Math.max(right, left + 1), height, partPaint);
        }

        float dayLeft = Math.max(0, centreX - currentTime / spp);
        float dayRight = Math.min(width, centreX + (DAY_SECONDS - currentTime) / spp);
        canvas.drawLine(dayLeft, 0, dayRight, 0, tickPaint);

        int unit = UNIT_SECONDS[index];
        int tickSeconds = unit / SUBDIVISIONS[index];
        float majorLength = 16 * density;
        float minorLength = 8 * density;
        float labelY = majorLength + textPaint.getTextSize() + 2 * density;
        int first = (int) Math.ceil(Math.max(0, startTime) / tickSeconds) * tickSeconds;
        int last = (int) Math.min(DAY_SECONDS, endTime);
        for (int tick = first; tick <= last; tick += tickSeconds) {
            float x = centreX + (tick - currentTime) / spp;
            boolean major = tick % unit == 0;
            canvas.drawLine(x, 0, x, major ? majorLength : minorLength, tickPaint);
            if (major) {
                canvas.drawText(label(tick, unit < 60), x, labelY, textPaint);
            }
        }

        String caption = caption();
        if (caption != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(caption, 4 * density, height - 4 * density, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        canvas.drawLine(centreX, 0, centreX, height, indicatorPaint);
    }

    private static String label(int second, boolean withSeconds) {
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        if (withSeconds) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second % 60);
        }
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    private String caption() {
        String source = cloudPlayback == 1 ? "卡录像" : cloudPlayback == 2 ? "云录像" : null;
        if (type == null || type.isEmpty()) {
            return source;
        }
        return source == null ? type : type + " " + source;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stoppedFling = flinging;
                if (flinging) {
                    scroller.forceFinished(true);
                    flinging = false;
                }
                touching = true;
                dragging = false;
                downX = x;
                lastX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    moveByPx(lastX - x);
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getXVelocity();
                endTouch();
                if (dragging) {
                    if (Math.abs(velocity) > minFlingVelocity) {
                        flinging = true;
                        lastFlingX = 0;
                        scroller.fling(0, 0, (int) -velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                        postInvalidateOnAnimation();
                    } else {
                        notifySelected();
                    }
                } else {
                    if (stoppedFling) {
                        notifySelected();
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                if (dragging || stoppedFling) {
                    notifySelected();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void endTouch() {
        touching = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the time by px pixels of ruler (positive: later). Returns false once a day edge stops
     * the move.
     */
    private boolean moveByPx(float px) {
        float newTime = clamp(currentTime + px * secondsPerPx());
        if (newTime == currentTime) {
            return px == 0;
        }
        currentTime = newTime;
        invalidate();
        if (timeCallBack != null) {
            timeCallBack.onTimeChanged((int) currentTime);
        }
        return newTime > 0 && newTime < DAY_SECONDS;
    }

    @Override
    public void computeScroll() {
        if (!flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            if (!moveByPx(x - lastFlingX)) {
                scroller.forceFinished(true);
            }
            lastFlingX = x;
            postInvalidateOnAnimation();
        } else {
            flinging = false;
            notifySelected();
        }
    }

    private void notifySelected() {
        if (timeCallBack != null) {
            timeCallBack.onTimeSelected((int) currentTime);
        }
    }
}
