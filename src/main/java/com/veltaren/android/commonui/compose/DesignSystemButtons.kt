/*
 * Composable design-system controls built on Material and Material 3: primary, brand, secondary,
 * square and text buttons, a borderless text field, a checkbox, a radio button, circular progress
 * indicators and an HTML text view. Colours and sizes come from day/night resources and the app
 * theme, read again on each composition, and no state is shared between the functions.
 * DesignSystemButton passes its content to PrimaryDayNightButton, and DesignSystemContentButton
 * passes its content to SecondaryDayNightButton. Both primary buttons add DayNightProgress after
 * their content while a loader is requested.
 */
package com.veltaren.android.commonui.compose

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.ufg.R

/**
 * Only the top-left and top-right corners are rounded by 12dp; the bottom corners stay square.
 */
val TopRoundedCornerShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)

@Deprecated("")
@Composable
fun PrimaryDayNightButtonDeprecated(
  modifier: Modifier,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
  showLoader: Boolean = false,
  enabled: Boolean = true,
) {
  val colors = ButtonDefaults.buttonColors(
    backgroundColor = colorResource(R.color.state_enabled_primary_daynight),
    contentColor = colorResource(R.color.text_color_primary_daynight),
  )

  // onClick and modifier are passed by position into Button's first two parameters.
  Button(
    onClick,
    modifier,
    enabled = enabled,
    colors = colors,
  ) {
    content()
    // Button's content slot is a Row, so the loader sits after the content, 4 units away from it;
    // onClick and enabled are not changed while loading, so clicks still go through.
    if (showLoader) {
      Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_4)))
      DayNightProgress(
        Modifier
          .width(dimensionResource(R.dimen.common_side_padding_24))
          .height(dimensionResource(R.dimen.common_side_padding_24))
      )
    }
  }
}

@Composable
fun PrimaryDayNightButton(
  modifier: Modifier,
  onClick: () -> Unit,
  showLoader: Boolean = false,
  enabled: Boolean = true,
  shape: Shape = CircleShape,
  content: @Composable () -> Unit,
) {
  val colors = androidx.compose.material3.ButtonDefaults.buttonColors(
    containerColor = colorResource(R.color.state_enabled_primary_daynight),
    contentColor = colorResource(R.color.text_color_primary_daynight),
  )
  // Material 3 button whose shape defaults to CircleShape, which gives fully rounded ends.
  androidx.compose.material3.Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = colors,
  ) {
    // A Text of the older Material library reads that library's content colour, so it gets the button's too.
    CompositionLocalProvider(LocalContentColor provides androidx.compose.material3.LocalContentColor.current) { content() }
    // The loader is laid out after the content in the button's row and does not block clicks; only
    // enabled does.
    if (showLoader) {
      Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_4)))
      DayNightProgress(
        Modifier
          .width(dimensionResource(R.dimen.common_side_padding_24))
          .height(dimensionResource(R.dimen.common_side_padding_24))
      )
    }
  }
}

/**
 * The default shape is read from the Material theme's small shapes at the call site. No enabled
 * parameter is passed, so the button always takes clicks.
 */
@Composable
fun BrandDayNightButton(
  modifier: Modifier,
  shape: Shape = MaterialTheme.shapes.small,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  val colors = ButtonDefaults.buttonColors(
    backgroundColor = colorResource(id = R.color.brand_button_colorstatelist),
    contentColor = colorResource(id = R.color.white),
  )

  Button(
    onClick,
    modifier,
    shape = shape,
    colors = colors,
  ) {
    content()
  }
}

/**
 * A text field with no visible background or underline, so only the label, the text and the
 * trailing icon show. singleLine is derived from maxLines: 1 gives a single-line field, and the
 * default Int.MAX_VALUE gives a multi-line field.
 */
@Composable
fun UdemyEditText(
  modifier: Modifier = Modifier,
  value: String = "",
  label: String = "",
  onValueChange: (String) -> Unit = {},
  keyboardActions: KeyboardActions = KeyboardActions(),
  textStyle: TextStyle = LocalTextStyle.current,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  trailingIcon: (@Composable (() -> Unit))? = null,
  maxLines: Int = Int.MAX_VALUE
) {
  // Setting both indicator colours to transparent hides the underline whether or not the field has
  // focus.
  val colors = TextFieldDefaults.textFieldColors(
    textColor = AppTheme.colors.textPrimary,
    backgroundColor = Color.Transparent,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
  )
  // The label slot is always supplied, even when label is the empty default.
  TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    textStyle = textStyle,
    label = { Text(text = label, color = AppTheme.colors.textSecondary) },
    trailingIcon = trailingIcon,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = maxLines == 1,
    maxLines = maxLines,
    colors = colors,
  )
}

/**
 * Defaults are evaluated in order, so shape is built from cornerRadius. With cornerRadius = 8.dp
 * and no shape, the shape is RoundedCornerShape(8.dp); passing a shape makes cornerRadius unused.
 */
