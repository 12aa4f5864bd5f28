/*
 * Registers the survey, profile and account-deletion view models; Koin builds each one and
 * resolves its constructor arguments by type.
 */
package app.di

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import profile.viewmodel.SurveyViewModel
import viewmodel.DeleteAccountViewModel
import viewmodel.ProfileViewModel

val profileModule = module {
    viewModel { SurveyViewModel(get(), get()) }
    // Activity-scoped by its screens; holds the SurveyViewModel for the medical history
    viewModel { ProfileViewModel(get(), get(), get()) }
    viewModel { DeleteAccountViewModel(get()) }
}
