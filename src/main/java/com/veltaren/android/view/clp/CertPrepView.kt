/*
 * Hosts a RecyclerView driven by a CertPrepClpRvController and forwards the view's public
 * properties into that controller. The init block inflates the layout, creates the controller,
 * attaches its adapter with a vertical LinearLayoutManager, and pushes the initial state. Setting
 * the badge list or the click listener goes through updateController, which copies all state
 * across and rebuilds the models, while the loading set is sent on its own with a rebuild.
 */
package com.veltaren.android.view.clp

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltaren.android.commonui.extensions.applyMaxContentWidth
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.databinding.CertPrepClpViewBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.controller.CertPrepClpRvController

class CertPrepView : FrameLayout {
    private lateinit var binding: CertPrepClpViewBinding
    lateinit var certPrepClpRvController: CertPrepClpRvController
    var badgeClasses: List<BadgeClass>? = emptyList()
        set(value) {
            field = value
            updateController()
        }
    var certInterestLoading: HashSet<String>? = HashSet()
        set(value) {
            field = value
            // A null assignment is stored in the field but leaves the controller's loading set and
            // models as they were.
            value ?: return
            certPrepClpRvController.certInterestLoading = value
            certPrepClpRvController.requestModelBuild()
        }
    var clpCertClickListener: ClpCertClickListener? = null
        set(value) {
            field = value
            updateController()
        }
    var enabledCertInterest: Boolean = true
        set(value) {
            field = value
            // Only the layout's loading flag changes here; the controller sees the new value on
            // the next updateController call.
            binding.loading = value
            binding.executePendingBindings()
        }

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    // Every constructor inflates the layout and sets up the controller here.
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.cert_prep_clp_view,
            this,
            true,
            null
        )

        certPrepClpRvController =
            CertPrepClpRvController()

        binding.loading = enabledCertInterest
        binding.recyclerView.adapter = certPrepClpRvController.adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())

        // Must run after the controller is assigned, since updateController reads it; property
        // initializers do not fire their setters, so this pushes the initial values once.
        updateController()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun updateController() {
        certPrepClpRvController.badgeClasses = badgeClasses ?: emptyList()
        // Every full update gives the controller a new empty loading set, replacing whatever
        // certInterestLoading last sent.
        certPrepClpRvController.certInterestLoading = hashSetOf()
        certPrepClpRvController.clpCertClickListener = clpCertClickListener
        certPrepClpRvController.enabledCertInterest = enabledCertInterest
        certPrepClpRvController.requestModelBuild()
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        binding.recyclerView.applyMaxContentWidth()
    }
}
