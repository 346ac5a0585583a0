/*
 * Koin Scope and ViewModelProvider extensions that turn ViewModelParameters into a ViewModel:
 * getViewModelProvider pairs the given store with the factory createFactory picks, and
 * resolveViewModelFromParams fetches the instance by class, keyed by the qualifier string when one
 * is set.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.keys.ValueProvider
import org.koin.core.scope.Scope

// Create A Viewmodel  Provider with  ViewModelParameters details
fun <T : ViewModel> Scope.getViewModelProvider(viewModelParameters: ViewModelParameters<T>): ViewModelProvider {
    return ViewModelProvider(viewModelParameters.viewModelStore, createFactory(viewModelParameters))
}

fun <T : ViewModel> ViewModelProvider.resolveViewModel(viewModelParameters: ViewModelParameters<T>, qualifier: ValueProvider?, javaClass: Class<T>): T {
    return if (viewModelParameters.qualifier != null) {
        this[qualifier.toString(), javaClass]
    } else {
        this[javaClass]
    }
}

fun <T : ViewModel> Scope.createFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
    // The first factory is used only when both owner and the state Bundle are present; if either
    // is null the other is used.
    return if (viewModelParameters.owner != null && viewModelParameters.state != null) {
        org.koin.androidx.viewmodel.factory.b_2(this, viewModelParameters)
    } else {
        org.koin.androidx.viewmodel.factory.a_2(this, viewModelParameters)
    }
}

fun <T : ViewModel> ViewModelProvider.resolveViewModelFromParams(viewModelParameters: ViewModelParameters<T>): T {
    return resolveViewModel(viewModelParameters, viewModelParameters.qualifier, viewModelParameters.clazz.java)
}
