package drawable.builder;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.valsavel.english.R;

import shape.ShapeUtil;

/**
 * A fluent way to build a GradientShapeDrawable and set it on a view. Shapes: 0 rectangle,
 * 1 rounded rectangle, 2 pill, 3 circle. Gradient orientation: 0 left to right, 1 top to bottom,
 * 2 right to left, 3 bottom to top. The drawable fills with a linear gradient once gradient
 * colours are given or a non-zero gradient type is chosen, and with the solid colour otherwise.
 */
public class ShapeDrawableBuilder {
    /**
     * The drawable's feature flag for a linear gradient fill.
     */
    private static final int GRADIENT = 2;
    private final GradientShapeDrawable drawable = new GradientShapeDrawable();
    private int flags;
    private int[] padding;

    public static ShapeDrawableBuilder builder() {
        return new ShapeDrawableBuilder();
    }

    public static ShapeDrawableBuilder create() {
        return new ShapeDrawableBuilder();
    }

    public ShapeDrawableBuilder shape(int shape) {
        drawable.setShape(shape);
        return this;
    }

    public ShapeDrawableBuilder orientation(int orientation) {
        drawable.setGradientOrientation(orientation);
        return this;
    }

    public ShapeDrawableBuilder gradientOrientation(int orientation) {
        return orientation(orientation);
    }

    public ShapeDrawableBuilder gradientAngle(int orientation) {
        return orientation(orientation);
    }

    public ShapeDrawableBuilder gradientType(int type) {
        flags = type != 0 ? flags | GRADIENT : flags & ~GRADIENT;
        drawable.setFeatureFlags(flags);
        return this;
    }

    public ShapeDrawableBuilder type(int type) {
        return gradientType(type);
    }

    public ShapeDrawableBuilder mode(int mode) {
        return gradientType(mode);
    }

    public ShapeDrawableBuilder gradientColors(int startColor, int endColor) {
        drawable.setGradientColors(startColor, endColor);
        return gradientType(GRADIENT);
    }

    public ShapeDrawableBuilder colors(int startColor, int endColor) {
        return gradientColors(startColor, endColor);
    }

    /**
     * A solid fill with a stroke in the second colour.
     */
    public ShapeDrawableBuilder setStrokeColor(int solidColor, int strokeColor) {
        drawable.setSolidColor(solidColor);
        drawable.setStrokeColor(strokeColor);
        return this;
    }

    public ShapeDrawableBuilder strokeWidth(int width) {
        drawable.setStrokeWidth(width);
        return this;
    }

    /**
     * Dashes and gaps of this length in pixels; 0 draws a solid stroke.
     */
    public ShapeDrawableBuilder strokeDash(int dash) {
        drawable.setDashPattern(dash, dash);
        return this;
    }

    public ShapeDrawableBuilder cornerRadius(int radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public ShapeDrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        drawable.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    public ShapeDrawableBuilder radius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return cornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Corner radius and stroke width in dp, and the padding in dp that the view gets inside it.
     */
    public ShapeDrawableBuilder border(Context context, float radius, float strokeWidth, float paddingHorizontal, float paddingVertical) {
        Resources res = context.getResources();
        drawable.setCornerRadius(ShapeUtil.dpToPx(res, radius));
        drawable.setStrokeWidth(ShapeUtil.dpToPx(res, strokeWidth));
        padding = new int[]{ShapeUtil.dpToPx(res, paddingHorizontal), ShapeUtil.dpToPx(res, paddingVertical)};
        return this;
    }

    public void into(View view) {
        drawable.applyToBackground(view);
        if (padding != null) {
            view.setPadding(padding[0], padding[1], padding[0], padding[1]);
        }
    }

    public void build(View view) {
        into(view);
    }

    /**
     * Sets the view's background from the UniversalDrawable attributes, when any is given.
     */
    public static void applyAttrs(View view, Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UniversalDrawable);
        if (a.hasValue(R.styleable.UniversalDrawable_ud_solidColor) || a.hasValue(R.styleable.UniversalDrawable_ud_strokeColor)) {
            GradientShapeDrawable drawable = new GradientShapeDrawable()
                    .setShape(a.getInt(R.styleable.UniversalDrawable_ud_shape, 0))
                    .setSolidColor(a.getColor(R.styleable.UniversalDrawable_ud_solidColor, 0))
                    .setStrokeColor(a.getColor(R.styleable.UniversalDrawable_ud_strokeColor, 0))
                    .setStrokeWidth(a.getDimensionPixelSize(R.styleable.UniversalDrawable_ud_strokeWidth, 0))
                    .setCornerRadius(a.getDimensionPixelSize(R.styleable.UniversalDrawable_ud_cornerRadius, 0));
            ShapeUtil.applyToBackground(drawable, view);
        }
        a.recycle();
    }
}
