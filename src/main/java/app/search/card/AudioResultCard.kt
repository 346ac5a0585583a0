/*
 * Binds an audio preview card in the overall search results for the given keyword. Each bind sets
 * the title, shows or hides a "more" button that opens the audio detail screen, and passes the
 * first few items to AudioCardBinder together with a click callback. An item click first sends an
 * analytics event through the parent fragment and then follows the item's own link.
 */
package app.search.card

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.landingpage.AudioSearchDetailActivity
import app.audio.card.AudioCardData
import app.audio.card.AudioItem
import audiocard.AudioCardBinder
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 搜索结果总览 - 音频模块
 *
 * 渲染逻辑委托给 [AudioCardBinder]。
 * 本类负责：标题与查看更多、点击分析、跳转详情页。
 */
class AudioResultCard(
    var fragment: SearchResultFragment,
    var keyword: String
) : ItemDelegate<AudioCardData>() {

    override fun getLayoutRes(): Int = R.layout.search_item_audios

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        model: AudioCardData,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null or empty list returns before any view is touched, so the holder's views stay as
        // they were.
        if (model.list.isNullOrEmpty()) return

        // With 5 items only the first 3 are bound; with 2 items both are bound.
        val audios = model.list.take(PREVIEW_COUNT)

        // ── 标题 ──────────────────────────────────────────────────────────
        holder.getViewTry<TextView>(R.id.tv_audios_title)?.text = model.title

        // ── 查看更多按钮 ─────────────────────────────────────────────────
        val moreTv = holder.getViewTry<TextView>(R.id.tv_audio_more)
        moreTv?.visibility = if (model.isHasMore) View.VISIBLE else View.GONE
        // The listener is attached even when the button is gone, but it can only fire while the
        // button is visible.
        moreTv?.setOnClickListener(
            ThrottleClickListener(View.OnClickListener { openAudioDetail() })
        )

        // ── 渲染卡片容器 ─────────────────────────────────────────────────
        val container = holder.getViewTry<LinearLayout>(R.id.container_audio) ?: return
        // The lambda captures this bind's model, so each item click reports the card type of the
        // card it belongs to.
        AudioCardBinder.bind(
            container,
            audios,
            { audio -> onAudioItemClick(model, audio) }
        )
    }

    // ── 点击处理 ──────────────────────────────────────────────────────────

    private fun onAudioItemClick(card: AudioCardData, audio: AudioItem) {
        // Analytics is sent only when the fragment is nested in a parent fragment; the link below
        // is followed either way.
        fragment.parentFragment?.let { parentFragment ->
            AnalysisApi.clickModItem(
                parentFragment, "overall", "result",
                "cardMode", card.cardType,
                "query", keyword,
                "contentID",   audio.audioItemId.toString(),
                "contentName", audio.audioItemTitle
            )
        }
        // A null linkUrl means the click only records analytics.
        audio.linkUrl?.handleLink2()
    }

    private fun openAudioDetail() {
        AudioSearchDetailActivity.start(fragment.requireActivity(), keyword)
    }

    companion object {
        const val PREVIEW_COUNT = 3   // 总览卡片展示前 3 条
    }
}
