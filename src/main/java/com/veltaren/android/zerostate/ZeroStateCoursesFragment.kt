/*
 * Shows an empty-result screen with a caption, a subtitle and an optional list of course
 * categories below an app bar. newInstance packs resource ids and flags into the arguments, and
 * onCreate resolves them into the message and description strings. updateMessages then writes
 * either those strings or the personal-plan texts into the binding, depending on the parent's
 * SeeAllViewModel. Category rows appear when the view model's list changes and fetchData hands
 * that list to the controller.
 */
package com.veltaren.android.zerostate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.discover.category.AllCategoriesRvController
import com.veltaren.android.legacy.databinding.FragmentZeroStateCoursesBinding
import com.veltaren.android.search.SeeAllViewModel
import com.veltaren.android.student.occupationdata.professions.popular.ProfessionClickHandler
import com.veltaren.android.ufg.R
import javax.inject.Inject

public class ZeroStateCoursesFragment public constructor() :
    RvFragment<ZeroStateCoursesViewModel, AllCategoriesRvController>() {
    @Inject
    public lateinit var analytics: BaseAnalytics

    protected lateinit var binding: FragmentZeroStateCoursesBinding
    private lateinit var message: String
    private lateinit var description: String
    private var isSubsFilter = false
    /**
     * Scoped to the parent fragment so both use the same instance; the lazy lookup throws if this
     * fragment has no parent fragment when it is first read.
     */
    private val seeAllViewModel: SeeAllViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        })
    private var showRecyclerView = true

    override val recyclerView: RecyclerView get() {
        return binding.coursesList
    }

    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer is registered only if the view model already has a lifecycle owner at
        // attach time; each emission stores the flag and rewrites the texts.
        viewModel.lifecycleOwner?.let { viewLifecycleOwner ->
            seeAllViewModel.subsFilter
                .observe(viewLifecycleOwner) { isPersonalPlan ->
                    this@ZeroStateCoursesFragment.isSubsFilter = isPersonalPlan
                    updateMessages(isPersonalPlan)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required: without them, message and description are never assigned, and
        // reading them in updateMessages throws.
        arguments?.let { args ->
            showRecyclerView = args.getBoolean("show_recycler_view", true)
            val headerImage = args.getBoolean("header_image", true)
            val seeAllCourses = args.getBoolean("see_all_courses", false)
            // A saved value wins over the argument. newInstance never stores is_subs_filter, so a
            // fresh instance starts with false.
            isSubsFilter = savedInstanceState?.getBoolean("is_subs_filter")
                ?: args.getBoolean("is_subs_filter", false)
            description = getString(args.getInt("description_id"))
            val searchKey = args.getString("search_key")
            val messageId = args.getInt("message_id")
            // Only a null search key skips formatting; any non-null key, including newInstance's
            // default, is passed as the message's format argument.
            message = if (searchKey != null) {
                resources.getString(messageId, searchKey)
            } else {
                resources.getString(messageId)
            }
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentZeroStateCoursesBinding>(
            inflater, R.layout.fragment_zero_state_courses, container, false
        )
        // Each change to the categories list, such as processResult storing a loaded page,
        // rebuilds the controller's rows through fetchData.
        viewModel.categories.onPropertyChanged(false) {
            fetchData(false)
        }
        return binding.root
    }

    public override fun onPause() {
        super.onPause()
        // Logged only when the user leaves without the controller recording a click.
        if (!rvController.controllerClicked) {
            analytics.trackEvent("Zero state category navigated away")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the latest subsFilter value so a recreated fragment shows the matching texts
        // before the observer emits again.
        outState.putBoolean("is_subs_filter", isSubsFilter)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("View zero state page")
        binding.viewModel = viewModel
        viewModel.recyclerViewVisible.set(showRecyclerView)
        updateMessages(isSubsFilter)
        val clickHandler = ProfessionClickHandler(this)
        binding.actionButton.setOnClickListener(clickHandler)
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior = AppBarLayout.Behavior()
            .apply {
                // The app bar can be dragged only while the course list is shown.
                setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return showRecyclerView
                    }
                })
            }
    }

    /**
     * The refresh flag is ignored. Nothing is loaded here; the method only passes the view model's
     * current list to the controller and asks it to rebuild.
     */
    public override fun fetchData(refresh: Boolean) {
        val categories = viewModel.categories
        rvController.categories = categories
        rvController.requestModelBuild()
    }

    /**
     * Replaces the description under the message, for example when the parent's mode changes.
     */
    fun setZeroStateDescription(descriptionId: Int) {
        description = getString(descriptionId)
        updateMessages(isSubsFilter)
    }

    /**
     * True shows the personal-plan caption and subtitle and flips both visibility flags; false
     * restores the stored message and description. It needs the binding, so call it only after
     * onCreateView.
     */
    fun updateMessages(isPersonalPlan: Boolean) {
        viewModel.personalPlanMessageVisible.set(isPersonalPlan)
        viewModel.defaultMessageVisible.set(!isPersonalPlan)
        val caption =
            if (isPersonalPlan) resources.getString(R.string.no_matching_courses_personal_plan) else message
        binding.captionText.text = caption
        val subtitle =
            if (isPersonalPlan) resources.getString(R.string.search_courses_outside_plan) else description
        binding.subtitleText.text = subtitle
    }

    public companion object {
        public fun newInstance(
            messageId: Int,
            descriptionId: Int,
            searchKey: String? = "",
            showRecyclerView: Boolean = true,
            headerImage: Boolean = true): ZeroStateCoursesFragment {
            return ZeroStateCoursesFragment().apply {
                arguments = Bundle().apply {
                    putInt("message_id", messageId)
                    putInt("description_id", descriptionId)
                    putString("search_key", searchKey)
                    putBoolean("show_recycler_view", showRecyclerView)
                    putBoolean("header_image", headerImage)
                }
            }
        }
    }
}
