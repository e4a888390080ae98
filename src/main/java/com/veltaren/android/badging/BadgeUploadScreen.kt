/*
 * Compose UI for importing a badge image: choosing a file, showing upload progress or errors,
 * validating, then a success screen with a share action. BadgeUploadScreen picks the success
 * screen or the upload flow from upload.uploadState, and inside the flow the same state decides
 * which error banner appears, whether a file row or a choose button is shown, and whether the
 * validate button is enabled or loading. None of these composables keeps state of its own; callers
 * pass callbacks down, and every visible change comes from recomposing with a new Upload. BadgeRow
 * and BadgeIssuerRow draw a badge's image, title and issuer, with an optional issued-on line, and
 * appear in both the mismatch banner and the success screen.
 */
package com.veltaren.android.badging

import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veltaren.android.commonui.compose.DesignSystemButton
import com.veltaren.android.commonui.compose.DesignSystemContentButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.graphql.BadgeAssertion
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.ufg.R

/**
 * Shows a string resource as the screen heading, with 16 top and 24 bottom padding taken from
 * dimension resources, so both screens start with the same header spacing.
 */
@Composable
fun BadgeHeaderTitle(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.common_side_padding_16),
            bottom = dimensionResource(R.dimen.common_side_padding_24),
        ),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.xlHeading,
    )
}

/**
 * The whole row is one click target. The additionalContent slot is drawn under the issuer after an
 * 8 spacer; the spacer is there even when the slot is empty.
 */
@Composable
fun BadgeIssuerRow(
    badgeClass: BadgeClass,
    onClick: () -> Unit = {},
    additionalContent: @Composable () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Loads the badge image asynchronously from imageUrl. A null contentDescription marks the
        // image as decorative, so accessibility services skip it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(badgeClass.imageUrl)
                .build(),
            modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_48)),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = badgeClass.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
            Text(
                text = badgeClass.issuer,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.smallText,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
            additionalContent()
        }
    }
}

/**
 * Draws nothing when the assertion or its badgeClass is null, so callers can pass a missing
 * assertion straight through.
 */
@Composable
fun BadgeRow(
    assertion: BadgeAssertion?,
    showIssuedOn: Boolean = true,
    onClick: () -> Unit,
) {
    // Copying badgeClass into a local val lets the compiler smart-cast it to non-null inside the
    // if below.
    val badgeClass = assertion?.badgeClass
    if (assertion != null && badgeClass != null) {
        BadgeIssuerRow(
            badgeClass = badgeClass,
            onClick = onClick,
        ) {
            if (showIssuedOn) {
                IssuedOn(assertion.issuedOn)
            }
        }
    }
}

/**
 * Layout for every state except VALIDATED and SHARING: a header, a state-specific message, the
 * file row or the choose button, and the validate button held at the bottom.
 */
@Composable
fun BadgeUploadFlow(
    upload: Upload,
    chooseImage: () -> Unit = {},
    validateImage: () -> Unit = {},
    openSupportArticle: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.colorBackground)
            .padding(horizontal = dimensionResource(R.dimen.common_side_padding_16))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BadgeHeaderTitle(R.string.badge_import)
        // Assigned during composition and reset on every recomposition. It switches to the "choose
        // new image" label only when the state is IMPORT_MISMATCH.
        var chooseImageRes = R.string.choose_image
        // FORMAT_ERROR shows the error banner and then the normal description. IMPORT_MISMATCH
        // shows the mismatch banner in place of the description. Every other state shows only the
        // description.
        when (upload.uploadState) {
            UploadState.FORMAT_ERROR -> {
                FormatError(openSupportArticle = openSupportArticle)
                UploadDescriptionWithBottomSpacer()
            }

            UploadState.IMPORT_MISMATCH -> {
                chooseImageRes = R.string.choose_new_image
                ImportMismatchError(upload)
            }

            else -> {
                UploadDescriptionWithBottomSpacer()
            }
        }
        val uploadState = upload.uploadState
        // In these three states a file has been picked, so its name replaces the choose button.
        // The spinner appears only while UPLOADING; UPLOAD_SUCCESS and VALIDATING show the
        // completed icon.
        if (uploadState in listOf(
                UploadState.UPLOADING,
                UploadState.UPLOAD_SUCCESS,
                UploadState.VALIDATING,
            )
        ) {
            FileUpload(uploading = uploadState == UploadState.UPLOADING, fileName = upload.fileName)
        } else {
            // Shown in the remaining flow states, for example idle, FORMAT_ERROR or
            // IMPORT_MISMATCH. A tap calls chooseImage, and the label comes from chooseImageRes
            // set above.
            DesignSystemContentButton(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.common_side_padding_8)),
                contentPadding = 0.dp,
                onClick = { chooseImage() },
            ) {
                Column(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.common_side_padding_8))
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = chooseImageRes),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.button,
                    )
                }
            }
        }
        // A weighted spacer takes all leftover column height, which pushes the validate button and
        // the bottom spacers to the foot of the screen.
        Spacer(modifier = Modifier.weight(1f))
        ValidateAndImportButton(upload, validateImage)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_32)))
        ExtraBottomPadding()
    }
}

