/*
 * Shows one image full screen. The sender name from the intent becomes the toolbar title, and on
 * first creation the img_url extra is copied into the arguments of a new FullScreenImageFragment
 * placed in fragmentContainer.
 */
package com.veltaren.android.activity

import android.os.Bundle
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity

class FullScreenImageActivity : UserBoundActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_screen_image)
        setupToolbar(true, true, true)
        val contactName = intent.getStringExtra("sender_name")

        supportActionBar?.title = contactName
        if (savedInstanceState == null) {
            val imgURL = intent.getStringExtra("img_url")
            supportFragmentManager.beginTransaction().apply {
                val extras = Bundle()
                val fragment = FullScreenImageFragment().apply {
                    // The key matches FullScreenImageFragment.ARGUMENT_IMAGE_URL, which the
                    // fragment reads back, and a missing extra is stored as null.
                    extras.putString("img_url", imgURL)
                    arguments = extras
                }
                replace(R.id.fragmentContainer, fragment, null)
                commit()
            }
            // Runs the commit at once, so the fragment is attached before onCreate returns.
            supportFragmentManager.executePendingTransactions()
        }
    }

}
