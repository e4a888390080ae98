/*
 * Shows each page of a local PDF file as one ViewPager page. The file descriptor and PdfRenderer
 * are opened at construction and stay open until close() is called. instantiateItem renders one
 * page into a bitmap sized to fit the view and hands it to Coil, which sets it on the page's image
 * view. destroyItem only removes the page view from the container.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.legacy.databinding.ViewPdfBinding
import com.veltaren.android.ufg.R
import timber.log.Timber
import java.io.File

/**
 * viewWidth and viewHeight are the pixel bounds that each rendered page is scaled to fit.
 */
class EbookViewPagerAdapter(private val context: Context, file: File, val viewWidth: Int, val viewHeight: Int) : PagerAdapter() {

    /**
     * Opened once here and shared by every page render, so it must stay open until close().
     */
    private val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val pdfRenderer = PdfRenderer(fileDescriptor)
    /**
     * Read once at construction, and used as the pager's item count.
     */
    private val pageCount = pdfRenderer.pageCount

    companion object {
        // Shared by all pages; lowered whenever a bitmap allocation runs out of memory
        private var renderScale = 1.0
    }

    /**
     * Closes the renderer before the descriptor it reads from; after this, instantiateItem can no
     * longer open pages.
     */
    fun close() {
        pdfRenderer.close()
        fileDescriptor.close()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount() = pageCount

    /**
     * instantiateItem returns the inflated root view itself as the page key, so an identity check
     * is enough.
     */
    override fun isViewFromObject(view: View, item: Any) = item === view

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is true, so the page view is added to the container here, and destroyItem
        // removes it again.
        val pdfBinding = DataBindingUtil.inflate<ViewPdfBinding>(LayoutInflater.from(context), R.layout.view_pdf, container, true, null)
        with(pdfBinding) {
            var bitmap: Bitmap? = null
            val pdfPage = pdfRenderer.openPage(position)
            // Ratios above 1 mean the page is larger than the view on that side.
            val widthScale = pdfPage.width / viewWidth.toFloat()
            val heightScale = pdfPage.height / viewHeight.toFloat()

            // Use the larger ratio so the whole page fits into the view
            val scale = when {
                // For example, a 1200x800 page in a 600x600 view gives 2.0 and 1.33, so scale is
                // 2.0 and the bitmap becomes 600x400. A 300x200 page gives 0.5 and 0.33, takes the
                // else branch and is enlarged to 600x400.
                widthScale > 1 && heightScale > 1 -> if (widthScale < heightScale) heightScale else widthScale
                widthScale > 1 && widthScale >= heightScale -> widthScale
                heightScale > 1 && widthScale <= heightScale -> heightScale
                else -> if (widthScale > heightScale) widthScale else heightScale
            }


            val pageHeight = (pdfPage.height / scale)
            val pageWidth = (pdfPage.width / scale)

            // Retry at a lower resolution until the bitmap fits into memory
            while (bitmap == null) {
                try {
                    // renderScale shrinks the bitmap below the fitted size after earlier memory
                    // failures.
                    bitmap = Bitmap.createBitmap((pageWidth * renderScale).toInt(), (pageHeight * renderScale).toInt(), Bitmap.Config.ARGB_8888)
                } catch (e: OutOfMemoryError) {
                    Timber.e(e)
                    System.gc()
                    // Each failure lowers the scale by 0.2, down to a floor of 0.01; starting from
                    // 1.0, the fifth failure reaches the floor. Nothing here raises it again, so
                    // later pages keep the lower scale.
                    renderScale = Math.max(renderScale - .2, 0.01)
                    // At the floor, the adapter gives up: it shows an error toast and uses a 1x1
                    // bitmap so the loop ends.
                    if (renderScale == 0.01) {
                        val memoryInfo = Runtime.getRuntime()
                        // The result is in megabytes: the maximum heap minus the heap currently in
                        // use.
                        val availableMemory = (memoryInfo.maxMemory() / (1024 * 1024)) - (memoryInfo.totalMemory() - memoryInfo.freeMemory()) / (1024 * 1024)
                        Timber.e(e, "no available memory to create a bitmap, memory remaining: $availableMemory")
                        Alerts.showShortToast(R.string.error_in_loading_pdf, context)
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    }
                }
            }

            pdfPage.render(bitmap!!, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // The page is closed right after rendering, because PdfRenderer allows only one open
            // page at a time.
            pdfPage.close()

            // The rendered bitmap goes through Coil, and the success callback puts it on the
            // page's image view as a bitmap image source.
            val request = ImageRequest.Builder(context)
                    .data(bitmap)
                    .target(object : Target {
                        override fun onStart(drawable: Drawable?) {
                        }

                        override fun onError(drawable: Drawable?) {
                        }

                        override fun onSuccess(drawable: Drawable) {
                            pdfBinding.imageView.setImage(ImageSource.bitmap(drawable.toBitmap()))
                        }
                    })
                    .build()
            Coil.imageLoader(request.context).enqueue(request)
        }
        return pdfBinding.root
    }
}
