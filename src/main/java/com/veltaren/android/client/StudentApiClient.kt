/*
 * Combines nine API client interfaces into one type, so a single implementation can be supplied
 * wherever any of them is required, such as the client that MiniPlayerDataManager takes.
 */
package com.veltaren.android.client

import com.veltaren.android.coursetaking.quiztaking.data.remote.QuizApiClient
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.dynamic.DynamicApiClient
import com.veltaren.android.payment.pricing.PricingApiClient
import com.veltaren.android.shoppingcart.ShoppingCartApiClient
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.videonew.repository.api.MediaApiClient
import com.veltaren.android.videoshared.api.VideoApiClient

interface StudentApiClient :
    UserApiClient,
    UdemyAPI20.UdemyAPI20Client,
    DynamicApiClient,
    VideoApiClient,
    MediaApiClient,
    PricingApiClient,
    ShoppingCartApiClient,
    QuizApiClient,
    CourseTakingApiClient
