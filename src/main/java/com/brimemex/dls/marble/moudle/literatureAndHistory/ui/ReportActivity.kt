/*
 * Hosts a ReportFragment for one ladder stage section, and optionally one point. start packs
 * ladderId, stageNo, stageSectionNo and pointId into the intent. The delegated properties read
 * them back with zero defaults, and initViews adds the fragment into bind.container with those
 * four values.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityWsLadderReportBinding
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ReportFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel

class ReportActivity : BaseWsLadderActivity<ActivityWsLadderReportBinding, ProcessViewModel>() {

    companion object {
        const val POINT_ID_KEY = "pointId"
        /**
         * pointId defaults to 0, the same value the reader falls back to when the extra is absent,
         * so leaving it out and passing 0 look identical.
         */
        fun start(
            context: Context,
            ladderId: Long,
            stageNo: Int,
            stageSectionNo: Int,
            pointId: Long = 0
        ) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("stageNo", stageNo)
            intent.putExtra("stageSectionNo", stageSectionNo)
            intent.putExtra("pointId", pointId)
            context.startActivity(intent)
        }
    }
    /**
     * Keys and types must match the putExtra calls in start, or the default is read instead.
     */
    private val ladderId: Long by typedKeyWithValue(name = "ladderId", defaultValue = 0L)
    private val stageNo: Int by typedKeyWithValue(name = "stageNo", defaultValue = 0)
    private val stageSectionNo: Int by typedKeyWithValue(name = "stageSectionNo", defaultValue = 0)
    private val pointId: Long by typedKeyWithValue(name = "pointId", defaultValue = 0L)


    override fun getContainerView(useContainer: Boolean): FragmentContainerView {
        return bind.container
    }


    override fun createViewModel(): ProcessViewModel {
      return ProcessViewModel()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Built from all four extras, so the fragment gets exactly what start put in, defaults
        // included.
        addFragment(ReportFragment.newInstance(ladderId,stageNo,stageSectionNo,pointId), false)
    }

}
