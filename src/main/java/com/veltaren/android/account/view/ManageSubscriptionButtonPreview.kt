package com.veltaren.android.account.view

import androidx.compose.runtime.Composer

/** Shows the manage subscription button with a no-op click action. **/
object ManageSubscriptionButtonPreview : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // `and` runs before `!=`; changed 0 always renders the button.
        if (changed and 0b1011 != 0b0010 || !composer.h()) {
            manageSubscriptionButton(ManageSubscriptionButtonAction, composer, 6)
        } else {
            composer.B()
        }
    }
}
