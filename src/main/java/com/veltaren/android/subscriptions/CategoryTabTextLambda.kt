/*
 * Draws a category tab's title in the theme's selected or unselected color. Each time the text is
 * laid out, it records the measured width, converted from pixels to Dp with density, into
 * tabWidths at this tab's index.
 */
package com.veltaren.android.subscriptions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.veltaren.android.commonui.compose.theme.AppTheme

internal class CategoryTabTextLambda(
    private val unit: SubscriptionInfoCourseUnit,
    private val selected: Boolean,
    private val index: Int,
    private val density: Density,
    private val tabWidths: SnapshotStateList<Dp>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val color = if (selected) {
            AppTheme.colors.selectedTabColor
        } else {
            AppTheme.colors.unselectedTabColor
        }

        Text(
            text = unit.title,
            color = color,
            onTextLayout = { textLayoutResult ->
                if (tabWidths.size > index) {
                    // Writes only when the list already has a slot for this index, and never grows
                    // it. For example, size 3 with index 3 skips the write, while index 2
                    // overwrites the third entry.
                    tabWidths[index] = with(density) { textLayoutResult.size.width.toDp() }
                }
            },
            style = AppTheme.typography.tabStyle
        )
    }
}
