package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding.KnowledgeStairsBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import imageloader.ImageLoader

/**
 * A knowledge ladder's home: the stairs with the learner's robot, over them its title and the latest
 * level reached; the medal wall opens in the panel. Started by ladder id (and the ladder type the
 * route carried).
 */
class KnowledgeStairsActivity : BaseViewBindActivity<KnowledgeStairsBinding>() {

    private val viewModel: KnowledgeStairsViewModel by viewModels()
    var ladderId: String = ""
        private set
    private var panel: Fragment? = null

    override fun getTopbarID(): Int = 0

    override fun initDatas(savedInstanceState: Bundle?) {
        ladderId = intent.getStringExtra(EXTRA_ID).orEmpty()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val home = bind.homepage
        home.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        home.btnAction.setOnClickListener { openMedalWall() }
        viewModel.homepageLiveData.observe(this) { detail ->
            home.tvTitle.text = detail.title
            home.txtBottomBarDesc.text = detail.description
            home.txtBottomBarLevel.text = detail.latestLearnSectionLevel.toString()
            detail.user?.avatar?.let { ImageLoader.withContext(this).load(it).into(home.avatar) }
            bind.stairs.sectionView = StairClickHandler(detail, this)
            bind.stairs.bindLadder(detail)
            bind.ladderPanorama.bindInfo(detail, bind.stairs)
        }
        viewModel.getKnowledgeStairsHomepage(ladderId)
    }

    override fun onResume() {
        super.onResume()
        if (ladderId.isNotEmpty()) viewModel.refreshHomePageOnly(ladderId)
    }

    /** Shows the medal wall in the panel over the ladder. */
    fun openMedalWall() {
        showPanel(MedalWallV2Fragment.newInstance(ladderId.toLongOrNull()))
    }

    private fun showPanel(fragment: Fragment) {
        closePanel()
        panel = fragment
        supportFragmentManager.beginTransaction().replace(bind.panel.fragmentContainer.id, fragment).commitAllowingStateLoss()
        bind.panel.root.visibility = View.VISIBLE
    }

    /** Closes the open panel (the medal wall), if any. */
    fun closePanel() {
        panel?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        panel = null
        bind.panel.root.visibility = View.GONE
    }

    /** Shows the medal of [section], if it has one. */
    fun onMedalClicked(section: StairSection) {
        section.medal?.let { MedalDialog(it).show(supportFragmentManager, "MedalDialog") }
    }

    /** Opens level [levelNo] of the section at [stageNo]/[stageSectionNo] in the bottom sheet. */
    fun openCoursePanel(stageNo: Int, stageSectionNo: Int, sectionId: String, levelNo: Int, isUnlocked: Boolean) {
        val fragment = CoursePanelFragment.newInstance(ladderId.toLongOrNull() ?: 0L, stageNo, stageSectionNo, levelNo, isUnlocked)
        supportFragmentManager.beginTransaction().replace(R.id.design_bottom_sheet, fragment).commitAllowingStateLoss()
        bind.bottomSheet.expand()
    }

    /** Hides the bottom sheet the course panel sits in. */
    fun hideBottomSheet() = bind.bottomSheet.hide()

    /** From the medal wall back to learning: the panel closes and the ladder shows again. */
    fun gotoLearnByMedalWall() = closePanel()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (panel != null) closePanel() else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_ID = "ladderId"
        private const val EXTRA_TYPE = "type"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: String?, type: String? = null) {
            context.startActivity(
                Intent(context, KnowledgeStairsActivity::class.java)
                    .putExtra(EXTRA_ID, id).putExtra(EXTRA_TYPE, type)
            )
        }

        @JvmStatic
        fun actionStart(context: Context, id: String?) = start(context, id)
    }
}
