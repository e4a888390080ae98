package com.veltaren.android.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.ufg.R
import kotlinx.coroutines.launch

/**
 * The creation sheet reused to rename a list: the name field starts with the list's current name
 * and saving renames the list given in the arguments.
 */
class CourseCollectionEditNameFragment : CourseCollectionCreationFragment() {

    private val sharedCollectionData: SharedCourseCollectionData by activityViewModels()

    private val collectionId: Long get() = requireArguments().getLong(KEY_COLLECTION_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (savedInstanceState == null) {
            binding.nameEdit.setText(requireArguments().getString(KEY_COLLECTION_NAME))
        }
        return view
    }

    override fun saveCollection() {
        val name = binding.nameEdit.text.toString()
        if (name.isEmpty()) {
            Alerts.showShortToast(R.string.collection_title_length_error, context)
            return
        }
        viewModel.isSaving.set(true)
        viewModel.launch {
            viewModel.editListName(collectionId, name)
                .onSuccess { sharedCollectionData.editName.value = it }
                .onFailure { Alerts.showShortToast(R.string.error_updating_list, getApplicationContext()) }
            viewModel.isSaving.set(false)
        }
    }

    companion object {
        private const val KEY_COLLECTION_ID = "collection_id"
        private const val KEY_COLLECTION_NAME = "collection_name"

        fun newInstance(collectionId: Long, collectionName: String) = CourseCollectionEditNameFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_COLLECTION_ID, collectionId)
                putString(KEY_COLLECTION_NAME, collectionName)
            }
        }
    }
}
