/*
 * Draws one shape (rectangle, rounded rectangle, pill or circle) filled with a solid color, a
 * linear gradient or a scaled bitmap, with an optional stroke that may be dashed, and is
 * configured through chained builder setters. Every setting lives in a ShapeState. Each builder
 * setter stores its value and, only when the value changed, raises the dirty flags it affects.
 * draw then rebuilds the bounds, path, fill paint and stroke paint lazily from those flags.
 * Opacity and intrinsic size are read from the same state, and the apply methods pass the drawable
 * to ShapeUtil.
 */
package drawable.builder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shape.ShapeState;
import shape.ShapeUtil;

public class GradientShapeDrawable extends Drawable implements DrawableBuilder {

    /**
     * Holds every builder setting. draw and the opacity and size queries read it, so the setters
     * below only write here and raise dirty flags.
     */
    private ShapeState shapeState;

    private Paint fillPaint;
    private Paint strokePaint;
    private ColorFilter colorFilter;

    private Path path;

    private RectF bounds;
    private RectF innerBounds;

    /**
     * All four flags start true, so the first draw builds bounds, path, fill paint and stroke
     * paint. Each flag is cleared only by the step that rebuilds it.
     */
    private boolean boundsDirty = true;
    private boolean pathDirty = true;
    private boolean paintDirty = true;
    private boolean strokeDirty = true;

    /**
     * Package-private, so instances are created inside drawable.builder. The stroke paint is not
     * made here but on the first draw that has a stroke.
     */
    GradientShapeDrawable() {
        shapeState = new ShapeState();
        bounds = new RectF();
        innerBounds = new RectF();
        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }



