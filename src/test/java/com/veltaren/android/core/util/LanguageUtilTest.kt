package com.veltaren.android.core.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageUtilTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun mapsHongKongChineseAndLegacyIndonesianAndKeepsOthers() {
        Locale.setDefault(Locale("zh", "HK"))
        assertEquals("zh_TW", LanguageUtil.getLocale())
        Locale.setDefault(Locale("in", "ID"))
        assertEquals("id_ID", LanguageUtil.getLocale())
        Locale.setDefault(Locale("de", "DE"))
        assertEquals("de_DE", LanguageUtil.getLocale())
    }
}
