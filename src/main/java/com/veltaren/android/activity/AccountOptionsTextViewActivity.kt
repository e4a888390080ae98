/*
 * Shows a message on its own screen. It reads the sender name and message from intent extras, uses
 * the sender name as the toolbar title, and hosts an AccountOptionsTextViewFragment that receives
 * the message through its arguments.
 */
package com.veltaren.android.activity

import android.os.Bundle
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity

class AccountOptionsTextViewActivity : UserBoundActivity() {

    lateinit var senderName: String
    lateinit var message: String

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty strings, so both lateinit fields are set before they
        // are used.
        senderName = intent.getStringExtra("sender_name") ?: ""
        message = intent.getStringExtra("message") ?: ""

        setContentView(R.layout.activity_web_view)
        setupToolbar(true, true, true)
        supportActionBar?.title = senderName

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment with its saved arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val fragment = AccountOptionsTextViewFragment(message)
                replace(R.id.fragment_container, fragment, null)
                commit()
            }
            supportFragmentManager.executePendingTransactions()
        }
    }

}
