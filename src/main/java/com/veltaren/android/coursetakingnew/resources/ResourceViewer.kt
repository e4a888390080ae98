/*
 * Shows a course resource under a bottom-sheet title, as either a zoomable image or a zoomable
 * PDF, depending on the view model's current content type. ResourceViewer reads the state, wires
 * the title's close action to the route navigator and passes the current URL to PdfViewer or
 * ImageViewer. PdfViewer keeps a remembered loading flag that the renderer's status callbacks set,
 * and draws a progress indicator over the document while the flag is true.
 */
package com.veltaren.android.coursetakingnew.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.ZoomableBox
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator

@Composable
fun ImageViewer(imageUrl: String) {
    // scale, offsetX and offsetY are not declared here and are read inside ZoomableBox's content
    // lambda; the graphics layer applies them so zoom and pan change only how the image is drawn,
    // not its layout.
    ZoomableBox {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            AsyncImage(
                modifier = Modifier.align(Alignment.TopCenter).graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offsetX,
                    translationY = offsetY,
                ),
                model = imageUrl,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun PdfViewer(pdfUrl: String) {
    // remember keeps the flag across recompositions, and it starts true so the spinner shows
    // before the renderer reports anything.
    val showLoading = remember {
        mutableStateOf(true)
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        ZoomableBox(modifier = Modifier.fillMaxSize()) {
            PdfRendererViewCompose(
                url = pdfUrl,
                modifier = Modifier.verticalScroll(rememberScrollState()),
                lifecycleOwner = LocalLifecycleOwner.current,
                statusCallBack = object : PdfRendererView.StatusCallBack {
                    override fun onPdfLoadSuccess(absolutePath: String) {
                        showLoading.value = false
                    }

                    override fun onError(error: Throwable) {
                        // An error also clears the flag, so a failed load leaves the area empty
                        // instead of spinning forever.
                        showLoading.value = false
                    }

                    // A new load turns the spinner back on, so it reappears until the next
                    // onPdfLoadSuccess.
                    override fun onPdfLoadStart() {
                        showLoading.value = true
                    }

                    // Progress and page changes are ignored; only start, success and error drive
                    // the spinner.
                    override fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {
                    }

                    override fun onPageChanged(currentPage: Int, totalPage: Int) {
                    }
                },
            )
        }
        // Placed after the ZoomableBox in the same Box, so the spinner is drawn on top, centered,
        // and is not scaled by the zoom.
        if (showLoading.value) {
            DayNightProgress(Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun ResourceViewer(
    modifier: Modifier = Modifier,
    resourcesViewModel: ResourcesViewModel,
    routeNavigator: CourseTakingRouteNavigator,
) {
    val state = resourcesViewModel.getState()

    Column(
        modifier = modifier.background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheetTitle(
            title = state.currentTitle,
            onClose = routeNavigator.closeBottomSheet,
        )
        // Any content type other than PDF or image shows only the title bar.
        when (state.currentContentType) {
            ResourcesViewModel.ContentType.CONTENT_TYPE_PDF -> {
                PdfViewer(state.currentUrl)
            }

            ResourcesViewModel.ContentType.CONTENT_TYPE_IMAGE -> {
                ImageViewer(state.currentUrl)
            }

            else -> {
            }
        }
    }
}
