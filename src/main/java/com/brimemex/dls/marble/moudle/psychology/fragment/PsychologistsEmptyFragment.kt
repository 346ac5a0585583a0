/*
 * Shows a fixed empty-state image for the psychologists section and reports the fragment's
 * visibility to analytics. The base fragment drives setup through getLayoutId and initViews, and
 * getIcon and getTitle supply the header info. The same title string is the analytics key for the
 * exposure opened in onResume and closed in onPause.
 */
package com.brimemex.dls.marble.moudle.psychology.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.util.ResUtils
import app.view.dpToPx
import app.view.setMargins
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseFragment

/**
 * psychologist空页面
 *
 */
class PsychologistsEmptyFragment : BaseFragment(), PsychologyHeaderInfo {
    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        val iv = root!!.findViewById<ImageView>(R.id.iv_empty_tip)
        iv.setImageResource(R.drawable.psychologist_empty_tip)
        // The 200dp top margin is converted to pixels before it is applied, which pushes the tip
        // image down from the top of the shared layout.
        iv.setMargins(top = 200f.dpToPx())
    }

    override fun loadData(bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_psychology_empty
    }

    override fun getIcon(): Drawable? {
        return ResUtils.getDrawable(R.drawable.psychology_big_background)
    }

    override fun getTitle(): String {
        return "psychologists"
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(requireActivity(), getTitle())
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeModForced(
            requireActivity(),
            getTitle(),
        )
    }
}
