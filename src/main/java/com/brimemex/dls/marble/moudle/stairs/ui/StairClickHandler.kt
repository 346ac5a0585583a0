/*
 * Handles stair-view events by delegating to KnowledgeStairsActivity. It fades the homepage, opens
 * the medal wall or a section's medal, and turns level taps into a course panel plus an anchor
 * position. Sections are looked up by id in the ladder detail, and level taps reach analytics
 * before the empty-point check.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import app.stairs.LadderDetail
import app.stairs.findSectionById
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection
import com.brimemex.dls.marble.moudle.stairs.view.StairSectionView

class StairClickHandler(
    private val stairData: LadderDetail,
    private val activity: KnowledgeStairsActivity
) : StairSectionView {

    override fun showCurrentLevel(level: Int) {
        // The homepage is shown only at level 0; any other level fades it out over 350 ms.
        if (level == 0) {
            activity.bind.homepage.root.animate()
                .alpha(1f)
                .setDuration(350)
                .start()
        } else {
            activity.bind.homepage.root.animate()
                .alpha(0f)
                .setDuration(350)
                .start()
        }
    }

    override fun clearSections() {
        activity.openMedalWall()
        AnalysisApi.clickModItem(
            activity,
            "laddermain",
            "laddermainmedal",
            "state",
            "1",
            "ladderID",
            activity.ladderId
        )
    }

    override fun showSection(section: StairSection) {
        activity.onMedalClicked(section)
    }

    override fun showExamTips(sectionId: String) {
        // An unknown section id is ignored.
        val section = stairData.findSectionById(sectionId) ?: return
        activity.onMedalClicked(section)
    }

    override fun calculateNodePosition(stageNo: Int, stageSectionNo: Int, sectionId: String, levelIndex: Int): Pair<Int, Int>? {
        val section = stairData.findSectionById(sectionId)
        // levelIndex is 1-based, so 1 reads levelList[0]; a missing section or an out-of-range
        // index returns null.
        val level = section?.levelList?.getOrNull(levelIndex - 1) ?: return null

        // The lock field sends "0" for a locked level and "1" for an unlocked one.
        val isLocked = level.isUnlocked.not()
        AnalysisApi.clickModItem(
            activity, "laddermain", "laddermainlevel", "state", "1",
            "lock", if (isLocked) "0" else "1",
            "trackingName", "天梯首页-台阶（级）点击",
            "ladderID", activity.ladderId,
        )

        // A level with a null or empty point list shows a toast and opens no panel.
        if (level.pointLearnedStatusList.isNullOrEmpty()) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.the_ladder_is_under_construction))
            return null
        }
        activity.openCoursePanel(stageNo, stageSectionNo, sectionId, levelIndex, level.isUnlocked)
        // Returns the screen's horizontal center and 62 dp converted to pixels.
        return ResUtils.getScreenWidth() / 2 to ResUtils.roundDpToPx(62f)
    }
}
