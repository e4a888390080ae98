/*
 * A Coil transformation that crops a bitmap to a centered square whose side is the shorter input
 * dimension. It draws that square into a new bitmap with filtering, and the requested size is not
 * used.
 */
package com.veltaren.android.commonui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import coil.size.Size
import coil.transform.Transformation

class SquareCropTransformation : Transformation {

    override val cacheKey: String = CACHE_KEY

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val squareSize = Math.min(input.width, input.height)
        val squareOffset = squareSize / 2
        // For a 400×300 input, squareSize is 300, the offset is 150 and the center is 200, so the
        // source is (50, 0, 350, 300).
        val source = if (input.width > squareSize) {
            val center = input.width / 2
            Rect(center - squareOffset, 0, center + squareOffset, input.height)
        } else {
            val center = input.height / 2
            Rect(0, center - squareOffset, input.width, center + squareOffset)
        }
        val destination = Rect(0, 0, squareSize, squareSize)
        // Falls back to ARGB_8888 when the input reports no config.
        val result = Bitmap.createBitmap(squareSize, squareSize, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(input, source, destination, PAINT)
        return result
    }

    companion object {
        private val PAINT = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        /**
         * Uses the class name as the cache key, so every instance shares cached results.
         */
        private val CACHE_KEY = SquareCropTransformation::class.java.name
    }
}
