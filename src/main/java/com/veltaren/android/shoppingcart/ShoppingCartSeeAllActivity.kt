/*
 * Hosts ShoppingCartSeeAllFragment for one shopping bucket, such as saved-for-later or wishlist
 * items. The companion start method puts the bucket type name and screen id into the intent and
 * launches through the calling fragment with request code 99. onCreate reads both back, titles the
 * toolbar by bucket and adds the fragment once.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.data.model.ScreenId
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity

class ShoppingCartSeeAllActivity : UserBoundActivity() {
    private lateinit var type: ShoppingBucketType
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; tablets may still rotate.
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_shopping_cart_see_all)

        // A missing extra falls back to SAVED, and so does a name that valueOf cannot match, since
        // it throws. For example "WISHLIST" parses, while an unknown string yields SAVED.
        type = try {
            intent.getStringExtra(EXTRA_LIST_TYPE)?.let {
                ShoppingBucketType.valueOf(it)
            } ?: ShoppingBucketType.SAVED
        } catch (e: Exception) {
            ShoppingBucketType.SAVED
        }

        // Falls back to ScreenId.DEFAULT when the caller passed no screen id.
        val screenId = intent.getLongExtra(EXTRA_SHOPPING_CART_SCREEN_ID, ScreenId.DEFAULT)

        setupToolbar(true, true, true)

        setTitle(
            when (type) {
                ShoppingBucketType.SAVED -> R.string.saved_for_later
                ShoppingBucketType.WISHLIST -> R.string.wishlist
                else -> R.string.save_for_later
            }
        )

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.fragmentContainer,
                    ShoppingCartSeeAllFragment.newInstance(type, screenId),
                    null
                )
            }
            // Runs the add at once instead of waiting for the next pass of the main loop.
            supportFragmentManager.executePendingTransactions()
        }
    }

    companion object {
        private const val EXTRA_LIST_TYPE = "list_type"
        private const val EXTRA_SHOPPING_CART_SCREEN_ID = "shopping_cart_screen_id"

        fun start(fragment: Fragment, context: Context, type: ShoppingBucketType, screenId: Long) {
            val intent = Intent(context, ShoppingCartSeeAllActivity::class.java)
            // Stored by enum name so onCreate can rebuild it with valueOf.
            intent.putExtra(EXTRA_LIST_TYPE, type.name)
            intent.putExtra(EXTRA_SHOPPING_CART_SCREEN_ID, screenId)
            fragment.startActivityForResult(intent, 99)
        }
    }
}
