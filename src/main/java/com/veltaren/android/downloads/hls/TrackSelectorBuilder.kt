/*
 * Declares an injectable type that holds an Android Context and has no other members.
 */
package com.veltaren.android.downloads.hls

import android.content.Context
import javax.inject.Inject

class TrackSelectorBuilder
  @Inject
  constructor(
    private val context: Context,
  )
