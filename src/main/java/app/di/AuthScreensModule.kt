/*
 * Registers the sign-in view models; Koin resolves each of their constructor arguments by type
 * from the other modules.
 */
package app.di

import auth.viewmodel.AuthViewModel
import auth.viewmodel.ResetPasswordViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The view models of the sign-in screens (login, create account, reset password). */
val authScreensModule = module {
    viewModel { AuthViewModel(get(), get(), get(), get()) }
    viewModel { ResetPasswordViewModel(get()) }
}
