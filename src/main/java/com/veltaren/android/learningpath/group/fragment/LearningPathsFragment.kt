/*
 * Lists learning paths of one kind, with search and sorting: all, enrolled, mine, or the paths of
 * an organized folder. newInstance packs the type, folder id, title and description into
 * arguments, and onCreate reads them back. onCreateView hands the type and folder id to the view
 * model, and onViewCreated fixes the title, refreshes when needed and ties path changes to
 * fetchData, which pushes the data to the controller and rebuilds it. Sorting is the only filter,
 * so both showFilter and clearFilters end in viewModel.setSorting.
 */
package com.veltaren.android.learningpath.group.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.activity.LearningPathsSearchableFragment
import com.veltaren.android.b2b.databinding.FragmentMyLearningPathsBinding
import com.veltaren.android.learningpath.group.fragment.LearningPathType
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.view.showMenuForFragment
import com.veltaren.android.core.extensions.putEnum
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.learningpath.LearningPathSorting
import com.veltaren.android.learningpath.group.controller.LearningPathRvController
import com.veltaren.android.learningpath.group.viewmodel.LearningPathsViewModel
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys

class LearningPathsFragment : RvFragment<LearningPathsViewModel, LearningPathRvController>(),
        MainActivityFragment, LearningPathsSearchableFragment, Filterable {

    val isSearchEnabled = false
    val isFilterEnabled = true
    override fun canFilter() = true
    override fun isFilterVisible() = false
    override fun isFilterActive() = false

    /**
     * The sort is the only filter; clearing it goes back to newest first.
     */
    override fun clearFilters() {
        viewModel.setSorting(LearningPathSorting.Newest)
    }
    /**
     * Search counts as active only for ALL and MINE; ENROLLED and ORGANIZED lists report it as
     * inactive.
     */
    override fun isSearchActive(): Boolean = pathType == LearningPathType.ALL || pathType == LearningPathType.MINE

    override fun setSearchQuery(query: String) {
        viewModel.setSearchTerm(query)
        val queryCount = query.length
        // Asks the host activity to rebuild its options menu after the term changes; this does
        // nothing while the fragment is detached and activity is null.
        activity?.invalidateOptionsMenu()
    }

    override fun scrollToTop() {
        binding.rv.scrollToPosition(0)
    }

    val isFabVisible: Boolean = false
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    override fun getTitle(context: Context): String = title ?: ""

    override val recyclerView: RecyclerView get() {
        return binding.rv
    }

    private var pathType: LearningPathType = LearningPathType.ALL
    private var folderId: Long = 0
    private var title: String? = null
    private var folderDescription: String? = null

    private lateinit var binding: FragmentMyLearningPathsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to ALL when the argument is missing or when reading or parsing it throws, for
        // example on a name that matches no LearningPathType constant.
        pathType = try {
            arguments?.getString(ARG_PATH_TYPE)?.let { LearningPathType.valueOf(it) } ?: LearningPathType.ALL
        } catch (ex: Exception) {
            LearningPathType.ALL
        }

        // Missing arguments give folder id 0 and an empty title; Bundle.getString with a default
        // also returns "" when newInstance stored a null title.
        folderId = arguments?.getLong(ARG_FOLDER_ID, 0) ?: 0
        title = arguments?.getString(ARG_FRAG_TITLE, "") ?: ""
        folderDescription = arguments?.getString(ARG_FOLDER_DESCRIPTION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyLearningPathsBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Set here so that both values are on the view model before onViewCreated calls refresh.
        viewModel.pathType = pathType
        viewModel.folderId = folderId
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.LearningPathList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the argument title for every type except ORGANIZED: ALL and MINE use string
        // resources, and ENROLLED gets "". For example, newInstance(ORGANIZED, 42, "Onboarding")
        // keeps "Onboarding", while newInstance(ALL, title = "X") shows the ALL resource string.
        // With no context, the argument title stays.
        context?.let { context ->
            title = when (pathType) {
                LearningPathType.ALL -> context.getString(R.string.learning_paths_all_fragment_title)
                LearningPathType.ENROLLED -> ""
                LearningPathType.MINE -> context.getString(R.string.learning_paths_edited_fragment_title)
                LearningPathType.ORGANIZED -> title
            } ?: ""
        }

        // Refreshes after a restore from saved state or when no paths are held, so a recreated
        // view with paths already loaded shows them without refreshing.
        if (savedInstanceState != null || viewModel.paths.isEmpty()) {
            viewModel.refresh(true)
        }

        // The lambda re-pushes the paths and display data to the controller through fetchData.
        onPropertyChanged(viewModel.paths) { fetchData(false) }
    }

    /**
     * Ignores forceFetch. It copies the type, paths, favicon URL and folder description into the
     * controller, then requestModelBuild redraws the list from them.
     */
    override fun fetchData(forceFetch: Boolean) {

        rvController.pathType = pathType
        rvController.learningPaths = viewModel.paths
        rvController.faviconPath = viewModel.dataManager.faviconUrl
        rvController.folderDescription = folderDescription
        rvController.requestModelBuild()
    }

    companion object {
        private const val ARG_PATH_TYPE = "path_type"
        private const val ARG_FOLDER_ID = "folder_id"
        private const val ARG_FRAG_TITLE = "frag_title"
        private const val ARG_FOLDER_DESCRIPTION = "folder_description"

        /**
         * The defaults build an ALL list with folder id 0 and no title or description; title
         * matters only for ORGANIZED, since onViewCreated replaces it for the other types.
         */
        fun newInstance(
            pathType: LearningPathType = LearningPathType.ALL,
            folderId: Long = 0,
            title: String? = null,
            folderDescription: String? = null
        ): LearningPathsFragment {
            val fragment = LearningPathsFragment()
            val args = Bundle()
            args.putEnum(ARG_PATH_TYPE, pathType)
            args.putLong(ARG_FOLDER_ID, folderId)
            args.putString(ARG_FRAG_TITLE, title)
            args.putString(ARG_FOLDER_DESCRIPTION, folderDescription)
            fragment.arguments = args
            return fragment
        }
    }

    fun showFilter() {
        // The first lambda relabels the item for the current sorting with its "current" string; a
        // sorting outside the four cases changes no label. The second lambda maps the tapped item
        // to a sorting and ignores any other item id.
        showMenuForFragment(R.menu.menu_learning_paths_filter, { menu ->
            val sorting = viewModel.sorting
            when {
                sorting == LearningPathSorting.Newest -> {
                    menu.findItem(R.id.newest).title = getString(R.string.learning_path_filter_option_newest_current)
                }
                sorting == LearningPathSorting.Oldest -> {
                    menu.findItem(R.id.oldest).title = getString(R.string.learning_path_filter_option_oldest_current)
                }
                sorting == LearningPathSorting.Ascending -> {
                    menu.findItem(R.id.az).title = getString(R.string.learning_path_filter_option_az_current)
                }
                sorting == LearningPathSorting.Descending -> {
                    menu.findItem(R.id.za).title = getString(R.string.learning_path_filter_option_za_current)
                }
            }
            menu.findItem(R.id.newest)
        }, { item ->
            when (item.itemId) {
                R.id.newest -> {
                    viewModel.setSorting(LearningPathSorting.Newest)
                }
                R.id.oldest -> {
                    viewModel.setSorting(LearningPathSorting.Oldest)
                }
                R.id.az -> {
                    viewModel.setSorting(LearningPathSorting.Ascending)
                }
                R.id.za -> {
                    viewModel.setSorting(LearningPathSorting.Descending)
                }
            }
        })
    }
}
