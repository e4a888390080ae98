/*
 * Lets a user import a badge image from device storage through a bottom sheet, and is extended by
 * concrete fragments that supply a BadgeImportViewModel. The sheet's actions call into the view
 * model for upload state, URL validation and share links. Image picking first passes a storage
 * permission check before the document picker opens. Both activity result launchers are property
 * initializers, so they are registered when the fragment is constructed, and each feeds its own
 * BadgeImportResultCallback bound to this fragment. Closing the sheet resets the upload in the
 * view model.
 */
package com.veltaren.android.badging

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.extensions.showAsBottomSheet
import com.veltaren.android.commonui.helper.IntentHelper
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.ufg.R
import javax.inject.Inject

abstract class BadgeImportFragment<T : BadgeImportViewModel> : RxFragment<T>() {

    @Inject
    lateinit var sharingHelper: SharingHelper

    @Inject
    lateinit var badgeUploadUtil: BadgeUploadUtil

    /**
     * Opens the system document picker; its callback is built with DEFAULT_VALUE, while the
     * permission launcher's callback gets 1.
     */
    internal val pickBadgePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        BadgeImportResultCallback(
            this,
            DEFAULT_VALUE
        )::onActivityResult
    )
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        BadgeImportResultCallback(
            this,
            1
        )::onActivityResult
    )

    fun showBadgeUploadBottomSheet() {
        showAsBottomSheet(
            { _ ->
                BadgeUploadScreen(
                    upload = viewModel.getUpload(),
                    chooseImage = {
                        val permission =
                            if (Device.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                                // Android 13 (TIRAMISU) and later grant image access through
                                // READ_MEDIA_IMAGES, while older versions need
                                // READ_EXTERNAL_STORAGE.
                                android.Manifest.permission.READ_MEDIA_IMAGES
                            } else {
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            }

                        when {
                            // If the permission is already granted, the upload is marked as
                            // choosing an image and the picker opens straight away.
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                permission
                            ) == PackageManager.PERMISSION_GRANTED -> {
                                viewModel.setUploadState(UploadState.CHOOSE_IMAGE)
                                badgeUploadUtil.launchPhotoPicker(pickBadgePhotoLauncher)
                            }

                            // After an earlier denial the system asks for a rationale; the dialog
                            // only explains and does not ask again, so no request is made on this
                            // path.
                            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission) -> {
                                showPermissionDeniedDialog()
                            }

                            else -> {
                                requestPermissionLauncher.launch(permission)
                            }
                        }
                    },
                    validateImage = {
                        if (viewModel.getUpload().uploadState == UploadState.IMPORT_MISMATCH) {
                            // A mismatch result is accepted by moving straight to VALIDATED
                            // instead of validating the URL again.
                            viewModel.setUploadState(UploadState.VALIDATED)
                        } else {
                            viewModel.validateBadgeUrl()
                        }
                    },
                    openSupportArticle = {
                        IntentHelper.openUrl(
                            requireContext(),
                            "https://business-support.example/hc/en-us/articles/17441986166039"
                        )
                    },
                    share = {
                        viewModel.fetchShareProfileUrl(viewModel.assertionId)
                    }
                )
            },
            {
                // Runs when the sheet is dismissed and clears the upload state held by the view
                // model.
                viewModel.resetUpload()
            }
        )
    }

    internal fun showPermissionDeniedDialog() {
        MaterialDialog(requireContext()).show {
            title(
                R.string.permissions_needed,
            )
            message(
                R.string.permissions_needed_message,
            )
            positiveButton(
                R.string.ok,
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