@Composable
fun SecondaryDayNightButton(
  modifier: Modifier,
  @ColorRes backgroundColor: Int? = null,
  enabled: Boolean = true,
  alpha: Float = DefaultAlpha,
  @ColorRes borderColor: Int = R.color.daynight_border_color,
  contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
  cornerRadius: Dp = dimensionResource(R.dimen.common_side_padding_4),
  shape: Shape = RoundedCornerShape(cornerRadius),
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  val border = BorderStroke(1.dp, colorResource(id = borderColor))
  // A null backgroundColor falls back to state_enabled_secondary_daynight.
  val containerColor = backgroundColor?.let { colorResource(id = it) }
    ?: colorResource(id = R.color.state_enabled_secondary_daynight)
  // The alpha modifier fades the background, border and content together, whether or not the
  // button is enabled. buttonColors fills the outlined button with containerColor instead of its
  // usual transparent background.
  OutlinedButton(
    onClick = onClick,
    modifier = modifier.alpha(alpha),
    enabled = enabled,
    shape = shape,
    border = border,
    colors = ButtonDefaults.buttonColors(backgroundColor = containerColor),
    contentPadding = contentPadding,
  ) {
    content()
  }
}

@Composable
fun SquareButton(
  modifier: Modifier,
  title: String,
  enabled: Boolean,
  @DrawableRes iconResId: Int = 0,
  showLoader: Boolean = false,
  onClick: () -> Unit
) {
  // Only the background is set here; the icon and title set their own colour.
  val colors = ButtonDefaults.buttonColors(
    backgroundColor = colorResource(id = R.color.daynight_button_bg)
  )
  // The Button below never receives enabled, so it always takes presses. A disabled state is shown
  // only through this 50% alpha and enforced by the click guard, which also drops clicks while the
  // loader shows.
  val contentAlpha = if (enabled) 1f else 0.5f
  // The shadow elevation comes from the common_side_padding_0 dimension, and fillMaxWidth is
  // applied after the caller's modifier.
  Button(
    modifier = modifier
      .shadow(dimensionResource(R.dimen.common_side_padding_0))
      .alpha(contentAlpha)
      .fillMaxWidth(),
    shape = RoundedCornerShape(0.dp),
    colors = colors,
    onClick = { if (enabled && !showLoader) onClick() },
    content = {
      Box(
        Modifier
          .fillMaxWidth()
          .padding(vertical = dimensionResource(R.dimen.common_side_padding_8)),
        contentAlignment = Alignment.Center
      ) {
        // The spinner and the row are both children of the centred Box, so the spinner is drawn
        // over the label area.
        if (showLoader) {
          CircularProgressIndicator(
            modifier = Modifier
              .size(dimensionResource(R.dimen.common_side_padding_16)),
            color = colorResource(id = R.color.daynight_white),
            strokeWidth = dimensionResource(R.dimen.common_side_padding_2)
          )
        }
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Center
        ) {
          // An iconResId of 0 means no icon; the icon is also removed while loading.
          if (iconResId != 0 && !showLoader) {
            Image(
              painterResource(iconResId),
              "",
              colorFilter = ColorFilter.tint(colorResource(id = R.color.daynight_white))
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_6)))
          }
          // The title is made invisible with alpha 0 rather than removed, so it keeps its space
          // and the button does not change size when the loader appears.
          Text(
            modifier = Modifier.alpha(if (showLoader) 0f else 1f),
            text = title,
            color = colorResource(id = R.color.daynight_white),
            style = AppTheme.typography.textStyleV2SmallMedium
          )
        }
      }
    }
  )
}

/**
 * Material 3 checkbox whose checkmark is black under the system dark theme and white otherwise; it
 * follows the system setting, not the app theme.
 */
@Composable
fun DayNightCheckBox(
  modifier: Modifier,
  isChecked: Boolean,
  enabled: Boolean = true,
  onCheckChanged: (Boolean) -> Unit,
) {
  Checkbox(
    checked = isChecked,
    onCheckedChange = onCheckChanged,
    modifier,
    enabled,
    colors = CheckboxDefaults.colors(
      checkmarkColor = if (isSystemInDarkTheme()) Color.Black else Color.White
    )
  )
}

/**
 * A null modifier gives the radio_button_default_size; any non-null modifier replaces that size
 * completely.
 */
@Composable
fun DayNightRadio(
  modifier: Modifier? = null,
  selected: Boolean,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // The positional colours are selected, unselected and disabled, so selected and unselected use
  // the same colour.
  RadioButton(
    selected = selected,
    onClick = onClick,
    modifier ?: Modifier.size(dimensionResource(R.dimen.radio_button_default_size)),
    enabled,
    colors = RadioButtonDefaults.colors(
      colorResource(R.color.state_enabled_primary_daynight),
      colorResource(R.color.state_enabled_primary_daynight),
      colorResource(R.color.state_disabled_primary_daynight)
    )
  )
}

