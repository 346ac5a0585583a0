/*
 * Shows the result of a ladder point exam from a PointDetail JSON carried in the "tag" argument:
 * two text lines, plus a happy or crying image chosen by whether the exam status equals the PASSED
 * code. loadData copies the arguments into fields, and initViews parses the tag field, so it
 * relies on loadData having run first. A tap anywhere on the page plays the click sound, posts a
 * "next_level" result to the parent fragment manager when the detail is a section test, and then
 * opens home.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.WsTestErrorBinding
import app.learning.PointDetail
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.dorbeLor.bean.ui.KnowledgeLadderExamStatusEnum
import teen.fragment.BaseTeenFragment

class LadderResultFragment : BaseTeenFragment<WsTestErrorBinding>() {

    private var pointNumber: Long? = 0L
    private var ladderId: Long? = 0
    private var linkUrl: String? = ""
    private var tag: String? = ""

    companion object {

        fun newInstance(ladderId: Long, linkUrl: String? = "", tag: String? = "") =
            LadderResultFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                    putString("linkUrl", linkUrl)
                    putString("tag", tag)
                }
            }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        arguments?.let {
            // newInstance never writes "pointNumber", so Bundle.getLong returns 0 here.
            pointNumber = it.getLong("pointNumber")
            ladderId = it.getLong("ladderId")
            linkUrl = it.getString("linkUrl")
            // A missing tag becomes an empty string rather than null.
            tag = it.getString("tag") ?: ""

        }
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // tag must hold JSON for a PointDetail; initViews reads pointDetail's fields right after
        // parsing.
        val pointDetail = Gson().fromJson<PointDetail>(
            tag,
            PointDetail::class.java
        )

        bind.tvPointComplete.text = pointDetail.pointExam?.text1
        bind.tvStarTips.text = pointDetail.pointExam?.text3
        // Only the PASSED code shows the happy image; any other status, or a missing pointExam,
        // shows the crying one.
        if (pointDetail.pointExam?.pointExamStatus == KnowledgeLadderExamStatusEnum.PASSED.code) {
            bind.ivCry.setImageResource(R.drawable.icon_teen_ladder_happy)
        } else {
            bind.ivCry.setImageResource(R.drawable.icon_teen_ladder_cry)
        }

        bind.root.setOnClickListener(
            ClickTrackingListener(
                groupName = "WS_LADDER_SOUND_POOL_NAME",
                position = R.raw.sound_click,
                clickListener = { view ->
                        onResultClick(pointDetail, view)
                }
            )
        )
    }

    private fun onResultClick(pointDetail: PointDetail, view: View) {
        // Sends an empty bundle, so the "next_level" listener gets only the signal, unlike the
        // TEST action MedalFragment sends.
        if (pointDetail.sectionTest) {
            val bundle = Bundle()
            parentFragmentManager.setFragmentResult("next_level", bundle)
        }
        openHome()
    }
}
