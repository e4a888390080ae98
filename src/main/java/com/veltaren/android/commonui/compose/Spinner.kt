/*
 * Builds a generic Compose dropdown: a clickable row draws the current item through the caller's
 * itemContent, followed by an arrow icon, and opens a menu that lists every item. The open flag is
 * held at the row level, while the chosen item is held inside the menu box and reported through
 * onSelect with its index.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme
import com.veltaren.android.ufg.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> Spinner(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    itemContent: @Composable (T) -> Unit,
    items: List<T>,
    defaultSelectedIndex: Int = 0,
    onSelect: (T, Int) -> Unit = { _, _ -> },
) {
    // One flag is shared by the row click, the box toggle, menu dismissal and item clicks, so each
    // of these opens or closes the same menu.
    var expanded by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier
            .wrapContentSize()
            .clickable { expanded = true }
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.common_side_padding_8))
                .weight(1f, true),
        ) {
            // With an empty list nothing is drawn in the box and no menu exists, but the row and
            // arrow still show and clicks only flip the flag.
            if (items.isNotEmpty()) {
                // This is remembered without keys, so the initial pick is read once; later changes
                // to items or defaultSelectedIndex do not reset it. An index out of range throws,
                // e.g. index 3 with 3 items.
                var selectedItem by remember { mutableStateOf(items[defaultSelectedIndex]) }
                itemContent(selectedItem)
                // Shadows the modifier parameter; the argument true makes the menu match the
                // anchor's width.
                val modifier = Modifier
                    .exposedDropdownSize(true)
                    .background(MaterialTheme.colorScheme.surface)

                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = modifier
                ) {
                    // Each click stores the item, closes the menu, then calls onSelect with that
                    // item and its position in the list.
                    items.forEachIndexed { index, t ->
                        DropdownMenuItem(onClick = {
                            selectedItem = t
                            expanded = false
                            onSelect(t, index)
                        }) {
                            itemContent(t)
                        }
                    }
                }
            }
        }
        // Decorative only, with no description; it sits outside the box, so taps on it reach the
        // row's click handler.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_drop_down),
            contentDescription = null,
            modifier = Modifier
                .padding(all = dimensionResource(id = R.dimen.common_side_padding_8))
        )
    }
}
