/*
 * Converts dp to pixels and puts a drawable on a view, as its background or as an ImageView's
 * image.
 */
package shape;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

public class ShapeUtil {

    public static int dpToPx(Resources res, float dp) {
        // Rounded to the nearest pixel, so at density 2, 10.3 dp gives 20.6 and becomes 21.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
    }

    /**
     * An ImageView shows the drawable as its image; any other view as its background.
     */
    public static void applyToView(Drawable drawable, View view) {
        if (view instanceof ImageView) {
            applyToImageView(drawable, (ImageView) view);
        } else {
            applyToBackground(drawable, view);
        }
    }

    public static void applyToBackground(Drawable drawable, View view) {
        // Replaces whatever background the view had.
        view.setBackground(drawable);
    }

    public static void applyToImageView(Drawable drawable, ImageView imageView) {
        imageView.setImageDrawable(drawable);
    }
}
