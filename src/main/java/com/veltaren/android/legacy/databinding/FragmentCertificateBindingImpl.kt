/*
 * Binds the certificate screen's views to a CertificateViewModel and two click listeners, and
 * updates only the parts that changed. Setters and observable change callbacks OR bits into
 * dirtyFlags under a lock and then request a rebind. executeBindings takes and clears those bits,
 * re-reads only the viewmodel values whose masks match, and pushes them into the image, the
 * download button, the close button and the included error layout. Clicks on the image and the
 * close button come through two OnClickListener callbacks, which onItemClick routes by id. The
 * companion's include and id tables must exist before mapBindings builds the views array that the
 * constructor reads.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.veltaren.android.commonui.databinding.ViewHolderErrorLoadingTapRefreshBinding
import com.veltaren.android.commonui.subview.CustomImageButton
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.coursetaking.certificate.CertificateShareEvent
import com.veltaren.android.coursetaking.certificate.CertificateViewModel
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker

/**
 * The private constructor receives the views array from mapBindings. Slot 0 is the root
 * ConstraintLayout, 1 and 2 are the image and the button, 3 is a CustomImageButton, 4 is the
 * generating-certificate layout that bindGeneratingCertificate wraps, 5 is the included error
 * binding and 6 is the toolbar. Slots 7 and 8 are mapped but not passed to the superclass.
 */
