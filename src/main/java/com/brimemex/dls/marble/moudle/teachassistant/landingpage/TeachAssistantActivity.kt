/*
 * Builds a landing screen with two question-finding cards, three personal question tiles and a
 * banner, and reports analytics for each. onBindingCreated runs the three setup methods and then
 * observes the view model's banner list. A non-empty list fills the banner and starts it; a null
 * or empty list hides it. Tapping a card or tile opens the pick, paper or record screen, or shows
 * a toast. Page-show tracking fires on every resume.
 */
package com.brimemex.dls.marble.moudle.teachassistant.landingpage

import app.core.UserSession
import android.content.Intent
import android.view.View
import app.banner.BannerItem
import app.binding.TeachAssistantBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.teachassistant.model.QuestionFoundItem
import com.brimemex.dls.marble.moudle.teachassistant.model.TopicItem
import com.brimemex.dls.marble.moudle.teachassistant.paper.PaperTestActivity
import com.brimemex.dls.marble.moudle.teachassistant.pick.QuestionPickActivity
import com.brimemex.dls.marble.moudle.teachassistant.record.QuestionTestRecordActivity

class TeachAssistantActivity : BaseVMActivity<TeachAssistantBinding, TeachAssistantViewModel>() {

    /**
     * These fields stay null until onBindingCreated calls the setup methods. After that they hold
     * the same objects the item views were given.
     */
    var foundRealQuestion: QuestionFoundItem? = null
    var foundWantedQuestion: QuestionFoundItem? = null
    var recordItem: TopicItem? = null
    var wrongBookItem: TopicItem? = null
    var collectionItem: TopicItem? = null

    override fun createViewModel(): TeachAssistantViewModel {
        return TeachAssistantViewModel()
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_teach_assistant
    }

    override fun onBindingCreated(binding: TeachAssistantBinding) {
        setUpFoundQuestion(binding)
        setUpMineQuestion(binding)
        setUpBanner()

        // The observer is tied to the activity's lifecycle. After the banner is set to GONE, no
        // shown code makes it visible again.
        viewModel.banners.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                binding.bannerTeach.setData(list)
                binding.bannerTeach.startWhenIdle()
            } else {
                binding.bannerTeach.visibility = View.GONE
            }
        }
    }

    /**
     * Both listeners cast the item to BannerItem, so a banner holding any other item type would
     * throw ClassCastException. The exposure event sends id, position and linkUrl as alternating
     * key and value arguments.
     */
    fun setUpBanner() {
        bind.bannerTeach.bannerVisibleWhenIdleListener =
            { initPosition, item ->
                val bannerItem = item as BannerItem
                AnalysisApi.showCurrentItem(
                    this,
                    "banner",
                    "bannnerID",
                    bannerItem.id,
                    "position",
                    initPosition.toString(),
                    "url",
                    bannerItem.linkUrl
                )
            }

        // The click event sends the same key and value pairs as the exposure event. It adds an
        // empty string before the "banner" module name.
        bind.bannerTeach.bannerClickListener =
            { position, item ->
                val bannerItem = item as BannerItem
                AnalysisApi.clickModItem(
                    this,
                    "",
                    "banner",
                    "bannnerID",
                    bannerItem.id,
                    "position",
                    position.toString(),
                    "url",
                    bannerItem.linkUrl
                )
            }
    }

    /**
     * This runs each time the page returns to the foreground, so coming back from any screen
     * opened here counts as another page show.
     */
    override fun onResume() {
        super.onResume()
        trackPageShowWithDefaults("teachCoachPage", "教辅首页曝光")
    }

    fun setUpFoundQuestion(binding: TeachAssistantBinding) {
        // The login check runs when the card is tapped, not when it is built. A user who logs in
        // later gets through without rebuilding the item.
        foundRealQuestion = QuestionFoundItem(
            R.drawable.item_found_question_real,
            R.drawable.item_question_found_real_paper_bg,
            getString(R.string.teach_item_found_question_real_desc_big),
            getString(R.string.teach_item_found_question_real_desc_small)
        ) { _, _ ->

            trackClickWithDefaultsNoOwner("mockQuestion", "教辅首页真题/模拟题点击")

            if (UserSession.getInstance().hasUserInfo()) {
                startActivity(Intent(this, QuestionPickActivity::class.java))
            } else {
                gotoLoginPage()
            }
        }

        // Unlike the other card, this one opens the paper screen without checking for a logged-in
        // user.
        foundWantedQuestion = QuestionFoundItem(
            R.drawable.item_found_question_wanted,
            R.drawable.item_question_found_wanted_bg,
            getString(R.string.teach_item_found_question_wanted_desc_big),
            getString(R.string.teach_item_found_question_wanted_desc_small)
        ) { _, _ ->

            trackClickWithDefaultsNoOwner("testPaper", "教辅首页试卷点击")
            startActivity(Intent(this, PaperTestActivity::class.java))
        }

        binding.itemFoundQuestionReal.setUp(foundRealQuestion)
        binding.itemFoundQuestionWanted.setUp(foundWantedQuestion)
    }

    fun setUpMineQuestion(binding: TeachAssistantBinding) {
        // Only the record tile needs a login. The other two tiles do not navigate anywhere.
        recordItem = TopicItem(
            R.drawable.ic_teach_asis_question_record_icon,
            getString(R.string.teach_item_mine_question_record_title),
            false,
            true
        ) { _, _ ->

            trackClickWithDefaultsNoOwner("testRecord", "教辅首页测试记录点击")

            if (UserSession.getInstance().hasUserInfo()) {
                startActivity(Intent(this, QuestionTestRecordActivity::class.java))
            } else {
                gotoLoginPage()
            }
        }

        // The collection and wrong-book tiles only record the click and show a toast. Each is
        // built with the opposite pair of boolean flags from the record tile.
        collectionItem = TopicItem(
            R.drawable.ic_teach_asis_question_collected_icon,
            getString(R.string.teach_item_mine_question_collect_title),
            true,
            false
        ) { _, _ ->

            trackClickWithDefaultsNoOwner("collectionIssue", "教辅首页收藏试题点击")
            AHToastUtils.showPlainToast("VIP功能，敬请期待")
        }

        wrongBookItem = TopicItem(
            R.drawable.ic_teach_asis_question_wronged_icon,
            getString(R.string.teach_item_mine_question_wronged_title),
            true,
            false
        ) { _, _ ->

            trackClickWithDefaultsNoOwner("wrongBook", "教辅首页错题本点击")
            AHToastUtils.showPlainToast("VIP功能，敬请期待")
        }

        // Each item view is bound to its own item. The binding order here does not match the
        // creation order, and nothing here depends on it.
        binding.itemQuestionCollect.setUp(collectionItem)
        binding.itemQuestionRecord.setUp(recordItem)
        binding.itemQuestionWronged.setUp(wrongBookItem)
    }

}
