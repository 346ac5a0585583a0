/*
 * Shows jigsaw collections grouped by grade, with a horizontal row of grade tabs above a pager
 * that holds one JigsawGradeFragment per grade. initViews sets up click sounds, the back button
 * and the tab list. initDatas requests the grades, and each emitted list refills the tabs and
 * rebuilds the pager. Both the tabs and the pager are then moved to the grade passed in the
 * Intent. The view model's page status picks the loading, error, empty or content view.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LadderJigsawBinding
import app.ladder.explanation.JigsawGradeAdapter
import app.ladder.util.LadderSoundHelper
import app.learning.GradeInfo
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.JigsawGradeFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.JigsawViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import decoration.addSpaceDecoration
import sound.SoundManager
import adapter.FragmentPageAdapter

class MyJigsawCollectActivity : BaseWsLadderActivity<LadderJigsawBinding, JigsawViewModel>() {
    /**
     * 拼图难度：从 Intent extra "grade" 读取，默认为 0
     */
    private val grade by typedKeyWithValue("grade", 0)
    val gradeAdapter by lazy { JigsawGradeAdapter() }

    companion object {
        /**
         * The extra is stored under the same "grade" key that typedKeyWithValue reads, so the two
         * keys must stay identical.
         */
        fun start(context: Context, grade: Int) {
            val intent = Intent(context, MyJigsawCollectActivity::class.java)
            intent.putExtra("grade", grade)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): JigsawViewModel = JigsawViewModel()
    override fun getContainerView(show: Boolean): FragmentContainerView? {
        return bind.container
    }
    /**
     * Requests the grade list again; the gradeList observer then refreshes the tabs and rebuilds
     * the pager.
     */
    override fun reloadData() {
        viewModel.listGrade()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        LadderSoundHelper.bindSoundPool(SoundManager, this)
        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click
            ) {
                finish()
            })
        //初始化rvGrade
        initGradeRv()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.listGrade()
        // Every emitted list replaces the tab data and builds a new pager adapter, so the tab
        // positions and page positions always come from the same list.
        viewModel.gradeList.observe(this) { grades ->
            gradeAdapter.updateAll(grades)
            // 初始化拼图难度
           initListVp(grades)
        }
        // 页面状态：1 加载中，-1 出错，2 空
        viewModel.pageStatusLiveData.observe(this) { pages ->
            when (pages) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                else -> showContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, sending the grade from the Intent as a string.
        AnalysisApi.showPage(
            this,
            "puzzleCollection",
            "grade",
            grade.toString()
        )
    }

    /**
     * 初始化拼图难度
     */
    fun initGradeRv() {
        bind.rvGrade.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        bind.rvGrade.addSpaceDecoration(
            SpaceItemDecoration(
                0,
                0,
                R.dimen.dp_6.getDimen().toInt()
            )
        )
        bind.rvGrade.adapter = gradeAdapter
        // A tab's index is also used as a pager position, which only works because both are built
        // from the same grades list.
        gradeAdapter.setOnItemClickListener { _, index, _ ->
            bind.rvCards.setCurrentItem(index)
            gradeAdapter.setSelectedIndex(index)
            LadderSoundHelper.playClick()
        }
    }

    fun initListVp(grades: List<GradeInfo>) {
        // Swiping is turned off, so tab clicks are the only way to change pages and the selected
        // tab cannot drift from the visible page.
        bind.rvCards.isUserInputEnabled = false
        bind.rvCards.adapter = object : FragmentPageAdapter(this@MyJigsawCollectActivity) {
            override fun getItemCount(): Int = grades.size
            override fun createFragment(position: Int): Fragment {
                // A null gradeId is passed to the fragment as 0.
                return JigsawGradeFragment.create(grades[position].gradeId ?: 0)
            }
        }
        // Positioning waits 100 ms after the adapter is set. For example, with ids [1, 3, 5] and
        // grade 3, index 1 is shown without animation and its tab is selected. If the grade is not
        // in the list, the index is -1 and neither the page nor the tab selection is changed.
        bind.rvCards.postDelayed({
            //pager定位
            val selectIndex = grades.indexOfFirst { it.gradeId == grade }
            if (selectIndex >= 0) {
                bind.rvCards.setCurrentItem(selectIndex, false)
                gradeAdapter.setSelectedIndex(selectIndex)
            }
        }, 100)
    }
}
