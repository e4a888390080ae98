/*
 * Renders a compact player bar for the lecture in progress: a thin progress line above a row
 * holding a course thumbnail, a blurred and darkened course image, the lecture and course titles,
 * and a playback control. The view-model overload of MiniPlayerView reads lecture, course and
 * player state from CourseTakingViewModel and passes plain values to the stateless overload, which
 * assembles Thumbnail, MiniPlayerContent and PlaybackState. The play and pause lambdas are passed
 * down unchanged to the buttons, so a tap ends in playLecture or pauseLecture(true) on the view
 * model. The view-model overload draws nothing while no lecture is current.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veltaren.android.commonui.coil.BlurTransformation
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.ufg.R

@Composable
fun MiniPlayerBackground(modifier: Modifier = Modifier, courseImage: String) {
    val context = LocalContext.current
    // The request is rebuilt on each recomposition and applies a BlurTransformation with radius
    // 25f to the loaded course image before it is shown.
    val imageRequest = ImageRequest.Builder(context)
        .data(courseImage)
        .transformations(
            listOf(
                BlurTransformation(
                    context = context,
                    radius = 25f
                )
            )
        )
        .build()

    Box(
        modifier = modifier
    ) {
        // Placeholder, error and fallback are all black, so the area shows a solid colour while
        // loading, after a failed load, or with no data rather than staying empty.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = ColorPainter(colorResource(R.color.black)),
            error = ColorPainter(colorResource(R.color.black)),
            fallback = ColorPainter(colorResource(R.color.black)),
            contentScale = ContentScale.Crop,
        )

        // Box stacks its children in order, so this semitransparent layer is drawn over the
        // blurred image and darkens it behind the white text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.midnight_semitransparent)),
        )
    }
}

@Composable
fun MiniPlayerContent(
    courseTitle: String,
    courseImageUrl: String,
    currentLecture: Lecture,
    playerState: PlayerState,
    play: () -> Unit,
    pause: () -> Unit
) {
    // The background fills the whole box, and the Row after it is drawn on top of it.
    Box(modifier = Modifier.fillMaxSize()) {

        MiniPlayerBackground(courseImage = courseImageUrl)

        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.common_side_padding_12))
                .padding(start = dimensionResource(R.dimen.common_side_padding_16))
        ) {
            // weight(1f) gives the titles whatever width the playback control leaves, so long
            // titles are cut with an ellipsis instead of pushing the control out of the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // softWrap false and maxLines 1 keep each title on a single line and end it with
                // an ellipsis when it is too long.
                Text(
                    text = currentLecture.title,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.common_side_padding_16)),
                    color = colorResource(R.color.white),
                    style = AppTheme.typography.smallHeading,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Text(
                    text = courseTitle,
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.common_side_padding_16)),
                    color = colorResource(R.color.white),
                    style = AppTheme.typography.smallText,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            // The control appears only for lectures that isVideoOrAudioOrMashup accepts and only
            // while shouldShowCast is false; otherwise the title column takes the full row width.
            if (currentLecture.isVideoOrAudioOrMashup() && !playerState.shouldShowCast) {
                PlaybackState(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.mini_player_button_size))
                        .align(Alignment.CenterVertically),
                    playerState = playerState,
                    play = play,
                    pause = pause
                )
            }
        }
    }
}

@Composable
fun MiniPlayerView(modifier: Modifier = Modifier, viewModel: CourseTakingViewModel) {
    // The .value reads below happen during composition, so a change to the lecture, course or
    // player state recomposes this view.
    val currentLectureState = viewModel.currentLectureState
    val courseState = viewModel.courseState
    val play = { viewModel.playLecture() }
    val pause: () -> Unit = { viewModel.pauseLecture(true) }
    currentLectureState.value.currentLecture?.let {
        // A null course background URL is turned into an empty string because the stateless
        // overload takes a non-null String.
        MiniPlayerView(
            modifier = modifier,
            courseTitle = courseState.value.courseTitle,
            courseImageUrl = courseState.value.courseBackgroundUrl ?: "",
            currentLecture = it,
            playerState = viewModel.playerState.value,
            play,
            pause
        )
    }
}

@Composable
fun MiniPlayerView(
    modifier: Modifier = Modifier,
    courseTitle: String,
    courseImageUrl: String,
    currentLecture: Lecture,
    playerState: PlayerState,
    play: () -> Unit,
    pause: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Progress is position over duration, for example 30 of 120 seconds gives 0.25; a zero
        // duration gives 0 instead of dividing by zero, which would produce NaN or infinity.
        LinearProgressIndicator(
            progress = with(playerState) { if (durationSeconds == 0) 0f else (currentPositionSeconds.toFloat() / durationSeconds.toFloat()) },
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.common_side_padding_2))
                .fillMaxWidth()
                .background(colorResource(R.color.progressbar_background)),

            color = colorResource(id = R.color.indigo_200)
        )
        // The thumbnail takes a fixed width and the content beside it holds the titles and the
        // control.
        Row {
            Thumbnail(courseImageUrl)
            MiniPlayerContent(
                courseTitle = courseTitle,
                courseImageUrl = courseImageUrl,
                currentLecture = currentLecture,
                playerState = playerState,
                play = play,
                pause = pause
            )
        }
    }
}

/**
 * The icon is tinted white to match the titles, has no content description, and calls pause on
 * tap.
 */
@Composable
fun PauseButton(pause: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_pause),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = pause),
        colorFilter = ColorFilter.tint(colorResource(R.color.white)),
    )
}

/**
 * Mirrors PauseButton with the play icon, calling play on tap.
 */
@Composable
fun PlayButton(play: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_play),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = play),
        colorFilter = ColorFilter.tint(colorResource(R.color.white)),
    )
}

@Composable
fun PlaybackState(
    modifier: Modifier = Modifier,
    playerState: PlayerState,
    play: () -> Unit,
    pause: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // BUFFERING shows a spinner, PLAYING offers pause, and both PAUSED and PAUSED_USER offer
        // play; any other state leaves the box empty, but the size passed in through the modifier
        // still holds its place in the row.
        when (playerState.state) {
            com.veltaren.android.videoshared.PlaybackState.BUFFERING -> CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.mini_player_progress_size)),
                color = colorResource(R.color.gray_200)
            )

            com.veltaren.android.videoshared.PlaybackState.PLAYING -> PauseButton(pause)

            com.veltaren.android.videoshared.PlaybackState.PAUSED, com.veltaren.android.videoshared.PlaybackState.PAUSED_USER -> PlayButton(play)

            else -> {}
        }
    }
}

@Composable
fun Thumbnail(courseImageUrl: String) {
    // Unlike the background, the thumbnail loads the URL directly without blur and is cropped to
    // the mini player's image width and height, with the same black placeholder, error and
    // fallback.
    AsyncImage(
        model = courseImageUrl,
        contentDescription = null,
        modifier = Modifier
            .width(dimensionResource(R.dimen.mini_player_image_width))
            .height(dimensionResource(R.dimen.mini_player_height)),
        placeholder = ColorPainter(colorResource(R.color.black)),
        error = ColorPainter(colorResource(R.color.black)),
        fallback = ColorPainter(colorResource(R.color.black)),
        contentScale = ContentScale.Crop,
    )
}
