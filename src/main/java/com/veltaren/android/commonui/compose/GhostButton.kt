/*
 * Provides two bold, borderless text buttons for the shared Compose UI. GhostButton draws a
 * TextButton with a label, shifted sideways by an offset. GhostButtonIcon uses a full-width
 * ConstraintLayout and, depending on showLoading, shows either a small progress indicator or an
 * icon-and-label TextButton. Either child is pinned to the start edge and centered vertically.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout

import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

@Composable
fun GhostButton(
   modifier: Modifier = Modifier,
   text: String,
   onClick: () -> Unit,
   horizontalOffset: Dp = 0.dp,
   fontSize: TextUnit,
   color: Color = AppTheme.colors.textPrimary,
) {
   // Offset moves where the button is drawn without changing the space it takes in layout, so
   // neighbours stay put; a negative value can pull it past its container's start edge.
   TextButton(
      modifier = modifier.offset(x = horizontalOffset),
      onClick = onClick
   ) {
      // Letter spacing is fixed at 0.sp instead of coming from a text style.
      Text(
         text = text,
         color = color,
         fontSize = fontSize,
         fontWeight = FontWeight.Bold,
         fontFamily = Util.udemySansFontFamily,
         letterSpacing = 0.sp
      )
   }
}

/**
 * While showLoading is true, the button is replaced by a spinner, so it cannot be clicked during
 * loading. The default offset is read from a dimension resource during composition.
 */
@Composable
fun GhostButtonIcon(
   modifier: Modifier = Modifier,
   text: String,
   onClick: () -> Unit,
   horizontalOffset: Dp = dimensionResource(R.dimen.common_side_padding_0),
   fontSize: TextUnit,
   icon: ImageVector,
   showLoading: Boolean
) {
   ConstraintLayout(modifier = modifier.fillMaxWidth()) {
      val (progress, button) = createRefs()
      // Linking both top and bottom to the parent centers the child vertically. Both children
      // share the start anchor because only one is ever composed.
      val progressConstraints: ConstrainScope.() -> Unit = {
         start.linkTo(parent.start)
         top.linkTo(parent.top)
         bottom.linkTo(parent.bottom)
      }
      val textButtonConstraints: ConstrainScope.() -> Unit = {
         start.linkTo(parent.start)
         top.linkTo(parent.top)
         bottom.linkTo(parent.bottom)
      }
      // Padding comes before the size set below, so the 16dp spinner has 16dp on each side and
      // takes 48dp in each direction.
      val progressModifier = Modifier
         .padding(dimensionResource(R.dimen.common_side_padding_16))
         .constrainAs(progress, progressConstraints)
      val textButtonModifier = Modifier
         .offset(x = horizontalOffset)
         .constrainAs(button, textButtonConstraints)
      if (showLoading) {
         DayNightProgress(
            modifier = progressModifier
               .height(dimensionResource(R.dimen.common_side_padding_16))
               .width(dimensionResource(R.dimen.common_side_padding_16)))
      } else {
         TextButton(
            modifier = textButtonModifier,
            onClick = onClick
         ) {
            // The content description repeats the label text.
            Icon(
               modifier = Modifier
                  .padding(end = dimensionResource(R.dimen.common_side_padding_4)),
               tint = colorResource(id = com.instabug.all.R.color.design_default_color_primary),
               contentDescription = text,
               imageVector = icon
            )
            // Letter spacing takes the numeric value of a dp dimension and reuses it as sp.
            Text(
               text = text,
               color = AppTheme.colors.textPrimary,
               fontSize = fontSize,
               fontWeight = FontWeight.Bold,
               fontFamily = Util.udemySansFontFamily,
               letterSpacing = dimensionResource(R.dimen.common_side_padding_0).value.sp
            )
         }
      }
   }
}
