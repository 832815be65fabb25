/*
 * Reuses the parent's rectangle drawing but replaces the outline with a fill.
 */
package com.valsavel.english.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Highlights the sentence area being read.
 */
public class CourseDetailChoosedPaintView extends CourseDetailDefaultPaintView {

    public CourseDetailChoosedPaintView(Context context) {
        super(context);
        // Set after super, so it overrides the stroke style and colour the parent constructor set.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#5500FF55"));
    }
}
