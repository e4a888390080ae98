/*
 * Rewrites a deeplink so that its channelTitle query parameter holds the given title. It keeps the
 * other parameters in order and appends the title when the parameter is absent.
 */
package com.veltaren.android.featured

import android.net.Uri

object SearchResultsTitleConverter {

  fun withChannelTitle(channelTitle: String?, deeplinkUri: String): Uri {

    if (channelTitle == null) {
      return Uri.parse(deeplinkUri)
    }

    val originalUri = Uri.parse(deeplinkUri)
    val updatedUri = originalUri.buildUpon().clearQuery()
    var channelTitleWasAdded = false

    // Re-adding each name in order swaps in the new title, so ?q=x&channelTitle=a with title b
    // becomes ?q=x&channelTitle=b.
    originalUri.queryParameterNames.onEach {
      updatedUri.appendQueryParameter(it, if (it == "channelTitle") channelTitle else originalUri.getQueryParameter(it))
      if (it == "channelTitle") {
        channelTitleWasAdded = true
      }
    }

    if (!channelTitleWasAdded) {
      updatedUri.appendQueryParameter("channelTitle", channelTitle)
    }

    return updatedUri.build()

  }
}
