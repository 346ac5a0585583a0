package teen.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Navigation calls made from outside a BaseTeenFragment, handed to the activity, which must be a
 * [FragmentHost]. `needBack` picks the host's container, as in [FragmentHost].
 */
object FragmentHelper {

    private fun host(activity: FragmentActivity): FragmentHost =
        activity as? FragmentHost
            ?: throw IllegalStateException("Activity $activity does not implement FragmentHost.")

    @JvmStatic @JvmOverloads
    fun addFragment(activity: FragmentActivity, fragment: Fragment, needBack: Boolean = false) =
        host(activity).addFragment(fragment, needBack)

    /** Same as [addFragment], as BaseTeenFragment.showFragment. */
    @JvmStatic @JvmOverloads
    fun showFragment(activity: FragmentActivity, fragment: Fragment, needBack: Boolean = false) =
        host(activity).addFragment(fragment, needBack)

    @JvmStatic @JvmOverloads
    fun pushFragment(activity: FragmentActivity, fragment: Fragment, needBack: Boolean = false) =
        host(activity).pushFragment(fragment, needBack)

    @JvmStatic @JvmOverloads
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, needBack: Boolean = false) =
        host(activity).replaceFragment(fragment, needBack)
}

fun FragmentHost.addFragment(page: Fragment) = addFragment(page, false)
