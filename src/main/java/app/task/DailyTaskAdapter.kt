/*
 * Binds each daily task row: a title with a progress count, a shortened description, a reward line
 * with coloured bold numbers, a state-dependent action button and an icon picked by task id.
 * Button clicks go through handleClick. It first sends signed-out users to AuthActivity, then, by
 * state, calls the single OnTaskClickListener or shows a toast. Id 1001 is handled apart
 * throughout: its title has no progress suffix, its state 2 button shows the sign-in label, and
 * both actionable states route it to onSignIn instead of onReceive.
 */
package app.task

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.UserSession
import app.model.TaskData
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import kotlin.annotation.AnnotationRetention

/**
 * 日常任务列表
 */

class DailyTaskAdapter : PreloadingRecyclerAdapter<TaskData>(R.layout.item_mine_daily_task) {

    //监听
    private var listener: OnTaskClickListener? = null
    //奖励数值颜色
    private val importantTextColor = ResUtils.getColor(R.color.text_color_important)

    var selectedIndex = 0

    /**
     * Only one listener is kept, and a later call replaces it; handleClick reads it at click time,
     * so until it is set those clicks do nothing.
     */
    fun setOnTaskClickListener(listener: OnTaskClickListener) {
        this.listener = listener
    }

    /**
     * Row views are recycled, so the state and icon switches below, which have no fallback, leave
     * the previous row's button and icon when state is not 1 to 3 or the id is unlisted.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, data: TaskData?, position: Int) {
        //当前任务完成次数
        val phaseCount = String.format("（%s/%s）", data!!.count, data.countMax)
        val title = if(data.id == 1001) {
            data.title
        } else {
            data.title + phaseCount
        }
        holder!!.setText(ViewIds.tv_title, title)

        //任务完成步骤
        data.describe?.run {
            //截取到“取”字为止
            val index = indexOf("取") + 1
            // indexOf returns -1 when the character is absent, so index becomes 0 and the full
            // text is shown; if it is found at position 4, index is 5 and the kept text ends with
            // that character.
            if (index > 0) {
                val content = substring(0, index)
                holder.setText(R.id.tv_content, content)
            }
            else {
                holder.setText(R.id.tv_content, data.describe)
            }
        }

        //积分+金币
        val tvReward = holder.getView<TextView>(R.id.tv_reward)
        // The both-zero case must come first, otherwise a task with no rewards would reach
        // buildExpText and show an experience value of 0.
        when {
            data.historyMoney == 0 && data.exp == 0 -> tvReward.text = ""
            data.historyMoney == 0 -> tvReward.text = buildExpText(data)
            data.exp == 0 -> tvReward.text = buildMoneyText(data)
            else -> tvReward.text = buildMoneyAndExpText(data)
        }

        val button = holder.getView<TextView>(R.id.tv_button)
        // State 2 shows the sign-in label only for id 1001 and the not-complete label for every
        // other task.
        when (data.state) {
            1-> {
                button.text = ResUtils.getString(R.string.task_receive)
                button.setTextColor(-1)
                button.setBackgroundResource(R.drawable.bg_task_receive)
            }
            2 -> {
                if (data.id == 1001) {
                    button.text = ResUtils.getString(R.string.task_sign_in)
                } else {
                    button.text = ResUtils.getString(R.string.task_not_complete)
                }
                button.setTextColor(-0xaa3a4)
                button.setBackgroundResource(R.drawable.bg_task_undone)
            }
            3 -> {
                button.text = ResUtils.getString(R.string.task_received)
                button.setTextColor(-0x666667)
                button.setBackgroundResource(R.drawable.bg_task_received)
            }
        }
        // Ids in one group share a drawable; unlisted ids keep whatever image the recycled view
        // last showed.
        val ivIcon = holder.getView<ImageView>(ViewIds.iv_icon)
        //设置icon图标：每日任务、关注任务、 收藏任务
        when (data.id) {
            1001 -> ivIcon.setImageResource(R.drawable.task_icon_sign_in)
            1002 -> ivIcon.setImageResource(R.drawable.task_icon_view)
            1003 -> ivIcon.setImageResource(R.drawable.task_icon_comment)
            1004 -> ivIcon.setImageResource(R.drawable.task_icon_like)
            1005 -> ivIcon.setImageResource(R.drawable.task_icon_share)
            1006 -> ivIcon.setImageResource(R.drawable.task_icon_music)
            1007,1008,1009 -> ivIcon.setImageResource(R.drawable.task_icon_post)
            10001,10002,10003,10004,10005,10006 -> ivIcon.setImageResource(R.drawable.task_icon_follow)
            10011,10012,10013,10014,10015,10016 -> ivIcon.setImageResource(R.drawable.task_icon_favorite)
            10021,10022,10023,10024,10025 -> ivIcon.setImageResource(R.drawable.task_icon_view)
            else -> {}
        }

        // The lambda captures this row's data, so each rebind replaces the listener and a click
        // acts on the task currently shown.
        button.setOnClickListener View@{ handleClick(holder, data, this, it) }
    }

    private fun buildExpText(data: TaskData) : SpannableString{
        val expText = String.format(ResUtils.getString(R.string.task_exp), data.exp)
        val spannableString = SpannableString(expText) //经验

        // The span covers the digit count plus one character from the start of the formatted text;
        // exp 25 gives endIndex 3, styling indices 0 to 2.
        val endIndex = data.exp.toString().length + 1
        spannableString.setSpan(ForegroundColorSpan(importantTextColor), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun buildMoneyText(data: TaskData): SpannableString {
        val moneyText = String.format(ResUtils.getString(R.string.task_money), data.historyMoney)
        val spannableString = SpannableString(moneyText) // 刀币

        // Same span rule applied to historyMoney; 120 gives endIndex 4.
        val endIndex = data.historyMoney.toString().length + 1
        spannableString.setSpan(ForegroundColorSpan(importantTextColor), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun buildMoneyAndExpText(data: TaskData): SpannableString {
        val moneyAndExpText = String.format(
            ResUtils.getString(R.string.task_money_and_exp),
            data.historyMoney, data.exp
        ) // 刀币+经验
        val spannableString = SpannableString(moneyAndExpText)

        // The money span covers only its digits. The experience span starts three characters later
        // and covers its digits plus one. With money 120 and exp 15, money spans 0 to 3 and
        // experience spans 6 to 9.
        val endIndex = data.historyMoney.toString().length
        val expStartIndex = endIndex + 3
        val expEndIndex = expStartIndex + data.exp.toString().length + 1
        //刀币
        spannableString.setSpan(ForegroundColorSpan(importantTextColor), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //经验
        spannableString.setSpan(ForegroundColorSpan(importantTextColor), expStartIndex, expEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), expStartIndex, expEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun handleClick(
        holder: RecyclerViewHolder,
        data: TaskData,
        adapter: DailyTaskAdapter,
        view: View
    ) {
        //未登录
        if(!UserSession.getInstance().hasUserInfo()) {
            AuthActivity.startAuthTransparent(holder.context)
            return
        }

        //按任务状态处理
        when(data.state) {
            // State 1 calls onSignIn for id 1001 and onReceive with this row's data for every
            // other task.
            1-> {
                if (data.id == 1001) {
                    adapter.listener?.onSignIn()
                } else {
                    adapter.listener?.onReceive(data)
                }
            }
            2-> {
                if (data.id == 1001) {
                    adapter.listener?.onSignIn()
                } else {
                    // In state 2 only id 1001 reaches the listener; other tasks get this hint.
                    AHToastUtils.showPlainToast("完成对应任务，领取积分+刀币")
                }
            }
            // State 3 only shows a toast; any other state does nothing.
            3-> AHToastUtils.showPlainToast("已完成今日任务，明天继续")
        }
    }

    /**
     * 监听接口
     */
    interface OnTaskClickListener {
        fun onSignIn()
        fun onReceive(data: TaskData)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class DailyTaskSourceOnly {}

    companion object {
        const val ITEM_TYPE_PRIMARY = 0
        const val ITEM_TYPE_SECONDARY = 1
    }
}
