/*
 * Binds the daily check-in cells, styling each one by its checked or unchecked state and its
 * reward, and playing a Lottie gift or coin animation on today's cell. A full bind restyles the
 * whole cell and, for today, posts the animation. notifyTodayChanged sends PAYLOAD_PLAY_TODAY so
 * that the payload overload of viewBindData replays only the animation. Every end handler shows
 * the static icon again, rewinds the Lottie view to progress 0 and hides it.
 * createViewHolderInternal sizes each cell from getScreenWidth, which needs the parent's context
 * to be an Activity, and wraps it in a ModuleItemHolder whose modParams are filled on each full
 * bind.
 */
package app.checkin

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.homepage.mine.checkin.model.CheckInItem
import app.core.UserSession
import app.anim.onAnimationEnd

/**
 * 签到 Adapter
 *
 * 功能特性：
 * - 支持今日签到动画（礼物/金币）
 * - 支持点击事件
 * - 支持 PAYLOAD 更新
 *
 */
class CheckInAdapter : BaseImAdapter<CheckInItem>() {

    /**
     * Set through setItemClickEvent; while it is null, cell clicks do nothing.
     */
    private var itemClickEvent: ClickEvent<CheckInItem>? = null

    companion object {
        /**
         * notifyTodayChanged passes this key, and the payload overload of viewBindData matches it;
         * other payload values are ignored there.
         */
        const val PAYLOAD_PLAY_TODAY = "PAYLOADS_PLAY_TODAY"

        /**
         * With bonusCoin > 0, every day before the last (index < total - 1) gets the first gift
         * animation and the last day (index == total - 1) gets the second. For total 7, index 0 to
         * 5 gets gift 1 and index 6 gets gift 2. Without a bonus, the coin animation is posted. If
         * bonusCoin > 0 and index >= total, neither branch runs, and the view is left visible
         * without playing.
         */
        private fun playTodayGiftAnimation(
            bonusAnim: LottieAnimationView,
            item: CheckInItem,
            holder: RecyclerViewHolder
        ) {
            // Shown before any branch is taken, so the view is already visible while the coin path
            // waits for its post.
            bonusAnim.visibility = View.VISIBLE
            if (item.bonusCoin > 0) {
                if (item.bonusCoin > 0 && item.index < item.total - 1) {
                    bonusAnim.imageAssetsFolder = "lottie_tts_gift_1"
                    bonusAnim.setAnimation("lottie_tts_gift_1.json")
                    bonusAnim.playAnimation()
                    // The handler is attached after playAnimation starts, and the Animator it
                    // receives goes unused by the finish handlers.
                    bonusAnim.onAnimationEnd {
                        onGiftOneFinished(holder, bonusAnim, it)
                    }
                } else if (item.bonusCoin > 0 && item.index == item.total - 1) {
                    bonusAnim.imageAssetsFolder = "lottie_tts_gift_2"
                    bonusAnim.setAnimation("lottie_tts_gift_2.json")
                    bonusAnim.playAnimation()
                    bonusAnim.onAnimationEnd {
                        onGiftTwoFinished(holder, bonusAnim, it)
                    }
                }
            } else {
                // The coin animation goes through the view's message queue instead of starting in
                // this call.
                bonusAnim.post {
                    playCoinAnimation(bonusAnim, holder)
                }
            }
        }

        /**
         * Shows the icon that the bind step hid, then stops the animation, rewinds it to the first
         * frame and hides the view. A later rebind therefore starts from a reset view.
         */
        private fun onGiftOneFinished(
            holder: RecyclerViewHolder,
            bonusAnim: LottieAnimationView,
            it: Animator
        ) {
            holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE
            bonusAnim.cancelAnimation()
            bonusAnim.progress = 0f
            bonusAnim.visibility = View.GONE
        }

        private fun onGiftTwoFinished(
            holder: RecyclerViewHolder,
            bonusAnim: LottieAnimationView,
            it: Animator
        ) {
            holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE

            bonusAnim.cancelAnimation()
            bonusAnim.progress = 0f
            bonusAnim.visibility = View.GONE
        }

        /**
         * Coin path for today's cell when there is no bonus. It ends in onCoinFinished, which
         * resets the view the same way as the gift handlers.
         */
        private fun playCoinAnimation(
            bonusAnim: LottieAnimationView,
            holder: RecyclerViewHolder
        ) {
            bonusAnim.imageAssetsFolder = "coin"
            bonusAnim.setAnimation("coin.json")
            bonusAnim.playAnimation()
            bonusAnim.onAnimationEnd {
                onCoinFinished(holder, bonusAnim, it)
            }
        }

        private fun onCoinFinished(
            holder: RecyclerViewHolder,
            bonusAnim: LottieAnimationView,
            it: Animator
        ) {
            holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE

            bonusAnim.cancelAnimation()
            bonusAnim.progress = 0f
            bonusAnim.visibility = View.GONE
        }

        /**
         * Uses the same gift or coin choice as playTodayGiftAnimation, but ends in the Payload
         * handlers. Only the payload bind path calls it.
         */
        private fun playTodayGiftAnimationPayload(
            bonusAnim: LottieAnimationView,
            item: CheckInItem,
            holder: RecyclerViewHolder
        ) {
            bonusAnim.visibility = View.VISIBLE
            if (item.bonusCoin > 0) {
                if (item.bonusCoin > 0 && item.index < item.total - 1) {
                    bonusAnim.imageAssetsFolder = "lottie_tts_gift_1"
                    bonusAnim.setAnimation("lottie_tts_gift_1.json")
                    bonusAnim.playAnimation()
                    bonusAnim.onAnimationEnd {
                        onGiftOneFinishedPayload(holder, bonusAnim, it)
                    }
                } else if (item.bonusCoin > 0 && item.index == item.total - 1) {
                    bonusAnim.imageAssetsFolder = "lottie_tts_gift_2"
                    bonusAnim.setAnimation("lottie_tts_gift_2.json")
                    bonusAnim.playAnimation()
                    bonusAnim.onAnimationEnd {
                        onGiftTwoFinishedPayload(holder, bonusAnim, it)
                    }
                }
            } else {
                bonusAnim.post {
                    playCoinAnimationPayload(bonusAnim, holder)
                }
            }
        }

        private fun onGiftOneFinishedPayload(
            holder: RecyclerViewHolder,
            bonusAnim: LottieAnimationView,
            it: Animator
        ) {
            holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE
            bonusAnim.cancelAnimation()
            bonusAnim.progress = 0f
            bonusAnim.visibility = View.GONE
        }

        private fun onGiftTwoFinishedPayload(
            holder: RecyclerViewHolder,
            bonusAnim: LottieAnimationView,
            it: Animator
        ) {
            holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE

            bonusAnim.cancelAnimation()
            bonusAnim.progress = 0f
            bonusAnim.visibility = View.GONE
        }

        private fun playCoinAnimationPayload(
            bonusAnim: LottieAnimationView,
            holder: RecyclerViewHolder
        ) {
            bonusAnim.imageAssetsFolder = "coin"
            bonusAnim.setAnimation("coin.json")
            bonusAnim.playAnimation()
            bonusAnim.onAnimationEnd {
                onCoinFinishedPayload(holder, bonusAnim, it)
            }
        }

        private fun onCoinFinishedPayload(
            holder: RecyclerViewHolder,
            bonusAnim: LottieAnimationView,
            it: Animator
        ) {
            holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE

            bonusAnim.cancelAnimation()
            bonusAnim.progress = 0f
            bonusAnim.visibility = View.GONE
        }

    }

