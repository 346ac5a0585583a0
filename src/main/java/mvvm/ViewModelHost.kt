package mvvm

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A screen built on a view binding and one view model: it creates its view model and hears when
 * its binding is ready.
 */
interface ViewModelHost<Binding : ViewBinding, VM : ViewModel> : LifecycleOwnerProvider {
    fun createViewModel(): VM

    fun onBindingCreated(binding: Binding)
}
