/*
 * Shows a course's notes in a recycler list and hosts a bottom-sheet dialog for creating or
 * editing a note. onCreateView sets up the binding, the floating action button, the sort spinners
 * and a listener that re-renders whenever the view model's notes change. onStart subscribes to
 * view model events until the fragment stops. fetchData hands the notes and a click listener to
 * NotesRvController and asks it to rebuild. All note dialogs share one dialog field, so view model
 * events, cancel handling and onDestroyView dismiss whichever dialog was shown last; button
 * presses inside it come back through the ButtonListener callbacks.
 */
package com.veltaren.android.notes

import javax.inject.Inject
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.ExpandedBottomSheetDialog
import com.veltaren.android.commonui.util.setVisible
import com.veltaren.android.commonui.view.showMenuForFragmentNoPrepare
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.legacy.databinding.FragmentNotesBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.LectureMediaManager

class NotesFragment : RvFragment<NotesViewModel, NotesRvController>(), CreateOrEditNoteView.ButtonListener {
    companion object {
        private const val HIDE_CLOSE_BUTTON_ARG = "is_in_bottom_sheet"
        /**
         * Argument key; when true, the view model filters to the current lecture and the lecture
         * spinner starts on its second entry.
         */
        private const val SHOW_LECTURE_NOTES = "show_lecture_notes"

        /**
         * No arguments are set here, so both flags read as false.
         */
        fun newInstance() = NotesFragment()
    }

    @Inject lateinit var courseTakingContext: CourseTakingContext
    @Inject lateinit var lectureMediaManager: LectureMediaManager
    @Inject lateinit var notesListener: NotesListener
    lateinit var binding: FragmentNotesBinding
    @Inject lateinit var fabInjector: NotesFabInjector
    var lectureSortSpinner: Spinner? = null
    private var dateSortSpinner: Spinner? = null
    private var dialog: ExpandedBottomSheetDialog? = null

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotesBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The button is injected rather than part of this layout, so onDestroyView clears this
        // listener again.
        fabInjector.floatingActionButton.setOnClickListener {
            // The title is the player position formatted as elapsed time, so 125 seconds gives
            // "02:05"; it is null when no lecture is current.
            showCreateNoteDialog(courseTakingContext.currentLecture.value?.let { DateUtils.formatElapsedTime(lectureMediaManager.getCurrentPosition().inWholeSeconds) })
        }

        // Inside a bottom sheet the close button is hidden and the background made transparent
        if (arguments?.getBoolean(HIDE_CLOSE_BUTTON_ARG, false) == true) {
            binding.closeButton.setVisible(false)
            binding.root.background.alpha = 0
        }

        // A missing arguments bundle counts as no lecture filter.
        viewModel.hasLectureFilter = arguments?.getBoolean(SHOW_LECTURE_NOTES, false) ?: false
        // Null when no lecture is current.
        viewModel.lectureId = courseTakingContext.currentLecture.value?.id

        // Each change to the notes list updates the empty state and rebuilds the rows through
        // fetchData(false), which does not start a new load.
        viewModel.notes.onPropertyChanged {
            viewModel.showEmptyState.set(it.isEmpty())
            fetchData(false)
        }

