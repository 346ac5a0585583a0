/*
 * Fetches a list of toast items through a Koin-injected service flow and shows each one as a
 * full-width popup banner near the top of the screen. obtainNewNotifications collects the response
 * on a background coroutine, switches to the main thread, and calls showNotification for each item
 * with its list index. getTopOffset turns that index into the banner's vertical position. A banner
 * opens its link and closes when tapped, closes itself after seven seconds, and closes early when
 * an AppCompatActivity context stops. Analytics events are recorded for clicks and for each shown
 * batch.
 */
package com.brimemex.dls.marble.other.internalNotification

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api2.MarbleApi
import app.binding.InternalNotificationBinding
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getDecorLayout
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import toast.ToastItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object InternalNotificationManager : KoinComponent {

    /**
     * Resolved lazily, so the Koin lookup happens on first use rather than when the object is
     * initialised.
     */
    private val repository = lazy { get<SuspendServiceFlow<MarbleApi>>() }

    private fun getRepository() = repository.value

    /**
     * Banners are 40dp tall with a 6dp gap below a 46dp top margin, so index 0 sits at 46dp and
     * index 2 at 46 + 2 × 46 = 138dp, each term rounded to pixels separately.
     */
    fun getTopOffset(index: Int) =
        ResUtils.roundDpToPx(46f) + index * (ResUtils.roundDpToPx(40f) + ResUtils.roundDpToPx(
            6f
        ))

    private fun onNotificationClick(notification: ToastItem, window: PopupWindow, view: View) {
        // A missing link is tracked as an empty string, but navigation is skipped.
        AnalysisApi.trackItem("", "ladderNotification", "url", notification.linkUrl ?: "")
        notification.linkUrl?.handleLink2()
        window.dismiss()
    }

    /**
     * 获取消息列表并显示
     */
    fun obtainNewNotifications(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            getRepository()
                .launch { listToasts() }
                .catch { it.printStackTrace() }
                .collect {
                    workOnMain {
                        // A null data list ends this emission without showing anything.
                        val data = it.data ?: return@workOnMain
                        var popupWindow: PopupWindow? = null
                        // Only the last window created is kept, so the batch tracking below is
                        // tied to that window; an empty list leaves it null and skips tracking.
                        data.forEachIndexed { index, internalNotification ->
                            popupWindow = showNotification(context, index, internalNotification)
                        }
                        if (popupWindow != null) {
                            val analysisEventKey = "ladderNotification"
                            val analysisExtJson = JSON.toJSONString(data.map { it.linkUrl })
                            AnalysisApi.trackLifecycle(popupWindow!!, analysisEventKey, "url", analysisExtJson)
                        }
                    }
                }
        }
    }

    private fun showNotification(
        context: Context,
        index: Int,
        internalNotification: ToastItem
    ): PopupWindow {
        val width = ResUtils.getScreenWidth()
        val height = ResUtils.roundDpToPx(40f)
        val binding = InternalNotificationBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = FrameLayout.LayoutParams(width, height)
        binding.txtMessage.text = internalNotification.message
        val window = PopupWindow(binding.root, width, height)
        // Without a decor layout, the banner's own root view is used as the anchor.
        val dl = context.getDecorLayout() ?: binding.root
        window.showAtLocation(dl, Gravity.NO_GRAVITY, 0, getTopOffset(index))
        // 点击消息框，跳转并消除
        binding.root.setOnClickListener {
            onNotificationClick(
                internalNotification,
                window,
                it
            )
        }
        // 延时7秒消除
        val job = CoroutineScope(Dispatchers.Main).launch {
            // The delay is 7000 ms.
            delay(7 * 1000)
            window.dismiss()
        }
        // 当窗体退后天后台后，杀掉指定的PopupWindow和延时消除任务
        if (context is AppCompatActivity) {
            // The observer holds only weak references, so it does not keep the window or job
            // reachable.
            val wFlow = WeakReference(window)
            val wJob = WeakReference(job)
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    wFlow.get()?.dismiss()
                    wJob.get()?.cancel()
                    // The observer removes itself, so it runs at most once per banner.
                    context.lifecycle.removeObserver(this)
                }
            })
        }
        return window
    }
}
