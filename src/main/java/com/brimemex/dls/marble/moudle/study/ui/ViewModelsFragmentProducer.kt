/*
 * Returns the fragment it was built with on every call.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
