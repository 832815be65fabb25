/*
 * Checks by drawing that a GradientShapeDrawable made by the builder rebuilds its shape after a
 * bounds or stroke width change. It also checks that the color filter, feature flags and fill
 * alpha follow their latest settings. Native graphics mode makes the pixels read from the bitmap
 * really painted.
 */
package com.valsavel.english

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import drawable.builder.ShapeDrawableBuilder
import drawable.builder.GradientShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapeDrawableTest {

    /** A drawable as the builder sets it on a view, with a solid fill of the given size. */
    private fun shape(size: Int) = (View(RuntimeEnvironment.getApplication())
        .also { ShapeDrawableBuilder.create().into(it) }.background as GradientShapeDrawable)
        .also { it.setBounds(0, 0, size, size) }

    /** Draws at the drawable's current bounds and returns the pixel at x, y. */
    private fun GradientShapeDrawable.pixel(x: Int, y: Int): Int {
        val bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap.getPixel(x, y)
    }

    @Test
    fun resizeAndNewStrokeWidthRebuildTheShape() {
        val gradient = shape(10).setGradientColors(Color.RED, Color.BLUE).setFeatureFlags(2)
        // This draw builds the shape at 10 by 10, so the draw after the resize shows whether the
        // gradient was spread over the new 20 pixel width, leaving x 9 with a red part above 100.
        gradient.pixel(9, 5)
        gradient.setBounds(0, 0, 20, 10)
        assertTrue(Color.red(gradient.pixel(9, 5)) > 100)

        val framed = shape(20).setSolidColor(Color.GREEN).setStrokeColor(Color.RED).setStrokeWidth(2)
        framed.pixel(6, 10)
        framed.setStrokeWidth(8)
        // Pixel x 6 lies within an 8 pixel stroke but not a 2 pixel one, so red there shows the
        // width change took effect after an earlier draw.
        assertEquals(Color.RED, framed.pixel(6, 10))
    }

    @Test
    fun filtersTintAndFillAlphaFollowTheirSettings() {
        val framed = shape(20).setSolidColor(Color.GREEN).setStrokeColor(Color.RED).setStrokeWidth(4)
        framed.setColorFilter(PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN))
        // SRC_IN keeps each painted pixel's alpha and replaces its color with blue, so the red
        // stroke pixel at x 1 reads pure blue.
        assertEquals(Color.BLUE, framed.pixel(1, 10))
        framed.setColorFilter(null)
        assertEquals(Color.GREEN, framed.pixel(10, 10))

        val tinted = shape(10).setSolidColor(Color.RED).setGradientColors(Color.WHITE, Color.WHITE).setFeatureFlags(3)
        assertEquals(Color.RED, tinted.pixel(5, 5))
        // With flags 3 the solid red fill is drawn; with flags 2 the white gradient replaces it.
        tinted.setFeatureFlags(2)
        assertEquals(Color.WHITE, tinted.pixel(5, 5))

        val faded = shape(10).setGradientColors(Color.WHITE, Color.WHITE).setFeatureFlags(2).setFillAlpha(0.5f)
        faded.pixel(5, 5)
        faded.setFillAlpha(1f)
        assertEquals(Color.WHITE, faded.pixel(5, 5))
    }
}
