package com.veltaren.android.badging

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject

/**
 * Opens the document picker for a badge image. Only the image types whose embedded assertion the
 * import can read are offered: baked PNG and SVG badges.
 */
class BadgeUploadUtil @Inject constructor(val context: Context) {

    fun launchPhotoPicker(launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(PICK_IMAGE_INPUT)
    }

    companion object {
        @JvmField
        val PICK_IMAGE_INPUT = arrayOf("image/png", "image/svg+xml")
    }
}
