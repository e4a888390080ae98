package com.veltaren.android.commonui.coil

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs the loaded image: three box-blur passes in each direction, which together come close to a
 * Gaussian blur of [radius] pixels. The radius is capped at 25, the largest the platform's blur
 * accepts; 0 or less leaves the image as it is.
 */
class BlurTransformation(
    context: Context,
    private val radius: Float = DEFAULT_RADIUS,
) : Transformation {

    private val boxRadius = radius.coerceAtMost(MAX_RADIUS).toInt()

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (boxRadius <= 0) return input
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        val scratch = IntArray(pixels.size)
        repeat(PASSES) {
            boxBlur(pixels, scratch, width, height, horizontal = true)
            boxBlur(scratch, pixels, width, height, horizontal = false)
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /** One pass of a running-sum box blur along rows or columns, from [src] into [dst]. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = boxRadius * 2 + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val pos = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + pos else pos * width + line
            }
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -boxRadius..boxRadius) {
                val c = src[index(i)]
                a += c ushr 24
                r += (c shr 16) and 0xFF
                g += (c shr 8) and 0xFF
                b += c and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[index(i - boxRadius)]
                val into = src[index(i + boxRadius + 1)]
                a += (into ushr 24) - (out ushr 24)
                r += ((into shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((into shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (into and 0xFF) - (out and 0xFF)
            }
        }
    }

    private companion object {
        const val DEFAULT_RADIUS = 10f
        const val MAX_RADIUS = 25f
        const val PASSES = 3
    }
}
