/*
 * Renders the body of a filter dialog in which the user ticks issuers and subject areas.
 * CertificationFilter copies the current selections into local state lists. It shows the options
 * in a scrolling list, with a show more/less toggle for each section. The selections are written
 * back to SelectedFilters only when Apply is pressed. Apply runs that write-back before calling
 * closeDialog(true). The close icon calls closeDialog(false) and writes nothing, so edits made
 * since opening are dropped.
 */
package com.veltaren.android.badging

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltaren.android.commonui.compose.DayNightCheckBox
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.SelectedFilters
import com.veltaren.android.ufg.R

/**
 * Full-width apply button padded on the sides and bottom only, so it sits directly under the
 * divider-free list above it.
 */
@Composable
internal fun Apply(
  closeDialog: (isApplyFilter: Boolean) -> Unit,
  updateSelectedFilters: () -> Unit,
) {
  Box(
    modifier = Modifier
      .padding(
        start = dimensionResource(R.dimen.common_side_padding_16),
        end = dimensionResource(R.dimen.common_side_padding_16),
        bottom = dimensionResource(R.dimen.common_side_padding_16),
        top = 0.dp
      )
  ) {
    PrimaryDayNightButton(
      Modifier
        .fillMaxWidth(),
      {
        // The write-back runs before the dialog closes, so whoever handles closeDialog(true)
        // already sees the updated SelectedFilters.
        updateSelectedFilters()
        closeDialog(true)
      },
    ) {
      Text(text = stringResource(R.string.apply))
    }
  }
}

