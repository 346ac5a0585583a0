package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of a fixed height that shows one content fragment as its child; the content reaches
 * the panel as its parent fragment (to dismiss it). Height in px, or in dp when given as a Float.
 */
class CommonBottomPanel() : BottomSheetDialogFragment() {
    private var owner: FragmentActivity? = null
    private var panelHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var content: Fragment? = null

    constructor(activity: FragmentActivity, height: Int, fragment: Fragment) : this() {
        owner = activity
        panelHeight = height
        content = fragment
    }

    constructor(activity: FragmentActivity, height: Float, fragment: Fragment) :
        this(activity, ResUtils.roundDpToPx(height), fragment)

    /** The page the panel was opened from, for analytics. */
    fun pageOwner(): LifecycleOwner = owner ?: requireActivity()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = R.id.fragment_container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = content
        if (fragment == null) {
            // Recreated without its content (it was given in the constructor): nothing to show.
            if (savedInstanceState != null && childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                dismissAllowingStateLoss()
            }
            return
        }
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            if (panelHeight > 0) peekHeight = panelHeight
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
