/*
 * Binds one Production row of a music list: title, author with a no-author fallback, an audition
 * label and a play icon whose image depends on whether the item has a URL and is the player's
 * current prepared track. Tapping the icon shows a toast when there is no URL, toggles playback
 * when the item is already the current track, or otherwise builds a playlist from every item in
 * the adapter's data that has a URL and hands it to TtsDataManager, starting at the tapped item.
 */
package music2

import android.widget.ImageView
import app.adapter3.MusicBoundAdapter
import app.music.player.MusicPlayer
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager

class MusicProductionNode : MusicBoundAdapter<Production>(R.layout.item_node_production_list_music) {

    override fun viewBindData(itemHolder: RecyclerViewHolder?, productionEntity: Production?, itemPosition: Int) {

        val bean = productionEntity ?: return
        // With no holder there are no views to bind, so the row is left as it is.
        if (itemHolder == null) return
        itemHolder.setText(com.folioreader.R.id.tv_title, bean.title)
        itemHolder.setVisible(R.id.tv_audition, bean.url.isNullOrEmpty().not())
        itemHolder.setTextVisible(R.id.tv_author, bean.author
                ?: ResUtils.getString(R.string.no_author))
        val playImage = itemHolder.getView<ImageView>(R.id.img_play)

        if (bean.url.isNullOrEmpty().not()) {
            // The first icon is used only when the player is prepared and its musicId matches this
            // item; an item with a URL that is not the current track gets the second icon.
            if (MusicPlayer.isPrepared() && musicId == bean.itemId) {
                playImage.setImageResource(R.drawable.music_item_icon_play)
            } else {
                playImage.setImageResource(R.drawable.music_item_icon_pause)
            }

        } else {
            playImage.setImageResource(R.drawable.music_item_icon_pause_gray)
        }

        playImage.setOnClickListener {
            when {
                bean.url.isNullOrEmpty() -> {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.no_audio))
                }
                else -> {
                    // registerListener runs on every tap on an item that has a URL, before the
                    // current-track check.
                    registerListener()
                    if (!isCurrentMusic(bean.itemId)) {
                        val allMusics = arrayListOf<Music>()
                        val list = data.mapNotNull { List ->
                            List.takeIf { it.url.isNullOrEmpty().not() }
                        }
                        //全部可播放项
                        list.forEach {
                            val music = Music()
                            music.id = it.itemId
                            music.url = it.url
                            music.name = it.title
                            music.artist = it.author
                            //ms
                            music.duration = it.duration / 1000
                            allMusics.add(music)
                        }
                        // The index is taken in the filtered list, not from the adapter position:
                        // with data [A without URL, B, C], tapping C gives index 1.
                        val index = list.indexOf(bean)
                        TtsDataManager.setMusic(allMusics, index, true, ResUtils.getString(R.string.play_list))
                    } else {
                        MusicPlayer.togglePlayPause()
                    }
                }

            }


        }
    }
}
