/*
 * A row for a music Production. bindProduction sets the text and the play button's click
 * behaviour, and updatePlayIcon is called separately with the id of the current music to choose
 * the button drawable. itemId and url are kept between binds, and updatePlayIcon reads only those
 * stored values.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemNodedetailProductionMusicBinding
import app.music.player.MusicPlayer
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production

@StabilityInferred(parameters = 0)
class MusicItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemNodedetailProductionMusicBinding.inflate(LayoutInflater.from(context), this)
    private var itemId: String = ""
    private var url:String = ""

    fun bindProduction(production: Production, onMusicPlayClick: () -> Unit) {
        // A null itemId or url keeps the value from an earlier bind, so a reused row can keep a
        // previous production's url.
        itemId = production.itemId?:itemId
        url = production.url ?: url
        binding.txtTitle.text = production.title
        // Visibility follows this production's url, not the stored one.
        binding.txtAudition.visibility = if (production.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.txtAuthor.text = production.author ?: ResUtils.getString(R.string.no_author)

        binding.imgPlay.setOnClickListener {
            // The click checks the bound production's own url, so a missing one shows a toast even
            // if a stored url remains.
            if (production.url.isNullOrEmpty()){
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.no_audio))
                return@setOnClickListener
            }

            val currentMusic = MusicPlayer.getCurrentMusic()
            // If the current music is this production, playback toggles in place; otherwise the
            // caller's callback decides what to play.
            if (currentMusic?.id == production.itemId) {
                MusicPlayer.togglePlayPause()
            } else {
                onMusicPlayClick.invoke()
            }
        }
    }

    fun updatePlayIcon(id: String) {
        // The checks run in order: an empty stored url gives the gray drawable; then player not
        // prepared, another id, or an empty itemId gives music_item_icon_pause; only a prepared
        // player on this item gives music_item_icon_play. For example, url set, itemId "a", id "a"
        // and prepared picks play.
        if (url.isEmpty()){
            binding.imgPlay.setImageResource(R.drawable.music_item_icon_pause_gray)
        }else if (!MusicPlayer.isPrepared() || id != itemId || itemId.length <= 0) {
            binding.imgPlay.setImageResource(R.drawable.music_item_icon_pause)
        } else {
            binding.imgPlay.setImageResource(R.drawable.music_item_icon_play)
        }
    }
}
