/*
 * Presents a static empty-state image for the wiki section and records its visibility in
 * analytics. Setup flows through the base fragment hooks, getLayoutId and then initViews. Header
 * details come from getIcon and getTitle.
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

class PsychologyWikiEmptyFragment : BaseFragment(), PsychologyHeaderInfo {
    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        val iv = root!!.findViewById<ImageView>(R.id.iv_empty_tip)
        iv.setImageResource(R.drawable.psychology_wiki_empty_tip)
        // The top margin is given in dp and converted to pixels here before it is applied.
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
        return "psychologyWiki"
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(requireActivity(), getTitle())
    }

    /**
     * Each resume starts a forced exposure keyed by the title, and onPause ends it with the same
     * key, so both calls must use the identical string.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeModForced(
            requireActivity(),
            getTitle(),
        )
    }
}
