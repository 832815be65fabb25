package drawable.builder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

/**
 * <p>
 * <b>This</b> interface lets you build an Drawable by describe properties one method at a time.
 */
public interface DrawableBuilder {

  /**
   * Each setter returns the builder, so calls can be chained. GradientShapeDrawable reads shape 1
   * as a rounded rectangle, 2 as a pill, 3 as a circle and any other value as a plain rectangle.
   */
  DrawableBuilder setShape(int shape);

  /**
   * One radius for all corners; GradientShapeDrawable uses it for the rounded rectangle only when
   * no per-corner radii are set.
   */
  DrawableBuilder setCornerRadius(int radius);

  /**
   * Sets the radius of each corner on this builder.
   */
  DrawableBuilder setCornerRadii(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius);

  /**
   * Sets the solid color on this builder.
   */
  DrawableBuilder setSolidColor(@ColorInt int color);

  /**
   * Sets the stroke dashPattern that should be used.
   */
  DrawableBuilder setDashPattern(int dashPattern, int gapPattern);

  /**
   * Sets the stroke color on this builder.
   */
  DrawableBuilder setStrokeColor(@ColorInt int color);

  /**
   * Sets the stroke width.
   */
  DrawableBuilder setStrokeWidth(int width);

  /**
   * res supplies the display density used to size the bitmap.
   */
  DrawableBuilder setBitmap(Resources res, Bitmap bitmap);

  /**
   * The linear gradient drawable starts with [startColor] and ends with [endColor].
   */
  DrawableBuilder setGradientColors(@ColorInt int startColor, @ColorInt int endColor);

  /**
   * Controls the direction of the linear gradient.
   */
  DrawableBuilder setGradientOrientation(int gradientOrientation);


  /**
   * Controls how the bitmap is scaled.
   *
   * This is ignored if no bitmap is set.
   */
  DrawableBuilder setScaleType(int scaleType);

  /**
   * Sets the alpha for the fill portion of the drawable.
   */
  DrawableBuilder setFillAlpha(float fillAlpha);

  /**
   * Sets the alpha for the stroke.
   *
   * This is ignored if no stroke is drawn.
   */
  DrawableBuilder setStrokeAlpha(float strokeAlpha);

  /**
   * Turns on flags to select which drawable features should be used.
   */
  DrawableBuilder setFeatureFlags(int featureFlags);

  /**
   * Applies this drawable to the provided view's background.
   */
  void applyToBackground(View targetView);

  /**
   * Applies this drawable to the provided image view.
   */
  void applyToImageView(ImageView targetImageView);

  /**
   * Applies this drawable to the provided view.
   */
  void applyToView(View targetView);

}
