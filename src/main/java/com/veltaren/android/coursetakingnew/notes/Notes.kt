package com.veltaren.android.coursetakingnew.notes

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteFilterEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteSortEvent
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.ErrorWithRefresh
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.Spinner
import com.veltaren.android.commonui.compose.navigateToDeepLink
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.ufg.R
import androidx.compose.foundation.layout.RowScope

/**
 * Label for creating a new note
 */
val addNoteTextLambda: @Composable () -> Unit = {
    Text(
        stringResource(R.string.add_note),
        modifier = Modifier,
        color = AppTheme.colors.clickableTextColor,
        style = AppTheme.typography.mediumHeading
    )
}

/**
 * Displays the text of a note across the full width
 */
val noteTextLambda: @Composable (text: String) -> Unit = { text ->
    Text(
        text,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Displays the text of a note across the full width
 */
val sizedNoteTextLambda: @Composable (text: String) -> Unit = { text ->
    Text(
        text,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Label of the edit menu item
 */
val editMenuItemLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.edit),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Label of the delete menu item
 */
val deleteMenuItemLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.delete),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Text asking to confirm the deletion of a note
 */
val confirmDeleteNoteLambda: @Composable () -> Unit = {
    Text(
        stringResource(R.string.confirm_delete_note),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}
@Composable
fun ConfirmNoteDeleteDialog(note: Note, onDismiss: () -> Unit, onDelete: (Note) -> Unit) {
    AlertDialog(
        onDismissRequest = {
            onDismiss()
        },
        confirmButton = {
            noteDeleteConfirmButton(onDismiss, onDelete, note)
        },
        dismissButton = {
            noteDeleteDismissButton(onDismiss)
        },
        text = {
            confirmDeleteNoteLambda()
        },
        backgroundColor = AppTheme.colors.colorBackground
    )
}

@Composable
fun NoteBodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.common_side_padding_8)),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

@Composable
fun NoteChapterTitleText(
    modifier: Modifier = Modifier,
    title: String
) {
    // Capped at two lines with an ellipsis so long chapter titles don't push the row taller.
    Text(
        text = title,
        modifier = modifier,
        color = colorResource(id = R.color.daynight_indigo_300),
        style = AppTheme.typography.xsText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun NoteLectureTitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_24)),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun NoteMenu(note: Note, onDelete: () -> Unit, onEdit: (Note) -> Unit) {
    // Kept per menu instance. Choosing any item collapses it through onDismiss.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.TopEnd)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_menu_dots_vertical),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    expanded = true
                }
        )

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier
                .background(color = AppTheme.colors.colorBackground)
        ) {
            noteMenuItems(onDelete, onEdit, note, onDismiss = { expanded = false })
        }
    }
}

@Composable
fun NotePositionTag(modifier: Modifier = Modifier, position: String = "") {
    Box(
        modifier = modifier
            .background(
                colorResource(id = R.color.daynight_indigo_300),
                RoundedCornerShape(dimensionResource(id = R.dimen.common_side_padding_16))
            ),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        Text(
            text = position,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.common_side_padding_8),
                    vertical = dimensionResource(id = R.dimen.common_side_padding_4)
                )
                .wrapContentSize(),
            color = colorResource(id = R.color.white),
            style = AppTheme.typography.xsText
        )
    }
}

