/*
 * Shows the questions a user has favorited for one grade, as one tab and one pager page per tag.
 * actionStart passes the grade and its name as intent extras, which the delegated properties read
 * back. initViews puts the name into pageTitle and binds the observers, and initDatas copies the
 * grade into the view model and requests the tag statistics. Each tagInfoList emission builds a
 * new pager adapter and a new tab mediator. A new title value, or an event on the persistent
 * refresh channel, requests the list again with the same type.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import adapter.FragmentPageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import app.binding.ActivityWsQuestionWrongBookBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.QuestionBookWrongFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.SelectGradeFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionWrongBookViewModel
import app.ladder.util.LadderSoundHelper
import app.learning.ErrorStatistics
import sound.SoundManager
import app.util.ResUtils

class QuestionBookFavoriteActivity : BaseWsLadderActivity<ActivityWsQuestionWrongBookBinding, QuestionWrongBookViewModel>() {

    companion object {
        /**
         * Passed both to listTagInfo and to every page fragment, so the tabs and their pages ask
         * for the same kind of list.
         */
        const val TYPE_FAVORITE = 2
        const val REFRESH_ACTION = "WS_QUESTION_FAVORITE_REFRESH"

        @JvmStatic
        fun actionStart(context: Context, grade: Int, gradeName: String) {
            val intent = Intent(context, QuestionBookFavoriteActivity::class.java)
            intent.putExtra("grade", grade)
            intent.putExtra("gradeName", gradeName)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when the intent has no "grade" extra.
     */
    private val grade:Int by typedKeyWithValue("grade",0)

    private val gradeName:String by typedKeyWithValue("gradeName","")


    override fun createViewModel(): QuestionWrongBookViewModel {
        return QuestionWrongBookViewModel()
    }

    fun bindObservers() {
        viewModel.pageStatusLiveData.observe(this, FunctionObserver<Int?> { pageStatus ->
            when(pageStatus){
                1 -> {
                    showLoading()
                }
                2 -> {
                    showEmpty()
                }
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
            }
        })
        // The String payload is ignored. Any event on this channel simply reloads the tags.
        PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH",String::class.java).observe(this, FunctionObserver<String?> {
            refreshList()
        })
        // LiveData replays the title set in initViews when this observer becomes active, so that
        // value also triggers a load.
        viewModel.pageTitle.observe(this, FunctionObserver<String?> { gradeName ->
            bind.tvGrade.text = "年级：$gradeName"
            refreshList()
        })

        viewModel.tagInfoList.observe(this, FunctionObserver<ErrorStatistics> { tagInfoList ->
            bind.tvTotal.text = "共收藏${tagInfoList.totalSize}道题目｜我的收藏"
            bind.tvTitle.text = ResUtils.getString(R.string.ws_question_favorite)
            // Each emission replaces the adapter, and all pages are kept alive because the limit
            // equals the tag count.
            bind.viewpager2.adapter = FavoritePagerAdapter(this,tagInfoList)
            bind.viewpager2.offscreenPageLimit = tagInfoList.list?.size?:0

            // Swiping is disabled, so the page changes only through a tab click.
            bind.viewpager2.isUserInputEnabled = false

            TabLayoutMediator(bind.tabLayout, bind.viewpager2, true, false, TabConfigurator(tagInfoList)).attach()
        })

        // Swapping the backgrounds keeps exactly one tab drawn as selected. A reselect applies the
        // selected background again.
        bind.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.TabItem?) {
                tab?.getView()?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            }

            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                // If the tab or its view is null, the reported label is the string "null".
                AnalysisApi.clickModItem(this@QuestionBookFavoriteActivity,"favorite","select","state",tab?.getView()?.text.toString())
                tab?.getView()?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                tab?.getView()?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_unselect)

            }

        })

        bind.tabLayout.setTabClicklistener {
            LadderSoundHelper.playClick()
        }

    }

    fun refreshList() {
        viewModel.listTagInfo(TYPE_FAVORITE)
    }

    /**
     * Gives one page per tag. It reads the grade from the view model when each page is created,
     * not from the intent extra.
     */
    class FavoritePagerAdapter(private val activity: QuestionBookFavoriteActivity, private val tagInfo: ErrorStatistics):FragmentPageAdapter(activity){
        override fun getItemCount(): Int {
            return tagInfo.list?.size?:0
        }

        override fun createFragment(position: Int): Fragment {
            return QuestionBookWrongFragment.newInstance(activity.viewModel.grade,tagInfo.list?.get(position)?.tagId, TYPE_FAVORITE)
        }

    }


    class TabConfigurator(private val info:ErrorStatistics): TabLayoutMediator.OnConfigureTabCallback{
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
           // The title and the count are joined with no separator: title "诗词" with size 5 gives
           // "诗词5". A missing list gives "nullnull".
           tab.setTitle("${info.list?.get(position)?.title}${info.list?.get(position)?.size}")
            // Highlights only the first tab at setup, so position 0 looks selected before any
            // selection callback runs.
            if (position == 0) {
                tab.getView()?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            } else {
                tab.getView()?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_unselect)
            }
        }

    }

    // Observer that forwards to a function; two instances are equal when they wrap the same function.
    class FunctionObserver<T>(private val function: (T) -> Unit):Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

        /**
         * LiveData keys its observers in a map. A wrapper that equals one already registered
         * therefore counts as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            if (other is FunctionObserver<*>) {
                return function == other.function
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()

        }

    }


    override fun initDatas(bundle: Bundle?) {
        super.initDatas(bundle)
        // The pages and SelectGradeFragment receive viewModel.grade, so it has to be seeded from
        // the extra before any of them is created.
        viewModel.grade = grade
        viewModel.listTagInfo(TYPE_FAVORITE)
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        LadderSoundHelper.bindSoundPool(SoundManager,this)

        // This is set before bindObservers, and the pageTitle observer then receives it through
        // the replay.
        viewModel.pageTitle.value = gradeName
        bind.btnBack.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
            finish()
        }))
        bind.tvGrade.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
            addFragment(SelectGradeFragment.newInstance(viewModel.grade), true)
        }))
        bindObservers()
    }

    /**
     * Returns the fullscreen container whatever the value of show.
     */
    override fun getContainerView(show: Boolean): FragmentContainerView? = bind.containerFullscreen

    override fun onResume() {
        super.onResume()
        // Logs each resume with the grade from the intent extra, not with viewModel.grade.
        AnalysisApi.showPage(this@QuestionBookFavoriteActivity,"questionCollectionPage","grade",grade.toString())
    }


}