/**
 * A full-width, borderless text option; fillMaxWidth is added after the caller's modifier.
 */
@Composable
fun BottomSheetOption(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  text: String,
) {
  // A transparent background lets whatever lies behind the option show through.
  val backgroundColor = colorResource(R.color.transparent)
  val textColor = AppTheme.colors.textPrimary

  OutlinedButton(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    border = null,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = backgroundColor,
      contentColor = textColor
    ),
  ) {
    Text(text = text)
  }
}

/**
 * Two indicators are stacked. The first, fixed at progress 1f, draws the full ring in
 * backgroundColor as a track, and the second draws the real arc over it. For example, progress
 * 0.25 shows a primary-coloured quarter arc on a full background ring.
 */
@Composable
fun UdemyDeterminateCircularProgress(
  modifier: Modifier,
  strokeWidth: Dp,
  progress: Float,
  backgroundColor: Color
) {
  // Both indicators take the Box's size constraints, so they overlap exactly.
  Box(modifier = modifier, propagateMinConstraints = true) {
    /**
     * unfilled track progress
     */
    CircularProgressIndicator(
      progress = 1f,
      modifier = Modifier,
      color = backgroundColor,
      strokeWidth = strokeWidth,
    )
    // Drawn second, so the progress arc sits on top of the track.
    CircularProgressIndicator(
      progress = progress,
      modifier = Modifier,
      color = Material3Theme.colorScheme.primary,
      strokeWidth = strokeWidth,
    )
  }
}

/**
 * A text-only button made from an OutlinedButton with no border and a transparent background.
 */
@Composable
fun ClickableText(
  modifier: Modifier,
  onClick: () -> Unit,
  text: String,
  style: TextStyle = AppTheme.typography.textStyleV2SmallMedium,
  color: Color = Material3Theme.colorScheme.primary,
  textDecoration: TextDecoration = TextDecoration.None,
  contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    border = null,
    colors = ButtonDefaults.buttonColors(Color.Transparent),
    contentPadding = contentPadding,
  ) {
    // merge keeps the other attributes of style and applies textDecoration from the merged style;
    // for example, Underline adds an underline and keeps the font and size.
    Text(
      text = text,
      color = color,
      style = style.merge(TextStyle(textDecoration = textDecoration)),
    )
  }
}

@Composable
fun DayNightProgress(
  modifier: Modifier = Modifier,
) {
  // Indeterminate spinner coloured from a resource in another library's R class.
  CircularProgressIndicator(
    modifier = modifier,
    color = colorResource(com.instabug.all.R.color.design_default_color_primary),
  )
}

/**
 * factory runs once when the view is created, so style and maxLines reach the TextView only then,
 * and later changes to them are not applied. update runs after creation and again when html
 * changes, and passes the html to CommonDataBindingAdapters.setHtmlWithLinks.
 */
@Composable
fun ImgHtmlText(
  html: String,
  @StyleRes style: Int = R.style.Text,
  modifier: Modifier = Modifier,
  maxLines: Int = Int.MAX_VALUE
) {
  AndroidView(
    modifier = modifier,
    factory = { context ->
      TextView(context).apply {
        setTextAppearance(style)
        this.maxLines = maxLines
      }
    },
    update = {
      CommonDataBindingAdapters.setHtmlWithLinks(it, html, false)
    }
  )
}

/**
 * The primary button with a text label. A leading drawable, when given, sits 8dp before the
 * label; while isLoading the primary button's loader follows the label.
 */
@Composable
fun DesignSystemButton(
  modifier: Modifier,
  text: String,
  enabled: Boolean = true,
  @DrawableRes leadingDrawable: Int? = null,
  isLoading: Boolean = false,
  onClick: () -> Unit,
) {
  // No shape is passed, so the button keeps PrimaryDayNightButton's CircleShape.
  PrimaryDayNightButton(modifier = modifier, onClick = onClick, showLoader = isLoading, enabled = enabled) {
    // A null leadingDrawable skips both the image and its spacer; the null contentDescription
    // marks the image as decorative for accessibility services.
    leadingDrawable?.let {
      Image(painter = painterResource(id = it), contentDescription = null)
      Spacer(Modifier.width(dimensionResource(R.dimen.common_side_padding_8)))
    }
    // This Material Text takes the button's content colour through the CompositionLocalProvider in
    // PrimaryDayNightButton.
    Text(text = text)
  }
}

/**
 * The secondary (outlined) button around free content, with the same padding on every side.
 */
@Composable
fun DesignSystemContentButton(
  modifier: Modifier,
  contentPadding: Dp,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  // Every other SecondaryDayNightButton default applies: the daynight border, the secondary
  // container colour, the 4-unit corner radius, full alpha and enabled.
  SecondaryDayNightButton(
    modifier = modifier,
    contentPadding = PaddingValues(contentPadding),
    onClick = onClick,
    content = content,
  )
}
