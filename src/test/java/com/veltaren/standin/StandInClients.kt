package com.veltaren.standin

import androidx.room.Room
import android.content.Context
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.dao.SubscriptionPlanModel
import com.veltaren.android.data.dao.LearningPathSectionItemModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.User
import com.veltaren.android.user.UserManager
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.http.JsonWebTokenSource
import com.veltaren.android.graphql.internal.InternalGraphqlClient
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import java.io.FileInputStream
import java.lang.reflect.Proxy
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Retrofit

/** An OkHttp client that trusts the stand-in and is signed in on it as a seeded user (a bearer token on each call). */
fun StandInServer.signedInHttp(email: String = "ada@northwind.test", password: String = "river-stone-42"): OkHttpClient {
    val trust = KeyStore.getInstance("PKCS12").apply {
        FileInputStream(trustStorePath()).use { load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
    }
    val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(trust) }.trustManagers.single() as X509TrustManager
    val plain = OkHttpClient.Builder().sslSocketFactory(sslContext().socketFactory, trustManager).build()
    val token = plain.newCall(
        Request.Builder().url(url() + "/api-2.0/auth/udemy-auth/login/2.0")
            .post(FormBody.Builder().add("email", email).add("password", password).build()).build()
    ).execute().use { JSONObject(it.body!!.string()).getString("access_token") }
    return plain.newBuilder().addInterceptor {
        it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
    }.build()
}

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

/** The app's GraphQL client signed in on the stand-in as a seeded user. */
fun StandInServer.signedInGraphql(context: Context, email: String = "ada@northwind.test", password: String = "river-stone-42"): GraphqlClient {
    val apollo = ApolloClient.Builder().httpEngine(DefaultHttpEngine(signedInHttp(email, password)))
        .serverUrl(url() + "/api/2024-01/graphql/").build()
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
}

/** A UserManager that answers only its signed-in [user] (all that the data managers under test read of it). */
fun signedInUserManager(user: User): UserManager =
    Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        if (method.name == "getUser") user else throw UnsupportedOperationException(method.name)
    } as UserManager

/** An instance of [type] made without running its constructor, for an argument that the code under test never uses. */
@Suppress("UNCHECKED_CAST")
fun <T> unusedInstance(type: Class<T>): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let {
    it.isAccessible = true
    (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T
}
