/*
 * Renders a list card showing that a user joined a circle, as one delegate inside a list of
 * CardBean items. isForViewType only accepts positions whose infoObj is a UserJoinCircleBean, so
 * binding can cast without checking. Binding sets analytics key-values, loads the user and circle
 * images, and fills in the user name, relative join time, circle name and counts. It also wires
 * click handlers that open the circle or profile page and report each click through AnalysisApi
 * with the given lifecycleOwner.
 */
package cardadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.userJoinCircle.UserJoinCircleBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import image3.*
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.util.Date

class UserJoinCardAdapter(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // The view is inflated with attachToRoot set to false because RecyclerView attaches item
        // views itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.history_card_user_join_card, parent, false)
        return CardViewHolder(view)
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is UserJoinCircleBean
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast works because onCreateViewHolder always returns a CardViewHolder.
        val cardViewHolder = holder as CardViewHolder

        // This unchecked cast is valid because isForViewType only accepted this position when
        // infoObj was a UserJoinCircleBean.
        val userJoinCircleBean: UserJoinCircleBean = items[position].infoObj as UserJoinCircleBean

        // 设置埋点参数
        cardViewHolder.setKeyValues(
            *arrayOf(
                "orManMade", items[position].orManMade ?: "",
                "tabName", tabName,
                "cardType", "17",
                "ID", userJoinCircleBean.circle.id.toString(),
                "dataType", "13",
                "position", position.toString()
            )
        )

        // The user avatar falls back to the default cover if loading fails. Unlike the circle
        // image below, it has no placeholder.
        ImageLoader.newRequest(cardViewHolder.context)
            .setCache(true, true)
            .load(userJoinCircleBean.user.image)
            .into(cardViewHolder.getView<ImageView>(R.id.img_user_profile))
            .error(R.drawable.history_cover_default)
            .start()
        // The Date constructor reads joinTime as milliseconds since the epoch. The relative-time
        // text then fills the at_time_join_circle string.
        val time = Date(userJoinCircleBean.joinTime)
        cardViewHolder.setText(R.id.tv_user_name, userJoinCircleBean.user.userName)
        cardViewHolder.setText(
            R.id.tv_user_content,
            ResUtils.getFormattedString(
                R.string.at_time_join_circle,
                DateUtils.formatRelativeTime(time, cardViewHolder.context)
            )
        )
        // This card type always hides the follow button.
        cardViewHolder.setVisibility(R.id.stv_follow, View.GONE)

        // This title id comes from com.folioreader.R, not the app's own R class.
        cardViewHolder.setText(com.folioreader.R.id.tv_title, userJoinCircleBean.circle.name)
        // Both counts pass through formatCountWan, and the content count is passed before the
        // member count as format arguments.
        cardViewHolder.setText(
            R.id.tv_content,
            ResUtils.getFormattedString(
                R.string.circle_content_member_num,
                TextFormatUtils.formatCountWan(
                    userJoinCircleBean.circle.contentCount
                ), TextFormatUtils.formatCountWan(
                    userJoinCircleBean.circle.memberCount
                )
            )
        )
        ImageLoader.newRequest(cardViewHolder.context)
            .setCache(true, true)
            .load(userJoinCircleBean.circle.avatar)
            .placeholder(R.drawable.image_loading_small)
            .into(cardViewHolder.getView<ImageView>(R.id.img_one))
            .start()

        // Clicking the whole circle area opens the circle by its id as text, then reports the
        // click. The holder is cast to AnalysisModInfo for that report.
        cardViewHolder.setOnClickListener(R.id.circle, { view ->
            CircleMainActivity.start(view.context, userJoinCircleBean.circle.id.toString())
            AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "allCardClick-alone")
        })

        // The name click and the avatar click behave the same way: each reports first with the
        // user id, then opens the profile. The circle click does the reverse, opening the page
        // before reporting.
        cardViewHolder.setOnClickListener(R.id.tv_user_name, {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "userName", "userID", userJoinCircleBean.user.userId)
            PersonV2Activity.actionStart(cardViewHolder.context, userJoinCircleBean.user.userId)
        })
        cardViewHolder.setOnClickListener(R.id.img_user_profile, {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "userName", "userID", userJoinCircleBean.user.userId)
            PersonV2Activity.actionStart(cardViewHolder.context, userJoinCircleBean.user.userId)
        })
    }
}
