/*
 * Shows a ladder's review screen with two swipeable pages: the list of all wrong questions and the
 * list of favorited questions, both built for the ladder id read from the launching Intent.
 * actionStart writes that id under the "ladderId" extra, and the ladderId property reads it back,
 * so the two keys must stay the same. initViews wires the back button and then calls
 * initXTabLayout. That method sets the ViewPager2 adapter before attaching the TabLayoutMediator,
 * and registers a selection listener that moves the highlight background between tab views and
 * logs the tab name. onResume reports a page view with the ladder id each time the screen comes
 * back to the front.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityWsWrongBookBinding
import adapter.FragmentPageAdapter
import app.ladder.util.LadderSoundHelper
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.AllWrongBookFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.FavorQuestionFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.WrongBookViewModel

class WSWrongBookActivity: BaseWsLadderActivity<ActivityWsWrongBookBinding, WrongBookViewModel>() {

    companion object {

        const val refreshAction = "WS_WRONG_BOOK_REFRESH"

        /**
         * @param context 上下文
         * @param ladderId 历史天梯id
         */
        @JvmStatic
        fun actionStart(context: Context, ladderId: Long) {
            val starter = Intent(context, WSWrongBookActivity::class.java)
            starter.putExtra("ladderId", ladderId)
            context.startActivity(starter)
        }
    }

    /**
     * Reads the "ladderId" extra that actionStart puts in the Intent, with 0L passed as the
     * default value.
     */
    private val ladderId by typedKeyWithValue("ladderId", 0L)

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The listener gets the ladder sound pool name and the click sound resource along with the
        // action that closes this screen.
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            finish()
        })
        initXTabLayout()
    }

    /**
     * Returns the fullscreen container for both values of the flag, unlike the test screen, which
     * picks a container by the flag.
     */
    override fun getContainerView(isFullScreen: Boolean): FragmentContainerView {
        return bind.containerFullscreen
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "reviewExercisePage",
            "ladderID", ladderId.toString()
        )
    }

    override fun createViewModel(): WrongBookViewModel {
        return WrongBookViewModel()
    }

    fun initXTabLayout() {
        // Position 0 is the all-wrong list and every other position is the favorites list; because
        // getItemCount returns 2, only positions 0 and 1 ever occur.
        bind.viewpager2.adapter = object : FragmentPageAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when(position) {
                    0 -> AllWrongBookFragment.newInstance(ladderId)
                    else -> FavorQuestionFragment.newInstance(ladderId)
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        // A limit of 2 covers both pages, so neither fragment is destroyed and rebuilt when the
        // user swipes or switches tabs.
        bind.viewpager2.offscreenPageLimit = 2
        bind.tabLayout.setTabClicklistener {
            LadderSoundHelper.playClick()
        }
        TabLayoutMediator(
            bind.tabLayout,
            bind.viewpager2,
            object: TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    // Each tab inflates its own copy of the custom layout; with a null parent, the
                    // root's layout params from the XML are not applied.
                    tab.setCustomView(layoutInflater.inflate(R.layout.tab_ws_wrong_book, null, false))
                    val icon = tab.customView?.findViewById<ImageView>(R.id.icon)
                    val text = tab.customView?.findViewById<TextView>(R.id.text)
                    text?.paint?.isFakeBoldText = true
                    when(position) {
                        0 -> {
                            icon?.setImageResource(R.drawable.icon_all_wrong_question)
                            text?.text = ResUtils.getString(R.string.ws_all_wrong_question)
                            // Only tab 0 gets the selected background here, because the first page
                            // is the one shown at start; after that the selection listener keeps
                            // the background in step.
                            tab.customView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_title_select)
                        }
                        else -> {
                            icon?.setImageResource(R.drawable.icon_all_favor_question)
                            text?.text = ResUtils.getString(R.string.ws_question_favor)
                        }
                    }
                }
            }
        ).attach()

        bind.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: XTabLayout.TabItem?) {

                // The logged tab name is the label text from the custom view, for example the
                // ws_all_wrong_question string; if the tab or its text is null, toString yields
                // "null".
                AnalysisApi.clickModItem(this@WSWrongBookActivity, "", "tab",
                    "tabName", tab?.customView?.findViewById<TextView>(R.id.text)?.text.toString()
                )

                tab?.customView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_title_select)
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                // A resource id of 0 clears the background, so only the selected tab stays
                // highlighted.
                tab?.customView?.setBackgroundResource(0)
            }

            // Left empty, so tapping the current tab again neither logs an event nor changes the
            // background.
            override fun onTabReselected(tab: XTabLayout.TabItem?) {

            }
        })
    }
}
