/*
 * Displays a static empty-state tip for the tricks section and tracks how long it is on screen
 * through analytics. Layout and image setup run through the base fragment's getLayoutId and
 * initViews hooks. getTitle feeds both the header and the analytics key, so changing that string
 * also changes how exposures are recorded.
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
 * 攻略空页面
 *
 */
class PsychologyTricksEmptyFragment : BaseFragment(), PsychologyHeaderInfo {
    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        val iv = root!!.findViewById<ImageView>(R.id.iv_empty_tip)
        iv.setImageResource(R.drawable.psychology_kit_empty_tip)
        // The 163dp top offset is converted to pixels before it is set as the tip's margin, so
        // this tip sits 37dp higher than one placed with a 200dp margin.
        iv.setMargins(top = 163f.dpToPx())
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
        return "psychologyTricks"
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
