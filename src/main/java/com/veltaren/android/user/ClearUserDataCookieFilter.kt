/*
 * Matches only cookies named "ud_user_jwt", as a predicate over HttpCookie.
 */
package com.veltaren.android.user

import java.net.HttpCookie

object ClearUserDataCookieFilter : (HttpCookie) -> Boolean {
    override fun invoke(cookie: HttpCookie) = cookie.name == "ud_user_jwt"
}
