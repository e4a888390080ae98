package com.veltaren.android.client

import android.app.Application
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.di.B2BAppValues
import com.veltaren.android.helper.B2BDiscoveryConfiguration
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.b2bDataManager
import com.veltaren.standin.signedIn
import com.veltaren.standin.unusedInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Categories: the organisation's categories come from the stand-in server and are stored in their order; the browse
 * tab's custom categories (those outside the content subscription) are picked from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun organisationsCategoriesAreStoredAndTheCustomOnesListed() {
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("categories-test")
        SecurePreferences.getInstance().putInt("ufb_organization_id", 1001)
        val discovery = B2BDiscoveryConfiguration(server.signedIn(B2BApiClient::class.java),
            server.b2bDataManager(RuntimeEnvironment.getApplication(), SecurePreferences.getInstance()), unusedInstance(B2BAppValues::class.java))
        val categoryModel = DataModule.provideCourseCategoryModel(models.db)
        val manager = B2BCategoriesDataManager(CategoriesDataManager(categoryModel, discovery))

        assertEquals(listOf("Northwind onboarding"), manager.loadAndUpdateCustomCategories().blockingGet()!!.map { it.title })
        assertEquals(listOf("Development", "Leadership", "Northwind onboarding"),
            categoryModel.fetchCategoriesBySortOrderAscSync().map { it.title })
    }
}
