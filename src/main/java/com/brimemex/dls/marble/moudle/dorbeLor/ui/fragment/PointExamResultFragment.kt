/*
 * Shows the outcome of a point exam from a JSON-encoded ActionBean passed as the tag argument.
 * newInstance packs the values into arguments, and loadData copies them into fields. initViews
 * parses tag to fill three text views and picks a happy or crying icon by exam status. Tapping
 * anywhere returns home.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.TestErrorBinding
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.dorbeLor.bean.ui.KnowledgeLadderExamStatusEnum
import teen.fragment.BaseTeenFragment
import app.timeline7.ActionBean

class PointExamResultFragment : BaseTeenFragment<TestErrorBinding>() {
    private var pointNumber: Long? = 0
    private var ladderId: Long? = 0
    private var linkUrl: String? = ""
    private var tag:String? = ""
    companion object {
        fun newInstance(pointNumber: Long, ladderId: Long,linkUrl: String? = "",tag: String? = ""): PointExamResultFragment {
            val fragment = PointExamResultFragment()
            val bundle = Bundle()
            bundle.putLong("pointNumber", pointNumber)
            bundle.putLong("ladderId", ladderId)
            bundle.putString("linkUrl", linkUrl)
            bundle.putString("tag", tag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        if (arguments != null) {
            // Bundle.getLong yields 0 for an absent key, so missing numbers read as 0 rather than
            // null.
            pointNumber = arguments?.getLong("pointNumber")
            ladderId = arguments?.getLong("ladderId")
            linkUrl = arguments?.getString("linkUrl")
            // A missing tag becomes an empty string, the same value the field starts with.
            tag = arguments?.getString("tag")?:""
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // tag holds what loadData read. If loadData has not run, tag is still the empty default.
        val  tagActionBean: ActionBean? = Gson().fromJson(tag, ActionBean::class.java)
        bind.tvPointComplete.text = tagActionBean?.pointExam?.text1
        bind.tvTips.text = tagActionBean?.pointExam?.text2
        bind.tvStarTips.text = tagActionBean?.pointExam?.text3
        // Only a status equal to PASSED.code shows the happy icon. Any other status, or a missing
        // bean, shows the crying one.
        if (tagActionBean?.pointExamStatus == KnowledgeLadderExamStatusEnum.PASSED.code) {
            bind.ivCry.setImageResource(R.drawable.icon_teen_ladder_happy)
        } else {
            bind.ivCry.setImageResource(R.drawable.icon_teen_ladder_cry)
        }
        bind.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            openHome()
        })
    }
}
