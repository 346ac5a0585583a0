/*
 * Base fragment that works with a view binding and lazily obtains its view model from a
 * ViewModelProvider scoped to the fragment. The provider's factory hands construction back to the
 * fragment's createViewModel. Once the view is created, the binding goes to onBindingCreated for
 * subclasses to override. The other host hooks are empty, and both lifecycle-owner hooks return
 * the fragment itself.
 */
package com.brimemex.dls.marble.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import mvvm.ViewModelHost

// The analytics methods use the default implementations of StudyPlanAnalytics.
abstract class BaseVMFragment<Binding: ViewBinding, VM: ViewModel> : BaseViewBindFragment<Binding>(),
    ViewModelHost<Binding, VM>,
    StudyPlanAnalytics {

    /**
     * The view model is built on first access, not when the fragment is constructed.
     */
    val viewModel: VM by lazy { createViewModel2(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBindingCreated(bind)
    }

    override fun onBindingCreated(binding: Binding) {

    }

    private class BaseVMFragmentFactory(private val fragment: BaseVMFragment<*, *>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, and the result is cast unchecked to the
            // caller's type.
            return fragment.createViewModel() as T
        }
    }

    companion object {
        private fun <Binding : ViewBinding, VM : ViewModel> createViewModel2(
            fragment: BaseVMFragment<Binding, VM>
        ): VM {
            val provider: ViewModelProvider = ViewModelProvider(
                fragment, BaseVMFragmentFactory(fragment)
            )
            // Every fragment requests its view model under the ViewModel base class key, so its
            // store holds one view model whatever VM is.
            return provider.get<ViewModel>(ViewModel::class.java) as VM
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun owner(): LifecycleOwner = this

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this
    }
}
