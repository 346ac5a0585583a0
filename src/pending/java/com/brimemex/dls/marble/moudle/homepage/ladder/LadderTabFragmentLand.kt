package com.brimemex.dls.marble.moudle.homepage.ladder

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.binding.DialogToBuyLandBinding
import app.binding.LadderTabCardLandBinding
import app.ladder.LearnDay
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import app.core.UserSession
import kotlin.jvm.internal.FunctionAdapter
import ladder.CalendarDayListener

/**
 * 文字最大行数改变前后，行数发生改变时的监听
 */
class PreDrawLineCountListener(private val binding: LadderTabCardLandBinding) :
    ViewTreeObserver.OnPreDrawListener {
    /**
     * Unregisters first so the check runs once per registration; returning true lets this frame
     * draw.
     */
    override fun onPreDraw(): Boolean {
        //移除监听
        binding.titleText.viewTreeObserver.removeOnPreDrawListener(this)
        //执行我们自己的任务
        if (binding.titleText.lineCount == 2) {
            // Layout is done by pre-draw, so lineCount is final here; a two-line title hides
            // infoText1 to save room.
            binding.infoText1.visibility = View.GONE
        } else {
            binding.infoText1.visibility = View.VISIBLE
        }
        //返回true，继续本次绘制
        return true
    }
}

/**
 * 点击tab时改变UI颜色与字体
 */
inline fun TabStyleListener() = object : XTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: XTabLayout.TabItem) {
        tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.let { view ->
            view.setTextColor(view.context.resources.getColor(R.color.color_212937))
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // Tab name is null when the tab has no custom view or no name text view.
        AnalysisApi.trackItem(
            "",
            "ladderTab",
            "tabName",
            tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.text?.toString()
        )
    }

    override fun onTabUnselected(tab: XTabLayout.TabItem) {
    }

    override fun onTabReselected(tab: XTabLayout.TabItem) {
        tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.let { view ->
            view.setTextColor(Color.parseColor("#737A88"))
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}

/**
 * 日历点击事件的回调
 */
class CalendarDayCallback(private val land: LadderTabFragmentLand, private val pair: Pair<List<List<LearnDay>>, Int>?) : ladder.CalendarDayListener {

            override fun onDayClick(day: LearnDay) {
                // Logged-out users get the auth screen instead of a date selection.
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(land.requireActivity())
                } else {
                    // A null day is passed on as an empty string.
                    land.onDateSelected(day.day ?: "")
                }
            }

            override fun bindDay(learnDay: LearnDay?, position: Int) {
                if (learnDay == null) return
                land.getBindingOf().dateText.text = TimeUtils.getDateByYM(TimeUtils.getTime(learnDay.day ?: ""))
                // Today label is hidden at position 0 and at pair.second; with a null pair only
                // position 0 hides it.
                land.getBindingOf().tvToday.visibility =
                    if ((pair != null && position == pair.second) || position == 0) View.GONE else View.VISIBLE
            }
        }

/**
 * 生命周期监听器
 */
class LifecycleCallbackUnregister(private val callback: IGlobalCallback): DefaultLifecycleObserver {
    /**
     * 生命周期onDestroy方法的实现
     * @param owner 生命周期持有者
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Callbacks for RedeemResult are kept in a list keyed by that class; this owner's callback
        // is taken out when it is destroyed.
        val list = CommonCallbackManager.cachedMap.get(RedeemCodeListResult.RedeemResult::class.java) as? kotlin.collections.m_2<IGlobalCallback>
        list?.let {
            it.remove(callback)
            // Drops the map entry once its list is empty, so no empty list stays keyed.
            if (it.size == 0) {
                CommonCallbackManager.cachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
            }
        }
    }
}

object BindingInflateFunction : Function1<LayoutInflater, DialogToBuyLandBinding>{
    override fun invoke(p1: LayoutInflater): DialogToBuyLandBinding = DialogToBuyLandBinding.inflate(p1)
}

inline fun <T> LiveDataFunctionObserver(noinline function: Function1<@ParameterName(name = "value") T, Unit>): Observer<T> =
    object : Observer<T>, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        // Equality and hash go by the wrapped function, so two wrappers of the same function
        // compare equal.
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter)
                return false

            return functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
