/*
 * A text view whose background can be built from UniversalDrawable XML attributes.
 */
package com.valsavel.english.library.universaldrawable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import drawable.builder.ShapeDrawableBuilder;

public class UniversalDrawableTextView extends AppCompatTextView {

    public UniversalDrawableTextView(Context context) {
        this(context, null);
    }

    public UniversalDrawableTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's text view look for views created from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UniversalDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, and sets a background only when a solid or stroke colour attribute is
        // given.
        ShapeDrawableBuilder.applyAttrs(this, context, attrs);
    }
}
