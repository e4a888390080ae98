package com.veltaren.android.activity.clp

class ClpSubscriptionCompleteAction(
    private val clpActivity: ClpActivity
) : () -> Unit by {
    /**
     * Reloads all view-model data through refresh(true) once the subscription completes.
     */
    clpActivity.viewModel.refresh(true)
}
