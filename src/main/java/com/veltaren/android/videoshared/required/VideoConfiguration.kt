package com.veltaren.android.videoshared.required

interface VideoConfiguration {
    /**
     * The signed-in user's encrypted organisation id, which video analytics report as the viewer;
     * null when there is none.
     */
    fun getEncryptedOrgUserId(): String?
}
