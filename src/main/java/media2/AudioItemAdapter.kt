/*
 * Binds an audio row. It sets the title and picks a play-state icon from the item's URL, the
 * shared MusicPlayer's prepared state and whether the item is the current track. A click either
 * toggles the loaded track or gives TtsDataManager a new playlist built from every row that has a
 * URL.
 */
package media2

import app.adapter3.MusicBoundAdapter
import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import app.music.player.MusicPlayer
import app.util.ResUtils

class AudioItemAdapter : MusicBoundAdapter<ItemMediaAuthorInfoVO>(R.layout.item_node_mediaresource_audio) {

    override fun viewBindData(helper: RecyclerViewHolder?, item: ItemMediaAuthorInfoVO?, position: Int) {
        if (item == null) return
        if (helper == null) return
        val data = item.mediaVO
        helper.setText(com.folioreader.R.id.tv_title, data?.title)
        val img_play = helper.getView(R.id.img_play) as ImageView

        //检查播放地址
        if (!data?.url.isNullOrEmpty() && MusicPlayer.isPrepared()) {
            // With a URL and a prepared player, the row that isCurrentMusic matches gets the play
            // icon and every other row gets the pause icon.
            if (isCurrentMusic(data?.id ?: "")) {
                img_play.setImageResource(R.drawable.music_item_icon_play)
            } else {
                img_play.setImageResource(R.drawable.music_item_icon_pause)
            }
        } else if (data?.url.isNullOrEmpty()) {
            // Reached whenever the URL is null or empty, whatever the player state.
            img_play.setImageResource(R.drawable.music_item_icon_pause_gray) //音频不可获取
        } else {
            img_play.setImageResource(R.drawable.music_item_icon_pause) //播放器未准备好
        }
        img_play.setOnClickListener {
            // The URL is checked again at click time, so a row without audio only shows a toast
            // and never reaches the player.
            if (item.mediaVO?.url.isNullOrEmpty()) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.no_audio))
                return@setOnClickListener
            }
            registerListener()
            //switch play
            val currentMusic = MusicPlayer.getCurrentMusic()
            if (currentMusic?.id == item.mediaVO?.id) {
                //not switch
                //播放器当前就是这个音频
                MusicPlayer.togglePlayPause()
            } else {
                val tempList: MutableList<Music> = ArrayList()
                // Rows without a URL are dropped, so the start index comes from validList, not the
                // adapter position; if row 0 lacks audio, tapping row 2 starts at index 1.
                val validList: List<ItemMediaAuthorInfoVO> = getData().filter { !(it.mediaVO?.url.isNullOrEmpty()) }
                for (itemVO in validList) {
                    val music = Music()
                    music.id = (itemVO.mediaVO?.id ?: "")
                    music.url = itemVO.mediaVO?.url
                    music.name = itemVO.mediaVO?.title
                    music.artist = itemVO.authorInfos.firstOrNull()?.name
                    // The float is truncated to Int, then divided by 1000; 185500.7f becomes 185.
                    music.duration = (itemVO.mediaVO?.mediaInfo?.duration ?: 0f).toInt() / 1000
                    tempList.add(music)
                }
                TtsDataManager.setMusic(tempList, validList.indexOf(item), true, ResUtils.getString(R.string.play_list))
            }
        }
    }

}
