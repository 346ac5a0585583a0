/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.fragment.app.Fragment

class ViewModelsFragmentGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
