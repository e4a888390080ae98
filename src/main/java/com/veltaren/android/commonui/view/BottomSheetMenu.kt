package com.veltaren.android.commonui.view

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.veltaren.android.commonui.util.ExpandedBottomSheetDialog
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt

/**
 * Menu that utilizes [BottomSheetDialog] as the container
 * @constructor Creates a [BottomSheetDialog] with consistent layout when accessing menu through [showMenuForFragment],
 * [showMenuForFragmentNoPrepare], or [showMenuForActivity].
 *
 * @param context The Context the dialog is to run it.
 * @param view The [ViewGroup] that acts as the container for the menu items.
 * @param menu [Menu] object that contains information on what items will be displayed.
 * @param onPrepareMenu Called to prepare the menu before its items are shown.
 * @param onItemSelected Called when a menu item is clicked.
 */
class BottomSheetMenu constructor(
    context: Context,
    view: ViewGroup,
    private val menu: Menu,
    private val onPrepareMenu: (Menu) -> Unit,
    private val onItemSelected: (MenuItem) -> Unit,
) : ExpandedBottomSheetDialog(context) {

    private val itemsContainer: ViewGroup = view.findViewById(R.id.items)!!

    /**
     * The menu is prepared before the views are built, so the first render already reflects
     * visibility and enabled state.
     */
    init {
        onPrepareMenu(menu)
        populateItems()
        setContentView(view)
    }
    /**
     * Re-creates the menu items by calling [populateItems]
     */
    fun refresh() {
        // While hidden, a refresh does nothing; the menu is only prepared again the next time this
        // is called while showing.
        if (this.isShowing) {
            onPrepareMenu(menu)
            populateItems()
        }
    }

    /**
     * Helper function that assigns text to each button and sets the on click listener
     */
    private fun populateItems() {
        val itemsContainer = itemsContainer
        // Clearing first keeps repeated refreshes from duplicating rows.
        itemsContainer.removeAllViews()
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            // The theme wrapper applies the row style without an XML layout per item.
            AppCompatTextView(ContextThemeWrapper(context, R.style.BottomSheetMenuTextView)).also { its ->
                its.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                its.text = item.title
                its.setGone(item.isVisible)
                its.isEnabled = item.isEnabled
                its.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                its.setOnClickListener {
                    onItemSelected(item)
                }
                itemsContainer.addView(its)
            }
        }
    }

    /**
     * Sets the dialog width from [R.dimen.bottom_sheet_width].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val resources = context.resources

        // References are resolved. A dimension becomes rounded pixels; any other type is used as
        // raw data, so an integer resource can hold a LayoutParams constant directly.
        val width = TypedValue().also { value ->
            resources.getValue(R.dimen.bottom_sheet_width, value, true)
        }.let { value ->
            if (value.type == TypedValue.TYPE_DIMENSION) {
                value.getDimension(resources.displayMetrics).roundToInt()
            } else {
                value.data
            }
        }
        // Height always fills the window; only the width comes from the resource.
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * No-op function for places where onPrepareMenu is not required.
         */
        public val NO_PREPARE: (Menu) -> Unit = {}
    }
}
