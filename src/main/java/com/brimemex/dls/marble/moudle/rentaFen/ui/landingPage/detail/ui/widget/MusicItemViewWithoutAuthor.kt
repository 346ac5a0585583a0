/*
 * A row for one audio media item that shows its title and the first author's name, and has a play
 * button. bindMedia stores the media's id and url and sets the click behaviour. updatePlayIcon
 * later compares the stored values with the id of the current music to pick the button drawable.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemNodeDetailMediaAudioBinding
import app.music.player.MusicPlayer
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO

@StabilityInferred(parameters = 0)
class MusicItemViewWithoutAuthor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemNodeDetailMediaAudioBinding.inflate(LayoutInflater.from(context),this)
    private var itemId: String = ""
    private var url:String = ""

    fun bindMedia(media: ItemMediaAuthorInfoVO,onAudioPlayClick:()->Unit){
        // A null media or missing url keeps the url from an earlier bind; a missing id clears the id.
        itemId = media.mediaVO?.id ?:  ""
        url = media.mediaVO?.url ?: url
        binding.tvTitle.text = media.mediaVO?.title ?: ""
        // Only the first author is shown; an empty author list gives an empty name.
        binding.tvAuthor.text = media.authorInfos.firstOrNull()?.name ?: ""

        binding.imgPlay.setOnClickListener { view ->
            if (media.mediaVO?.url.isNullOrEmpty()) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.no_audio))
                return@setOnClickListener
            }

            val currentMusic = MusicPlayer.getCurrentMusic()
            // Compares against the stored itemId, which is empty when this
            // media has no id.
            if (currentMusic?.id == itemId) {
                MusicPlayer.togglePlayPause()
            } else {
                // Any other current item, or no current music, leaves the choice of what to play
                // to the caller's callback.
                onAudioPlayClick.invoke()
            }
        }
    }

    fun updatePlayIcon(id: String) {
        // An empty stored url always gives the gray drawable. Otherwise, a different id, an
        // unprepared player or an empty itemId gives music_item_icon_pause, and only a match on a
        // prepared player gives music_item_icon_play.
        if (url.isEmpty()) {
            binding.imgPlay.setImageResource(R.drawable.music_item_icon_pause_gray)
        } else if (itemId != id || !MusicPlayer.isPrepared() || itemId.length <= 0) {
            binding.imgPlay.setImageResource(R.drawable.music_item_icon_pause)
        } else {
            binding.imgPlay.setImageResource(R.drawable.music_item_icon_play)
        }
    }

}
