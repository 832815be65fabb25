/*
 * Makes a ConstraintLayout whose background shape is built from XML attributes. Every constructor
 * chains to the three-argument one, which hands the attribute set to ShapeDrawableBuilder after
 * the parent is set up.
 */
package com.valsavel.english.library.universaldrawable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import drawable.builder.ShapeDrawableBuilder;

public class UniversalDrawableConstraintLayout extends ConstraintLayout {

    public UniversalDrawableConstraintLayout(Context context) {
        this(context, null);
    }

    public UniversalDrawableConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalDrawableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so the view is fully constructed before the attributes are applied to
        // it.
        ShapeDrawableBuilder.applyAttrs(this, context, attrs);
    }
}
