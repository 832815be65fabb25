/*
 * Draws one rectangle with a shared paint, where setRect stores the bounds and invalidates and
 * onDraw paints them. Until setRect is called the rectangle is empty.
 */
package com.valsavel.english.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Outlines one sentence area of a course page.
 */
public class CourseDetailDefaultPaintView extends View {
    /**
     * Protected so subclasses can restyle it in their constructors, and onDraw reads it on every
     * draw.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CourseDetailDefaultPaintView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#1FB1FF"));
    }

    public void setRect(float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        // Without invalidate, the new bounds would only appear at some later, unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }
}
