package com.veltaren.android.helper.network

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * A cookie store kept across launches: the cookies live in the JDK's in-memory store and each
 * change is written to the app's private preferences, from which the store is filled at creation.
 */
class PersistentCookieStore(context: Context) : CookieStore {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val store: CookieStore = CookieManager().cookieStore

    init {
        prefs.getString(KEY_COOKIES, null)?.let { saved ->
            val array = JSONArray(saved)
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                val cookie = HttpCookie(json.getString("name"), json.getString("value")).apply {
                    domain = json.optString("domain").ifEmpty { null }
                    path = json.optString("path").ifEmpty { null }
                    maxAge = json.optLong("maxAge", -1L)
                    secure = json.optBoolean("secure")
                    isHttpOnly = json.optBoolean("httpOnly")
                    version = json.optInt("version")
                }
                val uri = json.optString("uri").ifEmpty { null }?.let { URI(it) }
                if (!cookie.hasExpired()) store.add(uri, cookie)
            }
        }
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        save()
    }

    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    override fun getCookies(): List<HttpCookie> = store.cookies

    override fun getURIs(): List<URI> = store.urIs

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean = store.remove(uri, cookie).also { save() }

    @Synchronized
    override fun removeAll(): Boolean = store.removeAll().also { save() }

    private fun save() {
        val array = JSONArray()
        // Cookies are written with the URI they were stored under, so a reload files them the same
        // way; those stored without a URI are read back by domain.
        val byUri = store.urIs.flatMap { uri -> store.get(uri).map { uri to it } }
        val withUri = byUri.map { it.second }.toSet()
        val all = byUri + store.cookies.filter { it !in withUri }.map { null to it }
        for ((uri, cookie) in all) {
            if (cookie.hasExpired()) continue
            array.put(
                JSONObject()
                    .put("uri", uri?.toString() ?: "")
                    .put("name", cookie.name)
                    .put("value", cookie.value)
                    .put("domain", cookie.domain ?: "")
                    .put("path", cookie.path ?: "")
                    .put("maxAge", cookie.maxAge)
                    .put("secure", cookie.secure)
                    .put("httpOnly", cookie.isHttpOnly)
                    .put("version", cookie.version)
            )
        }
        prefs.edit().putString(KEY_COOKIES, array.toString()).apply()
    }

    private companion object {
        const val PREFS_NAME = "persistent_cookies"
        const val KEY_COOKIES = "cookies"
    }
}
