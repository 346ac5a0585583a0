package com.brimemex.dls.marble.moudle.usernavigation.ui

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

/**
 * One page of the user-information collection (gender, age, hobbies). The pages share the
 * activity's view model, and the host shows the next step only once the page reports its choice
 * as made.
 */
abstract class BaseCollectPageFragment<Binding : ViewBinding, VM : ViewModel> : BaseViewBindFragment<Binding>() {

    /** The view model that holds the user's selections. */
    abstract fun createViewModel(): VM

    /** True when this page has a valid selection. */
    abstract fun isNavigationVisible(): Boolean
}
