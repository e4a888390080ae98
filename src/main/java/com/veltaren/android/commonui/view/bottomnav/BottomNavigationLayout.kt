/*
 * Inflates view_bottom_nav into this frame and drives the TabLayout inside it. setItems rebuilds
 * the tabs in array order, so a tab's position equals its item's array position, which is how the
 * tab listener maps tabs back to items. selected and setSelected work on those positions.
 */
package com.veltaren.android.commonui.view.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.material.tabs.TabLayout
import com.veltaren.android.ufg.R

/**
 * Tab bar that shows the [BottomNavigationItem]s.
 */
class BottomNavigationLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tabLayout: TabLayout

    init {
        View.inflate(context, R.layout.view_bottom_nav, this)
        // requireViewById throws if the inflated layout has no nav_item_container.
        tabLayout = ViewCompat.requireViewById(this, R.id.nav_item_container)
    }

    fun <T : BottomNavigationItem> setItems(items: Array<out T>) {
        val tabs = tabLayout
        // Clearing first keeps repeated calls from appending duplicate tabs.
        tabs.removeAllTabs()

        for (navItem in items) {
            val tab = tabs.newTab()

            if (navItem.title == null) {
                // Without a title, the icon-only tab layout is used.
                tab.setCustomView(R.layout.view_bottom_nav_tab_no_title)
            } else {
                tab.setCustomView(R.layout.view_bottom_nav_tab)
            }
            // The cast fails unless the custom layout's root is a ViewGroup.
            val tabView = tab.customView as ViewGroup

            val tabIcon = ViewCompat.requireViewById<ImageView>(tabView, R.id.icon)
            // A non-null imageUrl wins: Coil loads it asynchronously into the icon and crops it to
            // a circle. Because let returns the enqueued request, the icon resource is set only
            // when imageUrl is null.
            navItem.imageUrl?.let {
                val loader = Coil.imageLoader(tabIcon.context)
                val request = ImageRequest.Builder(tabIcon.context)
                        .data(it)
                        .target(tabIcon)
                        .transformations(CircleCropTransformation())
                        .build()
                loader.enqueue(request)
            } ?: tabIcon.setImageResource(navItem.icon)


            // The icon-only layout may lack this view, so the text and description are set only
            // when both the view and a title exist.
            val tabText = tabView.findViewById<TextView>(R.id.text)
            if (tabText != null) {
                val titleRes = navItem.title
                if (titleRes != null) {
                    tabText.text = tabText.context.getString(titleRes)
                    tabView.contentDescription = tabText.context.getString(R.string.tab_description, tabText.text)
                }
            }

            tabs.addTab(tab)
        }
    }

    val selected: Int
        get() = tabLayout.selectedTabPosition

    /**
     * An out-of-range position yields no tab, so nothing happens.
     */
    fun setSelected(value: Int) {
        val tab = tabLayout.getTabAt(value)
        tab?.select()
    }

    /**
     * Each call adds one more listener; earlier ones stay registered.
     */
    fun setListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

}