    /**
     * Returns the first item flagged isToady, or null when the list is empty or no item has the
     * flag.
     */
    fun getTodayItem(): CheckInItem? {
        return mDatas.firstOrNull { it.isToady }
    }

    /**
     * 通知今日签到动画更新
     */
    fun notifyTodayChanged() {
        // Only the first today item is notified, and a position of -1 from getItemPosition is
        // skipped, so nothing is notified for an item that isn't found.
        mDatas.firstOrNull { it.isToady }?.let { todayItem ->
            val position = getItemPosition(todayItem)
            if (position != -1) {
                notifyItemChanged(position, PAYLOAD_PLAY_TODAY)
            }
        }
    }

    /**
     * Returns the adapter so calls can be chained; passing null clears the listener.
     */
    fun setItemClickEvent(clickEvent: ClickEvent<CheckInItem>?): CheckInAdapter {
        this.itemClickEvent = clickEvent
        return this
    }

    /**
     * A null item returns at once; a null holder turns every view step into a no-op.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, item: CheckInItem?, position: Int) {
        if (item == null) return
        // 设置点击事件
        holder?.getViewTry<ConstraintLayout>(R.id.con_check_in_item)?.setOnClickListener {
            // itemClickEvent is read at click time, so a listener set after binding still receives
            // clicks.
            itemClickEvent?.onItemClicked(item)
        }
        // 设置天数索引
        holder?.getViewTry<TextView>(R.id.tv_day_index)?.apply {
            // Text color follows the checked state, the same as the background below.
            text = item.dayIndexText
            if (item.isCheckedIn) {
                setTextColorRes(R.color.check_in_day_checked)
            } else {
                setTextColorRes(R.color.check_in_day_unchecked)
            }
        }

        // 设置背景
        holder?.getViewTry<View>(R.id.view_bg)?.apply {
            if (item.isCheckedIn) {
                setBackgroundRes(R.drawable.check_in_bg_checked)
            } else {
                setBackgroundRes(R.drawable.check_in_bg_unchecked)
            }
        }

        // 设置奖励图标和动画
        if (item.bonusCoin == -1) {
            // A bonusCoin of -1 hides both the icon and the animation, so the cell shows no reward
            // at all.
            holder?.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.GONE
            holder?.getViewTry<LottieAnimationView>(R.id.lottie_anim_check_in)?.visibility = View.GONE
        } else {
            holder?.getViewTry<ImageView>(R.id.iv_check_in_icon)?.apply {
                if (item.isCheckedIn) {
                    if (item.bonusCoin>0) {
                        setImageResource(R.drawable.check_in_gift_checked)
                    } else {
                        setImageResource(R.drawable.check_in_coin_checked)
                    }
                    // Today's checked icon stays hidden, because the animation plays in its place
                    // and the end handler reveals it.
                    visibility = if (item.isToady) View.GONE else View.VISIBLE
                } else {
                    // Unchecked cells always show the icon, picking the gift or coin image by
                    // bonusCoin.
                    visibility = View.VISIBLE
                    if (item.bonusCoin>0) {
                        setImageResource(R.drawable.check_in_gift_unchecked)
                    } else {
                        setImageResource(R.drawable.check_in_coin_unchecked)
                    }
                }
            }

            holder?.getViewTry<LottieAnimationView>(R.id.lottie_anim_check_in)?.apply {

                // Hidden for every item first; the else branch shows it again for other days, so
                // only today's icon waits for the animation to end.
                holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.GONE

                if (item.isToady) {
                    // Posted so the animation starts after this bind call returns.
                    post {
                        playTodayGiftAnimation(bonusAnim = this, item, holder)
                    }
                } else {
                    holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.VISIBLE
                    visibility = View.GONE
                }
            }
        }
        
        if (holder is ModuleItemHolder) {
            // state is 1 when the session has user info with a non-null userId, and 0 otherwise.
            // An exception from the session lookup is caught by runCatching and also gives 0.
            holder.modParams.put("state", if (runCatching {
                    val userInfo =
                        UserSession.getInstance().let { if (it.hasUserInfo()) it.getUserInfo() else null }
                    userInfo?.userId
                }.getOrNull() != null) 1 else 0)
            // A consecutiveDays value of -1 is recorded as 0.
            holder.modParams
                .put("consecutiveDays", if (item.consecutiveDays != -1) item.consecutiveDays else 0)
        }

    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: CheckInItem?,
        position: Int,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_PLAY_TODAY -> {
                    // This return leaves the whole method, so the remaining payloads are skipped
                    // as well.
                    if (item == null) return
                    holder?.getViewTry<LottieAnimationView>(R.id.lottie_anim_check_in)?.apply {
                        // Hides the icon before the replay, matching the full bind, so the end
                        // handler is what shows it again.
                        holder.getViewTry<ImageView>(R.id.iv_check_in_icon)?.visibility = View.GONE
                        post {
                            playTodayGiftAnimationPayload(bonusAnim = this, item, holder)
                        }
                    }
                }
            }
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, i: Int): RecyclerViewHolder {
        // Inflating with the parent but not attaching gives the view layout params, which
        // setViewSize then changes.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_check_in, parent, false)

        setViewSize(view,parent)
        return  ModuleItemHolder(
            view,
            parent.context,
            "checkInModule",
            hashMapOf()
        )
    }

    /**
     * Sets the cell width and the background width to getScreenWidth / 7, and the background
     * height to that width times 1.3513514, truncated. For getScreenWidth 700: width 100, height
     * 135.
     */
    private  fun setViewSize(
        view: View,
        parent: ViewGroup
    ) {
        val layoutParams = view.layoutParams
        layoutParams.width = getScreenWidth(parent.context) / 7

        view.layoutParams = layoutParams
        val bgView = view.findViewById<View>(R.id.view_bg)
        val params = bgView.layoutParams
        params.width = getScreenWidth(parent.context) / 7
        params.height = (params.width * 1.3513514f).toInt()
        bgView.layoutParams = params
    }


    /**
     * Subtracts 24 + 24 + 54 dp, each converted with the system density and truncated on its own,
     * from the display width. On a 1080 px display at density 3 that is 1080 - 72 - 72 - 162 =
     * 774. The context must be a non-null Activity.
     */
    fun getScreenWidth(context: Context): Int {
        val dm = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels - (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            Resources.getSystem().displayMetrics
        ).toInt()) - (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            Resources.getSystem().displayMetrics
        ).toInt()) - (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            54f,
            Resources.getSystem().displayMetrics
        ).toInt())
    }
}