class FragmentCertificateBindingImpl private constructor(component: DataBindingComponent?, view: View,
                                                  os: Array<Any?>) :
        FragmentCertificateBinding(component, view, os[1] as ImageView?, os[2] as MaterialButton?, bindGeneratingCertificate(os[4]), os[3] as CustomImageButton?, os[6] as MaterialToolbar?),
        OnClickListener.Listener {
    /**
     * Pending-change bits: 0x1 is showErrorState, and 0x2 and 0x4 are the certificate-loaded
     * observable under its two registrations. 0x8 is the viewmodel, 0x10 and 0x20 are the download
     * and share listeners, and 0x40 is full invalidation. The field starts with all bits set until
     * init's invalidateAll overwrites it with 0x40.
     */
    private var dirtyFlags = -1L
    /**
     * Taken from slot 5 in init. Every use dereferences it with !!, so the layout must contain
     * this include.
     */
    private val errorBinding: ViewHolderErrorLoadingTapRefreshBinding?
    private val mCallback5: OnClickListener
    private val mCallback4: OnClickListener
    /**
     * Assigns rather than ORs. 0x40 is part of every apply mask in executeBindings, so the next
     * pass refreshes every view. The included binding keeps its own dirty state and is invalidated
     * separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        errorBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if either this binding's flags or the included error binding still has
     * unbound changes. The lock covers only the read of dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the id given to t1. Ids 1 and 2 both track viewModel.isCertificateLoaded,
        // and each sets its own bit: 0x2 for clickability, 0x4 for sharing.
        when (localFieldId) {
            // Each registered observable reports here with the local id that was passed to
            // updateRegistration. Unknown ids return false, so no rebind is requested.
            0 -> return onChangeViewModelShowErrorState(`object`, fieldId)
            1 -> return onChangeViewModelCertificateReady(`object`, fieldId)
            2 -> return onChangeViewModelCertificateReadyForSharing(`object`, fieldId)
            3 -> return onChangeViewModel(`object`, fieldId)
        }
        return false
    }

    private fun onChangeViewModelShowErrorState(/*androidx.databinding.ObservableBoolean*/
                                                showErrorState: Any?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-object notification that ObservableBoolean sends on set. Only
        // that marks the bit and returns true, which makes the library schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCertificateReady(/*androidx.databinding.ObservableBoolean*/
                                                  certificateReady: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCertificateReadyForSharing(/*androidx.databinding.ObservableBoolean*/
                                                            certificateReady: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModel( /* CertificateViewModel*/
                                  viewModel: Any?, fieldId: Int): Boolean {
        // setViewModel registers the viewmodel at local id 3, so a whole-object change on it marks
        // 0x8. 0x8 is part of every viewmodel mask.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Unknown variable ids return false, telling the caller the variable does not belong to this
     * layout. A value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.downloadClickListener == variableId) {
            setDownloadClickListener(variable as View.OnClickListener?)
        } else if (231 == variableId) {
            setShareClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as CertificateViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the listener and marks 0x10, which the 0x50 branch applies. It then notifies
     * observers of this binding; the button gets the listener only on the next executeBindings.
     */
    override fun setDownloadClickListener(downloadClickListener: View.OnClickListener?) {
        this.downloadClickListener = downloadClickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.downloadClickListener)
        requestRebind()
    }

    override fun setShareClickListener(shareClickListener: View.OnClickListener?) {
        this.shareClickListener = shareClickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(231)
        requestRebind()
    }

    override fun setViewModel(viewModel: CertificateViewModel?) {
        // Registering before storing replaces any earlier registration at id 3. After that, a
        // previously set viewmodel no longer marks this binding dirty.
        updateRegistration(3, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun executeBindings() {
        var flags = 0L
        // Reading and clearing the flags in one locked step means a change that arrives mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val downloadClickListener = this.downloadClickListener
        val shareClickListener = this.shareClickListener
        val viewModel = this.viewModel
        var viewModelShowErrorState: Boolean
        var socialSharingEnabled: Boolean
        var viewModelCertificateReady: Boolean
        var imageClickable: Boolean
        var imageVisible: Boolean
        // 0x4f combines the viewmodel and observable bits (0x1, 0x2, 0x4, 0x8) with 0x40. If none
        // are set, the defaults below are never applied, because the apply masks are subsets of
        // 0x4f plus listener bits.
        if (flags and 0x4fL != 0L) {
            // Example: a showErrorState change sets only 0x1. Then 0x49 matches while 0x4c and
            // 0x4a do not, so only the image and error visibility are recomputed and applied.
            if (flags and 0x49L != 0L) {
                val showErrorState: ObservableBoolean? = viewModel?.showErrorState
                // Registering on every pass keeps id 0 pointed at the current viewmodel's
                // observable. A null value drops the registration.
                updateRegistration(0, showErrorState)
                viewModelShowErrorState = showErrorState?.get() ?: false
                imageVisible = !viewModelShowErrorState
            } else {
                viewModelShowErrorState = false
                imageVisible = false
            }
            val sharingFlags = flags and 0x4cL
            if (sharingFlags != 0L) {
                val certificateReady: ObservableBoolean?
                if (viewModel != null) {
                    socialSharingEnabled = viewModel.appPreferences.isSocialSharingEnabled()
                    certificateReady = viewModel.isCertificateLoaded
                } else {
                    certificateReady = null
                    socialSharingEnabled = false
                }
                updateRegistration(2, certificateReady)
                if (sharingFlags != 0L) {
                    flags = flags or if (socialSharingEnabled) 0x100L else 0x80L
                }
                viewModelCertificateReady = certificateReady?.get() ?: false
            } else {
                viewModelCertificateReady = false
                socialSharingEnabled = false
            }
            val clickableFlags = flags and 0x4aL
            if (clickableFlags != 0L) {
                // The same isCertificateLoaded observable is registered again under id 1, so one
                // change marks both 0x2 and 0x4. That lets the clickability views and the sharing
                // views refresh under their own masks.
                val certificateReady: ObservableBoolean? = viewModel?.isCertificateLoaded
                updateRegistration(1, certificateReady)
                imageClickable = certificateReady?.get() ?: false
                if (clickableFlags != 0L) {
                    flags = flags or if (imageClickable) 0x400L else 0x200L
                }
            } else {
                imageClickable = false
            }
        } else {
            imageClickable = false
            viewModelShowErrorState = false
            viewModelCertificateReady = false
            imageVisible = false
            socialSharingEnabled = false
        }
        val sharingFlags = flags and 0x4cL
        // the share button is shown only when social sharing is enabled
        val closeButtonVisible = if (sharingFlags != 0L && socialSharingEnabled) viewModelCertificateReady else false
        // Whenever this branch computes, setGone gets imageVisible, which is the negation of
        // showErrorState, while the error root gets showErrorState itself. The two views therefore
        // always receive opposite values.
        if (flags and 0x49L != 0L) {
            imageView.setGone(imageVisible)
            errorBinding!!.root.setGone(viewModelShowErrorState)
        }
        if (flags and 0x4aL != 0L) {
            imageView.setOnClickListener(mCallback4)
            imageView.setClickable(imageClickable)
        }
        // 0x50 is the download listener bit plus full invalidation. A null listener is passed
        // through as is.
        if (flags and 0x50L != 0L) {
            button.setOnClickListener(downloadClickListener)
        }
        if (sharingFlags != 0L) {
            button.setGone(viewModelCertificateReady)
            closeButton.setGone(closeButtonVisible)
        }
        if (flags and 0x60L != 0L) {
            errorBinding!!.setClickListener(shareClickListener)
        }
        // mCallback5 never changes, so it is attached only on full invalidation.
        if (flags and 0x40L != 0L) {
            closeButton.setOnClickListener(mCallback5)
        }
        // Runs the included layout's pending bindings after this binding's own view updates in the
        // same pass.
        ViewDataBinding.executeBindingsOn(errorBinding!!)
    }

    // Listener Stub Implementations
    // callback impls
    override fun onItemClick(sourceView: View, callbackId: Int) {
        // Id 1 comes from mCallback4 on the image view and id 2 from mCallback5 on the close
        // button. If no viewmodel is set, both clicks are ignored.
        when (callbackId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val uiData = viewModel.uiData
                    // The certificate's image opens full screen; if uiData has no value, a null image and
                    // description are passed to the navigator (it then opens nothing).
                    viewModel.navigator.showCertificateImage(uiData.get()?.imageUrl, uiData.get()?.contentDescription)
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Sharing and the share event happen only when longUrl is set. The event
                    // carries the certificate code from uiData, or null when uiData holds no
                    // value.
                    if (viewModel.longUrl != null) {
                        val context = sourceView.context
                        viewModel.sharingHelper.share(context, viewModel.courseTitle, viewModel.longUrl)
                        EventTracker.track(CertificateShareEvent(viewModel.uiData.get()?.code, true, "other"))
                    }
                }
            }
        }
    }

    /**
     * Clears the layout tags on the bound views and tags the root with this binding under
     * R.id.dataBinding. errorBinding and both callbacks are assigned before invalidateAll, because
     * invalidateAll dereferences errorBinding and schedules the first bind.
     */
    init {
        val viewRoot = view
        imageView.setTag(null)
        button.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        errorBinding = os[5] as ViewHolderErrorLoadingTapRefreshBinding?
        setContainedBinding(errorBinding)
        closeButton.setTag(null)
        viewRoot.setTag(R.id.dataBinding, this)
        mCallback5 = OnClickListener(this, 2)
        mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into a 9-slot array using the companion's include and id
     * tables, then hands the array to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 9,
            sIncludes, sViewsWithIds))

    companion object {
        private var sIncludes: ViewDataBinding.IncludedLayouts? = null
        private var sViewsWithIds: SparseIntArray? = null

        // Returns null for an empty slot; otherwise both text views must exist. Example: if the
        // description is present but the title is missing, id is left at the title's id and the
        // exception names it. If the description is missing, it is named instead.
        private fun bindGeneratingCertificate(generatingCertificateView: Any?): ViewHolderGeneratingCertificateBinding? {
            if (generatingCertificateView == null) {
                return null
            }
            val rootView = generatingCertificateView as View
            var id = R.id.generating_certificate_description
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.generating_certificate_description) != null) {
                id = R.id.generating_certificate_title
                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.generating_certificate_title) != null) {
                    return ViewHolderGeneratingCertificateBinding(rootView as ConstraintLayout)
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        init {
            // The include declared on slot 0 puts the error layout's binding in slot 5.
            // sViewsWithIds assigns slots 4, 6, 7 and 8 to views found by id.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            sIncludes!!.setIncludes(0, arrayOf("view_holder_error_loading_tap_refresh"), intArrayOf(5), intArrayOf(R.layout.view_holder_error_loading_tap_refresh))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.layout_generating, 4)
            sViewsWithIds!!.put(R.id.toolbar, 6)
            sViewsWithIds!!.put(R.id.start_guideline, 7)
            sViewsWithIds!!.put(R.id.end_guideline, 8)
        }
    }
}
