/*
 * Base fragment for teen screens that sends each navigation request to its hosting activity, which
 * must implement FragmentHost. Each helper delegates through dorbeLorControl in a single call,
 * passing either this fragment (to go back, pop or remove it) or the given fragment (to show,
 * push, replace or switch tabs). It also attaches a WsErrorView to the status handler, whose retry
 * calls reloadData.
 */
package teen.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import status.handler.StatusHandler
import androidx.viewbinding.ViewBinding

abstract class BaseTeenFragment<Binding : ViewBinding> : BaseViewBindFragment<Binding>() {

    /**
     * showFragment adds through addFragment with a boolean flag, while showFragmentWithAnim uses
     * addFragmentToBackStack with an int that defaults to 0.
     */
    fun showFragment(fragment: Fragment, anim: Boolean = false) {
        dorbeLorControl.addFragment(fragment, anim)
    }

    fun showFragmentWithAnim(fragment: Fragment, anim: Int = 0) {
        dorbeLorControl.addFragmentToBackStack(fragment, anim)
    }

    fun goBack() {
        dorbeLorControl.goBack(this)
    }

    fun switchToTab(tabIndex: Int) {
        // The tab index goes into popFragmentWithAnim's second argument, the same slot that
        // switchTabFragment fills with anim.
        dorbeLorControl.popFragmentWithAnim(this@BaseTeenFragment, tabIndex)
    }

    fun openHome() {
        dorbeLorControl.removeFragment(this@BaseTeenFragment)
    }

    fun exitFragment() {
        dorbeLorControl.removeFragmentNow(this@BaseTeenFragment)
    }

    fun clearBackStack() {
        // Passes 0 as the animation to removeFragmentWithAnim.
        dorbeLorControl.removeFragmentWithAnim(this@BaseTeenFragment, 0)
    }

    fun popFragment() {
        dorbeLorControl.popFragment(this@BaseTeenFragment)
    }

    /**
     * Keeps the handler built by the superclass and replaces only its error view.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(result)
        val errorView = WsErrorView(requireContext())
        errorView.setLoadingListener { reloadData() }
        statusHandler.errorView = errorView
        return statusHandler
    }

    fun switchTabFragment(fragment: Fragment, anim: Int) {
        // Passes the given fragment, not this one, to popFragmentWithAnim.
        dorbeLorControl.popFragmentWithAnim(fragment, anim)
    }

    fun pushFragment(fragment: Fragment, anim: Boolean = false) {
        dorbeLorControl.pushFragment(fragment, anim)
    }

    /**
     * Calls that omit animRes resolve to the two-argument overload, so this one runs only when
     * animRes is given.
     */
    fun pushFragment(
        fragment: Fragment,
        anim: Boolean = false,
        animRes: Int
    ) {
        dorbeLorControl.pushFragmentWithAnim(fragment, anim, animRes)
    }

    fun replaceFragment(
        fragment: Fragment,
        anim: Boolean = false
    ) {
        dorbeLorControl.replaceFragment(fragment, anim)
    }

    val dorbeLorControl: FragmentHost
        get() {
            val activity: FragmentActivity = requireActivity()
            if (activity !is FragmentHost) {
                throw IllegalStateException("Fragment $this attached to an activity which did not implement DorbeLorFragmentControl.")
            }
            return activity
        }
}
