package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

/**
 * One page of the user-information collecting flow (gender, age, hobbies). The page keeps its
 * choice in the view model from [createViewModel]; the host moves on only while
 * [isNavigationVisible] says a choice is made.
 */
abstract class BaseCollectPageFragment<VB : ViewBinding, VM : ViewModel> : BaseViewBindFragment<VB>() {

    abstract fun isNavigationVisible(): Boolean

    abstract fun createViewModel(): VM

    /** Makes sure the page's view model exists before the page's own views use it. */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        createViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
