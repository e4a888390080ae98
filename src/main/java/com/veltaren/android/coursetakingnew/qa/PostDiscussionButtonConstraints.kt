/*
 * Lays out a full-width response button above a pair of gray dividers inside a ConstraintLayout,
 * and opens a modal bottom sheet for typing a reply when the button is tapped. The sheet's
 * visibility lives in one saveable flag: the button sets it, dismissing or posting clears it, and
 * a keyed effect focuses the field and shows the keyboard each time it turns on. The typed text
 * lives in the caller's replyText state, so the caller owns the draft and reads it back through
 * addDiscussionReply.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.TopRoundedCornerShape
import com.veltaren.android.commonui.compose.UdemyEditText
import com.veltaren.android.ufg.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConstraintLayoutScope.PostDiscussionButtonConstraints(
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    replyText: MutableState<String>,
    addDiscussionReply: (String) -> Unit = {},
    focusManager: FocusManager
) {
    // The button is pinned to the parent's top, the text reference sits below it, and the two
    // dividers hang off the text's top and bottom edges, with the lower one also linked to the
    // parent's bottom.
    val (text, button, topLine, bottom) = createRefs()
    val textConstraints = Modifier.constrainAs(text) {
        top.linkTo(button.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    val buttonConstraints = Modifier.constrainAs(button) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // This constraint has a top link and a fillToConstraints width, but no start or end links, so
    // its horizontal extent comes from whatever the layout resolves for it.
    val topLineConstraints = Modifier.constrainAs(topLine) {
        top.linkTo(text.top)
        width = Dimension.fillToConstraints
    }
    // The link to parent.bottom pulls this divider toward the bottom of the layout while its top
    // stays anchored under the text reference.
    val bottomConstraints = Modifier.constrainAs(bottom) {
        top.linkTo(text.bottom)
        this.bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    Divider(
        modifier = topLineConstraints,
        color = colorResource(id = R.color.gray_200),
        thickness = 1.dp
    )
    val sheetState = rememberModalBottomSheetState()
    // rememberSaveable keeps the open state across configuration changes, and changing it re-keys
    // the LaunchedEffect below.
    var isSheetOpen by rememberSaveable { mutableStateOf(false) }
    // Focus the reply field and bring up the keyboard once the sheet is open.
    LaunchedEffect(isSheetOpen) {
        if (isSheetOpen) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    // The click only flips the flag; the sheet appears and the field gets focus through
    // recomposition and the effect.
    PrimaryDayNightButton(
        modifier = buttonConstraints
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
        onClick = { isSheetOpen = true }
    ) {
        Text(text = stringResource(id = R.string.add_a_response))
    }
    if (isSheetOpen) {
        // Dismissing the sheet resets only the flag, so anything typed stays in replyText and
        // reappears when the sheet reopens; the empty dragHandle slot draws no handle.
        ModalBottomSheet(
            onDismissRequest = { isSheetOpen = false },
            sheetState = sheetState,
            shape = TopRoundedCornerShape,
            dragHandle = {},
        ) {
            // imePadding lifts the row above the keyboard that the effect shows.
            Row(
                modifier = Modifier.fillMaxWidth().imePadding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same focusRequester is the one the effect calls, and each keystroke is
                // written straight into the caller's replyText.
                UdemyEditText(
                    modifier = textConstraints
                        .focusRequester(focusRequester)
                        .padding(dimensionResource(id = R.dimen.common_side_padding_8))
                        .weight(1f, true),
                    value = replyText.value,
                    label = stringResource(id = R.string.submit_response),
                    onValueChange = { replyText.value = it }
                )
                // Both weighted children split what the unweighted Post text leaves. For a 360dp
                // row with a 60dp Post label, the field and the spacer each get 150dp.
                Spacer(modifier = Modifier.weight(1f, true))
                // The current text goes to addDiscussionReply before the field is cleared, so the
                // callback gets what was typed. Afterwards, focus is dropped and the field is
                // emptied, and isSheetOpen is cleared, which closes the sheet.
                ClickableText(
                    modifier = Modifier,
                    onClick = {
                        addDiscussionReply.invoke(replyText.value)
                        focusManager.clearFocus()
                        replyText.value = ""
                        isSheetOpen = false
                    },
                    text = stringResource(id = R.string.post)
                )
            }
        }
    }
    Divider(
        modifier = bottomConstraints,
        color = colorResource(id = R.color.gray_200),
        thickness = 1.dp
    )
}
