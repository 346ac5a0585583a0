/*
 * Wraps one fragment as a no-argument function that always returns that same fragment.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = thisViewModels


}
