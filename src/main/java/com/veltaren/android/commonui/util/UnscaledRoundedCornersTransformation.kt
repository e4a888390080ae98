/*
 * Rounds the corners of a bitmap with a separate radius per corner, as a Coil transformation. The
 * radii are given in the pixels of the size Coil asks for. transform works out the factor that
 * makes the image fill that size, builds an output bitmap with the target's aspect ratio at the
 * input's own resolution, centre-crops the input into it, and divides each radius by the same
 * factor. That way each corner keeps its stated size once the output is shown at the target size.
 * cacheKey, equals and hashCode all derive from the four radii alone, so instances with equal
 * radii are interchangeable.
 */
package com.veltaren.android.commonui.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * Custom rounded corners image Coil transformation that supports a different radius for each corner.
 * The difference between Coil's RoundedCornersTransformation and this one is that this one doesn't scale the radius
 * if the image is being downscaled by Coil.
 */
class UnscaledRoundedCornersTransformation : Transformation {

    /**
     * @param radius The radius to apply to all four corners.
     */
    constructor(radius: Float) : this(radius, radius, radius, radius)

    /**
     * @param topLeftRadius The top left radius.
     * @param topRightRadius The top right radius.
     * @param bottomLeftRadius The bottom left radius.
     * @param bottomRightRadius The bottom right radius.
     */
    constructor(
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        bottomRightRadius: Float = 0f
    ) {
        // Negative radii are rejected here with IllegalArgumentException before any field is set.
        require(
            topLeftRadius >= 0 &&
                topRightRadius >= 0 &&
                bottomLeftRadius >= 0 &&
                bottomRightRadius >= 0
        ) { "All radii must be >= 0." }

        // There is no primary constructor, so both constructors end up here and each val is
        // assigned exactly once.
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        this.bottomRightRadius = bottomRightRadius
        // Built from the class name plus the four radii, so two instances with equal radii share
        // one cache key.
        cacheKey =
            "${UnscaledRoundedCornersTransformation::class.java.name}-$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"
    }

    @JvmField val topLeftRadius: Float

    @JvmField val topRightRadius: Float

    @JvmField val bottomLeftRadius: Float

    @JvmField val bottomRightRadius: Float

    override val cacheKey: String

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Calculate the desired output dimensions and scale factor (to fill).
        val desiredWidth: Int
        val desiredHeight: Int
        val scaleFactor: Double
        // An original size asks for no resizing, so the output matches the input and the radii are
        // used unchanged.
        if (size.isOriginal) {
            desiredWidth = input.width
            desiredHeight = input.height
            scaleFactor = 1.0
        } else {
            // A dimension that is not in pixels counts as 0 here, and its output extent falls back
            // to the input's own extent below.
            val widthPx = (size.width as? Dimension.Pixels)?.px ?: 0
            val heightPx = (size.height as? Dimension.Pixels)?.px ?: 0
            // With Scale.FILL the larger of the two target/source ratios is returned, so the image
            // covers the target in both directions.
            scaleFactor = DecodeUtils.computeSizeMultiplier(
                srcWidth = input.width,
                srcHeight = input.height,
                dstWidth = widthPx,
                dstHeight = heightPx,
                scale = Scale.FILL
            )
            // For example, a 400x200 input with a 100x100 target gives ratios 0.25 and 0.5, so
            // scaleFactor is 0.5 and the output is 200x200.
            desiredWidth = (size.width as? Dimension.Pixels)?.let { (it.px / scaleFactor).roundToInt() } ?: input.width
            desiredHeight = (size.height as? Dimension.Pixels)?.let { (it.px / scaleFactor).roundToInt() } ?: input.height
        }

        // A bitmap's config can be null, so this fallback makes sure createBitmap always gets a
        // config.
        val config = input.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(desiredWidth, desiredHeight, config)
        val canvas = Canvas(output)

        // Clearing to transparent leaves everything outside the rounded path see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        // In the example, dx = (200 - 400) / 2 = -100 and dy = 0, so the middle 200 columns of the
        // input land in the output.
        val dx = (desiredWidth - input.width) / 2f
        val dy = (desiredHeight - input.height) / 2f
        matrix.setTranslate(dx, dy)

        // CLAMP repeats the edge pixels wherever the output reaches past the input.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Express the radii in the scale of the output bitmap.
        val scaledTopLeftRadius = topLeftRadius / scaleFactor.toFloat()
        val scaledTopRightRadius = topRightRadius / scaleFactor.toFloat()
        val scaledBottomRightRadius = bottomRightRadius / scaleFactor.toFloat()
        val scaledBottomLeftRadius = bottomLeftRadius / scaleFactor.toFloat()

        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top left:
        // top left, top right, bottom right, bottom left. In the example, a radius of 20 becomes
        // 20 / 0.5 = 40 output pixels.
        val radii = floatArrayOf(
            scaledTopLeftRadius,
            scaledTopLeftRadius,
            scaledTopRightRadius,
            scaledTopRightRadius,
            scaledBottomRightRadius,
            scaledBottomRightRadius,
            scaledBottomLeftRadius,
            scaledBottomLeftRadius
        )

        // The rect spans the whole output, so the path fills everything apart from the rounded
        // corners.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Equality compares only the four radii, which keeps it consistent with hashCode and cacheKey.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is UnscaledRoundedCornersTransformation) {
            return topLeftRadius == other.topLeftRadius &&
                topRightRadius == other.topRightRadius &&
                bottomLeftRadius == other.bottomLeftRadius &&
                bottomRightRadius == other.bottomRightRadius
        }

        return false
    }

    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }

    override fun toString() =
        "ConstantRoundedCornersTransformation(" +
            "topLeft=$topLeftRadius, " +
            "topRight=$topRightRadius, " +
            "bottomLeft=$bottomLeftRadius, " +
            "bottomRight=$bottomRightRadius" +
            ")"
}
