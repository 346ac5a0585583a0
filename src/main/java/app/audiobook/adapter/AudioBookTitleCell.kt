/*
 * Single-view header cell that shows a book's title, VIP free-listen text, play count and episode
 * count. setAudioBook stores the book and refreshes the cell, while setAudioBookSilently only
 * stores it for the next bind. onBindViewHolder draws only when a book has been stored.
 */
package app.audiobook.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.videoDisplay.ui.formatCount

class AudioBookTitleCell(val recyclerview: RecyclerView) :
    SingleViewAdapter(recyclerview, R.layout.item_audiobook_title) {

    private var audioBook: AudioBookResult? = null

    fun getAudioBook(): AudioBookResult? {
        return audioBook
    }

    fun setAudioBook(audioBook: AudioBookResult?) {
        this.audioBook = audioBook
        notifyDataSetChanged()
    }

    // 直接设置，不刷新数据
    fun setAudioBookSilently(audioBook: AudioBookResult?) {
        this.audioBook = audioBook
    }

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        audioBook?.let {
            bindTitleView(it, holder.itemView)
        }
    }

    /**
     * Also replaces the stored book with the argument. The free-listen line is hidden when its
     * text is null or empty. A null playTimes or totalItems is inserted into the template as the
     * word "null", for example "共有null集".
     */
    fun bindTitleView(audioBookResult: AudioBookResult?, view: View) {
        audioBook = audioBookResult
        // 尝听文本
        view.findViewById<TextView>(R.id.tv_vip_free).text =
            audioBookResult?.vipFreeListenTitle ?: ""
        view.findViewById<TextView>(R.id.tv_vip_free).isVisible =
            !audioBookResult?.vipFreeListenTitle.isNullOrEmpty()

        // 标题
        view.findViewById<TextView>(com.folioreader.R.id.tv_title).text = audioBookResult?.title ?: ""
        // 播放数量
        view.findViewById<TextView>(R.id.tv_play_times).text =
            "播放${audioBookResult?.playTimes?.formatCount()}次"
        // 总共几集
        view.findViewById<TextView>(R.id.tv_total).text = "共有${audioBookResult?.totalItems}集"
    }

}