/**
 * Entry point. VALIDATED and SHARING go to the success screen, and every other state goes to the
 * upload flow; share is used only by the success screen, and the other callbacks only by the flow.
 */
@Composable
fun BadgeUploadScreen(
    upload: Upload,
    chooseImage: () -> Unit = {},
    validateImage: () -> Unit = {},
    openSupportArticle: () -> Unit = {},
    share: () -> Unit = {},
) {
    if (upload.uploadState == UploadState.VALIDATED || upload.uploadState == UploadState.SHARING) {
        ValidationSuccessScreen(
            upload = upload,
            share = share,
        )
    } else {
        BadgeUploadFlow(
            upload = upload,
            chooseImage = chooseImage,
            validateImage = validateImage,
            openSupportArticle = openSupportArticle,
        )
    }
}

@Composable
fun ExtraBottomPadding() {
    // extra bottom space on API 29 and below
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_40)))
    }
}

/**
 * The file name is shown on one line, and a null name shows as empty text. The defaults give a
 * finished row with no name.
 */
@Composable
fun FileUpload(uploading: Boolean = false, fileName: String? = "") {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_100))
            .padding(dimensionResource(R.dimen.common_side_padding_16)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // tint Color.Unspecified on the icon keeps the drawable's own colors instead of tinting it
        // with the content color.
        if (uploading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_12)),
                color = colorResource(R.color.black),
                strokeWidth = dimensionResource(R.dimen.common_side_padding_2)
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_upload_complete),
                contentDescription = "",
                modifier = Modifier.size(dimensionResource(R.dimen.common_side_padding_14)),
                tint = Color.Unspecified
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))
        Text(
            text = fileName ?: "",
            color = colorResource(R.color.black),
            maxLines = 1,
            style = AppTheme.typography.smallText
        )
    }
}

/**
 * Error banner with a bold message whose middle span is a tappable link to the support article,
 * followed by a 32 bottom spacer before the description.
 */
@Composable
fun FormatError(openSupportArticle: () -> Unit = {}) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.format_error_bg))
            .padding(dimensionResource(R.dimen.common_side_padding_12)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_format_error),
            contentDescription = "",
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.common_side_padding_2))
                .size(dimensionResource(R.dimen.common_side_padding_18)),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))
        // Three bold spans share the small-text font family. The middle span is recolored and
        // carries a string annotation whose tag and value are both the localized link text.
        val text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.typography.smallText.fontFamily,
                ),
            ) {
                append(stringResource(id = R.string.format_error_message_first_part))
            }
            withStyle(
                style = SpanStyle(
                    color = colorResource(R.color.date_picker_button_text_color),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.typography.smallText.fontFamily,
                ),
            ) {
                val annotation = stringResource(id = R.string.visit_our_support_article)
                pushStringAnnotation(
                    tag = annotation,
                    annotation = annotation,
                )
                append(annotation)
            }
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.typography.smallText.fontFamily,
                ),
            ) {
                append(stringResource(id = R.string.format_error_message_second_part))
            }
        }
        // On each tap, looks up string annotations at the tapped character offset and calls
        // openSupportArticle only if at least one is found. Taps on the first sentence find none
        // and do nothing.
        ClickableText(
            text = text,
            onClick = {
                    offset ->
                text.getStringAnnotations(start = offset, end = offset)
                    .isNotEmpty().also { result ->
                        if (result) {
                            openSupportArticle()
                        }
                    }
            },
            modifier = Modifier.padding(0.dp),
        )
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_32)))
}

