/*
 * Makes an AppCompatImageView that styles itself from XML shape attributes. Each constructor
 * chains to the three-argument one, which passes the attributes to ShapeDrawableBuilder after
 * super completes.
 */
package com.valsavel.english.library.universaldrawable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import drawable.builder.ShapeDrawableBuilder;

public class UniversalDrawableImageView extends AppCompatImageView {

    public UniversalDrawableImageView(Context context) {
        this(context, null);
    }

    public UniversalDrawableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalDrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeDrawableBuilder.applyAttrs(this, context, attrs);
    }
}
