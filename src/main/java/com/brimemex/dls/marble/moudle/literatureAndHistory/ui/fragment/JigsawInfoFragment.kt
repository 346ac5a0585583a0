package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.binding.JigsawCollectShowFragmentBinding
import app.ladder.util.LadderSoundHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.JigsawInfo
import teen.fragment.BaseTeenFragment

/**
 * Shows one collected jigsaw: its picture cut into the rows x columns grid of userJigsawList, with
 * collected pieces in colour and the rest in grey, and the completed mark for status 3.
 */
class JigsawInfoFragment : BaseTeenFragment<JigsawCollectShowFragmentBinding>() {
    companion object {
        private const val KEY_JIGSAW = "jigsaw"

        fun newInstance(data: JigsawInfo): JigsawInfoFragment {
            return JigsawInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_JIGSAW, data)
                }
            }
        }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        val jigsaw = arguments?.getSerializable(KEY_JIGSAW) as? JigsawInfo ?: return
        bind.tvCardInfo.text = jigsaw.jigsawTitle.orEmpty()
        bind.tvCardTime.text = jigsaw.jigsawName.orEmpty()
        bind.ivCompleted.visibility = if (jigsaw.jigsawStatus == 3) View.VISIBLE else View.GONE
        bind.ivClose.setOnClickListener {
            LadderSoundHelper.playClick()
            openHome()
        }
        val status = jigsaw.userJigsawList
        val rows = status?.size ?: 0
        val columns = status?.firstOrNull()?.size ?: 0
        if (status == null || rows == 0 || columns == 0) return
        bind.jigsawView.setGrid(rows, columns)
        Glide.with(this)
            .asBitmap()
            .load(jigsaw.jigsawLink)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bind.jigsawView.setSourceImage(resource) {
                        bind.jigsawView.applyStatus(status)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
