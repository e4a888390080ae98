package com.veltaren.android.badging

/**
 * Steps of importing a badge image: choosing it, uploading, validating the assertion it carries,
 * and sharing the result; FORMAT_ERROR and IMPORT_MISMATCH end a failed import.
 */
enum class UploadState {
    NONE,
    CHOOSE_IMAGE,
    UPLOADING,
    UPLOAD_SUCCESS,
    VALIDATING,
    VALIDATED,
    SHARING,
    FORMAT_ERROR,
    IMPORT_MISMATCH,
}
