/*
 * Shows sort and filter choices held by DiscoverFilterViewModel through
 * DiscoverFilterRvController, either inline or inside a dialog container. fetchData does no
 * loading: it copies the view model's sort options, selected sort, enabled flag, active options
 * and aggregations into the controller, which rebuilds its rows. It runs again when aggregations
 * or the enabled flag change, after a clear, after a sort change, and on configuration changes on
 * landscape tablets. The dialog flag from the arguments decides whether changes apply at once or
 * only when Apply is pressed.
 */
package com.veltaren.android.discover.filter

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.fragment.DialogFragmentContainer
import com.veltaren.android.core.fragment.DialogFragmentContainerCreator
import com.veltaren.android.dao.model.Option
import com.veltaren.android.legacy.databinding.FragmentDiscoverFilterBinding
import com.veltaren.android.ufg.R

class DiscoverFilterFragment : RvFragment<DiscoverFilterViewModel, DiscoverFilterRvController>(),
    OnFilterOptionChangedListener {

    /**
     * Set from the arguments in onCreate and true only for fragments built through
     * newDialogContainer. When false, sort changes are applied as soon as they are made.
     */
    var isDialog: Boolean = false

    lateinit var binding: FragmentDiscoverFilterBinding

    /**
     * This screen has no pull-to-refresh.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape tablets recompose the filters and refill the controller after a
        // configuration change.
        if (Device.isTablet() && Device.isLandscape()) {
            viewModel.composeFilters()
            fetchData(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both mean inline mode.
        isDialog = arguments?.getBoolean(BUNDLE_KEY_DIALOG, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_filter, container, false)
        // Any change to the aggregations or to the enabled flag pushes fresh state into the
        // controller, so the rows always match the view model.
        viewModel.aggregations.onPropertyChanged {
            fetchData(false)
        }
        viewModel.selectionEnabled.onPropertyChanged {
            fetchData(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.setVisible(isDialog)
        binding.setClearClickListener(View.OnClickListener {
            // The view model drops the selection first, so the next push redraws every option as
            // unchecked.
            viewModel.clearFilters()
            fetchData(false)
        })
        binding.setApplyClickListener(View.OnClickListener {
            // The selection is committed before this screen is popped off the parent's back stack;
            // shown as a dialog, the dialog closes.
            viewModel.applyFilters()
            parentFragmentManager.popBackStack()
            (parentFragment as? DialogFragment)?.dismiss()
        })
    }

    /**
     * The choice is stored and the rows are redrawn. Inline it is applied at once; in the dialog
     * it waits for Apply.
     */
    override fun onSortOptionChanged(option: SortOption) {
        viewModel.selectedSort = option
        fetchData(false)
        if (!isDialog) {
            viewModel.applyFilters()
        }
    }

    override fun onOptionChanged(option: Option, selected: Boolean) {
        // The last argument is !isDialog, the same flag that makes sort changes apply at once
        // outside the dialog.
        viewModel.onOptionChanged(option, selected, !isDialog)
    }

    /**
     * The refresh argument is ignored. filters is assigned last because only its setter requests a
     * model build, so the other fields must already hold the new values. A sort change alone still
     * redraws, because the same aggregation list is assigned again.
     */
    override fun fetchData(refresh: Boolean) {
        rvController.sortOptions = viewModel.sortOptions
        rvController.selectedSort = viewModel.selectedSort
        rvController.enabled = viewModel.selectionEnabled.get()
        rvController.active = viewModel.selectedOptions
        // Without aggregations only the sort section is built.
        rvController.filters = viewModel.aggregations.get() ?: emptyList()
    }

    companion object {

        private const val BUNDLE_KEY_DIALOG = "dialog"

        /**
         * Wraps the fragment in a dialog container and marks it as a dialog through the creator's
         * bundle.
         */
        fun newDialogContainer(): DialogFragmentContainer {
            val args = Bundle()
            args.putBoolean(BUNDLE_KEY_DIALOG, true)

            return DialogFragmentContainer.newInstance(DiscoverFilterFragmentCreator(args))
        }

        fun newInstance(): DiscoverFilterFragment {
            val args = Bundle()
            args.putBoolean(BUNDLE_KEY_DIALOG, false)
            val fragment = DiscoverFilterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // when shown as a dialog, the fragment is embedded in a DialogFragmentContainer, which needs
    // a Parcelable class that can be used to instantiate it
    class DiscoverFilterFragmentCreator(private val parentBundle: Bundle) : DialogFragmentContainerCreator {

        override fun describeContents(): Int {
            return 0
        }

        override fun createFragment(): Fragment {
            val fragment = DiscoverFilterFragment()
            fragment.arguments = parentBundle
            return fragment
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            // The whole argument bundle is written here and read back in createFromParcel, so a
            // recreated dialog keeps its mode.
            out.writeBundle(parentBundle)
        }

        companion object CREATOR : Parcelable.Creator<DiscoverFilterFragmentCreator> {
            override fun createFromParcel(parcel: Parcel): DiscoverFilterFragmentCreator {
                // The bundle cannot be null here because writeToParcel always writes a non-null
                // bundle.
                return DiscoverFilterFragmentCreator(parcel.readBundle(DiscoverFilterFragmentCreator::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<DiscoverFilterFragmentCreator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
