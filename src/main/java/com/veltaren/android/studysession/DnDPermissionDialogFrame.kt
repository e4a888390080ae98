/*
 * Draws a permission prompt for do-not-disturb access in Compose. At the top is a mock settings
 * row: an app icon, a title, a secondary label and a switch that is always on. Below it come a
 * heading, an explanation and three full-width buttons stacked one under another. The composable
 * keeps no state of its own, and each button only calls one of the three lambdas the caller passes
 * in, so all the real behaviour lives with the caller. Colours, typography and spacing come from
 * AppTheme and from dimension resources.
 */
package com.veltaren.android.studysession

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.veltaren.android.commonui.compose.GhostButton
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.TextConstants
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * All three callbacks default to empty lambdas, so a caller such as a preview can leave any of
 * them out, and the matching button then does nothing when tapped.
 */
@Composable
fun DnDPermissionDialogFrame(
    onPermissionAllow: () -> Unit = {},
    onRemindMeLater: () -> Unit = {},
    onDontAskAgain: () -> Unit = {},
) {
    // AppTheme wraps everything so that the AppTheme.colors and AppTheme.typography reads below
    // pick up this theme's values; the switch colours are read from MaterialTheme.colorScheme
    // instead, which is a separate source.
    AppTheme {
        // The column stacks its children from the top and centres each one horizontally, so the
        // fixed-width preview row and the wrap-width heading sit in the middle while the buttons
        // stretch across the padded width.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Block with applications list
            ConstraintLayout(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.common_side_padding_280))
                    .height(dimensionResource(id = R.dimen.common_side_padding_128))
                    .padding(top = dimensionResource(id = R.dimen.common_side_padding_60))
                    .background(AppTheme.colors.colorBackground)
            ) {
                // Each of the four references must be attached to exactly one child through
                // constrainAs before the layout can place that child. The parent's top padding
                // comes before its background in the modifier chain, so the padded strip above
                // stays uncoloured and the children are laid out only in the remaining height.
                val (appLogo, appTitle, allowedText, switch) = createRefs()
                // These margins are read here because dimensionResource is composable, and the
                // constrainAs lambdas below are not composable scopes, so they can't call it.
                val margin16dp = dimensionResource(id = R.dimen.common_side_padding_16)
                val margin8dp = dimensionResource(id = R.dimen.common_side_padding_8)

                Image(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.common_side_padding_32))
                        .clip(CircleShape)
                        .constrainAs(appLogo) {
                            // Linking both top and bottom to the parent with equal margins centres
                            // the logo vertically within the row.
                            top.linkTo(parent.top, margin = margin16dp)
                            bottom.linkTo(parent.bottom, margin = margin16dp)
                            start.linkTo(parent.start, margin = margin16dp)
                        },
                    painter = painterResource(id = R.drawable.ic_udemy_mx_app_icon),
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier
                        .constrainAs(appTitle) {
                            // The title's top lines up with the logo's top and its start sits one
                            // small margin past the logo's end, so the title follows the logo if
                            // the logo's constraints change.
                            top.linkTo(appLogo.top)
                            start.linkTo(appLogo.end, margin = margin8dp)
                        },
                    text = stringResource(R.string.udemy),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.subtitle,
                )
                Text(
                    modifier = Modifier
                        .constrainAs(allowedText) {
                            // Hanging this label from the title's bottom and sharing its start
                            // edge makes a two-line text block beside the icon.
                            top.linkTo(appTitle.bottom)
                            start.linkTo(appTitle.start)
                        },
                    text = stringResource(R.string.allowed),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
                // The switch is fixed at checked with an empty change handler, so tapping it never
                // changes what it shows. graphicsLayer scales only the drawing to 75%; layout
                // still reserves the full-size bounds, so the end margin is measured from the
                // unscaled box.
                Switch(
                    modifier = Modifier
                        .graphicsLayer(
                            scaleX = 0.75f, scaleY = 0.75f
                        )
                        .constrainAs(switch) {
                            // Top and bottom links to the parent centre the switch vertically,
                            // opposite the logo.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, margin = margin16dp)
                        },
                    checked = true,
                    onCheckedChange = {},
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                        checkedTrackColor = MaterialTheme.colorScheme.primary,
                        uncheckedThumbColor = MaterialTheme.colorScheme.outline,
                        uncheckedTrackColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                )
            }

            //Title
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = dimensionResource(id = R.dimen.common_side_padding_32)),
                text = stringResource(R.string.we_need_permission),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.largeHeading,
            )

            // This explanation text follows the heading with a small top gap and is centred under
            // it.
            Text(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.common_side_padding_10)),
                text = stringResource(R.string.help_focus_dnd_off_on),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )

            // The primary button is the only control that calls onPermissionAllow; its
            // RectangleShape replaces whatever default shape the button has.
            PrimaryDayNightButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.common_side_padding_30)),
                shape = RectangleShape,
                onClick = onPermissionAllow,
                content = {
                    Text(
                        text = stringResource(R.string.grant_permission),
                        style = AppTheme.typography.button,
                    )
                }
            )

            // The secondary button calls onRemindMeLater, and its label uses the secondary text
            // colour so it reads as less prominent than the primary action.
            SecondaryDayNightButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.common_side_padding_6)),
                R.color.transparent,
                shape = RectangleShape,
                onClick = onRemindMeLater,
                content = {
                    Text(
                        text = stringResource(R.string.alert_me_later),
                        style = AppTheme.typography.button,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            )
            // The ghost button is the last child, so its bottom padding sets the space below the
            // whole prompt; it calls onDontAskAgain.
            GhostButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.common_side_padding_6),
                        bottom = dimensionResource(id = R.dimen.common_side_padding_40)
                    ),
                text = stringResource(R.string.dont_ask_again),
                onClick = onDontAskAgain,
                fontSize = TextConstants.bodyTextSize,
            )
        }
    }
}
