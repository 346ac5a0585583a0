/*
 * Shows an approximate question count and answer time taken from the arguments, then counts down
 * the number already in the countdown view, one step per second, starting on each resume. When the
 * count reaches zero while the fragment is resumed, it calls openHome and passes linkUrl to
 * handleLink. newInstance writes the three argument keys that the delegated properties read,
 * turning a null count or time into 0.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.WsCountdownTestBinding
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.handleLink
import kotlin.jvm.JvmStatic
import teen.fragment.BaseTeenFragment

class ExamInfoFragment : BaseTeenFragment<WsCountdownTestBinding>() {

    private val count: Int by typedPropertyKeyWithValue("count", 0)
    val time: Int by typedPropertyKeyWithValue("time", 0)
    val linkUrl: String by typedPropertyKeyWithValue("linkUrl", "")

    companion object {
        @JvmStatic
        fun newInstance(
            count: Int? = 0,
            time: Int? = 0,
            linkUrl: String
        ) = ExamInfoFragment().apply {
            arguments = Bundle().apply {
                putInt("count", count ?: 0)
                putInt("time", time ?: 0)
                putString("linkUrl", linkUrl)
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        bind.tvTestCount.apply {
            text = "约${count}题\n答题时间${time}分钟"
            paint.isFakeBoldText = true
        }
    }

    /**
     * One shared Runnable instance lets removeCallbacks cancel a pending tick before a new one is
     * posted, so repeated resumes never run two countdowns at once.
     */
    private val tickRunnable = Runnable { tick() }

    private fun startCountdown() {
        bind.tvCountdown.removeCallbacks(tickRunnable)
        bind.tvCountdown.postDelayed(tickRunnable, 1 * 1000)
    }

    private fun tick() {
        // The view's text is the countdown state and must parse as an integer. Example: "3" gives
        // 2, which is shown and scheduled again; "1" gives 0, which leaves the text unchanged and
        // goes to the else branch.
        val next = bind.tvCountdown.text.toString().toInt() - 1
        if (next > 0) {
            bind.tvCountdown.text = next.toString()
            startCountdown()
        } else {
            // If the fragment is not resumed at zero, no tick is reposted; the next onResume
            // parses the unchanged "1" again and finishes one second later.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                openHome()
                linkUrl.handleLink()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
    }

}
