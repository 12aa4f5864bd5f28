/*
 * Binds the dashboard and assessment repositories, built fresh per injection, and the view models
 * of the dashboard, group-joining and pain assessment screens, each resolving its dependencies by
 * type.
 */
package app.di

import app.assessment.repository.AssessmentRepository
import dashboard.DashboardRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import viewmodel.DashboardViewModel
import viewmodel.EnterGroupIdViewModel
import viewmodel.JoinGroupViewModel
import viewmodel.PainAssessmentViewModel

val dashboardModule = module {
    factory { DashboardRepository(get()) }
    factory { AssessmentRepository(get()) }
    viewModel { DashboardViewModel(get(), get(), get()) }
    viewModel { JoinGroupViewModel(get(), get()) }
    viewModel { EnterGroupIdViewModel(get()) }
    viewModel { PainAssessmentViewModel(get()) }
}
