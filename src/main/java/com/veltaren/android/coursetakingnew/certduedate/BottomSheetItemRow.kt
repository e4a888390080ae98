/*
 * Builds the item lambda for a lazy list, where the index picks a pair of drawable id and label.
 * The lambda draws a tinted icon, the label and a chevron pushed to the right edge. Tapping the
 * row writes the label into editOptionSelected, which is the only state it changes. An index
 * outside items throws.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

fun bottomSheetItemRow(
    items: List<Pair<Int, String>>,
    editOptionSelected: MutableState<String>
): @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
    val item = items[itemIndex]
    val itemIcon = item.first
    val itemName = item.second
    val optionRowModifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = dimensionResource(id = R.dimen.common_side_padding_16),
            vertical = dimensionResource(id = R.dimen.common_side_padding_16)
        )
        .clickable {
            // The name is stored, not the index, so two items with the same label cannot be told
            // apart by the observer.
            editOptionSelected.value = itemName
        }
    Row(
        modifier = optionRowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The small top padding shifts the icon down to line it up with the text.
        Image(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.common_side_padding_2)),
            painter = painterResource(id = itemIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = AppTheme.colors.clickableTextColor)
        )
        Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_4)))
        Text(
            text = itemName,
            color = AppTheme.colors.clickableTextColor, style = AppTheme.typography.mediumText
        )
        // With fill set to true, the weighted spacer takes all leftover width, which pushes the
        // chevron to the end of the row.
        Spacer(Modifier.weight(1f, true))
        Image(
            painter = painterResource(id = R.drawable.ic_chevronpush),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = AppTheme.colors.clickableTextColor)
        )
    }
}
