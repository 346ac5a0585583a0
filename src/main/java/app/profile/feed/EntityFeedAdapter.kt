/*
 * Shows feed entries with contentType "item" as cards with an optional cover, a title, a summary
 * and an audit status. The base ProfileFeedAdapter bind runs first for shared data, clicks and
 * analytics. Then the layout changes with whether a cover exists, the title gets a coloured label
 * prefix when the base enabled flag allows it, and the audit status shows only on the user's own
 * profile. In portrait the code also sets a background and smaller text and avatar sizes.
 */
package app.profile.feed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.orientation.ScreenOrientationManager
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

class EntityFeedAdapter(
    lifecycleOwner: LifecycleOwner,
    tabName: String = "",
    tabType: Int,
    dataType: String,
    ownProfile: Boolean,
    moduleId: String? = "",
    moduleName: String? = "",
    itemClickListener: ((ProfileFeedItem, Int) -> Unit)? = null
) : ProfileFeedAdapter(lifecycleOwner, tabName, dataType, tabType, ownProfile, moduleId, moduleName, itemClickListener) {


    override fun isForViewType(items: List<ProfileFeedItem>, pos: Int): Boolean {
        return items[pos].contentType == "item"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_list_entity, parent, false)
        return ProfileFeedViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(items, pos, holder, payloads)
        val b = holder as ProfileFeedViewHolder
        val item = items[pos]

        // With no cover the whole cover area is hidden, and the summary then gets more lines (see
        // maxLines below).
        b.setVisible(R.id.cover_area, item.cover != null)

        var tvTitle = b.getView(com.folioreader.R.id.tv_title) as TextView

        if (item.cover != null && b.getView(R.id.iv_cover) as RoundImageView? != null) {
            b.setImageUrlVisibleWithPlaceHolder(R.id.iv_cover, item.cover?.url,R.drawable.icon_default_placeholder)
        }

        // One limit is shared by title and summary: the title always gets 2 lines, and the summary
        // gets 4 (2 * 2) without a cover or 2 with one.
        val maxLines = 2
        tvTitle.maxLines = maxLines

        // The label prefix is drawn only if the label has non-blank text and the base enabled flag
        // is true; a null title is turned into "" before the span is built, otherwise the plain
        // title is set.
        if(!item.label.isNullOrBlank() && enabled)
            tvTitle.text = SpanTextUtils.createLabeledText(item.title?:"", item.label.orEmpty(), ResUtils.getColor(R.color.color_f75252), ResUtils.getColor(R.color.color_FF8F8F), ResUtils.dpToPx(10f), 0,ResUtils.dpToPx(0.5f))
        else
            tvTitle.text = item?.title

        val tvContent = b.getView(R.id.tv_content) as TextView
        // A null or blank summary sets the view to GONE, so it takes no space.
        tvContent.visibility = if(item?.summary.isNullOrBlank()) View.GONE else View.VISIBLE
        tvContent.maxLines = if (item.cover == null) maxLines * 2 else maxLines
        tvContent.text = item?.summary

        // All three must hold: a non-blank label, the own profile, and auditStatus not 1. For
        // example, auditStatus 0 with a label shows it, while 1 never does; the base maps that
        // same 1 to analytics status 3.
        val showStatus = !item.auditStatusLabel.isNullOrBlank() && ownProfile && item.auditStatus != 1
        b.setVisible(R.id.tv_audit_status, showStatus)
        if (showStatus) {
            b.setText(R.id.tv_audit_status, item.auditStatusLabel)
        }

        // Portrait-only styling: a light background, text sizes in sp, and a 13dp square author
        // avatar converted to pixels. Each of these views must be in the entity layout, or the
        // casts fail.
        if (ScreenOrientationManager.isPortrait()) {
            b!!.getView<View>(R.id.llt_parent).setBackgroundColor(Color.parseColor("#F6F8F9"))
            (b.getView(com.folioreader.R.id.tv_title) as TextView).setTextSize(13f)
            (b.getView(R.id.tv_content) as TextView).setTextSize(13f)
            (b.getView(R.id.tv_like_count) as TextView).setTextSize(10f)
            (b.getView(R.id.tv_author_name) as TextView).setTextSize(10f)
            (b.getView(R.id.tv_view_num) as TextView).setTextSize(10f)
            ( b.getView(R.id.iv_author) as RoundImageView).getLayoutParams().width = ResUtils.dpToPx(13f).toInt()
            ( b.getView(R.id.iv_author) as RoundImageView).getLayoutParams().height = ResUtils.dpToPx(13f).toInt()
        }
    }

}
