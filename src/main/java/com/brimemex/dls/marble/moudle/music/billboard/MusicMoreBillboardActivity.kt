/*
 * Hosts MusicBillboardFragment in default mode for a page type passed in the launch intent.
 * actionStart stores the enum name as a string, and initViews parses it back with valueOf and
 * places the fragment in layout_fragment.
 */
package com.brimemex.dls.marble.moudle.music.billboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType

class MusicMoreBillboardActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context, pageType: PageType) {
            ctx.startActivity(
                Intent(ctx, MusicMoreBillboardActivity::class.java).apply {
                    // Stored as the enum name, so it must match a PageType constant for valueOf in
                    // initViews.
                    putExtra("pageType", pageType.name)
                }
            )
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_music_more_billboard
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra throws at the !! and an unknown name throws in valueOf; mode 0 means
        // clicks are not reported.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.layout_fragment,
                MusicBillboardFragment.create(0, PageType.valueOf(intent.getStringExtra("pageType")!!))
            )
            .commit()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }
}
