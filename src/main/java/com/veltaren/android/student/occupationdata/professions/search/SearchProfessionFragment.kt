/*
 * Searches professions as the user types and lists the matches in a RecyclerView. A SearchView in
 * the options menu writes its text into searchQuery. The change callback on searchQuery calls
 * viewModel.search and logs an analytics event for non-empty queries. View model events set the
 * controller state, and changes to occupations rebuild the rows. Once results are loaded,
 * fetchData also reads the result count aloud for accessibility. The steps depend on the fragment
 * lifecycle: onCreate turns on the menu, onCreateView binds views and callbacks, and onViewCreated
 * sets the click listeners. onPause clears the query and hides the keyboard.
 */
package com.veltaren.android.student.occupationdata.professions.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braze.ui.inappmessage.d
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.analytics.eventtracking.events.occupationdata.OccupationSearchEvent
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.occupationdata.Entity
import com.veltaren.android.student.databinding.FragmentSearchProfessionBinding
import com.veltaren.android.student.occupationdata.popularinfield.OccupationClickListener
import com.veltaren.android.student.occupationdata.professions.ProfessionEvent
import com.veltaren.android.student.occupationdata.professions.ProfessionsRvController
import com.veltaren.android.student.occupationdata.professions.ProfessionsViewModel
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker

/**
 * Shows search result in a RecyclerView.
 */
class SearchProfessionFragment : RvFragment<ProfessionsViewModel, ProfessionsRvController>(),
    SearchView.OnQueryTextListener {

    lateinit var binding: FragmentSearchProfessionBinding

    override val recyclerView get() = binding.recyclerView
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    // We watch this for text entry.
    val searchQuery = ObservableField<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this is not called, onCreateOptionsMenu never runs and the search field never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_search_career, menu)
        (menu.findItem(R.id.menu_search_profession).actionView as? SearchView)?.apply {
            val searchView = this
            with(searchView) {
                queryHint = getString(R.string.search)
                // The field opens expanded, and clearFocus then removes focus from it, so the
                // screen does not open ready for typing.
                setIconified(false)
                clearFocus()
                setOnQueryTextListener(this@SearchProfessionFragment)

                // Remove the left margin of the search field.
                (findViewById<View?>(com.instabug.all.R.id.search_edit_frame) as? LinearLayout)
                    ?.layoutParams
                    ?.let { it as? LinearLayout.LayoutParams }
                    ?.leftMargin = 0
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SharedHelpers.inflateBinding(
            inflater, "inflater", inflater, R.layout.fragment_search_profession, container, false, null,
            "inflate(...)"
        ) as FragmentSearchProfessionBinding

        binding.viewModel = viewModel
        binding.fragment = this

        // ObservableField notifies only when the stored value changes, so setting the same text
        // twice does not trigger a second search.
        searchQuery.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null query is passed through to search unchanged.
                viewModel.search(searchQuery.get())
                // We do not send an empty search to the analytics database.
                if (searchQuery.get()?.isNotEmpty() == true) {
                    EventTracker.track(OccupationSearchEvent())
                }
            }
        })

        // Every event is cast to ProfessionEvent and becomes the controller state, and then the
        // rows are rebuilt.
        disposeOnDestroy(viewModel.observedFlowable.subscribe {
            rvController.state = it as ProfessionEvent
            fetchData(false)
        })

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the text fires the callback, which searches for an empty string and skips
        // tracking. If the field is already empty, nothing fires.
        searchQuery.set("")
        val activity = activity
        if (activity != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val currentFocus = activity.currentFocus
            if (inputMethodManager != null && currentFocus != null) {
                // Hiding is skipped when there is no activity, no input method service, or no
                // focused view.
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each text change flows through searchQuery, so a search runs on each change. Returning
        // true marks the change as handled.
        searchQuery.set(newText)
        return true
    }

    /**
     * Returning false leaves submit handling to the SearchView. The search itself runs on text
     * changes, not on submit.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A result row hands its occupation back to the profession question, which posts it.
        rvController.clickListener = View.OnClickListener { v ->
            val occupation = viewModel.occupations[binding.recyclerView.getChildAdapterPosition(v)]
            OccupationClickListener(this, Entity(occupation.id, occupation.defaultName)).onClick(v)
        }
        rvController.findProfessionClickListener = d(3)
        rvController.errorClickListener = View.OnClickListener { viewModel.load() }
        onPropertyChanged(viewModel.occupations) {
            fetchData(false)
        }
    }

    override fun fetchData(isRefreshAttempt: Boolean) {
        rvController.professions = viewModel.occupations
        rvController.requestModelBuild()
        // The announcement waits until results are loaded, so the count that is read aloud belongs
        // to a finished search.
        if (viewModel.resultsLoaded) {
            val numOccupations = viewModel.occupations.size
            val description =
                resources.getQuantityString(
                    R.plurals.results_found,
                    numOccupations,
                    numOccupations
                )
            binding.root.announceForAccessibility(description)
        }
    }
}
