/*
 * Draws a circular seek bar and turns touches on it into a progress value from 0 to max.
 * onSizeChanged fits the arc's square to the padded view, and onDraw draws the gray track, the
 * blue progress arc and the thumb from progress and max. onTouchEvent maps each down or move to an
 * angle and then to a progress. Both setProgress and touches pass through updateProgress, which
 * clamps the value and calls the listener only when it changes; setMax lowers progress without
 * telling the listener.
 */
package com.cyrarix.beatlemusicplayer.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyrarix.beatlemusicplayer.R;

/**
 * A circular seek bar: a track arc open at the bottom, the progress arc over it and a thumb at its
 * end. Touching or dragging sets the progress from the angle of the touch.
 */
public class SeekArc extends View {

    /**
     * The arc starts at the lower left (135 degrees, clockwise from three o'clock) and runs 270
     * degrees to the lower right.
     */
    private static final float START_ANGLE = 135f;
    /**
     * Starting at 135 and sweeping 270 ends at 405, that is 45 degrees, so the 90-degree gap lies
     * between 45 and 135 and is centered on straight down.
     */
    private static final float SWEEP_ANGLE = 270f;

    /**
     * setMax turns a negative max into 0; with max 0 no progress arc is drawn and every touch
     * gives 0.
     */
    private int max = 100;
    private int progress = 0;
    /**
     * Pixels, from 4 and 8 density-independent units in init; at density 2 they are 8 and 16.
     */
    private float strokeWidth, thumbRadius;
    private final RectF arcRect = new RectF();
    private Paint trackPaint, progressPaint, thumbPaint;
    private OnSeekArcChangeListener onSeekArcChangeListener;

    public SeekArc(Context context) {
        super(context);
        init(context);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeekArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 4 * density;
        thumbRadius = 8 * density;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.colorGray));

        // Copying the track paint keeps its stroke style, round cap and width, so only the color
        // differs.
        progressPaint = new Paint(trackPaint);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorSkyBlue));

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorSkyBlue));
    }

    public void setMax(int max) {
        this.max = max > 0 ? max : 0;
        // Lowers progress to fit the new max without calling the listener.
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener onSeekArcChangeListener) {
        this.onSeekArcChangeListener = onSeekArcChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        // Leaves room for the thumb at the arc's edge: a 200-pixel square with a 16-pixel thumb
        // radius gives a radius of 84.
        float radius = Math.min(width, height) / 2 - thumbRadius;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 50 of max 100 gives a 135-degree progress arc.
        float progressSweep = max > 0 ? SWEEP_ANGLE * progress / max : 0;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, progressSweep, false, progressPaint);

        // With y pointing down, cos and sin of the same clockwise angle that drawArc uses put the
        // thumb on the progress arc's end.
        double thumbAngle = Math.toRadians(START_ANGLE + progressSweep);
        float radius = arcRect.width() / 2;
        canvas.drawCircle((float) (arcRect.centerX() + radius * Math.cos(thumbAngle)),
                (float) (arcRect.centerY() + radius * Math.sin(thumbAngle)), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                if (onSeekArcChangeListener != null) {
                    onSeekArcChangeListener.onStartTrackingTouch(this);
                }
                updateOnTouch(event);
                // Claiming the down event makes the later move and up events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (onSeekArcChangeListener != null) {
                    onSeekArcChangeListener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The touch angle, measured clockwise from the arc's start, gives the progress. A touch in the
     * open part at the bottom goes to the nearer end.
     */
    private void updateOnTouch(MotionEvent event) {
        double touchAngle = Math.toDegrees(Math.atan2(event.getY() - arcRect.centerY(), event.getX() - arcRect.centerX()));
        // atan2 gives -180 to 180, and adding 720 keeps the value positive before the remainder. A
        // touch straight right (0) gives 225, so progress 83 of 100.
        double fromStart = (touchAngle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            // The gap's midpoint is 315 from the start: a touch at 80 degrees gives 305 and goes
            // to the end, and one at 100 gives 325 and goes to the start.
            fromStart = fromStart > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
        }
        updateProgress((int) Math.round(fromStart / SWEEP_ANGLE * max), true);
    }

    private void updateProgress(int newProgress, boolean fromUser) {
        if (newProgress < 0) {
            newProgress = 0;
        } else if (newProgress > max) {
            newProgress = max;
        }
        // An unchanged value, as during a drag within one step, neither calls the listener nor
        // redraws.
        if (newProgress == progress) {
            return;
        }
        progress = newProgress;
        if (onSeekArcChangeListener != null) {
            onSeekArcChangeListener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    public interface OnSeekArcChangeListener {

        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }
}
