/*
 * Draws a star rating by stacking a grey star strip under an orange, tinted copy of the same
 * strip. The orange copy is clipped from the left edge, so only the part matching the rating
 * shows. The rating is first turned into a level out of 10025 units, then scaled to the drawn
 * width.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import com.veltaren.android.ufg.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The same modifier sizes both the Box and the grey Image. The orange Icon fills the Box with
 * fillMaxSize, so both strips cover the same area. starColor is a color resource id.
 */
@Composable
fun StarRatingBar(
    modifier: Modifier = Modifier.size(
        height = dimensionResource(R.dimen.common_side_padding_52),
        width = dimensionResource(R.dimen.common_side_padding_280)
    ),
    rating: Float = 0f,
    starColor: Int = R.color.orange_300,
    useWholeStar: Boolean = true,
) {
    Box(modifier = modifier) {
        // Grey stars
        Image(
            painter = painterResource(id = R.drawable.ic_stars_grey),
            contentDescription = null,
            modifier = modifier
        )

        // Orange stars
        // The image is 10025 units wide; every whole star adds 2005 units and a
        // fraction of a star (rounded to one decimal) adds up to 1900 units.
        val wholeStars = rating.toInt()
        // Example: rating 3.46 rounds to 3.5, so the level is 0.5*1900 + 3*2005 = 6965. A rating
        // of zero or below is held at 1.
        val starLevel = max(
            (((rating * 10).roundToInt() / 10f - wholeStars) * 1900 + wholeStars * 2005).toInt(),
            1
        )

        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_stars_orange_300),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    // The clip keeps the full height and only the left starLevel/10025 of the
                    // width. For 6965 that is about 69% of the width.
                    clipRect(
                        0f,
                        0f,
                        starLevel / 10025f * this.size.width,
                        this.size.height
                    ) {
                        // Drawing the content inside clipRect limits the orange tint to the
                        // clipped area.
                        this@drawWithContent.drawContent()
                    }
                },
            tint = colorResource(id = starColor)
        )
    }

}
