/*
 * Binds profile feed items into a full-width card, as a delegate for the adapterdelegates library.
 * onCreateViewHolder inflates the card and stretches it across the staggered grid;
 * onBindViewHolder maps one ProfileFeedItem onto the cover, badge, summary, author and counter
 * views and attaches click listeners. Cover and "more" clicks go to companion helpers, which
 * report an analytics click through StudyPlanAnalytics and then open the item's link. The
 * constructor's ladderId and knowledgePointId feed both those click reports and the holder's
 * exposure parameters set at the end of each bind.
 */
package app.profile.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.profile.feed.ProfileFeedViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.AHLinkTextView
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.monument.monumentDetail.MonumentDetailHelper
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime
import image3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * ladderId and knowledgePointId are nullable with non-null defaults, and every read below
 * substitutes 0L or an empty string for null.
 */
class ProfileMaterialDelegate(val lifecycleOwner: LifecycleOwner,
                              val ladderId: Long? = 0L,
                              val knowledgePointId: String? = "") :
        AdapterDelegate<List<ProfileFeedItem>>(), StudyPlanAnalytics {

    /**
     * Supplies the lifecycle owner that the StudyPlanAnalytics interface asks for.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_list_material_article, parent, false).run {
            (layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {       //设置条目独占一行
                isFullSpan = true
            }
            return ProfileFeedViewHolder(this)
        }

    }

    /**
     * Accepts every item at every position, so any list handed to this delegate is bound with the
     * material card.
     */
    override fun isForViewType(items: List<ProfileFeedItem>, position: Int): Boolean {
        return true
    }


    override fun onBindViewHolder(items: List<ProfileFeedItem>,
                                position: Int,
                                holder: RecyclerView.ViewHolder,
                                payloads: List<Any>) {
        //0、对外的暴露的方法，每个Item都会调用
        if (holder is ProfileFeedViewHolder) {
            // Replaces the whole-item click with the no-op ignoreClick, so only the cover and the
            // "more" view react to taps.
            holder.setOnClickListener(ignoreClick)
        } else {
            return
        }

        //1、获取数据
        val item = items[position]
        if (item == null) return

        //2、数据映射
        //2.1、封面显示
        holder.setVisible(R.id.iv_cover, item.cover != null)
        //2.2、播放按钮图标显示
        holder.setVisible(R.id.iv_icon_video, item.cover != null)
        //2.2、标题
        val tvTitle = holder.getView(R.id.tv_title) as TextView
        if (!item.title.isNullOrEmpty()) tvTitle.text = item.title
        val layoutCover = holder.getView(R.id.layout_cover) as ConstraintLayout
        // The cover container needs both a cover object and a non-blank URL. For example, a cover
        // whose url is " " leaves iv_cover marked visible but hides its container.
        layoutCover.visibility = if (item.cover != null && !item.cover?.url.isNullOrBlank()) View.VISIBLE else View.GONE
        //2.5、封面图片
        if (item.cover != null) {
            (holder.getView(R.id.iv_cover) as RoundImageView?)?.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // With a 16:9 ratio, ConstraintLayout derives the height from the width, e.g. a
                // 320px-wide cover becomes 180px tall.
                params.dimensionRatio = "16:9" //用比例 再不需要设置高宽了
                layoutParams = params

                // The image request is posted to run 50 ms later on the cover view rather than
                // being issued inside the bind.
                postDelayed({ loadCoverImage(holder, item) }, 50)

                if (item.contentType == "video") {
                    holder.setVisible(R.id.ll_more, false)
                } else {
                    // Video items never show "more"; other items show it only when they have a
                    // non-blank link.
                    holder.setVisible(R.id.ll_more, !item.linkUrl.isNullOrBlank())
                }

                //2.6、视频，文章
                if (item.contentType == "video" || item.isBeVideo) {
                    holder.setVisible(R.id.iv_icon_video, true)
                    holder.setImageResource(R.id.iv_icon_video, R.drawable.icon_video_play)
                    holder.setVisible(R.id.tv_video_duration, true)
                    holder.setText(R.id.tv_video_duration, formatTime(item.duration))
                } else if (item.contentType == "monument") {
                    if (MonumentDetailHelper.getInstance().hasInfo(item.contentId.orEmpty())) {
                        holder.setVisible(R.id.tv_video_duration, false)
                        holder.setVisible(R.id.iv_icon_video, true)
                        holder.setImageResource(R.id.iv_icon_video, R.drawable.icon_3d)
                    } else {
                        holder.setVisible(R.id.iv_icon_video, false)
                        holder.setVisible(R.id.tv_video_duration, false)
                    }
                } else {
                    holder.setVisible(R.id.iv_icon_video, false)
                    holder.setVisible(R.id.tv_video_duration, false)
                }
            }
            holder.itemView.invalidate()
        }
        //2.7、作者信息
        if (item.contentType == "item") {
            holder.itemView.findViewById<LinearLayout>(R.id.layout_author).visibility = View.GONE
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.layout_author).visibility = View.VISIBLE
            if (item.authorInfo != null) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layout_user_info).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layout_user_info).visibility = View.GONE
            }
        }

        //	1	点击封面跳转视频
        layoutCover.setOnClickListener(ThrottleClickListener(View.OnClickListener { v ->
            onVideoClick(item, this, v)
        }))
        //摘要
        val tvContent = holder.getView(R.id.tv_content) as AHLinkTextView
        // The summary goes through AHLinkTextView.setLinkText rather than a plain text assignment.
        tvContent.setLinkText(item.summary)
        //获取作者相关视图
        val mIvAvatar = holder.getViewTry<RoundImageView>(R.id.iv_avatar)!!
        val mTvAuthorName = holder.getViewTry(R.id.tv_author_username) as TextView?
        val mTvLikeOrPlayCount = holder.getViewTry<TextView>(R.id.tv_like_or_video_count)!!
        val ivVip = holder.getViewTry(R.id.iv_vip) as ImageView?

        item.authorInfo?.run {
            //1、加载头像
            val avatar: String = item.authorInfo?.avatar ?: ""
            ImageLoader.newRequest(holder.context)
                    .url(avatar)
                    .placeholderRes(R.drawable.default_user_head)
                    .into(mIvAvatar)
                    .load()
            // grade is read from authorInfo, the receiver of run; any non-zero grade shows the VIP
            // icon.
            ivVip?.visibility = if (grade != 0) View.VISIBLE else View.GONE//是否是vip
            //3、设置名称
            mTvAuthorName?.text = item.authorInfo?.name ?: ""
        }
        // Video items show a formatted play count with a "plays" suffix; all others show a
        // formatted like count with a "likes" suffix.
        if (item.isBeVideo) {
            mTvLikeOrPlayCount.text = (SpanTextUtils.formatPlayTimes(item.playTimes) + "次播放")
        } else {
            mTvLikeOrPlayCount.text = (SpanTextUtils.formatCount(item.likeNum) + "喜欢")
        }


        //	1	点击“更多”跳详情
        holder.itemView.findViewById<View>(R.id.ll_more).apply {
            setOnClickListener(ThrottleClickListener(View.OnClickListener { view ->
                onArticleClick(this@ProfileMaterialDelegate, item, view)
            }))
        }

        // Exposure data kept on the holder. Null ids and titles become empty strings and a null
        // ladderId becomes 0L, so no value put here is null.
        holder.modName = "knowledgeArticle"
        holder.modParams["contentID"] = item.contentId ?: ""
        holder.modParams["contentName"] = item.title ?: ""
        holder.modParams["knowledgePointId"] = knowledgePointId ?: ""
        holder.modParams["ladderId"] = ladderId ?: 0L
    }

    companion object {

        //item的点击事件，不做处理
        val ignoreClick: (View) -> Unit = {}

        private fun loadCoverImage(holder: RecyclerView.ViewHolder, item: ProfileFeedItem) {
            (holder as ProfileFeedViewHolder).setImageUrlVisibleWithPlaceHolder(R.id.iv_cover, item.cover?.url, R.drawable.icon_default_placeholder)
        }

        //视频内容点击的埋点上报
        private fun onVideoClick(item: ProfileFeedItem, delegate: ProfileMaterialDelegate, view: View?) {
            // The cover click only acts for isBeVideo items; for anything else it neither reports
            // nor navigates.
            if (item.isBeVideo) {
                delegate.anlsClick("videoDetails", "知识点落地页知识素材内容点击（视频）", "knowledgeMaterial") {
                    // The cast requires anlsClick to pass a HashMap; any other map type throws
                    // ClassCastException.
                    fillVideoParams(item, delegate, it as HashMap<String, Any?>)
                }
            } else {
                return
            }
            SchemeHandler.getInstance().handleLink(item.linkUrl, true, 23)

        }

        //文章跳转埋点
        private fun onArticleClick(delegate: ProfileMaterialDelegate, item: ProfileFeedItem, v: View) {
            // Unlike the video click, this report is always sent, with an empty first argument.
            // Navigation follows only when the link is non-blank.
            delegate.anlsClick("", "知识点落地页知识素材内容点击（文章）", "knowledgeArticle") {
                fillArticleParams(item, delegate, it as HashMap<String, Any?>)
            }
            if (!item.linkUrl.isNullOrBlank()) {
                SchemeHandler.getInstance().handleLink(item.linkUrl, true, 23)
            }

        }

        private fun fillVideoParams(item: ProfileFeedItem, delegate: ProfileMaterialDelegate, it: HashMap<String, Any?>) = with(it) {
            put("contentID", item.contentId)
            put("contentName", item.title)
            // The video report takes the knowledge point from the item, whereas the article report
            // and the exposure parameters use the delegate's value. contentID and contentName may
            // be null here.
            put("knowledgePointId", item.knowledgePointId ?: "")
            put("knowledgeName", item.knowledgeName ?: "")
            put("ladderId", delegate.ladderId ?: 0L)
            // The trailing Unit makes the with block, and so the function, return Unit rather than
            // the result of put.
            Unit
        }

        private fun fillArticleParams(item: ProfileFeedItem, delegate: ProfileMaterialDelegate, it: HashMap<String, Any?>) = with(it) {
            put("contentID", item.contentId ?: "")
            put("contentName", item.title ?: "")
            put("knowledgePointId", delegate.knowledgePointId ?: "")
            put("ladderId", delegate.ladderId ?: 0L)
            Unit
        }
    }

}
