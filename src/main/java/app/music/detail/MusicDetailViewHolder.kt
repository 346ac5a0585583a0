package app.music.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanmeVexDetailInfoBinding
import app.binding.MusicDetailArtistBinding
import app.binding.MusicDetailChineseBinding
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import app.util.StringUtils
import app.video.state.VideoModel
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.music.model.bean.net.MediaBean
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo
import com.brimemex.dls.marble.moudle.music.ui.adapter.LanmeVexPicAdapter
import com.brimemex.dls.marble.moudle.music.ui.adapter.LanmeVexVideoAdapter
import com.brimemex.dls.marble.moudle.music.ui.widget.InterpretItemView
import com.google.android.flexbox.FlexboxLayout
import image3.ImageLoader

/**
 * Binds the Chinese music detail page (fragment_music_detail_chinese): cover and author header,
 * the info rows of its base info, the artists, the interpretations, and the picture and video
 * strips. Each section is hidden when the music has nothing for it.
 */
class MusicDetailViewHolder(val itemView: View?, val callback: MusicDetailCallback) :
    MusicDetailBinder() {

    /**
     * Throws if itemView is null, so a holder can only be built around a real view.
     */
    private val binding = MusicDetailChineseBinding.bind(itemView!!)

    override fun bindCallback(info: MusicDetailInfo) {
        callback.bindMusicInfo(info)
    }

    override fun bindDetails(info: MusicDetailInfo) {
        bindTop(info)
        bindInfo(info)
        bindArtists(info.artistInfos)
        bindInterprets(info.interpret)
        bindPics(info.images)
        bindVideos(info.videos)
    }

    private fun bindTop(info: MusicDetailInfo) {
        val top = binding.layoutTop
        loadImage(top.imgCover, info.musicCover)
        loadImage(top.ivHead, info.musicianUrl)
        val alias = StringUtils.join(info.titleAlias, "；")
        if (alias.isNullOrEmpty()) {
            top.tvAlias.visibility = View.GONE
        } else {
            top.tvAlias.text = alias
            top.tvAlias.visibility = View.VISIBLE
        }
        // Only a music with a musician id opens the musician (click type 4).
        if (!info.musicianItemId.isNullOrEmpty()) {
            top.llAuthor.setOnClickListener { callback.onItemClick(4, info.musicianItemId) }
        }
    }

    private fun bindInfo(info: MusicDetailInfo) {
        val base = info.baseInfo
        val layout = binding.layoutInfo
        layout.removeAllViews()
        if (base != null) {
            addTextRow(layout, R.string.music_musicLabel_originTitle, base.title)
            addTextRow(layout, R.string.upload_timeof_create, base.createTime)
            addTextRow(layout, R.string.music_musicLabel_firstPlayTime, base.firstPlayTime)
            addTextRow(layout, R.string.music_musicLabel_era, base.era)
            addTextRow(layout, R.string.music_musicLabel_genre, base.genre)
            addTextRow(layout, R.string.music_musicLabel_subRegion, base.subRegion)
            addTextRow(layout, R.string.music_musicLabel_crossTalk, base.crossTalk)
            addChipRow(layout, R.string.music_musicLabel_createPeriod, base.createPeriod, 1)
            addChipRow(layout, R.string.music_musicLabel_style, base.style, 64)
            addChipRow(layout, R.string.music_musicLabel_instruments, base.instrument, 16)
        }
        showSection(binding.groupInfo, layout.childCount > 0)
    }

    /** A row with a title and one text; an empty value adds nothing. */
    private fun addTextRow(layout: ViewGroup, title: Int, value: String?) {
        if (value.isNullOrEmpty()) return
        val row = newRow(layout, title)
        row.flexBoxLayoutMusicTag.addView(
            (inflate(R.layout.item_music_label_text, row.flexBoxLayoutMusicTag) as TextView).also { it.text = value }
        )
    }

    /** A row with a title and one clickable chip per item, reporting [tagType] and the item's id. */
    private fun addChipRow(layout: ViewGroup, title: Int, items: List<MusicDetailInfo.NamedItem>?, tagType: Int) {
        if (items.isNullOrEmpty()) return
        val chips: FlexboxLayout = newRow(layout, title).flexBoxLayoutMusicTag
        for (item in items) {
            val chip = inflate(R.layout.item_music_label_background, chips) as TextView
            chip.text = item.itemName
            // Instruments are opened by their numeric id, every other tag by its item id.
            chip.setOnClickListener {
                callback.onItemClick(tagType, if (tagType == 16) item.id.toString() else item.itemId)
            }
            chips.addView(chip)
        }
    }

    private fun newRow(layout: ViewGroup, title: Int): LanmeVexDetailInfoBinding {
        val row = LanmeVexDetailInfoBinding.inflate(LayoutInflater.from(layout.context), layout, true)
        row.tvMusicLabel.text = ResUtils.getString(title)
        row.ivExpandIcon.visibility = View.GONE
        return row
    }

    private fun bindArtists(artists: List<MusicDetailInfo.AuthorInfo>?) {
        val layout = binding.layoutArtist
        layout.removeAllViews()
        artists?.forEach { artist ->
            val row = MusicDetailArtistBinding.inflate(LayoutInflater.from(layout.context), layout, true)
            loadImage(row.rivAvatar, artist.avatar)
            row.tvName.text = artist.name
            row.tvRole.text = artist.artistType
            row.root.setOnClickListener { callback.onItemClick(4, artist.id) }
        }
        // Every artist is listed, so the expand control is not needed.
        binding.layoutExpandArtist.visibility = View.GONE
        binding.tvExpandArtist.visibility = View.GONE
        binding.imgExpandArtist.visibility = View.GONE
        showSection(binding.groupArtist, layout.childCount > 0)
    }

    private fun bindInterprets(items: List<MusicDetailInfo.InterpretItem>?) {
        val layout = binding.layoutInterpret
        layout.removeAllViews()
        items?.forEach { item ->
            val row = InterpretItemView(layout.context)
            row.bindInterpret(item)
            row.setOnClickListener {
                val host = callback as? ActivityContext ?: return@setOnClickListener
                DeepLinkRouter2.resolveString(item.linkUrl)?.start(host)
            }
            layout.addView(row)
        }
        showSection(binding.groupInterpret, layout.childCount > 0)
    }

    private fun bindPics(images: List<MediaBean>?) {
        showSection(binding.groupPic, !images.isNullOrEmpty())
        if (images.isNullOrEmpty()) return
        val adapter = LanmeVexPicAdapter()
        setUpStrip(binding.rvPic, adapter)
        adapter.updateAll(images)
        adapter.setOnItemClickListener(object : AdapterOperations.OnItemClickListener<MediaBean> {
            override fun onItemClick(view: View?, position: Int, item: MediaBean?) {
                callback.onImageClick(position)
            }
        })
    }

    private fun bindVideos(videos: List<MediaBean>?) {
        showSection(binding.groupVideo, !videos.isNullOrEmpty())
        if (videos.isNullOrEmpty()) return
        val adapter = LanmeVexVideoAdapter()
        setUpStrip(binding.rvVideo, adapter)
        adapter.updateAll(videos)
        adapter.setOnItemClickListener(object : AdapterOperations.OnItemClickListener<MediaBean> {
            override fun onItemClick(view: View?, position: Int, item: MediaBean?) {
                // Videos without a url are not opened.
                if (item == null || item.url.isNullOrEmpty()) return
                callback.onVideoDataChanged(
                    HomeVideoFragment.FeedCard(
                        item.mediaId ?: "",
                        "video",
                        item.authorName ?: "",
                        item.authorUrl ?: "",
                        item.title ?: "",
                        VideoModel(item.mediaId, item.url, item.mediaInfo?.thumbnailUrl).also {
                            it.width = item.mediaInfo?.width ?: 0
                            it.height = item.mediaInfo?.height ?: 0
                        },
                        item.mediaDesc
                    )
                )
            }
        })
    }

    private fun setUpStrip(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    private fun showSection(group: View, show: Boolean) {
        group.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun inflate(layoutRes: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    private fun loadImage(view: ImageView, url: String?) {
        ImageLoader.newRequest(view.context)
            .url(url)
            .placeholderRes(R.drawable.icon_music_common_default_placeholder)
            .into(view)
            .load()
    }
}
