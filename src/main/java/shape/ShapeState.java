/*
 * Plain mutable fields with four checks derived from them. Fill and stroke alpha start at 1, and
 * bitmap density starts at the platform default.
 */
package shape;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * What GradientShapeDrawable draws: outline, fill, stroke and bitmap settings.
 */
public class ShapeState {
    public int shape;
    public int cornerRadius;
    public int[] cornerRadii;
    public int solidColor;
    public int strokeColor;
    public int strokeWidth;
    public int[] dashPattern;
    public int gradientStartColor;
    public int gradientEndColor;
    public int gradientOrientation;
    public int flags;
    public int scaleType;
    public float fillAlpha = 1f;
    public float strokeAlpha = 1f;
    public Bitmap bitmap;
    public int bitmapDensity = DisplayMetrics.DENSITY_DEFAULT;

    public boolean hasBitmap() {
        return bitmap != null;
    }

    public boolean hasCornerRadii() {
        return cornerRadii != null;
    }

    public boolean hasDashPattern() {
        // A pattern counts only when its first entry is positive, so a first entry of 0 draws no
        // dashes.
        return dashPattern != null && dashPattern[0] > 0;
    }

    public boolean hasStroke() {
        // A zero or negative width means no stroke, whatever strokeColor holds.
        return strokeWidth > 0;
    }
}
