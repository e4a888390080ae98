package com.veltaren.android.commonui.view

import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.ufg.R

/**
 * Shows a bottom sheet menu for the fragment.
 * @receiver The fragment this menu will be displayed on.
 * @param [menuRes] The resource of the menu XMl
 * @param [onPrepareMenu] Creates the bottomsheet menu
 * @param [onItemSelected] Responds when clicking on an item in the menu.
 */
fun Fragment.showMenuForFragment(
    menuRes: Int,
    onPrepareMenu: (Menu) -> Unit,
    onItemSelected: (MenuItem) -> Unit
) = requireActivity().showMenuForActivity(menuRes, onPrepareMenu, onItemSelected)

/**
 * Shows a bottom sheet menu for the activity.
 * @receiver The activity this menu will be displayed on.
 * @param [menuRes] The resource of the menu XMl
 * @param [onPrepareMenu] Creates the bottomsheet menu
 * @param [onItemSelected] Responds when clicking on an item in the menu.
 * @return [BottomSheetMenu] The bottom sheet menu that will be displayed
 */
fun FragmentActivity.showMenuForActivity(
    menuRes: Int,
    onPrepareMenu: (Menu) -> Unit,
    onItemSelected: (MenuItem) -> Unit
): BottomSheetMenu {
    // Inflated without a parent, so the dialog owns the root; its layout must be a ViewGroup or
    // the cast fails.
    View.inflate(this, R.layout.bottom_sheet_menu, null).let { it as ViewGroup }.let {
        // PopupMenu is used only to obtain a Menu instance to inflate into; it is never shown.
        val menu = PopupMenu(this, it, Gravity.START).menu
        SupportMenuInflater(this).inflate(menuRes, menu)
        val bottomSheetDialog = BottomSheetMenu(this, it, menu, onPrepareMenu, onItemSelected)
        // When the owner is destroyed while the sheet is showing, the sheet is dismissed and the
        // observer removes itself.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (bottomSheetDialog.isShowing) {
                    bottomSheetDialog.dismiss()
                    lifecycle.removeObserver(this)
                }
            }
        })
        // Shown immediately; the returned menu lets callers call refresh.
        bottomSheetDialog.show()
        return bottomSheetDialog
    }
}

/**
 * Shows a bottom sheet menu for the fragment with no prepareMenu.
 * @receiver The fragment this menu will be displayed on.
 * @param [menuRes] The resource of the menu XMl
 * @param [onItemSelected] Responds when clicking on an item in the menu.
 */
fun Fragment.showMenuForFragmentNoPrepare(
    menuRes: Int,
    onItemSelected: (MenuItem) -> Unit
) {
    // The returned BottomSheetMenu is discarded here, unlike in showMenuForFragment, so callers
    // cannot refresh it.
    requireActivity().showMenuForActivity(
        menuRes,
        BottomSheetMenu.NO_PREPARE,
        onItemSelected
    )
}
