/*
 * Supplies AuthApi through Koin: each injection builds a new Retrofit on apiBaseUrl, over an
 * OkHttpClient that takes its timeouts from newHttpClientBuilder and adds AuthInterceptor.
 */
package app.di

import android.content.Context
import app.auth.api.AuthApi
import app.di.interceptor.AuthInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val authModule = module {
	factory<AuthApi> {
		provideAuthApi(androidContext())
	}
}

/**
 * Unlike buildHttpClient, this client carries only AuthInterceptor, with no header or logging
 * interceptor.
 */
private fun buildAuthClient(context: Context): OkHttpClient {
	return newHttpClientBuilder(context)
		.addInterceptor(AuthInterceptor())
		.build()
}

private fun buildAuthRetrofit(context: Context): Retrofit {
	return Retrofit.Builder()
		.baseUrl(apiBaseUrl)
		.client(buildAuthClient(context))
		.addConverterFactory(GsonConverterFactory.create())
		.build()
}

fun provideAuthApi(context: Context): AuthApi {
	return buildAuthRetrofit(context).create(AuthApi::class.java)
}
