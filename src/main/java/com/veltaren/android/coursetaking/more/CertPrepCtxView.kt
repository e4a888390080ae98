/*
 * Shows certificate-prep badge classes in a RecyclerView whose adapter comes from a
 * CertPrepCtxRvController. Assigning badgeClasses copies the view's data into the controller and
 * rebuilds it. The listener and loading-set setters forward only their own value, and the
 * binding's loading flag follows enabledCertInterest.
 */
package com.veltaren.android.coursetaking.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.legacy.databinding.CertPrepCtxViewBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.ClpCertClickListener
import com.veltaren.android.view.coursetaking.CertPrepCtxRvController

class CertPrepCtxView : FrameLayout {
    /**
     * Set only in the two-argument constructor, which layout inflation calls; the property setters
     * read binding and the controller, so they need that constructor to have run.
     */
    lateinit var binding: CertPrepCtxViewBinding
    lateinit var certPrepClpRvController: CertPrepCtxRvController

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.cert_prep_ctx_view, this,
            true, null
        )
        certPrepClpRvController = CertPrepCtxRvController()

        // Runs before any caller can set enabledCertInterest, so loading starts at false.
        binding.setLoading(enabledCertInterest)

        binding.recyclerView.apply {
            adapter = certPrepClpRvController.adapter
            layoutManager = LinearLayoutManager(context)
        }

        refreshController()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Copies the badge list (null becomes empty), the listener and enabledCertInterest into the
     * controller and requests one rebuild. The controller's loading set becomes a new empty set,
     * not this view's certInterestLoading.
     */
    private fun refreshController() {
        certPrepClpRvController.apply {

            //set data
            badgeClasses = this@CertPrepCtxView.badgeClasses ?: emptyList()

            certInterestLoading = HashSet<String>()
            clpCertClickListener = this@CertPrepCtxView.clpCertClickListener
            enabledCertInterest = this@CertPrepCtxView.enabledCertInterest
            requestModelBuild()
        }
    }

    var badgeClasses: List<BadgeClass>? = emptyList()
        set(value) {
            field = value
            refreshController()
        }

    var enabledCertInterest: Boolean = false
        set(value) {
            field = value
            binding.setLoading(value)
            // Applies the flag to the layout now instead of on the next frame.
            binding.executePendingBindings()
        }

    /**
     * The controller reads it on each click, so it is handed over at once.
     */
    var clpCertClickListener: ClpCertClickListener? = null
        set(value) {
            field = value
            certPrepClpRvController.clpCertClickListener = value
        }

    var certInterestLoading: HashSet<String>? = HashSet()
        set(value) {
            field = value
            // A null value is stored but leaves the controller's set and models unchanged.
            value?.let {
                certPrepClpRvController.certInterestLoading = value
                certPrepClpRvController.requestModelBuild()
            }
        }
}