@Composable
fun NotesScreen(
    modifier: Modifier = Modifier,
    courseTakingViewModel: CourseTakingViewModel,
    notesViewModel: NotesViewModel,
    openLectureViewer: () -> Unit,
    allowAdd: Boolean,
    routeNavigator: CourseTakingRouteNavigator
) {
    // Sort index from the sort spinner: 0 is newest first, 1 is oldest first. Any other value
    // makes sortChanged throw, so the string array must keep exactly these two entries in this
    // order.
    var selectedSort by remember {
        mutableStateOf(0)
    }
    // Filter index from the filter spinner: 0 is all lectures, 1 is current lecture. Both the
    // refresh and the edit bundle depend on this mapping.
    var selectedFilter by remember {
        mutableStateOf(0)
    }
    // Read once per composition, so refreshNotes uses the lecture that was current when this
    // composition ran, not when the callback fires.
    val currentLectureState = notesViewModel.currentLectureState

    // The bottom sheet closes and the lecture viewer opens before seeking to the note's position.
    val playLectureFromNote: (Note) -> Unit = {
        routeNavigator.closeBottomSheet()
        openLectureViewer()
        courseTakingViewModel.onNoteClicked(it)
    }

    val deleteNote: (Note) -> Unit = {
        notesViewModel.deleteNote(it)
    }

    // The edit screen gets the note plus the current filter, as a boolean, and the sort index. The
    // note must be Serializable to go into the bundle.
    val openEditNote: (Note) -> Unit = {
        val bundle = Bundle()
        bundle.putSerializable("note", it)
        bundle.putBoolean("is_lecture_notes", selectedFilter == 1)
        bundle.putSerializable("sort", selectedSort)
        routeNavigator.navController.navigateToDeepLink("edit_note", bundle)
    }

    // Filter index 1 limits the fetch to the current lecture. With no current lecture the id is
    // null, which makes the same call as the all-lectures branch.
    val refreshNotes: () -> Unit = {
        if (selectedFilter == 1) { // current lecture
            val lectureId = currentLectureState.currentLecture?.id
            notesViewModel.fetchBottomSheetNotes(lectureId, selectedSort)
        } else { // all lectures
            notesViewModel.fetchBottomSheetNotes(null, selectedSort)
        }
    }

    // The index is stored before refreshNotes runs, because refreshNotes reads selectedSort when
    // it is called. Swapping the two lines would fetch with the old sort.
    val sortChanged = { _: String, position: Int ->
        val sort = when (position) {
            0 -> CourseTakingNoteSortEvent.Sort.RECENCY
            1 -> CourseTakingNoteSortEvent.Sort.OLDEST
            else -> error("Invalid sort index reached")
        }
        EventTracker.track(CourseTakingNoteSortEvent(sort, courseTakingViewModel.courseId))
        selectedSort = position
        refreshNotes()
    }

    // As with sorting, selectedFilter is set first so the refresh picks the lecture scope the user
    // just chose.
    val filterChanged = { _: String, position: Int ->
        val filter = when (position) {
            0 -> CourseTakingNoteFilterEvent.Filter.ALL_LECTURES
            1 -> CourseTakingNoteFilterEvent.Filter.CURRENT_LECTURE
            else -> error("Invalid filter index reached")
        }
        EventTracker.track(CourseTakingNoteFilterEvent(filter, courseTakingViewModel.courseId))
        selectedFilter = position
        refreshNotes()
    }

    NotesScaffold(
        modifier = modifier,
        state = notesViewModel.notesState,
        sortChanged = sortChanged,
        filterChanged = filterChanged,
        refreshNotes = refreshNotes,
        deleteNote = deleteNote,
        openEditNote = openEditNote,
        playLectureFromNote = playLectureFromNote,
        allowAdd = allowAdd,
        navigator = routeNavigator
    )
}

@Composable
fun NotesScaffold(
    modifier: Modifier = Modifier,
    state: NotesState,
    sortChanged: (sort: String, position: Int) -> Unit,
    filterChanged: (filter: String, position: Int) -> Unit,
    refreshNotes: () -> Unit,
    deleteNote: (Note) -> Unit,
    openEditNote: (Note) -> Unit,
    playLectureFromNote: (Note) -> Unit,
    allowAdd: Boolean = true,
    navigator: CourseTakingRouteNavigator
) {
    // The caller's modifier goes to the inner Column, not the Scaffold, which always fills the
    // screen.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
    ) { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.colorBackground)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content
            BottomSheetTitle(title = stringResource(id = R.string.notes), onClose = navigator.closeBottomSheet)
            // Loading takes precedence over an error, so a retry shows the spinner even while
            // hasError is still set.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    DayNightProgress(Modifier.align(Alignment.Center))
                }
            } else if (state.hasError) {
                // Retry reuses the same refresh as the spinners, so it keeps the chosen sort and
                // filter.
                ErrorWithRefresh(
                    Modifier.padding(
                        top = dimensionResource(id = R.dimen.common_side_padding_24)
                    ),
                    Arrangement.Top,
                    onRefresh = { refreshNotes() }
                )
            } else {
                // Sort spinner
                SortSpinner(sortChanged)

                // Filter spinner
                FilterSpinner(filterChanged)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Hidden when adding is not allowed. The list below is shown either way.
                    if (allowAdd) {
                        PrimaryDayNightButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
                            onClick = {
                                navigator.navigateToAddNote()
                            },
                            content = {
                                addNoteTextLambda()
                            }
                        )
                    }

                    // Notes
                    NotesList(
                        list = state.notes,
                        onDelete = deleteNote,
                        onEdit = openEditNote,
                        onPlay = playLectureFromNote
                    )
                }
            }
        }
    }
}

