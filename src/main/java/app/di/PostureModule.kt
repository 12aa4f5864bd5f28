/*
 * Binds the posture repository, built fresh per injection, and the view models of the camera,
 * results, scores and camera-preferences screens, whose arguments Koin resolves by type.
 */
package app.di

import app.posture.repository.PostureRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import posture.viewmodel.CameraViewModel
import posture.viewmodel.PostureResultsViewModel
import posture.viewmodel.PostureScoresViewModel
import posture.viewmodel.PreferencesViewModel

val postureModule = module {
    factory { PostureRepository(get()) }
    viewModel { PreferencesViewModel(get()) }
    viewModel { CameraViewModel(get(), get()) }
    viewModel { PostureResultsViewModel(get(), get()) }
    viewModel { PostureScoresViewModel(get()) }
}