/**
 * Mismatch banner followed by the badge taken from the upload, so the user can see which badge the
 * image was compared against.
 */
@Composable
fun ImportMismatchError(upload: Upload) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mismatch_import_bg))
                .padding(dimensionResource(R.dimen.common_side_padding_12)),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_format_error),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.common_side_padding_2))
                    .size(dimensionResource(R.dimen.common_side_padding_18)),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_16)))
            Text(
                text = stringResource(id = R.string.import_mismatch_message),
                modifier = Modifier.padding(0.dp),
                color = Color.Unspecified,
                style = AppTheme.typography.smallText,
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
        // The positional false is showIssuedOn, which hides the issued-on line. The click handler
        // is a no-op.
        BadgeRow(upload.badgeAssertion, false, onClick = {})
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_32)))
    }
}

/**
 * A verified icon followed by the issued_on format string. A null date is formatted as an empty
 * string instead of printing "null".
 */
@Composable
fun IssuedOn(issuedOn: String?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.verified),
            contentDescription = "",
            modifier = Modifier
                .size(dimensionResource(R.dimen.common_side_padding_14)),
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_10)))
        Text(
            text = stringResource(R.string.issued_on, issuedOn ?: ""),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.smallText,
        )
    }
}

/**
 * Body text in the small style for any string resource; reused on the success screen with a
 * different resource.
 */
@Composable
fun UploadDescription(@StringRes description: Int) {
    Text(
        text = stringResource(description),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.smallText,
    )
}

/**
 * The standard import description plus an 8 spacer, used by both the FORMAT_ERROR branch and the
 * default branch.
 */
@Composable
fun UploadDescriptionWithBottomSpacer() {
    UploadDescription(description = R.string.badge_import_description)
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
}

/**
 * Enabled only in UPLOAD_SUCCESS, VALIDATING and IMPORT_MISMATCH, and shows loading only in
 * VALIDATING. For example, in FORMAT_ERROR or UPLOADING the button is drawn disabled, and in
 * IMPORT_MISMATCH it is enabled again without a spinner.
 */
@Composable
fun ValidateAndImportButton(upload: Upload, validateImage: () -> Unit) {
    val state = upload.uploadState
    DesignSystemButton(
        modifier = Modifier,
        text = stringResource(id = R.string.validate_and_import),
        enabled = state in listOf(
            UploadState.UPLOAD_SUCCESS,
            UploadState.VALIDATING,
            UploadState.IMPORT_MISMATCH,
        ),
        isLoading = state == UploadState.VALIDATING,
        onClick = validateImage,
    )
}

/**
 * Shown for VALIDATED and SHARING. It uses the same column frame as the upload flow, with a
 * congratulations header and the validated badge, issued-on line included since showIssuedOn keeps
 * its default.
 */
@Composable
fun ValidationSuccessScreen(upload: Upload, share: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.colorBackground)
            .padding(horizontal = dimensionResource(R.dimen.common_side_padding_16))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BadgeHeaderTitle(R.string.congratulations)
        UploadDescription(R.string.congratulations_description)
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.common_side_padding_24)),
        )
        BadgeRow(
            assertion = upload.badgeAssertion,
            onClick = {},
        )
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // Always enabled. It shows loading while the state is SHARING, which is the only
        // difference between the two states that reach this screen.
        DesignSystemButton(
            modifier = Modifier,
            text = stringResource(R.string.share),
            enabled = true,
            leadingDrawable = R.drawable.ic_share_arrow,
            isLoading = upload.uploadState == UploadState.SHARING,
            onClick = share,
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.common_side_padding_32)),
        )
        ExtraBottomPadding()
    }
}
