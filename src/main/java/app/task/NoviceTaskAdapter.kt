/*
 * Binds each novice task row. Ids 10001 and 10011 get their own title with a progress count,
 * background and illustration; the state sets the status label, which state 1 also pulses. The row
 * and the status label have separate click paths. A row click reports to onClickAction and then
 * handles login and hint toasts, while a status click only reports to onReceiveAction.
 */
package app.task

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.UserSession
import app.model.TaskData
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity

/**
 * 新人任务列表
 */

class NoviceTaskAdapter : PreloadingRecyclerAdapter<TaskData>(R.layout.item_novice_task) {
    /**
     * Invoked on every row click, before the login and state checks, with the bound position and
     * data.
     */
    var onClickAction: ((position:Int,data:TaskData)->Unit) ?=null
    /**
     * Invoked only when the status label is clicked while state is 1; this path has no login
     * check.
     */
    var onReceiveAction: ((position:Int,data:TaskData)->Unit) ?=null
    override fun viewBindData(holder: RecyclerViewHolder?, data: TaskData?, position: Int) {
        val clRoot = holder!!.getView<ConstraintLayout>(R.id.cl_root)
        val ivNovice = holder.getView<ImageView>(R.id.iv_novice)
        val tvTitle = holder.getView<TextView>(ViewIds.tv_title)
        val tvCoin = holder.getView<TextView>(R.id.tv_coin)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)

        // Loaded from assets on each bind and applied to the coin amount only.
        val otfDin = Typeface.createFromAsset(holder.context.assets, "din_bold.otf")
        tvCoin.typeface = otfDin

        // Other ids keep the title, background and image this recycled view last showed.
        when (data!!.id) {
            10001 -> {
                tvTitle.text = String.format("关注用户（%s/%s）",data.count,data.countMax)
                clRoot.setBackgroundResource(R.drawable.history_bg_round_4dp_novice_task_1)
                ivNovice.setImageResource(R.drawable.history_bg_novice_task_1)
            }
            10011 -> {
                tvTitle.text = String.format("收藏文章（%s/%s）",data.count,data.countMax)
                clRoot.setBackgroundResource(R.drawable.history_bg_round_4dp_novice_task_2)
                ivNovice.setImageResource(R.drawable.history_bg_novice_task_2)
            }
            else -> {}
        }

        // Only state 1 sets padding and starts the pulse; states 2 and 3 clear the background.
        when (data.state) {
            1-> {
                tvStatus.text = "待领取"
                tvStatus.setTextColor(-0xaa3a4)
                tvStatus.setBackgroundResource(R.drawable.history_bg_round_ffffff)
                tvStatus.setPadding(ResUtils.roundDpToPx(10f),
                    ResUtils.roundDpToPx(3f),ResUtils.roundDpToPx(10f),ResUtils.roundDpToPx(3f))
                playScaleAnimation(tvStatus)
            }
            2 -> {
                tvStatus.text = "未完成"
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.background = null
            }
            3 -> {
                tvStatus.text = "已完成"
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.background = null
            }
            else -> {}
        }

        clRoot.setOnClickListener(View.OnClickListener {
            onClickAction?.invoke(position,data)
            //未登录
            if(!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.startAuthTransparent(holder.context)
                return@OnClickListener
            }

            // A completed task stops here silently; otherwise ids 10001 and 10011 show a hint
            // toast.
            if(data.state == 3) return@OnClickListener

            when (data.id) {
                10001 -> AHToastUtils.showIconToast(R.drawable.history_icon_toast_follow,"去关注用户可领取积分+刀币哦～")
                10011 -> AHToastUtils.showIconToast(R.drawable.history_icon_toast_favor,"去收藏文章可领取积分+刀币哦～")
                else -> {}
            }
        })

        tvStatus.setOnClickListener(View.OnClickListener {
            if(data.state == 1){
                onReceiveAction?.invoke(position,data)
            }
        })

        tvCoin.text = data.historyMoney.toString()
    }

    /**
     * Six values over 2000 ms make five equal 400 ms steps, run on both axes at once and ending at
     * full size.
     */
    fun playScaleAnimation(view: View) {
        val sx = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1.1f, 1f, 1.1f, 1f)
        val sy = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1.1f, 1f, 1.1f, 1f)
        sx.duration = 2000
        sy.duration = 2000
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(sx, sy)
        animatorSet.start()
    }
}
