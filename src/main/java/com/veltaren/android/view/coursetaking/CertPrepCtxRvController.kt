/*
 * Sizes the certification carousel by device type and orientation, reusing the base controller's
 * row building. On tablets, landscape shows 1.2 cards and portrait shows 2.2. Other devices use
 * the phone rule, keyed on the size argument.
 */
package com.veltaren.android.view.coursetaking

import com.veltaren.android.commonui.util.Device
import com.veltaren.android.view.clp.controller.CertPrepClpRvController

class CertPrepCtxRvController : CertPrepClpRvController() {

    override fun getItemsOnScreen(size: Int) : Float {
        // A tablet reporting neither landscape nor portrait falls through to the phone rule.
        return if (Device.isTablet() && Device.isLandscape()) {
            TABLET_LANDSCAPE
        } else if (Device.isTablet() && Device.isPortrait()) {
            TABLET_PORTRAIT
        } else  {
            if (size == CertPrepClpRvController.ONE_ITEM) NUM_VIEWS_TO_SHOW_SINGLE else NUM_VIEWS_TO_SHOW_MULTIPLE
        }
    }

    private companion object {
        @Deprecated("Device check until we have dynamic sizing")
        const val TABLET_LANDSCAPE = 1.2f
        @Deprecated("Device check until we have dynamic sizing")
        const val TABLET_PORTRAIT = 2.2f
    }
}
