/*
 * Shows the practice screen for one point. initDatas stores ladderId on LearningProcessViewModel
 * and keeps pointId, then initViews places TeenPracticeFragment with that id and the enPoint flag.
 * It also sets the title from each practiceDetailLive emission.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import app.binding.DorbeLorAnswerAskDetailBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.TeenPracticeFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LearningProcessViewModel

class PracticeDetailActivity :
    BaseDorbeLorActivity<DorbeLorAnswerAskDetailBinding, LearningProcessViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, ladderId: Long, pointId: Long, enPoint: Boolean) {
            val intent = Intent(context, PracticeDetailActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("pointId", pointId)
            intent.putExtra("enPoint", enPoint)
            context.startActivity(intent)
        }
    }

    private var pointId = 0L
    /**
     * Declared with the key "enPoint" and default false, the same key that start puts.
     */
    val enPoint by typedKeyWithValue("enPoint", false)

    override fun createViewModel(): LearningProcessViewModel {
        return LearningProcessViewModel()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // When the extra is missing, ladderId is 0 and pointId is 0.
        viewModel.ladderId = intent.getLongExtra("ladderId", 0L)
        pointId = intent.getLongExtra("pointId", 0L)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            onBackPressedDispatcher.onBackPressed()
        })
        // The fragment takes the id as a string, so a missing pointId reaches it as "0".
        val locatePointId = pointId.toString()
        showFragment(
            TeenPracticeFragment.newInstance(locatePointId, false, enPoint)
        )
        observeDetail()
    }

    /**
     * Every fragment goes into the same container, whatever isFullScreen is.
     */
    override fun getContainerView(isFullScreen: Boolean): FragmentContainerView {
        return bind.container
    }

    fun observeDetail() {
        viewModel.practiceDetailLive.observe(this, Observer {
            bind.tvTitle.setText(it.pointTitle)
        })
    }

}
