/*
 * A LinearLayout that paints a rounded rectangle behind its children each time they are drawn,
 * filled first and then outlined. Both default paints are fully transparent, so nothing shows
 * until a caller supplies paints through the two setters.
 */
package com.cyrarix.beatlemusicplayer.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlidingPanelUtility extends LinearLayout {

    private Paint innerPaint, borderPaint;

    public SlidingPanelUtility(Context context) {
        super(context);
        init();
    }

    public SlidingPanelUtility(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.innerPaint = new Paint();
        this.innerPaint.setColor(0);
        this.innerPaint.setAntiAlias(true);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(0);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(1.0f);
    }

    /**
     * Takes effect from the next draw; the setter does not invalidate the view itself.
     */
    public void setInnerPaint(Paint p) {
        innerPaint = p;
    }

    public void setBorderPaint(Paint p) {
        borderPaint = p;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Corners use a 5-pixel radius; the border is drawn over the fill, and super.dispatchDraw
        // runs last so the children draw over both.
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rectF, 5.0f, 5.0f, innerPaint);
        canvas.drawRoundRect(rectF, 5.0f, 5.0f, borderPaint);
        super.dispatchDraw(canvas);
    }

}
