/*
 * Binds the shared footer of post article cards and handles their feedback button. bindCard fills
 * the author avatar, the card label and the like and comment counts. It shows the bottom menu only
 * when an avatar or a feedback type is present. A feedback tap must pass a one-second debounce and
 * sends an analysis click. Logged-out users go to sign-in; otherwise a feedback popup opens from a
 * headless helper fragment. When the popup reports back, the card is found again by identity and
 * removed from the adapter that shows it.
 */
package app.cards.adapter

import activity.ActivityTracker
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import app.core.UserSession
import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.PostArticleHelpFragment
import com.brimemex.dls.marble.moudle.cards.v2.delegate.CardLabel
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo
import image3.ImageLoader


object CardViewHelper {
    fun bindCard(
        dataSet: List<CardBean>,
        lifecycleOwner:LifecycleOwner,
        holder: CardViewHolder,
        position: Int,
        data: PostArticleCardInfo
    ) {

        var avatarImageView = holder.getView<ImageView>(R.id.iv_avatar)
        var generalBottomMenu = holder.getView<View>(R.id.general_bottom_menu)
        // Hidden first and then shown by either the avatar branch or the feedback branch, so a
        // reused view doesn't keep the previous card's state.
        generalBottomMenu.visibility = View.GONE
        var avatar = data.authorAvatar
        if(avatar.isNullOrBlank()){
            ImageLoader.newRequest(holder.context).clear(avatarImageView)
            avatarImageView.visibility = View.GONE
        } else {
            generalBottomMenu.visibility = View.VISIBLE
            avatarImageView.visibility = View.VISIBLE
            ImageLoader.newRequest(holder.context)
                .load(data.authorAvatar).setCache(true,true).circleCrop()
                .placeholder(ResUtils.getDrawable(R.drawable.default_user_head))
                .into(avatarImageView)
                .start()
        }

        val cardLabel = holder.getView<CardLabel>(R.id.card_label)
        cardLabel.bind(data)

        val likeNum = data.likeNum
        if (likeNum == null) {
            holder.setVisibility(R.id.tv_zan_lable, View.GONE)
            holder.setVisibility(R.id.im_zan, View.GONE)
        } else {
            holder.setVisibility(R.id.tv_zan_lable, View.VISIBLE)
            holder.setVisibility(R.id.im_zan, View.VISIBLE)
            // A null count hides the label and icon, zero shows "0", and any other value goes
            // through getActionLabel with the argument 2.
            val likeText = if (likeNum == 0) likeNum.toString() else TextFormatUtils.getActionLabel(
                2,
                likeNum ?: 0
            )
            holder.setText(R.id.tv_zan_lable, likeText)
        }

        val commentNum = data.commentNum
        if (commentNum == null) {
            holder.setVisibility(R.id.tv_comment_sum, View.GONE)
        } else {
            holder.setVisibility(R.id.tv_comment_sum, View.VISIBLE)
            // Same rule as for likes, but when the count is null only the text is hidden.
            val commentText = if (commentNum == 0)
                commentNum.toString() else TextFormatUtils.getActionLabel(2, commentNum ?: 0)
            holder.setText(R.id.tv_comment_sum, commentText)
        }

        // The feedback type comes from the card in dataSet, not from data.
        var feedbackType = dataSet[position].feedbackType
        if(feedbackType.isNullOrEmpty()) {
            holder.setVisibility(R.id.iv_delete, View.GONE)
        }else{
            generalBottomMenu.visibility = View.VISIBLE
            holder.setVisibility(R.id.iv_delete, View.VISIBLE)
        }

        holder.setOnClickListener(R.id.iv_delete) {
            onFeedbackClick(lifecycleOwner, holder, dataSet,position, data, it)
        }
    }

    // 避免频繁点击造成弹出多个feedbackPopup
    var lastClickTime: Long = 0

    private fun onFeedbackClick(
        lifecycleOwner:LifecycleOwner,
        holder: CardViewHolder,
        dataSet: List<CardBean>,
        position: Int,
        data: PostArticleCardInfo,
        view: View,
    ) {
        if (isFastClick()) {
            return
        }

        val isLogin = UserSession.getInstance().isLoggedIn
        // Logged before the login check, so taps from logged-out users are recorded too.
        AnalysisApi.clickHolderItem(lifecycleOwner,holder,"feedback")
        if (!isLogin) {
            val activity = ActivityTracker.getInstance().currentActivity
            AuthActivity.startAuthTransparent(activity)
            return
        }

        // The card is taken now, and the popup callback later searches for this same instance, so
        // a shifted position can't remove a different card.
        val card = dataSet[position]
        getPostArticleHelper(holder)
            .showCardFeedbackPopup(card,data,lifecycleOwner,holder) {
                val index = dataSet.indexOfFirst { it === card }
                // A card no longer in the list (index -1) is skipped.
                if (index >= 0) {
                    removeItem(holder,dataSet,index)
                }
            }
    }

    private fun removeItem(
        holder: CardViewHolder,
        dataSet: List<CardBean>,
        position: Int
    ) {
        val bindingAdapter = holder.bindingAdapter
        // Inside ConcatAdapter2 the last child adapter is cast to CardAdapter2 and asked to remove
        // the card. Elsewhere dataSet itself is changed and the adapter is fully refreshed.
        if (bindingAdapter is ConcatAdapter2) {
            (bindingAdapter.getAdapterAt(
                bindingAdapter.adapterCount - 1
            ) as CardAdapter2).removeCard(dataSet[position])
        } else {
            (dataSet as MutableList<CardBean>).remove(dataSet[position])
            holder.bindingAdapter?.notifyDataSetChanged()
        }
    }

    fun isFastClick(): Boolean {
        val currentClickTime = SystemClock.uptimeMillis()
        // Example: with lastClickTime 5000, a tap at 5600 counts as fast and is ignored, while a
        // tap at 6000 passes and becomes the new reference. uptimeMillis does not jump when the
        // wall clock changes.
        return if ((currentClickTime - lastClickTime) >= 1000) {
            lastClickTime = currentClickTime
            false
        } else {
            true
        }
    }

    fun getPostArticleHelper(holder: RecyclerViewHolder): PostArticleHelpFragment {
        val tag = "PostArticleHelper"
        // holder.context has to be a FragmentActivity; any other context fails the cast.
        val activity = holder.context as FragmentActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        return if (fragment is PostArticleHelpFragment) {
            fragment
        } else {
            val helperFragment = PostArticleHelpFragment()
            // commitNow attaches the fragment before it is returned, so the popup can be shown on
            // it right away. Allowing state loss lets this run after the activity has saved its
            // state.
            activity.supportFragmentManager.beginTransaction().add(helperFragment, tag).commitNowAllowingStateLoss()
            helperFragment
        }
    }
}
