/*
 * Renders the notes part of the lecture view: a header with a "see all" link, then one of three
 * bodies picked from a NotesState. The body is a progress spinner, an inline error with retry, or
 * the note list followed by an add-note row. NotesSection connects the view models. It reads
 * notesViewModel.lectureNotesState, sends note clicks to courseTakingViewModel.onNoteClicked and
 * uses fetchSectionNotes as the retry. NotesSectionBody takes the state and callbacks as plain
 * parameters, so it never touches a view model. All navigation goes through
 * CourseTakingRouteNavigator: navigateToNotes(true) for see all, and navigateToAddNote for the add
 * row.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ireward.htmlcompose.HtmlText
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.InlineErrorWithRefresh
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.notes.NotePositionTag
import com.veltaren.android.coursetakingnew.notes.NotesState
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel
import com.veltaren.android.ufg.R

@Composable
fun NoteSectionHeader(onSeeAllClicked: () -> Unit) {
    Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all leftover width, which pushes the see-all link to the
        // row's end.
        Text(
                text = stringResource(id = R.string.notes),
                modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading
        )
        ClickableText(
                Modifier.align(Alignment.CenterVertically),
                { onSeeAllClicked() },
                stringResource(R.string.see_all),
                AppTheme.typography.xsText,
                colorResource(id = R.color.daynight_indigo_300),
        )
    }
}

@Composable
fun NotesContent(notes: List<NoteLectureModel>, onNoteClicked: (Note) -> Unit) {
    // Composes every note eagerly in a plain loop rather than a lazy list, so long lists are fully
    // laid out. An empty list emits nothing here.
    notes.forEach { noteModel ->
        val body = noteModel.note.body ?: ""
        Row(
                modifier = Modifier.clickable {
                    onNoteClicked(noteModel.note)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            NotePositionTag(position = noteModel.note.readablePosition())
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))
            // The body is parsed as HTML. weight(1f) lets it fill the width left after the tag and
            // the 16-unit spacer, so long text wraps instead of overflowing.
            HtmlText(
                    body,
                    Modifier.weight(1f),
                    AppTheme.typography.mediumText.copy(color = AppTheme.colors.textPrimary)
            )
        }
        // Added after every note, including the last one, which also separates the list from the
        // add-note row below.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
    }
}

@Composable
fun NotesSection(courseTakingViewModel: CourseTakingViewModel,
                 notesViewModel: NotesViewModel,
                 routeNavigator: CourseTakingRouteNavigator) {
    // The trailing lambda fills the refresh parameter, so the error view's retry calls
    // fetchSectionNotes.
    NotesSectionBody(
            notesViewModel.lectureNotesState,
            { courseTakingViewModel.onNoteClicked(it) },
            routeNavigator
    ) {
        notesViewModel.fetchSectionNotes()
    }
}

@Composable
fun NotesSectionBody(state: NotesState, onNoteClicked: (Note) -> Unit, navigator: CourseTakingRouteNavigator, refresh: () -> Unit) {
    // The see-all link always passes true to navigateToNotes.
    val onSeeAllClicked = {
        navigator.navigateToNotes(true)
    }
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .padding(
                            horizontal = dimensionResource(R.dimen.common_side_padding_16),
                            vertical = dimensionResource(R.dimen.common_side_padding_8),
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        NoteSectionHeader(onSeeAllClicked = onSeeAllClicked)

        // Branch order matters: isLoading wins over hasError, and notes only show when neither is
        // set. A state that is both loading and failed therefore shows the spinner.
        if (state.isLoading) {
            Box(
                    modifier = Modifier
                            .padding(dimensionResource(R.dimen.common_side_padding_16))
                            .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
            ) {
                // The explicit Center alignment overrides the Box's TopStart default, so the
                // spinner is centred in the padded area.
                DayNightProgress(modifier = Modifier.align(Alignment.Center))
            }
        } else if (state.hasError) {
            InlineErrorWithRefresh(
                    errorMessage = stringResource(R.string.notes_section_error),
                    onRefresh = refresh
            )
        } else {
            NotesContent(state.notes, onNoteClicked)
            // The add-note row appears in every non-loading, non-error state, including an empty
            // list, and the entire row opens the add-note route.
            Row(
                    modifier = Modifier.clickable {
                        navigator.navigateToAddNote()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
            ) {
                // Both branches reserve the same 56-unit width, so the "Add note" label starts at
                // the same x-position with or without existing notes.
                if (state.notes.isEmpty()) {
                    // we will display a plus sign in place of a position tag if there are no notes,
                    // otherwise it looks awkward
                    NotePositionTag(
                            modifier = Modifier
                                    .width(dimensionResource(R.dimen.common_side_padding_56))
                                    .align(Alignment.CenterVertically),
                            position = "+"
                    )
                } else {
                    // This is a spacer for NotePositionTag size
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_56)))
                }
                // Uses the same indigo colour and xsText style as the see-all link, so the two
                // actions look alike.
                Text(
                        text = stringResource(id = R.string.add_note),
                        modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = dimensionResource(R.dimen.common_side_padding_16)),
                        color = colorResource(id = R.color.daynight_indigo_300),
                        style = AppTheme.typography.xsText
                )
            }
        }
    }
}
