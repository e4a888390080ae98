/*
 * Binds the learning-reminders screen's views to a checked-change listener, a navigator, an
 * enabled flag and a view model, tracking what changed in a bit mask of dirty flags. Setters and
 * observable-change callbacks set bits under a lock and request a rebind. executeBindings later
 * takes and clears the mask, then refreshes only the views whose masks overlap it. An included
 * arrow-item binding is invalidated, checked and executed alongside this one. Clicks on the save
 * button and the arrow item come back through onItemClick, which reads the current navigator at
 * click time.
 */
package com.veltaren.android.legacy.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.veltaren.android.account.view.AccountSwitchView
import com.veltaren.android.commonui.databinding.LayoutAccountDetailedArrowItemBinding
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.learningreminders.LearningRemindersNavigator
import com.veltaren.android.learningreminders.LearningRemindersViewModel
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.preferences.SwitchPreferenceView

/**
 * Views are taken from the mapped array by index. Slots 2 to 6 are the named views, 7 is the
 * included arrow-item binding and 8 is the toolbar. Slots 0 and 1 are the two container layouts
 * whose tags init clears.
 */
class FragmentLearningRemindersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentLearningRemindersBinding(
        bindingComponent,
        root,
        bindings[2] as View,
        bindings[5] as MaterialButton,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[6] as AccountSwitchView,
        bindings[7] as LayoutAccountDetailedArrowItemBinding,
        bindings[8] as MaterialToolbar),
    OnClickListener.Listener {
    /**
     * Each input has one bit: 0x1 arrow item, 0x2 frequency text, 0x4 view model, 0x8 checked
     * listener, 0x10 navigator, 0x20 enabled, and 0x80 full refresh. The value starts as all ones
     * until init calls invalidateAll, which replaces it with 0x80.
     */
    @JvmField
    var mDirtyFlags = -1L

    // listeners
    @JvmField
    val mCallback2: OnClickListener
    @JvmField
    val mCallback1: OnClickListener

    /**
     * Maps the inflated hierarchy into a 12-slot array, using the include and id tables from the
     * companion, before the primary constructor reads it.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            12,
            sIncludes,
            sViewsWithIds
        )
    )

    init {
        toggleRow.setTag(null)
        saveButton.tag = null
        titleText.tag = null
        (bindings[0] as LinearLayout).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        descriptionText.tag = null
        accountSwitch.tag = null
        val containedBinding: ViewDataBinding? = arrowItemBinding
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        // Stores this object on the root under R.id.dataBinding, so the binding can be found from
        // the view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback2 = OnClickListener(this, 2)
        // Callback ids 1 and 2 are the values onItemClick switches on: 1 is wired to the save
        // button and 2 to the arrow item's root.
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x80, so the
            // next pass runs every branch.
            mDirtyFlags = 0x80L
        }
        arrowItemBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included arrow item still has
     * unexecuted bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (arrowItemBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Routes a variable by id to its setter and returns false for unknown ids. Ids 6 and 307 are
     * matched as raw numbers, and a 307 value is only cast. A value of the wrong type makes the
     * cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.checkedChangeListener == variableId) {
            setCheckedChangeListener(variable as CompoundButton.OnCheckedChangeListener?)
        } else if (BR.navigator == variableId) {
            setNavigator(variable as LearningRemindersNavigator?)
        } else if (6 == variableId) {
            setEnabled(variable as Boolean)
        } else if (307 == variableId) {
            // accepted but not bound to anything
            variable as String?
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as LearningRemindersViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCheckedChangeListener(CheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        mCheckedListener = CheckedChangeListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.checkedChangeListener)
        super.requestRebind()
    }

    /**
     * Sets bit 0x10, but no mask in executeBindings tests it. The navigator is read directly in
     * onItemClick.
     */
    override fun setNavigator(navigator: LearningRemindersNavigator?) {
        this.mNavigator = navigator
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.navigator)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean) {
        this.mEnabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: LearningRemindersViewModel?) {
        // Moves observation slot 2 to the new view model, so its changes arrive through
        // onFieldChange with id 2.
        updateRegistration(2, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local ids match the slots passed to updateRegistration: 1 for the frequency string and 2
        // for the view model. Id 0 goes to the arrow item, and any other id returns false.
        when (localFieldId) {
            0 -> return onChangeArrowItem(`object` as LayoutAccountDetailedArrowItemBinding?, fieldId)
            1 -> return onChangeViewModelFrequencyString(`object` as ObservableString?, fieldId)
            2 -> return onChangeViewModel(`object` as LearningRemindersViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeArrowItem(
        arrowItem: LayoutAccountDetailedArrowItemBinding?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 sets a dirty bit here (0x1). Other field ids are ignored.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFrequencyString(
        ViewModelFrequencyString: ObservableString?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(ViewModel: LearningRemindersViewModel?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var frequencyString: String? = null
        val checkedChangeListener = this.mCheckedListener
        val enabled = this.mEnabled
        var viewModelFrequencyString: ObservableString? = null
        val viewModel = mViewModel
        // The 0x86 mask covers a full refresh, a new view model or a changed frequency string.
        // Example: after setViewModel the flags are 0x4, and 0x4 and 0x86 is nonzero, so
        // frequencyText is fetched, slot 1 is re-registered to it and its text is read. With a
        // null view model, frequencyString stays null.
        if (dirtyFlags.and(0x86L) != 0L) {
            viewModelFrequencyString = viewModel?.frequencyText
            updateRegistration(1, viewModelFrequencyString)
            if (viewModelFrequencyString != null) {
                frequencyString = viewModelFrequencyString.get()
            }
        }
        // The 0xa0 mask runs this on a full refresh or after setEnabled (0x20). All four views get
        // setGone with the same flag.
        if (dirtyFlags.and(0xa0L) != 0L) {
            toggleRow.setGone(enabled)
            saveButton.setGone(enabled)
            titleText.setGone(enabled)
            descriptionText.setGone(enabled)
        }
        // This wiring is done only on a full refresh.
        if (dirtyFlags.and(0x80L) != 0L) {
            saveButton.setOnClickListener(mCallback1)
            // The key is set before the view is passed to preferenceValueOf, which supplies the
            // switch's checked state.
            accountSwitch.key = "key_learning_reminders_enabled"
            accountSwitch.switch.isChecked = SwitchPreferenceView.preferenceValueOf(accountSwitch)
            arrowItemBinding.subtitle = root.resources.getString(R.string.frequency)
            arrowItemBinding.root.setOnClickListener(mCallback2)
        }
        if (dirtyFlags.and(0x88L) != 0L) {
            // The 0x88 mask reassigns the listener on a full refresh or after
            // setCheckedChangeListener, and a null listener is passed through.
            accountSwitch.primaryOnCheckedChangeListener = checkedChangeListener
        }
        if (dirtyFlags.and(0x86L) != 0L) {
            // Uses the same 0x86 test as the fetch above, so the title gets the string read there.
            arrowItemBinding.title = frequencyString
        }
        // Runs the arrow item's pending bindings after its title, subtitle and click listener have
        // been set.
        executeBindingsOn(arrowItemBinding)
    }

    // callback impls
    override fun onItemClick(sourceView: View?, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val navigator = mNavigator
                navigator?.apply {
                    // Id 1 (save button) starts an intent with the app-notification-settings
                    // action and the package name taken from the navigator's context. Nothing
                    // happens if no navigator is set.
                    context.startActivity(Intent().apply {
                        action =
                            "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    })
                }
            }
            2 -> {
                val navigator = mNavigator
                // Id 2 (arrow item) asks the navigator's frequencyListener to show the frequency
                // screen. A null navigator or listener makes this a no-op.
                navigator?.frequencyListener?.showFrequencyScreen()
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Declares that the view at index 1 includes the arrow-item layout, whose binding is
            // stored in slot 7.
            sIncludes.setIncludes(1, arrayOf("layout_account_detailed_arrow_item"), intArrayOf(7), intArrayOf(R.layout.layout_account_detailed_arrow_item))
            // Views that have ids but no bound values take slots 8 to 11. Only the toolbar (slot
            // 8) is passed to the superclass.
            sViewsWithIds.put(R.id.toolbar, 8)
            sViewsWithIds.put(R.id.start_guideline, 9)
            sViewsWithIds.put(R.id.end_guideline, 10)
            sViewsWithIds.put(R.id.description, 11)
        }
    }
}
