/*
 * Declares the Koin bindings shared across the app and lists every module to start. Gson, the
 * connectivity client and both stores are singletons. Repositories are built anew for each
 * injection, and view models are scoped to their owners.
 */
package app.di

import app.auth.repository.AuthRepository
import app.main.viewmodel.MainActivityViewModel
import app.main.viewmodel.MainFragmentViewModel
import app.profile.ProfileRepository
import app.store.Preferences
import app.store.UserProfileStore
import com.google.gson.Gson
import connectivity.NetworkClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single { Gson() }
    single { NetworkClient(androidContext()) }
    // get() resolves the shared Gson singleton; UserProfileStore takes it the same way.
    single { Preferences(androidContext(), get()) }
    single { UserProfileStore(androidContext(), get()) }
    factory { AuthRepository(get()) }
    factory { ProfileRepository(get()) }
    viewModel { MainActivityViewModel(get(), get(), get()) }
    viewModel { MainFragmentViewModel(get(), get(), get(), get()) }
}

object AppModules {
    fun getModules(): List<Module> = listOf(networkModule, authModule, appModule, dashboardModule, authScreensModule, profileModule, postureModule)
}
