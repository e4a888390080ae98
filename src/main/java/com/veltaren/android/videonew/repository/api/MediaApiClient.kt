package com.veltaren.android.videonew.repository.api

/**
 * The media part of the API 2.0 client, bound to the one StudentApiClient like the other feature
 * clients. No call of the app goes through it yet, so it declares no requests.
 */
interface MediaApiClient
