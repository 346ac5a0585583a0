/*
 * Shows an earned medal: its icon is loaded into the card image, strTop becomes the caption, and a
 * non-empty strBottom is formatted as a date followed by "获得". All values come from arguments
 * written by newInstance and read through delegated properties. The close button plays the click
 * sound through a debounced tracking listener. For section tests it then sends a "next_level"
 * result carrying cur_step_action TEST, and in every case it opens home.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.LadderCardShowBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import image3.ImageLoader
import teen.fragment.BaseTeenFragment

class MedalFragment : BaseTeenFragment<LadderCardShowBinding>() {

    val medalId: Long by typedPropertyKeyWithValue("medalId", 0L)

    val medalIcon: String by typedPropertyKeyWithValue("medalIcon", "")

    val strTop: String by typedPropertyKeyWithValue("strTop", "")

    val strBottom: String by typedPropertyKeyWithValue("strBottom", "")

    val sectionTest: Boolean by typedPropertyKeyWithValue("sectionTest", false)

    companion object {
        fun newInstance(
            medalId: Long,
            medalIcon: String,
            strTop: String,
            strBottom: String = "",
            sectionTest : Boolean = false
        ) = MedalFragment().apply {
            arguments = Bundle().apply {
                putLong("medalId", medalId)
                putString("medalIcon", medalIcon)
                putString("strTop", strTop)
                putString("strBottom", strBottom)
                putBoolean("sectionTest", sectionTest)
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        bind?.let {
            ImageLoader.newRequest(context)
                .url(medalIcon)
                .into(it.cardImage)
                .load()

            it.cardInfo.text = strTop
            // The date text below is set even when the view is hidden, so formatDateTimeToDate
            // also runs on an empty strBottom.
            it.cardTime.visibility = if (strBottom.isNotEmpty()) View.VISIBLE else View.GONE
            it.cardTime.text = TimeUtils.formatDateTimeToDate(strBottom) + "获得"
            it.closeButton.setOnClickListener(
                TrackingDebouncedClickListener(
                    "WS_LADDER_SOUND_POOL_NAME",
                    R.raw.sound_click,
                    this@MedalFragment::onNextClick
                )
            )
            // Registering any click listener makes the root clickable, so taps on the card's
            // background are consumed here instead of reaching views behind it.
            it.root.setOnClickListener(this::onRootClick)
        }
    }

    private fun onNextClick(view: View) {
        if (sectionTest) {
            val bundle = Bundle()
            // The "TEST" action tells the parent's "next_level" listener which step to take next,
            // unlike the empty bundle LadderResultFragment posts.
            bundle.putString("cur_step_action", "TEST")
            parentFragmentManager.setFragmentResult("next_level", bundle)
        }
        openHome()
    }

    private fun onRootClick(view: View) {

    }

}
