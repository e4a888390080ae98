package com.veltaren.android.payment.pricing

import android.app.Application
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.PricingType
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.data.model.course.ApiCourse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Course price: a discounted paid course is shown with its sale price, its list price struck
 * through, and the sale and list amounts the purchase and the price events read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoursePriceInfosTest {

    @Test
    fun discountedCourseShowsSaleAndListPrice() {
        // As at the app's start: the stored (here default) remote variables are loaded.
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("price-test")
        Variables.init(SecurePreferences.getInstance(), ObjectMapper(), object : Variables.Callback {
            override fun onVariablesLoaded() {}
        })
        val course = Course(ApiCourse()).apply {
            isB2bEnrollmentEnabled = null
            pricingType = PricingType.PAID
            localPriceAmountMicros = 5_000_000
            originalLocalPriceAmountMicros = 20_000_000
            localPriceCurrencyCode = "USD"
            originalLocalPriceText = "$20.00"
            salePriceSku = "sku_5"
        }

        val info = course.resolvePriceInfo() as Purchasable

        assertEquals(5f, info.purchasePriceAmount)
        assertEquals(20f, info.listPriceAmount)
        assertEquals("USD", info.currencyCode)
        assertEquals("sku_5", info.salePriceSku)
        assertEquals("$20.00", info.originalPriceText)
        assertEquals(75, info.discountPercent)
    }
}
