/*
 * Builds the Compose bottom-sheet content for writing a lecture note, used both to create a new
 * note and to edit an existing one. AddNote and EditNote are thin wrappers around AddEditNote,
 * which holds the typed text in remembered state and shows a cancel action, a clickable "save note
 * at" header with a position tag, and a text field that requests focus. Saving first checks
 * connectivity. It then calls the view model's addNote when no note was given and editNote
 * otherwise, and finally clears focus, closes the sheet and empties the text. EditNote shows the
 * note's stored position, while AddNote shows the caller's live lecture position.
 */
package com.veltaren.android.coursetakingnew.notes

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.UdemyEditText
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.data.model.Note
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DateUtil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun AddEditNote(
    lectureId: Long,
    note: Note? = null /* can be null if you'd like to add a NEW note */,
    currentLecturePosition: () -> Duration,
    viewModel: NotesViewModel,
    sort: Int,
    lectureNotes: Boolean,
    closeBottomSheet: () -> Unit
) {

    val noConnectionString = stringResource(id = R.string.no_connection)
    val context = LocalContext.current
    val requester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Starts from the existing body when editing and from empty text when adding; remember has no
    // keys, so the value survives recomposition and is not re-read if note changes.
    val textValue = remember { mutableStateOf(note?.body ?: "") }

    Column(
        modifier = Modifier
            .background(AppTheme.colors.colorBackground)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // CANCEL BUTTON
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Cancelling drops focus, closes the sheet and empties the draft, so the remembered
            // state does not carry this text into the next time the sheet is shown while still
            // composed.
            ClickableText(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(id = R.string.cancel),
                color = colorResource(id = R.color.text_color_secondary_daynight),
                onClick = {
                    focusManager.clearFocus()
                    closeBottomSheet.invoke()
                    textValue.value = ""
                }
            )

            Spacer(modifier = Modifier.weight(1f))

            // TITLE - SAVE NOTE AT <LECTURE POSITION>
            Row(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.common_side_padding_16))
                    .clickable enabled@{
                        // When offline, a toast is shown and the click returns early, so nothing
                        // is saved and the sheet stays open with the typed text kept.
                        if (NetworkStatus.isDisconnected()) {
                            Toast
                                .makeText(
                                    context,
                                    noConnectionString,
                                    Toast.LENGTH_LONG
                                )
                                .show()
                            return@enabled
                        }

                        val text = textValue.value
                        // A null note selects the add path; the position is read at tap time and
                        // truncated to whole seconds, so 95.7 s is saved as 95.
                        if (note == null) {
                            val position = currentLecturePosition()
                            viewModel.addNote(lectureId, text, position.inWholeSeconds, sort, lectureNotes)
                        } else {
                            // Editing passes the original note with the new text, so the note's
                            // stored position is left as it was.
                            viewModel.editNote(note, text)
                        }

                        // This is the same cleanup as cancel, run only after the add or edit call
                        // has been made.
                        focusManager.clearFocus()
                        closeBottomSheet.invoke()
                        textValue.value = ""

                    },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                AddEditNoteHeader(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    currentLecturePosition = currentLecturePosition
                )
            }
        }

        val editTextModifier = Modifier
            .fillMaxWidth()
            .then(Modifier.focusRequester(requester))

        // TEXT FIELD
        UdemyEditText(
            modifier = editTextModifier,
            value = textValue.value,
            onValueChange = { newVal ->
                textValue.value = newVal
            }
        )

        // SideEffect runs after every successful recomposition, so focus is requested again each
        // time this content recomposes, including after each keystroke changes textValue.
        SideEffect {
            requester.requestFocus()
        }
    }
}

@Composable
fun AddEditNoteHeader(
    modifier: Modifier = Modifier,
    currentLecturePosition: () -> Duration
) {
    Text(
        modifier = modifier.padding(end = dimensionResource(id = R.dimen.common_side_padding_4)),
        text = stringResource(id = R.string.save_note_at),
        color = colorResource(id = R.color.daynight_indigo_300),
        style = AppTheme.typography.mediumHeading
    )

    // The caller's modifier, which carries the vertical centring, is applied to both the label and
    // the tag. The position is converted to milliseconds for formatting, so 95 s becomes 95000.
    NotePositionTag(
        modifier = modifier,
        position = DateUtil.formatDuration(currentLecturePosition().inWholeMilliseconds.toInt())
    )
}

@Composable
fun AddNote(
    lectureId: Long,
    currentLecturePosition: () -> Duration,
    viewModel: NotesViewModel,
    sort: Int,
    lectureNotes: Boolean,
    closeBottomSheet: () -> Unit
) {
    // Passing a null note makes the save click take the addNote path.
    AddEditNote(
        lectureId = lectureId,
        note = null,
        currentLecturePosition = currentLecturePosition,
        viewModel = viewModel,
        sort = sort,
        lectureNotes = lectureNotes,
        closeBottomSheet = closeBottomSheet
    )
}

@Composable
fun EditNote(
    note: Note,
    viewModel: NotesViewModel,
    sort: Int,
    lectureNotes: Boolean,
    closeBottomSheet: () -> Unit
) {
    AddEditNote(
        lectureId = note.lectureId,
        note = note,
        currentLecturePosition = { note.position.toDuration(DurationUnit.SECONDS) },
        viewModel = viewModel,
        sort = sort,
        lectureNotes = lectureNotes,
        closeBottomSheet = closeBottomSheet
    )
}
