package com.veltaren.android.viewmodel

/**
 * What the account screen offers its user: contact, account termination and the career goal act
 * on an account, so they need a signed-in (not anonymous) user.
 */
class AccountUserState(private val viewModel: AccountViewModel) {

    fun canShowContactOptions(): Boolean = viewModel.isLoggedIn

    fun canShowCareerGoal(): Boolean = viewModel.isLoggedIn
}
