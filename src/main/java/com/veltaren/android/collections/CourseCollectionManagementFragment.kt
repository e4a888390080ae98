/*
 * Shows a list of collections in a RecyclerView and lets the user add the current course to, or
 * remove it from, each one. When a row is selected or deselected, a coroutine calls the view
 * model, tracks an analytics event with the returned item id, sets the saved flag on an
 * activity-scoped shared model and reports the outcome to the row's callback. Updates from the
 * shared model refresh the view model, and each change to the collection list is pushed into the
 * controller and rebuilt.
 */
package com.veltaren.android.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.analytics.eventtracking.events.LearningListItemRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.LearningListItemSaveEvent
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.collections.CourseCollectionManagementRvController.OnCollectionChangeListener
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.context.applicationContext
import com.veltaren.android.legacy.databinding.FragmentCourseCollectionManagementBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.createTrackingId
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CourseCollectionManagementFragment : RvFragment<CourseCollectionManagementViewModel, CourseCollectionManagementRvController>() {

    private val sharedViewModel: SharedCourseCollectionData by activityViewModels()

    // This screen has no swipe-to-refresh.
    override val swipeRefreshLayout: SwipeRefreshLayout? = null

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle, not the view's, so refreshes can run even
        // while no view exists; null updates are ignored.
        sharedViewModel.updates.observe(this) {
            if (it != null) {
                viewModel.refresh(true)
            }
        }
    }

    /**
     * Assigned in onCreateView; the recyclerView getter reads it, so using either before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCourseCollectionManagementBinding

    @Inject
    lateinit var createListClickListener: View.OnClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_collection_management, container, false)
        binding.viewModel = viewModel
        binding.clickListener = createListClickListener
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvController.collectionChangeListener = object : OnCollectionChangeListener {
            // Resolved once when the listener is built, so every add or remove event from this
            // view shares one id; a null argument from newInstance(null) falls back to a newly
            // created id.
            private val trackingId: String = arguments?.getString("tracking_id") ?: createTrackingId()
            override fun onCollectionDeselected(collectionId: Long, callback: OnCollectionChangeListener.Callback) {
                viewModel.launch {
                    try {
                        val itemId = viewModel.removeCourseFromCollection(collectionId)
                        EventTracker.track(LearningListItemRemoveEvent(collectionId, itemId, trackingId, UiRegion.ListSelectionModal.value))
                        // Removal publishes false to the shared model; a successful add publishes
                        // true instead.
                        sharedViewModel.saved.value = false
                        callback.onSuccess()
                    } catch (e: Exception) {
                        Timber.e(e)
                        Alerts.showShortToast(R.string.error_updating_list, applicationContext)
                        callback.onFailure()
                    }
                }
            }

            override fun onCollectionSelected(collectionId: Long, callback: OnCollectionChangeListener.Callback) {
                viewModel.launch {
                    try {
                        val itemId = viewModel.addCourseToCollection(collectionId)
                        EventTracker.track(LearningListItemSaveEvent(collectionId, itemId, trackingId, UiRegion.ListSelectionModal.value))
                        sharedViewModel.saved.value = true
                        callback.onSuccess()
                    } catch (e: Exception) {
                        Timber.e(e)
                        Alerts.showShortToast(R.string.error_updating_list, applicationContext)
                        callback.onFailure()
                    }
                }
            }
        }
        // The flag passed on is fixed when the view is created: true on every later list change if
        // the view was restored from saved state.
        viewModel.collectionsList.onPropertyChanged {
            fetchData(savedInstanceState != null)
        }
        // Called only after the observer above is registered, so the first loaded list reaches the
        // controller.
        viewModel.loadData()
    }

    /**
     * fromSavedState is ignored; the controller gets the view model's list and rebuilds its models
     * from it.
     */
    override fun fetchData(fromSavedState: Boolean) {
        rvController.collections = viewModel.collectionsList
        rvController.requestModelBuild()
    }

    companion object {
        /**
         * Stores the id under the key that onViewCreated reads back.
         */
        fun newInstance(trackingId: String?) = CourseCollectionManagementFragment().apply {
            arguments = Bundle().apply { putString("tracking_id", trackingId) }
        }
    }
}
