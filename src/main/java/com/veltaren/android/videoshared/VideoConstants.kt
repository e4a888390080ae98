/*
 * Holds subtitle-locale preference keys for anonymous and logged-in users, each prefixed with the
 * package name.
 */
package com.veltaren.android.videoshared

import com.veltaren.android.core.Constants

object VideoConstants {
  val anonymousSubtitleLocaleKey = "${Constants.packageName}.anonymous.subtitle_locale"
  val loggedInUserSubtitleLocaleKey = "${Constants.packageName}.user.logged_in_user_subtitle_locale"
}
