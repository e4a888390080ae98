package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.MaterialTheme
import com.veltaren.android.ufg.R

// Centered label shown inside the bottom sheet option's outlined button
internal fun bottomSheetOptionContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.daynight_gray_500),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
