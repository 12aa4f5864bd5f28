package viewmodel

import androidx.lifecycle.KoinViewModelFactory
import androidx.lifecycle.ViewModel

import androidx.lifecycle.ViewModelProvider

import factory.DefaultViewModelFactory

import koin.Koin

/**
 * KoinViewModelFactory is chosen only when both a scope and a bundle are supplied; any other
 * combination uses DefaultViewModelFactory.
 */
fun <T : ViewModel> Koin.createViewModel(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory =
    if (viewModelParameters.scope != null && viewModelParameters.bundle != null) {
        KoinViewModelFactory(this, viewModelParameters)
    } else {
        DefaultViewModelFactory(
            this,
            viewModelParameters
        )
    }