        dateSortSpinner = binding.dateSpinner
        lectureSortSpinner = binding.lectureSpinner
        // Adapters are attached only while a context is present; otherwise the spinners stay
        // empty.
        context?.let { context ->
            val dateAdapter = ArrayAdapter<String>(
                context,
                R.layout.spinner_row_item,
                resources.getStringArray(R.array.notes_date_sort_array)
            )
            val lectureAdapter = ArrayAdapter<String>(
                context,
                R.layout.spinner_row_item,
                resources.getStringArray(R.array.notes_lecture_sort_array)
            )

            dateSortSpinner?.adapter = dateAdapter
            lectureSortSpinner?.adapter = lectureAdapter
        }
        // Preselect the lecture filter entry when only the current lecture's notes are shown
        if (viewModel.hasLectureFilter) lectureSortSpinner?.setSelection(1)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps an open note dialog from outliving the view it was shown over.
        dialog?.dismiss()
        fabInjector.floatingActionButton.setOnClickListener(null)
    }

    override fun onStart() {
        super.onStart()
        // disposeOnStop ends this subscription in onStop, and each onStart subscribes again, so
        // events are handled only while the fragment is started.
        viewModel.observedFlowable.subscribe { event ->
            when (event) {
                CloseBottomSheetEvent -> notesListener.closeNotes()
                NoteDeleteFailedEvent -> Alerts.showShortToast(R.string.failed_to_delete_note, context)
                ShowDateDropDownEvent -> binding.dateSpinner.performClick()
                ShowLectureDropDownEvent -> binding.lectureSpinner.performClick()
                EditFailedEvent -> Alerts.showShortToast(R.string.edit_failed, context)
                RefreshNotesEvent -> {
                    // The list is emptied before refresh(true) reloads it, and
                    // resetController(false) is passed as its callback.
                    viewModel.notes.clear()
                    viewModel.refresh(true) { resetController(false) }
                }
                CannotSaveNoteWithoutNetworkEvent -> Alerts.showLongToast(R.string.no_connection, context)
                DismissNoteDialogEvent -> dialog?.dismiss()
            }
        }.disposeOnStop()
    }

    override fun onCancelClicked(saveEnabled: Boolean) {
        // saveEnabled is treated as a sign that the form holds input; only then is a confirmation
        // shown, and only its positive button closes the note dialog.
        if (saveEnabled) {
            // Ask before discarding unsaved input
            context?.let { context ->
                MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR).apply {
                    title(R.string.confirm_title)
                    message(R.string.discard_message)
                    positiveButton(R.string.discard) {
                        dialog?.dismiss()
                    }
                    negativeButton(R.string.cancel)
                }.show()
            }
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * Edit dialogs set noteId from the edited note, while the create dialog leaves it unset.
     */
    override fun onNoteSubmitted(noteId: Long?, noteText: String?) {
        viewModel.submitNote(noteId, noteText)
    }

    override fun fetchData(isRefresh: Boolean) {
        // With isRefresh true, content and the empty state are hidden and a load starts. In both
        // cases the controller gets the current notes and a fresh click listener, then rebuilds.
        if (isRefresh) {
            viewModel.showContent.set(false)
            viewModel.showEmptyState.set(false)
            viewModel.load()
        }
        rvController.notes = viewModel.notes
        rvController.clickListener = object : OnNoteClickListener {
            override fun onTimeClicked(noteLectureModel: NoteLectureModel) {
                // The view model handles the jump to the note's time, and then the notes screen is
                // closed.
                viewModel.handleNoteTimeClicked(noteLectureModel)
                notesListener.closeNotes()
            }

            override fun onMoreClicked(position: Int, noteLectureModel: NoteLectureModel) {
                this@NotesFragment.showMenuForFragmentNoPrepare(R.menu.menu_note) { item ->
                    if (item.itemId == R.id.delete) {
                        context?.let { context ->
                            MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR).apply {
                                message(R.string.note_delete_confirmation)
                                positiveButton(R.string.delete) {
                                    // position is the row index captured when NotesRvController
                                    // built the models.
                                    viewModel.deleteNote(position)
                                }
                                negativeButton(R.string.cancel)
                            }.show()
                        }
                    } else if (item.itemId == R.id.edit) {
                        // The edit dialog is prefilled with the note's time as title, the lecture
                        // and chapter titles, and the body.
                        val view = CreateOrEditNoteView(requireContext()).apply {
                            buttonListener = this@NotesFragment
                            noteId = noteLectureModel.note.id
                            binding.apply {
                                title = noteLectureModel.note.readablePosition()
                                subtitle = noteLectureModel.lectureTitle
                                footer = noteLectureModel.chapterTitle
                                noteText = noteLectureModel.note.body
                            }
                        }
                        showNoteDialog(view)
                    }
                }
            }
        }
        rvController.requestModelBuild()
    }

    /**
     * timestamp becomes the dialog title.
     */
    fun showCreateNoteDialog(timestamp: String?) {
        val view = CreateOrEditNoteView(requireContext()).apply {
            buttonListener = this@NotesFragment
            binding.title = timestamp
        }
        showNoteDialog(view)
    }

    private fun showNoteDialog(view: CreateOrEditNoteView) {
        // Each call builds a new dialog and stores it in dialog, which is the one the dismiss
        // paths act on.
        dialog = ExpandedBottomSheetDialog(requireContext(), R.style.DialogStyle).apply {
            setContentView(view)
            // Resize mode keeps the text field visible above the soft keyboard.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Back press and outside touches can't close it; only the dialog's own buttons and
            // dismiss events can.
            setCancelable(false)
            show()
        }
    }
}
