package teen.fragment

import androidx.fragment.app.Fragment

/**
 * An activity that hosts the ladder screens' fragments: BaseTeenFragment and the ladder pages
 * hand their navigation to it. `needBack` picks the container, `anim` the direction of the
 * animation (0 right, 1 bottom, 2 left, 3 top).
 */
interface FragmentHost {

    fun addFragment(page: Fragment, needBack: Boolean)

    fun pushFragment(page: Fragment, needBack: Boolean)

    fun replaceFragment(page: Fragment, needBack: Boolean)

    fun pushFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int)

    fun replaceFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int) {
        replaceFragment(page, needBack)
    }

    fun addFragmentToBackStack(page: Fragment, anim: Int)

    fun popFragmentWithAnim(page: Fragment, anim: Int)

    fun removeFragmentWithAnim(page: Fragment, anim: Int)

    fun popFragment(page: Fragment)

    fun removeFragmentNow(page: Fragment)

    fun removeFragment(page: Fragment)

    fun goBack(page: Fragment)
}