@Composable
fun NotesEmptyView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Text(
            text = stringResource(id = R.string.no_notes),
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.mediumHeading
        )
    }
}

@Composable
fun FilterSpinner(onSelected: (String, Int) -> Unit) {
    // Options come from notes_lecture_sort_array. Their positions are the filter indices handled
    // by filterChanged.
    Spinner(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16))
            .padding(
                top = dimensionResource(id = R.dimen.common_side_padding_12),
                bottom = dimensionResource(id = R.dimen.common_side_padding_8)
            ),
        backgroundColor = colorResource(id = R.color.spinner_background),
        itemContent = { Text(text = it) },
        items = stringArrayResource(id = R.array.notes_lecture_sort_array).toList(),
        onSelect = onSelected
    )
}

@Composable
fun NoteItem(model: NoteLectureModel, onDelete: (Note) -> Unit, onEdit: (Note) -> Unit, onPlay: (Note) -> Unit) {
    val context = LocalContext.current
    val noConnection = stringResource(R.string.no_connection)
    var showConfirmDelete by remember { mutableStateOf(false) }
    // While offline a toast is shown in place of the dialog, so a delete cannot be confirmed
    // without a connection.
    if (showConfirmDelete) {
        // Dismissing the dialog clears the flag. Tapping outside it calls onDismiss only and
        // deletes nothing.
        ConfirmNoteDeleteDialog(
            note = model.note,
            onDismiss = {
                showConfirmDelete = false
            },
            onDelete = onDelete
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        NotePositionTag(position = model.note.readablePosition())
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_20)))
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Tapping the icon or the chapter title plays the lecture at this note.
            Row(
                modifier = Modifier.clickable { onPlay(model.note) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_note_title),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_8)))
                // The weight lets the title take the remaining row width, so the menu icon stays
                // at the end even with long titles.
                NoteChapterTitleText(modifier = Modifier.weight(1f, fill = true), title = model.chapterTitle)
                // The menu only raises the confirm flag. The actual delete runs after the user
                // confirms in the dialog.
                NoteMenu(note = model.note, onEdit = onEdit, onDelete = {
                    if (NetworkStatus.isDisconnected()) {
                        Toast.makeText(context, noConnection, Toast.LENGTH_LONG).show()
                    } else {
                        showConfirmDelete = true
                    }
                })
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_4)))
            NoteLectureTitleText(text = model.lectureTitle)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))
            // A null body is shown as empty text.
            NoteBodyText(model.note.body ?: "")
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        }
    }
}

@Composable
fun NotesList(list: List<NoteLectureModel>, onDelete: (Note) -> Unit, onEdit: (Note) -> Unit, onPlay: (Note) -> Unit) {
    // An empty list shows a centred placeholder in place of an empty LazyColumn.
    if (list.isEmpty()) {
        NotesEmptyView()
    } else {
        LazyColumn(
            contentPadding = PaddingValues(
                all = dimensionResource(id = R.dimen.common_side_padding_16)
            )
        ) {
            notesListContent(list, onDelete, onEdit, onPlay)()
        }
    }
}

@Composable
fun SortSpinner(onSelected: (String, Int) -> Unit) {
    // Options come from notes_date_sort_array. Their positions are the sort indices handled by
    // sortChanged.
    Spinner(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16))
            .padding(
                top = dimensionResource(id = R.dimen.common_side_padding_24),
                bottom = dimensionResource(id = R.dimen.common_side_padding_8)
            ),
        backgroundColor = colorResource(id = R.color.spinner_background),
        itemContent = { Text(text = it) },
        items = stringArrayResource(id = R.array.notes_date_sort_array).toList(),
        onSelect = onSelected
    )
}
