/*
 * A Function0 that always returns the fragment it was built with.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.fragment.app.Fragment

internal class ThisFragmentProvider(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
