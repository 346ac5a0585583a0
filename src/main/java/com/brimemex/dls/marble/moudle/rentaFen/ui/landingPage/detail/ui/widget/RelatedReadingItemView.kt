/*
 * Shows one related-reading entry using the single-picture article layout. The binding inflates
 * that layout into this frame once, and setRelatedReading copies title, author, like count and
 * comment count into it, then loads the first image or hides the picture.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ItemHomePageArticleOnePicBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading
import image3.ImageLoader

/**
 * 相关阅读
 */
class RelatedReadingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated layout becomes this FrameLayout's child.
     */
    private val binding = ItemHomePageArticleOnePicBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setRelatedReading(relatedReading: RelatedReading) {
        with(binding) {
            // 标题
            tvDesc.text = relatedReading.title ?: ""
            // 作者
            tvAuthor.text = relatedReading.author ?: ""
            // 点赞
            tvLikeNum.text = relatedReading.likeNum.toString()
            // 评论
            tvCommentNum.text = relatedReading.commentsNum.toString()
            // 图片
            if (!relatedReading.image.isNullOrEmpty()) {
                // Only the first entry of the image list is shown, with rounded corners and a grey
                // placeholder while loading. A null first entry is passed on as an empty URL.
                ImageLoader.newRequest(context)
                    .placeholderRes(R.color.gray)
                    .roundCorners()
                    .into(imgPic)
                    .url(relatedReading.image[0] ?: "")
                    .load()
            } else {
                imgPic.visibility = View.GONE
            }
        }
    }
}
