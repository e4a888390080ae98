package com.veltaren.android.commonui.coil

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * Blurs the image with the given [radius] in pixels (clamped to 1..25). Three box-blur passes in
 * each direction approximate a Gaussian blur.
 */
class BlurTransformation(
    private val context: Context,
    private val radius: Float = DEFAULT_RADIUS
) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)

        val r = radius.roundToInt().coerceIn(1, MAX_RADIUS)
        val buffer = IntArray(pixels.size)
        repeat(PASSES) {
            boxBlur(pixels, buffer, width, height, r, horizontal = true)
            boxBlur(buffer, pixels, width, height, r, horizontal = false)
        }

        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * One box-blur pass along rows ([horizontal]) or columns; edge pixels are repeated past the
     * borders.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            for (i in -r..r) {
                val c = src[index(i)]
                a += c ushr 24
                red += (c shr 16) and 0xFF
                green += (c shr 8) and 0xFF
                blue += c and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or
                    ((green / window) shl 8) or (blue / window)
                val outgoing = src[index(i - r)]
                val incoming = src[index(i + r + 1)]
                a += (incoming ushr 24) - (outgoing ushr 24)
                red += ((incoming shr 16) and 0xFF) - ((outgoing shr 16) and 0xFF)
                green += ((incoming shr 8) and 0xFF) - ((outgoing shr 8) and 0xFF)
                blue += (incoming and 0xFF) - (outgoing and 0xFF)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is BlurTransformation && radius == other.radius)

    override fun hashCode(): Int = radius.hashCode()

    private companion object {
        const val DEFAULT_RADIUS = 10f
        const val MAX_RADIUS = 25
        const val PASSES = 3
    }
}
