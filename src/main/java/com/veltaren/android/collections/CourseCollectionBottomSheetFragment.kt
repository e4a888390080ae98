/*
 * Shows one of three collection screens in a bottom sheet and picks the child fragment from the
 * tag the sheet was shown with. The companion helpers open the create or manage variant, and
 * callers pass the edit-name tag and keys themselves. The sheet and its children share an
 * activity-scoped view model. The sheet closes itself when that model reports an edited name, or a
 * created collection if this is a create sheet. Dagger injects it before super.onAttach, and it
 * provides the injector for its nested fragments.
 */
package com.veltaren.android.collections

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CourseCollectionBottomSheetFragment : ExpandedBottomSheetDialogFragment(), HasAndroidInjector {

    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * Scoped to the activity, so it outlives this sheet and is shared with the child screens.
     */
    private val viewModel: SharedCourseCollectionData by activityViewModels()
    private val dismissCallback = { dismiss() }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection comes first so fragmentInjector is ready before any restored child fragment
        // asks for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any value left by an earlier sheet, because observing a stale value would dismiss
        // this sheet at once.
        viewModel.collectionCreated.value = null
        viewModel.collectionCreated.observe(this) {
            // Only sheets built by showCreateSheet set this flag, so a manage sheet stays open
            // when a collection is created.
            if (it != null && arguments?.getBoolean(KEY_CREATE) == true) {
                dismiss()
            }
        }
        // Reset for the same reason as collectionCreated.
        viewModel.editName.value = null
        viewModel.editName.observe(this) {
            if (it != null) {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_course_collection_bottom_sheet, container, false)
        val childFragmentManager = childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // Uses the tag given to show or add, and a null or unknown tag throws.
        when(tag) {
            TAG_MANAGE -> {
                val trackingId = arguments?.getString(KEY_TRACKING_ID, null)
                transaction.add(R.id.sheet_container, CourseCollectionManagementFragment.newInstance(trackingId))
                transaction.commit()
                // Runs the commit at once so the child is in the container before the view is
                // returned.
                childFragmentManager.executePendingTransactions()
            }
            TAG_CREATE -> {
                transaction.add(R.id.sheet_container, CourseCollectionCreationFragment())
                transaction.commit()
                childFragmentManager.executePendingTransactions()
            }
            TAG_EDIT_NAME -> {
                // The arguments must hold both values, and a missing bundle or name throws here.
                val collectionId = arguments?.getLong(KEY_COLLECTION_ID)!!
                val collectionName = arguments?.getString(KEY_COLLECTION_NAME)!!
                transaction.add(R.id.sheet_container, CourseCollectionEditNameFragment.newInstance(collectionId, collectionName))
                transaction.commit()
                childFragmentManager.executePendingTransactions()
            }
            else -> throw IllegalArgumentException("Did not supply a valid tag")
        }
        return view
    }

    companion object {
        private const val TAG_CREATE = "create"
        /**
         * "create" is both the fragment tag and the boolean argument key.
         */
        private const val KEY_CREATE = TAG_CREATE
        private const val TAG_MANAGE = "manage"
        const val KEY_TRACKING_ID = "tracking_id"
        const val TAG_EDIT_NAME = "edit_name"
        const val KEY_COLLECTION_ID = "collection_id"
        const val KEY_COLLECTION_NAME = "collection_name"

        fun showCreateSheet(context: FragmentActivity) {
            val createFragment: Fragment = CourseCollectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_CREATE, true)
                }
            }

            // Any open manage sheet is removed in the same transaction that adds the create sheet,
            // so the two never show together.
            val manageFragment = context.supportFragmentManager.findFragmentByTag(TAG_MANAGE)
            with(context.supportFragmentManager.beginTransaction()) {
                manageFragment?.let {
                    remove(manageFragment)
                }
                // Container id 0 adds the fragment without a parent view, as DialogFragment.show
                // does, so it appears as its own dialog.
                add(0, createFragment, TAG_CREATE)
                commit()
                // Applies the transaction right away rather than on a later main-thread pass.
                context.supportFragmentManager.executePendingTransactions()
            }
        }

        fun showManageSheet(context: UserBoundActivity, trackingId: String?) {
            val manageFragment = CourseCollectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // trackingId may be null and is passed unchanged to the management screen.
                    putString(KEY_TRACKING_ID, trackingId)
                }
            }
            manageFragment.show(context.supportFragmentManager, TAG_MANAGE)
        }
    }
}
