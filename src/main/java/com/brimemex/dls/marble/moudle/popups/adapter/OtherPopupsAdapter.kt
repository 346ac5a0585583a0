/*
 * Fills one cell_other_popups row from an ArticleCard: the title, time description and toast text
 * go to three text views, and the image URL is loaded into the avatar. Tapping the TTS icon first
 * releases the music player service, then reads the three fields aloud through a DorbeLorViewModel
 * scoped to the owning fragment.
 */
package com.brimemex.dls.marble.moudle.popups.adapter

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellOtherPopupsBinding
import app.music.player.MusicPlayer
import article.model.ArticleCard
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.popups.fragment.OtherPopUpsFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import image3.ImageLoader
import image3.*
import kotlinx.coroutines.launch

class OtherPopupsAdapter(private val fragment: OtherPopUpsFragment, private val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.cell_other_popups) {

    fun bindData(otherPopups: ArticleCard?) {
        // With a null card the cell is left as it was, so a recycled view keeps its earlier
        // contents.
        if (otherPopups == null) return
        // The view model is resolved lazily, on the first tap, from the fragment's view model
        // store.
        val ttsViewModel by fragment.viewModels<DorbeLorViewModel>()
        with(CellOtherPopupsBinding.bind(view)) {
            // Null fields are skipped rather than cleared, so those views keep whatever text they
            // last showed.
            otherPopups.title?.let {
                tvTitle.text = it
            }
            otherPopups.timeDesc?.let {
                tvDescribe.text = it
            }
            otherPopups.toastDesc?.let {
                tvText.text = it
            }

            imgTts.setOnClickListener {
                fragment.lifecycleScope.launch {
                    // 1、停止当前音乐
                    MusicPlayer.releaseService()
                    // 2、播放语音
                    val text =
                        (otherPopups.title ?: "") + "\n" + (otherPopups.timeDesc
                            ?: "") + "\n" + (otherPopups.toastDesc ?: "")
                    // Missing fields become empty strings, so a card with only the title "A" is
                    // read as "A\n\n"; because it runs in the fragment's lifecycle scope, this
                    // work is cancelled when the fragment is destroyed.
                    ttsViewModel.playTTSAndWait(text, fragment)
                }
            }

            ImageLoader.newRequest(recyclerView.context)
                .into(rivAvatarVertical)
                .load(otherPopups.imgUrl)
                .placeholder(R.color.gray)
                .placeholder(R.drawable.placeholder_logo_other_popups)
                .start()
        }
    }

}