@Composable
internal fun CertificationFilter(
  filters: CertificationPreparationFilters,
  selectedFilters: SelectedFilters,
  closeDialog: (isApplyFilter: Boolean) -> Unit,
) {
  val issuers = filters.issuers
  val subjectAreas = filters.subjectAreas

  // Each list is filled from selectedFilters once and kept by remember without keys. If
  // selectedFilters changes while this composable stays in composition, the lists are not
  // refilled.
  val issuersStateList =
    remember { mutableStateListOf<String>().apply { addAll(selectedFilters.issuers) } }
  val subjectAreasStateList =
    remember { mutableStateListOf<String>().apply { addAll(selectedFilters.subjectAreas) } }

  // Both sections start collapsed, showing at most four entries each.
  var showAllIssuers by remember {
    mutableStateOf(false)
  }

  var showAllSubjectAreas by remember {
    mutableStateOf(false)
  }

  Column(
    verticalArrangement = Arrangement.Top
  ) {
    Row(
      modifier = Modifier
        .padding(dimensionResource(R.dimen.common_side_padding_8)),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(R.string.reset),
        modifier = Modifier
          .padding(
            start = dimensionResource(R.dimen.common_side_padding_16),
            end = dimensionResource(R.dimen.common_side_padding_8),
            top = dimensionResource(R.dimen.common_side_padding_8),
            bottom = dimensionResource(R.dimen.common_side_padding_8)
          )
          .clickable {
            // Reset empties only the local lists. selectedFilters keeps its old values unless
            // Apply is pressed afterwards.
            issuersStateList.clear()
            subjectAreasStateList.clear()
          },
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge
      )
      Spacer(modifier = Modifier.weight(1f))
      Image(painter = painterResource(R.drawable.close_filter),
        contentDescription = null,
        Modifier.clickable { closeDialog.invoke(false) })
    }
    Box(
      modifier = Modifier
        .height(dimensionResource(id = R.dimen.common_side_padding_1))
        .fillMaxWidth()
        .background(color = colorResource(id = R.color.gray_200))
    )
    // The weight makes the list fill the height left over, which keeps the Apply button visible
    // below it however many rows there are.
    LazyColumn(
      modifier = Modifier.weight(1f, true)
    ) {
      item {
        CertSpacer16Lambda()
      }
      // The issuer header, rows and toggle link are emitted only when there is at least one
      // issuer.
      if (issuers.isNotEmpty()) {
        item {
          CertIssuerTextLambda()
        }
        val maxDisplayCount = 4
        // With six issuers and the section collapsed, take(4) shows the first four. When expanded,
        // take(Int.MAX_VALUE) shows all six.
        val issuersDisplayed = if (showAllIssuers) Int.MAX_VALUE else maxDisplayCount
        issuers.take(issuersDisplayed).forEach { issuer ->
          item {
            CheckBox(
              Modifier.fillParentMaxWidth(),
              name = issuer.name,
              isChecked = issuersStateList.contains(issuer.id)
            ) {
              // Selection is tracked by id while the row shows the name. Tapping adds the id if it
              // is absent and removes it if present.
              if (issuersStateList.contains(issuer.id)) issuersStateList.remove(issuer.id)
              else issuersStateList.add(issuer.id)
            }
          }

        }

        // The link appears only when entries are actually hidden. With exactly four issuers, no
        // link is shown.
        if (issuers.size > maxDisplayCount) {
          item {
            Text(
              stringResource(if (showAllIssuers) R.string.show_less else R.string.show_more),
              modifier = Modifier
                .padding(dimensionResource(R.dimen.common_side_padding_16))
                .padding(start = dimensionResource(R.dimen.common_side_padding_8))
                .clickable {
                  showAllIssuers = !showAllIssuers
                },
              color = AppTheme.colors.clickableTextColor,
              style = MaterialTheme.typography.labelLarge
            )
          }
        }
      }

      if (subjectAreas.isNotEmpty()) {
        // The 24-unit gap is added only when an issuer section sits above, so a lone subject
        // section starts right after the top spacer.
        if (issuers.isNotEmpty()) {
          item {
            CertSpacer24Lambda()
          }
        }
        item {
          CertSubjectAreaTextLambda()
        }
        val maxDisplayCount = 4
        val displayedSubjectAreas = if (showAllSubjectAreas) Int.MAX_VALUE else maxDisplayCount
        subjectAreas.take(displayedSubjectAreas).forEach { subjectArea ->
          item {
            CheckBox(
              Modifier.fillParentMaxWidth(),
              name = subjectArea.name,
              isChecked = subjectAreasStateList.contains(subjectArea.id)
            ) {
              // Same id toggle as for issuers, applied to the subject-area selection.
              if (subjectAreasStateList.contains(subjectArea.id)) subjectAreasStateList.remove(subjectArea.id)
              else subjectAreasStateList.add(subjectArea.id)
            }
          }

        }

        // The threshold is the same four used for the take above, so the link shows exactly when
        // entries are hidden.
        if (subjectAreas.size > maxDisplayCount) {
          val textId = if (showAllSubjectAreas) R.string.show_less else R.string.show_more
          item {
            Text(
              stringResource(textId),
              modifier = Modifier
                .padding(dimensionResource(R.dimen.common_side_padding_16))
                .padding(start = dimensionResource(R.dimen.common_side_padding_8))
                .clickable {
                  showAllSubjectAreas = !showAllSubjectAreas
                },
              color = AppTheme.colors.clickableTextColor,
              style = MaterialTheme.typography.labelLarge
            )
          }
        }
      }

    }
    // The trailing lambda is the write-back. It assigns fresh copies, so later edits to the state
    // lists do not reach selectedFilters until the next Apply.
    Apply(closeDialog) {
      selectedFilters.issuers = issuersStateList.toMutableList()
      selectedFilters.subjectAreas = subjectAreasStateList.toMutableList()
    }
  }
}


/**
 * Row with a checkbox and a label. Tapping either one runs the same onClick, so callers toggle
 * state in one place.
 */
@Composable
internal fun CheckBox(
  modifier: Modifier,
  name: String,
  isChecked: Boolean,
  onClick: () -> Unit
) {
  Row(
    modifier = modifier.padding(
      start = dimensionResource(R.dimen.common_side_padding_8),
      end = dimensionResource(R.dimen.common_side_padding_8)
    ), verticalAlignment = Alignment.CenterVertically
  ) {
    DayNightCheckBox(isChecked = isChecked, modifier = Modifier) {
      onClick()
    }
    // The interaction source is remembered so it survives recomposition. Because the label is
    // given no indication, tapping it shows no ripple.
    val clickEvent = remember { MutableInteractionSource() }
    Text(
      text = name,
      modifier = Modifier.clickable(
        interactionSource = clickEvent, indication = null
      ) {
        onClick()
      },
      color = MaterialTheme.colorScheme.primary,
      style = MaterialTheme.typography.bodyLarge
    )

  }
}


/**
 * Title text styled as titleMedium, padded with the button content padding so it lines up with
 * button text.
 */
@Composable
internal fun Header(title: String) {
  Text(
    text = title,
    color = MaterialTheme.colorScheme.primary,
    style = MaterialTheme.typography.titleMedium,
    modifier = Modifier
      .padding(ButtonDefaults.ContentPadding)
  )
}
