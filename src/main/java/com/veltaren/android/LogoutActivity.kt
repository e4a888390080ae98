package com.veltaren.android

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.ufg.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Started by B2BAppNavigator.logout once the user is logged out (extra "reason": the
 * LogoutReason's ordinal): it tells an expired session apart, then opens login on a cleared task.
 */
class LogoutActivity : AppCompatActivity() {

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val reason = AppNavigator.LogoutReason.entries
            .getOrElse(intent.getIntExtra("reason", 0)) { AppNavigator.LogoutReason.USER_REQUESTED }
        if (reason == AppNavigator.LogoutReason.SESSION_EXPIRED) {
            Toast.makeText(this, R.string.b2b_need_to_login_again, Toast.LENGTH_LONG).show()
        }
        appNavigator.navigateToLogin(this, true)
        finish()
    }
}
