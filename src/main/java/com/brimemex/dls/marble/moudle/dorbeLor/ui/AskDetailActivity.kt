/*
 * Opens the "my ask" detail screen for one level of a ladder. launch packs ladder, section, stage
 * and level numbers into the intent. initDatas copies them into a LearningProcessViewModel, and
 * initViews sets the title and loads a LevelAskDetailFragment into the container.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentContainerView
import app.binding.DorbeLorAnswerAskDetailBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LevelAskDetailFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel
import kotlin.jvm.JvmStatic
import navigation.loadFragment

@StabilityInferred(parameters = 1)
class AskDetailActivity :
    BaseDorbeLorActivity<DorbeLorAnswerAskDetailBinding, LearningProcessViewModel>() {

    companion object {


        /**
         * The nullable arguments are stored as boxed values. A null one leaves getLongExtra or
         * getIntExtra in initDatas returning their default 0, the same as an omitted argument.
         */
        @JvmOverloads
        @JvmStatic
        fun launch(
            context: Context,
            ladderId:Long? =0L,
            stageSectionNo:Int?=0,
            stageNo:Int?=0,
            levelNo:Int?=0
        ){
            val intent = Intent(context,AskDetailActivity::class.java)
            intent.putExtra("ladderId",ladderId)
            intent.putExtra("levelNo",levelNo)
            intent.putExtra("stageNo",stageNo)
            // The "stageSectionNo" key is read back into viewModel.sectionNo, so the two names
            // must stay paired.
            intent.putExtra("stageSectionNo",stageSectionNo)
            context.startActivity(intent)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Each value defaults to 0 when its extra is absent.
        viewModel.ladderId = intent.getLongExtra("ladderId",0)
        viewModel.levelNo = intent.getIntExtra("levelNo",0)
        viewModel.stageNo = intent.getIntExtra("stageNo",0)
        viewModel.sectionNo = intent.getIntExtra("stageSectionNo",0)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            onBackPressedDispatcher.onBackPressed()
        })
        bind.tvTitle.text = ResUtils.getString(R.string.teen_ladder_my_ask)
        // A new fragment is passed on each initViews call.
        loadFragment(LevelAskDetailFragment())
    }

    override fun getContainerView(showTransition: Boolean): FragmentContainerView {
        return  bind.container
    }

    override fun createViewModel(): LearningProcessViewModel {
        return LearningProcessViewModel()
    }
}