    /**
     * Rebuilds the fill paint only while paintDirty is set, then fills the current path. The
     * shader is recreated on each rebuild, so it follows the bounds that updatePath has just
     * refreshed.
     */
    private void drawFill(Canvas canvas) {
        if (paintDirty) {
            // need an update.
            Shader shader = createShader();
            fillPaint.setShader(shader);
            // The caller's filter, or none, replaces a tint from an earlier draw.
            fillPaint.setColorFilter(colorFilter);
            if (shader != null) {
                // flag 1: tint the shader with the solid color
                if ((shapeState.flags & 1) != 0) {
                    fillPaint.setColorFilter(createTintFilter(shapeState.solidColor));
                }
            } else {
                // Without a bitmap or gradient, the paint color carries the solid color, including
                // its alpha.
                fillPaint.setColor(shapeState.solidColor);
            }
            float fillAlpha = shapeState.fillAlpha;
            // A shader keeps the paint alpha of earlier draws, so it is set on every rebuild.
            if (fillAlpha != 1f || shader != null) {
                // Example: a fillAlpha of 0.5 gives (int)(0.5 * 255) = 127.
                fillPaint.setAlpha((int) (fillAlpha * 0xFF));
            }
            paintDirty = false;
        }
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Creates the stroke paint on demand and rebuilds its color, width, dash and alpha only while
     * strokeDirty is set, then strokes the same path the fill used.
     */
    private void drawStroke(Canvas canvas, Path path) {
        if (strokeDirty) {

            // Created lazily with the color filter current at that moment; filters set later reach
            // it through setColorFilter.
            if (strokePaint == null) {
                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColorFilter(colorFilter);
            }

            strokePaint.setColor(shapeState.strokeColor);
            strokePaint.setStrokeWidth(shapeState.strokeWidth);
            if (shapeState.hasDashPattern()) {
                int dashPattern[] = shapeState.dashPattern;
                // Dash first, then gap, with phase 0: a pattern of 10 and 5 draws 10 pixels on and
                // 5 off, starting at the path's start.
                strokePaint.setPathEffect(new DashPathEffect(new float[]{dashPattern[0], dashPattern[1]}, 0));
            } else {
                strokePaint.setPathEffect(null);
            }

            float strokeAlpha = shapeState.strokeAlpha;
            if (strokeAlpha != 1f) {
                strokePaint.setAlpha((int) (strokeAlpha * 0xFF));
            }
            strokeDirty = false;
        }
        canvas.drawPath(path, strokePaint);
    }

    /**
     * The fill is drawn before the stroke, so the stroke lies over the fill's edge.
     */
    private void drawShape(Canvas canvas, boolean drawStroke) {
        drawFill(canvas);
        if (drawStroke) {
            drawStroke(canvas, path);
        }
    }

    /**
     * Opacity while a bitmap is set. It reports OPAQUE only when both checks below pass; every
     * other case is TRANSLUCENT.
     */
    private int getOpacityWithAlpha() {
        int scaleType = shapeState.scaleType;
        // only scale types 1 and 3 cover the whole bounds
        if (scaleType != 1 && scaleType != 3) {
            return PixelFormat.TRANSLUCENT;
        }
        if (!shapeState.hasBitmap() || shapeState.bitmap.hasAlpha() || fillPaint.getAlpha() < 255) {
            return PixelFormat.TRANSLUCENT;
        }
        return PixelFormat.OPAQUE;
    }

    /**
     * Opacity with no bitmap, taken from the top byte of the solid color when nothing else can
     * change alpha.
     */
    private int getOpacityWithoutAlpha() {
        // A color filter may change alpha, so the result cannot be known from the color alone; a
        // gradient or a fill alpha below one draws over the solid color's alpha.
        if (fillPaint.getColorFilter() != null || (shapeState.flags & 2) != 0 || shapeState.fillAlpha < 1f) {
            return PixelFormat.TRANSLUCENT;
        }
        // The unsigned shift keeps only the alpha byte: 0xFF336699 gives 255 and OPAQUE,
        // 0x00336699 gives 0 and TRANSPARENT, and anything between is TRANSLUCENT.
        switch (shapeState.solidColor >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }


    /**
     * Appends the outline for shapeState.shape to path without resetting it, so callers reset the
     * path first. Shape values not listed fall back to a plain rectangle.
     */
    public static void addShapePath(Path path, RectF bounds, ShapeState shapeState) {
        switch (shapeState.shape) {
            case 3: { // circle
                float width = bounds.width();
                float height = bounds.height();
                // The circle fits the shorter side and is centred: bounds of 100 by 60 give radius
                // 30 around the centre point.
                float radius = Math.min(width, height) * 0.5f;
                path.addCircle(bounds.left + width * 0.5f, bounds.top + height * 0.5f, radius, Path.Direction.CW);
                break;
            }
            case 2: { // pill
                float height = bounds.height();
                // A radius of half the height fully rounds the top and bottom of each end: bounds
                // of 200 by 80 give a corner radius of 40.
                float radius = height * 0.5f;
                path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
                break;
            }
            case 1: { // rounded rectangle
                // When per-corner radii are set, they take precedence over the single corner
                // radius.
                if (shapeState.hasCornerRadii()) {
                    int[] cornerRadii = shapeState.cornerRadii;
                    // Path expects x and y radius pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, so each stored radius serves both axes of its
                    // corner.
                    float radii[] = {
                            cornerRadii[0], cornerRadii[0],
                            cornerRadii[1], cornerRadii[1],
                            cornerRadii[2], cornerRadii[2],
                            cornerRadii[3], cornerRadii[3]
                    };
                    path.addRoundRect(bounds, radii, Path.Direction.CW);
                } else {
                    float radius = shapeState.cornerRadius;
                    path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
                }
                break;
            }
            default: {
                path.addRect(bounds, Path.Direction.CW);
            }
        }
    }

    /**
     * Copies the drawable bounds into bounds, and an inset copy into innerBounds, while
     * boundsDirty is set. It then rebuilds the path on innerBounds while pathDirty is set. The
     * outer bounds still place the shader.
     */
    private void updatePath(float insetForStroke) {
        if (boundsDirty) {
            bounds.set(getBounds());
            innerBounds.set(bounds);
            // A stroke is centred on the path, so an inset of half its width keeps it inside the
            // bounds: width 4 on 100 by 100 bounds gives a 96 by 96 path whose stroke reaches the
            // original edges.
            if (insetForStroke > 0) {
                innerBounds.inset(insetForStroke, insetForStroke);
            }
            boundsDirty = false;
        }
        if (pathDirty) {
            path.reset();
            addShapePath(path, innerBounds, shapeState);
            pathDirty = false;
        }
    }

    /**
     * Scales each channel of the drawn pixels by the matching channel of color: 0x80FF0000 keeps
     * red, removes green and blue, and roughly halves alpha.
     */
    private ColorMatrixColorFilter createTintFilter(int color) {
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        float a = Color.alpha(color) / 255f;

        float[] array = new float[]{
                r, 0, 0, 0, 0,
                0, g, 0, 0, 0,
                0, 0, b, 0, 0,
                0, 0, 0, a, 0,
        };
        ColorMatrix matrix = new ColorMatrix(array);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * A set bitmap takes precedence over the gradient flag. With neither, this returns null and
     * drawFill uses the solid color.
     */
    private Shader createShader() {
        ShapeState shapeState = this.shapeState;
        int featureFlags = shapeState.flags;
        if (shapeState.hasBitmap()) {
            Shader shader = new BitmapShader(shapeState.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Bitmap bitmap = shapeState.bitmap;
            Matrix matrix = new Matrix();
            float boundsWidth = bounds.width();
            float boundsHeight = bounds.height();
            // Sizes are the bitmap scaled to the density stored by setBitmap, so the scale factors
            // map the bitmap at that density onto the bounds.
            float bitmapWidth = bitmap.getScaledWidth(shapeState.bitmapDensity);
            float bitmapHeight = bitmap.getScaledHeight(shapeState.bitmapDensity);
            float widthScale = boundsWidth / bitmapWidth;
            float heightScale = boundsHeight / bitmapHeight;
            // Scale types other than 1, 2 and 3 draw the bitmap at its own size, centred by the
            // translation below.
            switch (shapeState.scaleType) {
                default:
                    widthScale = heightScale = 1.0f;
                    break;
                case 2: // center inside
                    // Uniform case, by example: a 400 by 400 bitmap in 200 by 100 bounds gives
                    // scales 0.5 and 0.25. The smaller, 0.25, is kept, so the bitmap becomes 100
                    // by 100 and is shifted 50 to the right.
                    if (bitmapWidth < boundsWidth && bitmapHeight < boundsHeight
                            || (bitmapWidth > boundsWidth && bitmapHeight > boundsHeight)) {
                        // both sides smaller or both larger: scale uniformly
                        widthScale = heightScale = Math.min(widthScale, heightScale);
                    } else if (bitmapWidth < boundsWidth) {
                        widthScale = heightScale;
                    } else if (bitmapHeight < boundsHeight) {
                        heightScale = widthScale;
                    } else {
                        widthScale = heightScale = 1.0f;
                    }
                    break;
                case 1: // center crop
                    // Uniform case, by example: a 100 by 50 bitmap in 300 by 100 bounds gives
                    // scales 3 and 2. The larger, 3, is kept, so the bitmap becomes 300 by 150 and
                    // is shifted 25 up, cropping the overflow evenly.
                    if (bitmapWidth < boundsWidth && bitmapHeight < boundsHeight
                            || (bitmapWidth > boundsWidth && bitmapHeight > boundsHeight)) {
                        // both sides smaller or both larger: scale uniformly
                        widthScale = heightScale = Math.max(widthScale, heightScale);
                    } else if (bitmapWidth < boundsWidth) {
                        heightScale = widthScale;
                    } else if (bitmapHeight < boundsHeight) {
                        widthScale = heightScale;
                    } else {
                        widthScale = heightScale = 1.0f;
                    }
                    break;
                case 3:
                    // keeps separate scales so the bitmap fills the bounds
                    break;
            }
            // Scaling comes before translation, so the offset is in bounds units. Half the
            // leftover space on each axis centres the scaled bitmap, and a negative leftover crops
            // it equally on both sides.
            matrix.postScale(widthScale, heightScale);
            float dx = (boundsWidth - bitmapWidth * widthScale) * 0.5f;
            float dy = (boundsHeight - bitmapHeight * heightScale) * 0.5f;
            matrix.postTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
            return shader;
        } else if ((featureFlags & 2) != 0) {
            // flag 2: fill with a linear gradient

            RectF gradientBounds = bounds;
            final float x0, x1, y0, y1;

            // Horizontal orientations run along the top edge and vertical ones along the left
            // edge. Because the gradient line lies along one axis, the color changes only along
            // that axis.
            switch (shapeState.gradientOrientation) {
                case 2: // right to left
                    x0 = gradientBounds.right;
                    y0 = gradientBounds.top;
                    x1 = gradientBounds.left;
                    y1 = gradientBounds.top;
                    break;
                case 3: // bottom to top
                    x0 = gradientBounds.left;
                    y0 = gradientBounds.bottom;
                    x1 = gradientBounds.left;
                    y1 = gradientBounds.top;
                    break;
                case 1: // top to bottom
                    x0 = gradientBounds.left;
                    y0 = gradientBounds.top;
                    x1 = gradientBounds.left;
                    y1 = gradientBounds.bottom;
                    break;
                default: // left to right
                    x0 = gradientBounds.left;
                    y0 = gradientBounds.top;
                    x1 = gradientBounds.right;
                    y1 = gradientBounds.top;
            }

            // CLAMP extends the end colors past the gradient line, so the color change spans
            // exactly the outer bounds.
            return new LinearGradient(x0, y0, x1, y1, shapeState.gradientStartColor, shapeState.gradientEndColor, Shader.TileMode.CLAMP);
        }

        return null;
    }

    @Override
    public GradientShapeDrawable setFeatureFlags(int featureFlags) {
        // As in the other setters, a value equal to the stored one changes nothing, so repeated
        // calls do not force a paint rebuild.
        if (shapeState.flags != featureFlags) {
            shapeState.flags = featureFlags;
            markPaintDirty();
        }
        return this;
    }

    @Override
    public GradientShapeDrawable setGradientOrientation(int gradientOrientation) {
        if (shapeState.gradientOrientation != gradientOrientation) {
            shapeState.gradientOrientation = gradientOrientation;
            markPaintDirty();
        }
        return this;
    }

    @Override
    public GradientShapeDrawable setCornerRadius(int radius) {
        if (shapeState.cornerRadius != radius) {
            shapeState.cornerRadius = radius;
            markPathDirty();
        }
        return this;
    }

    @Override
    public GradientShapeDrawable setCornerRadii(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        // The four radii are kept in one array, created on the first call and updated in place
        // after that. The path is marked dirty only when some radius differs.
        boolean changed = false;
        int[] cornerRadii = shapeState.cornerRadii;
        if (cornerRadii == null) {
            shapeState.cornerRadii = cornerRadii = new int[]{topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius};
            changed = true;
        } else if ((cornerRadii[0] != topLeftRadius)
                || (cornerRadii[1] != topRightRadius)
                || (cornerRadii[2] != bottomRightRadius)
                || (cornerRadii[3] != bottomLeftRadius)) {
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topRightRadius;
            cornerRadii[2] = bottomRightRadius;
            cornerRadii[3] = bottomLeftRadius;
            changed = true;
        }
        if (changed) {
            markPathDirty();
        }
        return this;
    }

    /**
     * Converts each radius from dp to pixels with ShapeUtil, using the context's resources, then
     * passes the results to setCornerRadii.
     */
    public GradientShapeDrawable setCornerRadiiDp(Context context, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        Resources res = context.getResources();
        return setCornerRadii(
                ShapeUtil.dpToPx(res, topLeftRadius),
                ShapeUtil.dpToPx(res, topRightRadius),
                ShapeUtil.dpToPx(res, bottomRightRadius),
                ShapeUtil.dpToPx(res, bottomLeftRadius));
    }

    @Override
    public GradientShapeDrawable setScaleType(int scaleType) {
        if (shapeState.scaleType != scaleType) {
            shapeState.scaleType = scaleType;
            markPaintDirty();
        }
        return this;
    }

    @Override
    public GradientShapeDrawable setShape(int shape) {
        if (shapeState.shape != shape) {
            shapeState.shape = shape;
            markPathDirty();
        }
        return this;
    }

    /**
     * Sets the dash pattern used to draw the stroke.
     *
     * @param dashPattern length of a dash, measured in pixels.
     * @param gapPattern  length of a gap, measured in pixels.
     */
    @Override
    public GradientShapeDrawable setDashPattern(int dashPattern, int gapPattern) {
        boolean changed = false;
        // Works like setCornerRadii: the two-element array is created once and then overwritten,
        // and only a real change rebuilds the stroke paint.
        int[] savedDashPattern = shapeState.dashPattern;
        if (savedDashPattern == null) {
            shapeState.dashPattern = savedDashPattern = new int[]{dashPattern, gapPattern};
            changed = true;
        } else if ((savedDashPattern[0] != dashPattern)
                || (savedDashPattern[1] != gapPattern)) {
            savedDashPattern[0] = dashPattern;
            savedDashPattern[1] = gapPattern;
            changed = true;
        }
        if (changed) {
            markStrokeDirty();
        }
        return this;
    }

    /*
     * Sets the stroke width.
     */
    @Override
    public GradientShapeDrawable setStrokeWidth(int strokeWidth) {
        if (shapeState.strokeWidth != strokeWidth) {
            shapeState.strokeWidth = strokeWidth;
            // The path is inset by half the stroke width.
            markBoundsDirty();
            markPathDirty();
            markStrokeDirty();
        }
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        boolean drawStroke = shapeState.hasStroke();
        // With a stroke, the path is inset by half the stroke width. updatePath must run before
        // drawShape because the fill shader reads the bounds it refreshes.
        updatePath(drawStroke ? (shapeState.strokeWidth * 0.5f) : 0f);
        drawShape(canvas, drawStroke);
    }

    @Override
    public int getIntrinsicHeight() {
        // With a bitmap, the intrinsic size is the bitmap scaled to the stored density; otherwise
        // the Drawable default of -1 means there is no intrinsic size.
        if (shapeState.hasBitmap()) {
            return shapeState.bitmap.getScaledHeight(shapeState.bitmapDensity);
        }
        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (shapeState.hasBitmap()) {
            return shapeState.bitmap.getScaledWidth(shapeState.bitmapDensity);
        }
        return super.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        if (shapeState.hasBitmap()) {
            return getOpacityWithAlpha();
        } else {
            return getOpacityWithoutAlpha();
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        markBoundsDirty();
        markPathDirty();
        return super.onLevelChange(level);
    }

    @Override
    public GradientShapeDrawable setFillAlpha(float fillAlpha) {
        if (shapeState.fillAlpha != fillAlpha) {
            shapeState.fillAlpha = fillAlpha;
            markPaintDirty();
        }
        return this;
    }

    @Override
    public GradientShapeDrawable setStrokeAlpha(float strokeAlpha) {
        if (shapeState.strokeAlpha != strokeAlpha) {
            shapeState.strokeAlpha = strokeAlpha;
            markStrokeDirty();
        }
        return this;
    }

    @Override
    public void setAlpha(int alpha) {
        // Writes straight to the paints. A later fill rebuild sets fill alpha again from fillAlpha
        // when it is below one or a shader is in use. The stroke rebuild does the same for a
        // stroke alpha other than one.
        fillPaint.setAlpha(alpha);
        Paint sp = strokePaint;
        if (sp != null) {
            sp.setAlpha(alpha);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Drawable calls onBoundsChange here when the bounds differ; both paths end by marking
        // bounds, path and paint dirty, since the shader is laid out on the bounds.
        super.setBounds(left, top, right, bottom);
        markBoundsDirty();
        markPathDirty();
        markPaintDirty();
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        // Drawable forwards this overload to the int overload above, which also marks the paint
        // dirty.
        super.setBounds(bounds);
        markBoundsDirty();
        markPathDirty();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // A null argument removes the filters.
        this.colorFilter = colorFilter;
        fillPaint.setColorFilter(colorFilter);
        Paint sp = strokePaint;
        if (sp != null) {
            sp.setColorFilter(colorFilter);
        }
    }

    /**
     * Sets the bitmap used to fill the drawable.
     * <p>
     * While a bitmap is set, no linear gradient is rendered even if gradient colors are present.
     * <p>
     * Use {@link #setScaleType} to control how the bitmap is scaled.
     *
     * @param res    resources whose display density is used for the bitmap.
     * @param bitmap the bitmap, or {@code null} to remove it.
     */
    @Override
    public GradientShapeDrawable setBitmap(Resources res, Bitmap bitmap) {
        // The bitmap is compared by reference, and the density is read from res on every call, so
        // a Resources with another densityDpi also forces a shader rebuild.
        boolean dirty = false;
        if (shapeState.bitmap != bitmap) {
            shapeState.bitmap = bitmap;
            dirty = true;
        }

        // res must not be null even when the bitmap is being removed, because its display metrics
        // are read on every call.
        int density = res.getDisplayMetrics().densityDpi;
        if (shapeState.bitmapDensity != density) {
            shapeState.bitmapDensity = density;
            dirty = true;
        }
        if (dirty) {
            markPaintDirty();
        }
        return this;
    }

    /***
     * Controls the solid fill color of the drawable.
     *
     * @param color an int representing an ARGB color such as Color.RED or #FFFF0000
     */
    @Override
    public GradientShapeDrawable setSolidColor(int color) {
        if (shapeState.solidColor != color) {
            shapeState.solidColor = color;
            markPaintDirty();
        }
        return this;
    }

    @Override
    public GradientShapeDrawable setGradientColors(int startColor, int endColor) {
        boolean changed = false;
        if (shapeState.gradientStartColor != startColor) {
            shapeState.gradientStartColor = startColor;
            changed = true;
        }

        if (shapeState.gradientEndColor != endColor) {
            shapeState.gradientEndColor = endColor;
            changed = true;
        }
        if (changed) {
            markPaintDirty();
        }
        return this;
    }

    /**
     * Controls the stroke color of the drawable.
     *
     * @param color an int representing an ARGB color such as Color.RED or #FFFF0000
     */
    @Override
    public GradientShapeDrawable setStrokeColor(int color) {
        if (shapeState.strokeColor != color) {
            shapeState.strokeColor = color;
            markStrokeDirty();
        }
        return this;
    }

    /**
     * The mark methods only raise flags; the matching rebuild happens on the next draw.
     */
    private void markBoundsDirty() {
        boundsDirty = true;
    }

    private void markPaintDirty() {
        paintDirty = true;
    }

    private void markPathDirty() {
        pathDirty = true;
    }

    private void markStrokeDirty() {
        strokeDirty = true;
    }

    /**
     * The three apply methods pass this drawable and the target view to ShapeUtil.
     */
    @Override
    public void applyToView(View view) {
        ShapeUtil.applyToView(this, view);
    }

    @Override
    public void applyToBackground(View view) {
        ShapeUtil.applyToBackground(this, view);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Drawable calls this when the bounds change; routing it through setBounds(Rect) marks
        // bounds and path dirty for the next draw.
        setBounds(bounds);
    }

    @Override
    public void applyToImageView(ImageView imageView) {
        ShapeUtil.applyToImageView(this, imageView);
    }
}
