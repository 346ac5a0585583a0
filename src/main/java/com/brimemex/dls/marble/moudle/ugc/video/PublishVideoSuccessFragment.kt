/*
 * Success screen shown after a video is published, reusing the article post-success layout with
 * its back button hidden. Its one action, tvCheck, depends on the fromDetailEdit argument. When
 * true, the button is relabelled and finishes the host activity directly. Otherwise it asks the
 * activity-scoped VideoEditViewModel to emit its finish event, and whoever observes that event
 * does the closing.
 */
package com.brimemex.dls.marble.moudle.ugc.video

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.fragmentArgument
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import app.binding.FragmentArticlePostSuccessBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.ResUtils

class PublishVideoSuccessFragment : BaseVMFragment<FragmentArticlePostSuccessBinding, QuestionViewModel2>() {

    private var fromDetailEdit by fragmentArgument<Boolean?>()

    /**
     * Koin's sharedViewModel resolves the instance held by the host activity, so this is the same
     * VideoEditViewModel the editing screens use.
     */
    val sharedViewModel by sharedViewModel<VideoEditViewModel>()

    override fun onBindingCreated(binding: FragmentArticlePostSuccessBinding) {
        binding.tvBack.isVisible = false
        if (fromDetailEdit == true) {
            binding.tvCheck.text = ResUtils.getString(R.string.all_history_back)
        }
        binding.tvCheck.setOnClickListener(ThrottleClickListener(View.OnClickListener {
           trackClickWithDefaultsNoOwner(this@PublishVideoSuccessFragment, "check", "视频发布成功页点击查看")
            if (fromDetailEdit == true) {
                activity?.finish()
            } else {
                sharedViewModel.emitFinish()
            }
        }))
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so the exposure is logged again each time the page comes back to
        // the foreground.
        trackPageShowWithDefaults(this, "videoPublishComplete", "视频发布成功页曝光")
    }

    override fun createViewModel() = getViewModel<QuestionViewModel2>()

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    companion object {
        /**
         * Always writes the flag under "fromDetailEdit", false unless the caller passes true.
         */
        fun newInstance(fromDetailEdit: Boolean = false) = PublishVideoSuccessFragment().apply {
            arguments = Bundle().apply { putBoolean("fromDetailEdit", fromDetailEdit) }
        }
    }
}
