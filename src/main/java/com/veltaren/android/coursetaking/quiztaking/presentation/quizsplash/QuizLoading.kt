/*
 * Draws a skeleton placeholder for the quiz screen: a top-aligned, horizontally centred column of
 * six looping Lottie bars with fixed dp sizes and gaps. LoadingBar plays the same raw animation
 * for every bar, and only the size it is given changes.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltaren.android.ufg.R

@Composable
fun LoadingBar(width: Double, height: Double) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_skeleton_quiz))
    // FillBounds stretches the animation to the exact width and height given, ignoring its aspect
    // ratio, so one animation fits every bar size.
    LottieAnimation(
        composition = composition.value,
        modifier =
            Modifier
                .width(width.dp)
                .height(height.dp),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
fun QuizLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Three 32dp-high bars narrowing from 295 to 208 to 160dp, then three 16dp-high bars of
        // 295, 295 and 208dp.
        Spacer(Modifier.height(16.dp))
        LoadingBar(295.0, 32.0)
        Spacer(Modifier.height(8.dp))
        LoadingBar(208.0, 32.0)
        Spacer(Modifier.height(16.dp))
        LoadingBar(160.0, 32.0)
        Spacer(Modifier.height(16.dp))
        LoadingBar(295.0, 16.0)
        Spacer(Modifier.height(8.dp))
        LoadingBar(295.0, 16.0)
        Spacer(Modifier.height(16.dp))
        LoadingBar(208.0, 16.0)
    }
}
