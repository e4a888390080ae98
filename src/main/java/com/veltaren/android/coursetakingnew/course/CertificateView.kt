/*
 * Embeds the certificate fragment in Compose through FragmentContainer, inside a box sized from
 * the screen height with its content pinned to the top. The caller's modifier goes to the
 * container, not the box, so it cannot change the box height.
 */
package com.veltaren.android.coursetakingnew.course

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.veltaren.android.commonui.compose.FragmentContainer
import com.veltaren.android.coursetaking.certificate.CertificateFragment

@Composable
fun CertificateView(modifier: Modifier = Modifier, fragmentManager: FragmentManager) {
    // For example, a screen height of 800dp gives a box 780dp tall.
    Box(
        // Height is the screen height minus 20.dp.
        modifier = Modifier.height(height = (LocalConfiguration.current.screenHeightDp - 20).dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        FragmentContainer(
            modifier = modifier.fillMaxSize(),
            fragment = CertificateFragment(),
            fragmentManager = fragmentManager,
        )
    }
}
