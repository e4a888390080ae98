/*
 * Shows the favorite toggle as an overview menu item whose icon follows the course's favorite
 * flag. FavoriteButton reads isFavorite from CourseState and picks one of two variants that differ
 * only in the drawable. Both use the same label and content description, white tint and standard
 * button icon size, and pass clicks straight to toggleFavorite. The caller owns the flag, so the
 * icon changes only when a new CourseState with a different isFavorite is passed in.
 */
package com.veltaren.android.coursetakingnew.overview

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.ufg.R

@Composable
fun FavoriteButton(modifier: Modifier = Modifier, courseState: CourseState, toggleFavorite: () -> Unit) {
    // Both branches get the same modifier and callback, so layout and click handling stay the same
    // when the flag flips.
    if (courseState.isFavorite) {
        FavoritedButton(modifier, toggleFavorite)
    } else {
        UnfavoritedButton(modifier, toggleFavorite)
    }
}

@Composable
fun FavoritedButton(modifier: Modifier = Modifier, toggleFavorite: () -> Unit) = OverviewMenuItem(
    modifier = modifier,
    text = stringResource(id = R.string.favorite),
    onClick = { toggleFavorite() },
) {
    Icon(
        painter = painterResource(R.drawable.ic_nav_featured_selected),
        contentDescription = stringResource(id = R.string.favorite),
        modifier = Modifier.size(ButtonDefaults.IconSize),
        tint = colorResource(id = R.color.white),
    )
}

@Composable
fun UnfavoritedButton(modifier: Modifier = Modifier, toggleFavorite: () -> Unit) = OverviewMenuItem(
    modifier = modifier,
    text = stringResource(id = R.string.favorite),
    onClick = { toggleFavorite() },
) {
    Icon(
        painter = painterResource(R.drawable.ic_nav_featured),
        contentDescription = stringResource(id = R.string.favorite),
        modifier = Modifier.size(ButtonDefaults.IconSize),
        tint = colorResource(id = R.color.white),
    )
}
