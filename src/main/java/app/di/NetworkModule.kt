/*
 * Wires ProfileApi, AssessmentApi, UserService and PostureApi into Koin, each through its own
 * provide function over buildMainRetrofit. Every provide call builds a new OkHttpClient and
 * Retrofit, so the four services share settings but not instances or connection pools. The auth
 * module also uses newHttpClientBuilder and apiBaseUrl, which keeps the timeouts and server the
 * same for both clients.
 */
package app.di

import android.content.Context
import app.assessment.api.AssessmentApi
import api.UserService
import app.di.interceptor.HeaderInterceptor
import app.di.interceptor.LoggingInterceptor
import app.posture.api.PostureApi
import app.profile.api.ProfileApi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * factory rather than single means every injection repeats the whole client and Retrofit build.
 */
val networkModule = module {
	factory<ProfileApi> {
		provideProfileApi(androidContext())
	}
	factory<AssessmentApi> {
		provideAssessmentApi(androidContext())
	}
	factory<UserService> {
		provideDashboardApi(androidContext())
	}
	factory<PostureApi> {
		providePostureApi(androidContext())
	}
}

/**
 * The REST server of both Retrofit clients; the system property ipa.api.url points runs and tests
 * at another server.
 */
var apiBaseUrl: String = System.getProperty("ipa.api.url") ?: "https://api.app.example/api/"

private const val timeout: Long = 30

fun newHttpClientBuilder(context: Context): OkHttpClient.Builder {
	return OkHttpClient.Builder()
		.connectTimeout(timeout, TimeUnit.SECONDS)
		.readTimeout(timeout, TimeUnit.SECONDS)
}

/**
 * HeaderInterceptor runs once per call as an application interceptor, while LoggingInterceptor
 * works at network level and so sees each actual request, including redirects and retries.
 */
private fun buildHttpClient(context: Context): OkHttpClient {
	return newHttpClientBuilder(context)
		.addInterceptor(HeaderInterceptor())
		.addNetworkInterceptor(LoggingInterceptor())
		.build()
}


/**
 * apiBaseUrl is read each time this runs, so reassigning it affects only APIs created afterwards;
 * Retrofit rejects a base URL whose path does not end in a slash.
 */
private fun buildMainRetrofit(context: Context): Retrofit {
	return Retrofit.Builder()
		.baseUrl(apiBaseUrl)
		.client(buildHttpClient(context))
		.addConverterFactory(GsonConverterFactory.create())
		.build()
}

fun provideDashboardApi(context: Context): UserService {
	return buildMainRetrofit(context).create(UserService::class.java)
}

fun provideAssessmentApi(context: Context): AssessmentApi {
	return buildMainRetrofit(context).create(AssessmentApi::class.java)
}

fun providePostureApi(context: Context): PostureApi {
	return buildMainRetrofit(context).create(PostureApi::class.java)
}

fun provideProfileApi(context: Context): ProfileApi {
	return buildMainRetrofit(context).create(ProfileApi::class.java)
}
