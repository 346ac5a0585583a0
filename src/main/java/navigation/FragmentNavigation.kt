@file:JvmName("FragmentNavigation")

package navigation

import androidx.fragment.app.Fragment
import teen.fragment.BaseTeenFragment
import teen.fragment.FragmentHost

/** One-argument forms of the ladder screens' navigation, in the host's main container. */
fun FragmentHost.pushFragment(page: Fragment) = pushFragment(page, false)

fun FragmentHost.replaceFragment(page: Fragment) = replaceFragment(page, false)

fun FragmentHost.pushFragmentWithAnim(page: Fragment) = pushFragmentWithAnim(page, false, 0)

fun FragmentHost.loadFragment(page: Fragment) = addFragment(page, false)

/** From a ladder fragment: pushes [page] on its host, with the default (from the right) animation. */
fun BaseTeenFragment<*>.pushFragmentWithAnim(page: Fragment) = dorbeLorControl.pushFragmentWithAnim(page, false, 0)

fun BaseTeenFragment<*>.startFragment(page: Fragment) = pushFragment(page)

fun BaseTeenFragment<*>.navigateTo(page: Fragment) = pushFragment(page)
