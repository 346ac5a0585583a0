/*
 * Shared base for profile-feed delegates. Subclasses supply the layout and the type match, then
 * call this onBindViewHolder first. For each ProfileFeedViewHolder it binds the item with the tab
 * type and wires the row click, which is blocked while the item is transcoding and otherwise opens
 * item.linkUrl through SchemeHandler and logs the click. It also wires the like-icon click, which
 * goes to itemClickListener and is logged, and fills holder.modName and modParams with analytics
 * fields. tabType 0, 1 and 2 select the content, like and collection vocabularies, in own-profile
 * and other-profile forms, through the three get* helpers; tabType 3 with a non-blank moduleId
 * switches to module-based params.
 */
package app.profile.feed

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.brimemex.dls.marble.moudle.profile.list.ProfileContentTypes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * moduleId and moduleName are var. The click lambdas read them when a click happens, but the
 * modParams branch reads them at bind time, so a change between the two can mix the two analytics
 * schemes.
 */
abstract class ProfileFeedAdapter constructor(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String = "",
    val dataType: String = "article",
    val tabType: Int = 0,
    val ownProfile: Boolean = true,
    var moduleId: String? = "",
    var moduleName: String? = "",
    val itemClickListener: ((ProfileFeedItem, Int) -> Unit)? = null,
) : AdapterDelegate<List<ProfileFeedItem>>() {

    /**
     * 为 true 时在标题前显示条目标签
     */
    var enabled: Boolean = true

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Holders of any other type get no binding, listeners or analytics params from the base.
        if (holder is ProfileFeedViewHolder) {
            val item = items[pos]
            holder.bind(item, tabType)
            holder.setOnClickListener {
                // A positive transcoding value shows a toast and returns before the link opens or
                // anything is logged.
                if (item.transcoding > 0) {//转码状态
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.video_code_transfer))
                    return@setOnClickListener
                }
                SchemeHandler.getInstance().handleLink(item.linkUrl, true, 23)
                // The same test as at bind time, but checked when the click happens; the map that
                // gets logged is the modParams filled during the most recent bind.
                if (tabType == 3 && !moduleId.isNullOrBlank()) {
                    AnalysisApi.clickModItemMap(
                        lifecycleOwner,
                        moduleId ?: "",
                        moduleName ?: "",
                        holder.modParams as HashMap<String, Any>
                    )
                } else {
                    AnalysisApi.clickModItemMap(
                        lifecycleOwner,
                        "",
                        getTabValue(),
                        holder.modParams as HashMap<String, Any>
                    )
                }
            }
            // likeIcon may be null; for layouts without it this step is skipped.
            holder.likeIcon?.setOnClickListener {
                itemClickListener?.invoke(item, pos)

                // Called after itemClickListener, so orLike reports item.isLike as it reads at
                // that point; state is "1" when the user session has user info.
                AnalysisApi.clickModItem(
                    lifecycleOwner,
                    "",
                    "likeButton",
                    "orLike",
                    if (item.isLike) "1" else "0",
                    "likeID",
                    item.contentId,
                    "state",
                    if (UserSession.getInstance().hasUserInfo()) "1" else "0"
                )
            }

            // Module tab: modName is the module id itself, and the params carry content, knowledge
            // point and ladder ids, with each null replaced by "".
            if (tabType == 3 && !moduleId.isNullOrBlank()) {
                holder.modName = moduleId ?: ""
                holder.modParams["contentID"] = item.contentId ?: ""
                holder.modParams["contentName"] = item.title ?: ""
                holder.modParams["knowledgePointId"] = item.knowledgePointId ?: ""
                holder.modParams["knowledgeName"] = item.knowledgeName ?: ""
                //阶梯id
                holder.modParams["ladderId"] = item.ladderId ?: ""
            } else {
                holder.modName = getTabModuleName()
                holder.modParams["tabName"] = getTabLabel()
                holder.modParams["tabCategory"] = tabName
                holder.modParams["contentID"] = item.contentId ?: ""
                holder.modParams["contentName"] = item.title ?: ""
                // Maps audit state to an analytics status: 0 gives 2, 1 gives 3, and any other
                // value gives 1.
                holder.modParams["status"] = when (item.auditStatus) {
                    0 -> 2
                    1 -> 3
                    else -> 1
                }
            }

            // getTypeCode is resolved inside ProfileContentTypes; dataType is added only when it
            // returns non-null.
            with(ProfileContentTypes) { item.getTypeCode() }?.let {
                holder.modParams["dataType"] = it
            }
        }
    }

    /**
     * Analytics tab value. For example, tabType 1 on another user's profile gives "personalLike";
     * tabType 3 or any unlisted value gives "".
     */
    fun getTabValue(): String {
        return when (tabType) {
            0 -> if (ownProfile) "myContent" else "personalContent"
            1 -> if (ownProfile) "myLike" else "personalLike"
            2 -> if (ownProfile) "myCollection" else "personalCollection"
            else -> ""
        }
    }

    /**
     * Same mapping as getTabValue but returns the displayed tab labels, used as modParams
     * "tabName".
     */
    fun getTabLabel(): String {
        return when (tabType) {
            0 -> if (ownProfile) "我的创作" else "创作"
            1 -> if (ownProfile) "我的喜欢" else "喜欢"
            2 -> if (ownProfile) "我的收藏" else "收藏"
            else -> ""
        }
    }

    /**
     * Same mapping again, giving the module names used as holder.modName for non-module tabs.
     */
    fun getTabModuleName(): String {
        return when (tabType) {
            0 -> if (ownProfile) "myContentModule" else "personalContentModule"
            1 -> if (ownProfile) "myLikeModule" else "personalLikeModule"
            2 -> if (ownProfile) "myCollectionModule" else "personalCollectionModule"
            else -> ""
        }
    }
}
