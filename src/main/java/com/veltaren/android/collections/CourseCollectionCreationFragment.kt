/*
 * Lets the user name a new course collection and saves it through the view model. On creation the
 * title field gets focus, and the soft keyboard is asked for shortly after. Saving raises the view
 * model's isSaving flag, runs the create call in a coroutine, and lowers the flag once the call
 * returns. On success it tracks an event and hands the new collection to other screens through
 * activity-scoped shared data. On failure it shows an error toast.
 */
package com.veltaren.android.collections

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.veltaren.android.analytics.eventtracking.events.LearningListCreateEvent
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.legacy.databinding.FragmentCourseCollectionCreationBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.launch
import timber.log.Timber

open class CourseCollectionCreationFragment :
    AbstractViewModelFragment<CourseCollectionCreationViewModel>() {

    /**
     * Scoped to the host activity, so other fragments of that activity see the collection and flag
     * written on success.
     */
    private val sharedCollectionData: SharedCourseCollectionData by activityViewModels()
    lateinit var binding: FragmentCourseCollectionCreationBinding

    private val saveClickListener = View.OnClickListener { saveCollection() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCourseCollectionCreationBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.clickListener = saveClickListener

        val editListener = CreationEditorActionListener(this)
        binding.nameEdit.setOnEditorActionListener(editListener)

        binding.nameEdit.requestFocus()
        binding.nameEdit.performClick()

        // Open the keyboard shortly after the title field got focus
        binding.nameEdit.postDelayed(
            {
                // Runs 100 ms after posting (1000 / 10). The as? cast and ?. call mean nothing
                // happens if the fragment has no context by then.
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(binding.nameEdit, InputMethodManager.SHOW_IMPLICIT)
            },
            DateUtils.SECOND_IN_MILLIS / 10
        )

        return binding.root
    }

    /**
     * Only an empty name is rejected, so a name such as " " passes and is sent as-is.
     */
    open fun saveCollection() {
        val name = binding.nameEdit.text.toString()
        if (name.isEmpty()) {
            Alerts.showShortToast(R.string.collection_title_length_error, context)
        } else {
            // Set before the coroutine starts and cleared at the end of it after either outcome,
            // so the bound view can reflect the save in progress.
            viewModel.isSaving.set(true)
            viewModel.launch {
                viewModel.createCourseCollection(binding.nameEdit.text.toString())
                    .onSuccess { collection ->
                        val eventProperties = LearningListCreateEvent(
                            collection.id,
                            UiRegion.NewListModal.value
                        )
                        EventTracker.track(eventProperties)

                        // The collection is stored before collectionCreated flips to true, so an
                        // observer of the flag can already read the new collection.
                        sharedCollectionData.selectedCollection.value = collection
                        sharedCollectionData.collectionCreated.value = true
                    }.onFailure { error ->
                        Timber.e(error)
                        // Uses the application context rather than the fragment's context, unlike
                        // the empty-name toast above.
                        Alerts.showShortToast(
                            R.string.error_creating_list,
                            getApplicationContext()
                        )
                    }
                viewModel.isSaving.set(false)
            }
        }
    }

    companion object {
        const val NO_ID = 0
    }
}
