package com.veltaren.standin

import androidx.room.Room
import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.veltaren.android.AppPreferences
import com.veltaren.android.B2BDataManager
import com.veltaren.android.analytics.B2BAnalytics
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.HostSelectionInterceptor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.dao.LearningPathSectionItemModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.SubscriptionPlanModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.User
import com.veltaren.android.graphql.http.JsonWebTokenSource
import com.veltaren.android.graphql.internal.InternalGraphqlClient
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.android.util.UpowGenerator
import java.io.FileInputStream
import java.lang.reflect.Proxy
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** A trust manager that trusts the stand-in's certificate. */
private fun StandInServer.trustManager(): X509TrustManager {
    val trust = KeyStore.getInstance("PKCS12").apply {
        FileInputStream(trustStorePath()).use { load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
    }
    return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(trust) }.trustManagers.single() as X509TrustManager
}

/** An OkHttp client that trusts the stand-in, signed in on nothing. */
private fun StandInServer.plainHttp(): OkHttpClient =
    OkHttpClient.Builder().sslSocketFactory(sslContext().socketFactory, trustManager()).build()

/** A seeded user's access token, as the stand-in's login answers it. */
fun StandInServer.token(email: String = "ada@northwind.test", password: String = "river-stone-42"): String =
    plainHttp().newCall(
        Request.Builder().url(url() + "/api-2.0/auth/udemy-auth/login/2.0")
            .post(FormBody.Builder().add("email", email).add("password", password).build()).build()
    ).execute().use { JSONObject(it.body!!.string()).getString("access_token") }

/** An OkHttp client that trusts the stand-in and is signed in on it as a seeded user (a bearer token on each call). */
fun StandInServer.signedInHttp(email: String = "ada@northwind.test", password: String = "river-stone-42"): OkHttpClient {
    val token = token(email, password)
    return plainHttp().newBuilder().addInterceptor {
        it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
    }.build()
}

/** A Retrofit service on the stand-in, not signed in, with plain-text bodies and RxJava calls (as the dynamic-variables client is built). */
fun <T> StandInServer.plain(service: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(url() + "/api-2.0/")
        .client(plainHttp())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)

/** A Retrofit service of the app's API 2.0, signed in on the stand-in, with the app's own converter and call adapters. */
fun <T> StandInServer.signedIn(service: Class<T>, email: String = "ada@northwind.test", password: String = "river-stone-42"): T =
    Retrofit.Builder()
        .baseUrl(url() + "/api-2.0/")
        .addConverterFactory(JacksonConverterFactory(JsonUtil.objectMapper))
        .addCallAdapterFactory(UdemyCallAdapterFactory())
        .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
        .callFactory(signedInHttp(email, password))
        .build()
        .create(service)

/** The app's API 2.0 client signed in on the stand-in as a seeded user. */
fun StandInServer.signedInApi(email: String = "ada@northwind.test", password: String = "river-stone-42"): UdemyAPI20.UdemyAPI20Client =
    signedIn(UdemyAPI20.UdemyAPI20Client::class.java, email, password)

/** The app's GraphQL client (one Apollo client for both of its endpoints) signed in on the stand-in as a seeded user. */
fun StandInServer.signedInGraphql(context: Context): InternalGraphqlClient {
    val apollo = ApolloClient.Builder().httpEngine(DefaultHttpEngine(signedInHttp())).serverUrl(url() + "/api/2024-01/graphql/").build()
    return InternalGraphqlClient(context, apollo, apollo, AppFlavor("ufg", context), object : JsonWebTokenSource {
        override val jsonWebToken: String? = null
    })
}

/** The app's course and lecture models over an in-memory database, wired as DataModule wires them (no prices asked for). */
class StandInModels(context: Context) {
    val db: StudentDatabase = Room.inMemoryDatabaseBuilder(context, StudentDatabase::class.java).build()
    private val assets = DataModule.provideAssetModel(db)
    val lectureModel: LectureModel = DataModule.provideLectureModel(db, assets)
    val instructorModel: InstructorModel = DataModule.provideInstructorModel(db)
    val subscriptionPlanModel: SubscriptionPlanModel = DataModule.provideSubscriptionPlanModel(db, DataModule.provideContentCollectionModel(db))
    val courseModel: CourseModel = DataModule.provideCourseModel(db, lectureModel, assets, instructorModel, subscriptionPlanModel,
        object : CourseModel.PriceProcessor {
            override suspend fun processPrice(course: Course) = throw AssertionError("no prices asked for")
            override suspend fun processPrices(courses: List<Course>) = throw AssertionError("no prices asked for")
        })
    val userModel: UserModel = DataModule.provideUserModel(db)
    val learningPathSectionItemModel: LearningPathSectionItemModel = DataModule.provideLearningPathSectionItemModel(db,
        DataModule.provideCoursePortionModel(db, courseModel), courseModel, DataModule.provideLearningPathResourceModel(db))
    val learningPathModel: LearningPathModel = DataModule.provideLearningPathModel(db,
        DataModule.provideLearningPathSectionModel(db, learningPathSectionItemModel))

    /** The seeded user signed in on [server] (users/me), stored as the app stores it. */
    fun signedInUser(server: StandInServer): User = runBlocking { userModel.save(server.signedIn(UserApiClient::class.java).getUser()) }
}

/**
 * The app's organisation data manager signed in on the stand-in; its settings (organisation id, feature flags) are read
 * from [preferences] as the app stores them after the organisation lookup.
 */
fun StandInServer.b2bDataManager(context: Context, preferences: SecurePreferences): B2BDataManager =
    B2BDataManager(context, preferences, signedIn(B2BApiClient::class.java), unusedInstance(HostSelectionInterceptor::class.java),
        unusedInstance(UserManager::class.java), unusedInstance(B2BNetworkConfiguration::class.java), UpowGenerator(),
        unusedInstance(ZendeskHelper::class.java), unusedInstance(B2BAnalytics::class.java), unusedInstance(Secrets::class.java),
        unusedInstance(AppPreferences::class.java), unusedInstance(BearerTokenSource::class.java), AppFlavor("ufg", context))

/** A UserManager that answers only its signed-in [user] (all that the data managers under test read of it). */
fun signedInUserManager(user: User): UserManager =
    Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        if (method.name == "getUser") user else throw UnsupportedOperationException(method.name)
    } as UserManager

/**
 * An instance of [type] made without running its constructor (for an interface, one whose every call throws), for an
 * argument that the code under test never uses.
 */
@Suppress("UNCHECKED_CAST")
fun <T> unusedInstance(type: Class<T>): T = if (type.isInterface) {
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T
} else sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let {
    it.isAccessible = true
    (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T
}
