/*
 * Card view for one interpretation entry of a music detail. It inflates its own binding into
 * itself and sets a rounded background and padding once. bindInterpret then fills the title,
 * author, cover, avatar and like/comment line from a MusicDetailInfo.InterpretItem.
 */
package com.brimemex.dls.marble.moudle.music.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LanmeVexDetailBinding
import app.util.ResUtils
import app.view.setMargins
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo
import image3.ImageLoader

class InterpretItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this layout as the parent, so the binding's views sit directly inside the
     * card.
     */
    private val binding = LanmeVexDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.history_shape_roundcorners5_dfd8c9_20)
        setPadding(
            ResUtils.roundDpToPx(12F), ResUtils.roundDpToPx(16F),
            ResUtils.roundDpToPx(12F), ResUtils.roundDpToPx(19F)
        )
    }

    /**
     * A null title shows as empty text. When there is no image URL, the cover is hidden and the
     * spacer gets a 23dp top margin.
     */
    fun bindInterpret(interpret: MusicDetailInfo.InterpretItem) {
        binding.titleText.text = interpret.title ?: ""
        binding.authorText.text = interpret.authorName
        if (!interpret.image.isNullOrEmpty()) {
            ImageLoader.newRequest(context)
                .placeholder(R.drawable.image_loading_small)
                .url(interpret.image)
                .size(ResUtils.roundDpToPx(78F), ResUtils.roundDpToPx(78F))
                .into(binding.coverImage)
                .start()

        } else {
            binding.coverImage.setVisibility(GONE)
            binding.space.setMargins(top = ResUtils.roundDpToPx(23F))
        }
        // The avatar is requested whatever authorUrl holds, with the default head image as the
        // placeholder.
        ImageLoader.newRequest(context)
            .placeholder(R.drawable.default_user_head)
            .url(interpret.authorUrl)
            .size(ResUtils.roundDpToPx(19F), ResUtils.roundDpToPx(19F))
            .into(binding.avatarImage)
            .start()
        // likeNum fills the string's first format argument and comment fills the second.
        binding.likeCommentText.text = String.format(
            ResUtils.getString(R.string.music_interpret_like_comment),
            interpret.likeNum, interpret.comment
        )
    }
}
