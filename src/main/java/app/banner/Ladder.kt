/*
 * Derives ladder-progress display values from the home card entity and from an exam result, using
 * string resources as fallbacks for missing text. The home card variants treat a null stage or
 * section number as 1 and a null medal flag as not owned. The exam result variants convert their
 * numbers with toInt and apply no defaults.
 */
package app.banner

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.HomeLadderCardEntity
import com.brimemex.dls.marble.moudle.stairs.bean.KnowledgeStairExamResult
import java.math.BigDecimal

fun HomeLadderCardEntity.getRealModuleTile() =
            moduleSubTitle1 ?: ResUtils.getString(R.string.home_pge_ladder_progress_module_first_step_desc)

fun HomeLadderCardEntity.getFirstProgressDesc() =
            ResUtils.getString(R.string.home_pge_ladder_progress_module_first_step_desc)

//进度千分比
fun HomeLadderCardEntity.getProgress() =
            (BigDecimal((((maxCanLearnStageNo ?: 1) - 1) * 3 + (maxCanLearnStageSectionNo ?: 1)) / 24.0).setScale(
                3,
                BigDecimal.ROUND_HALF_UP
            ).toDouble() * 1000).toInt()

/**
 * Uses the same formula as the home card version: each stage counts three sections out of 24, and
 * the result is rounded to three decimals and then scaled to per mille. Stage 3, section 2 gives
 * 8/24 = 0.333, which is 333. Stage 8, section 3 gives 1000.
 */
fun KnowledgeStairExamResult.getProgress() =
            (BigDecimal((((maxCanLearnStageNo.toInt() - 1) * 3 + maxCanLearnStageSectionNo.toInt()) ) / 24.0).setScale(
                3,
                BigDecimal.ROUND_HALF_UP
            ).toDouble() * 1000).toInt()



fun HomeLadderCardEntity.getGoClimbText() =
            moduleRightTopButtonText ?: ResUtils.getString(R.string.home_page_ladder_progress_module_go_climb_desc)

fun HomeLadderCardEntity.getFloorNo() = maxCanLearnStageNo ?: 1

fun KnowledgeStairExamResult.getFloorNo() = maxCanLearnStageNo.toInt()


fun HomeLadderCardEntity.getSectionNo() = maxCanLearnStageSectionNo ?: 1

fun KnowledgeStairExamResult.getSectionNo() = maxCanLearnStageSectionNo.toInt()

fun HomeLadderCardEntity.isMedalGot() = isOwnedCurrentMedal ?: false

fun KnowledgeStairExamResult.getFirstStep() = maxCanLearnStageNo.toInt() == 1 && maxCanLearnStageSectionNo.toInt() == 1

fun HomeLadderCardEntity.getFirstStep() = (maxCanLearnStageNo ?: 1) == 1 && (maxCanLearnStageSectionNo ?: 1) == 1

fun HomeLadderCardEntity.getMedalText() =
            if (isOwnedCurrentMedal == true) topMedalName else ResUtils.getString(R.string.home_page_ladder_progress_module_medal_none_desc)
