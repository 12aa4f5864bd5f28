/*
 * Groups what is needed to obtain a view model through Koin: its class, an optional qualifier and
 * scope, lazy providers for a Bundle and for parameters, and the store owner.
 */
package viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.core.scope.Scope

import org.koin.core.qualifier.Qualifier

import kotlin.reflect.KClass

import parameter.ParameterHolder

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val bundle: (() -> Bundle?)?,
    val parametersProvider: (() -> ParameterHolder)?,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    val scope: Scope?,
)
