/*
 * Drives a home-screen widget that shows one "history today" item, fetched by a WorkManager worker
 * and cached in memory in the companion's cachedData. The provider schedules the worker, and the
 * worker collects the injected API flow. On data, the worker renders the item through
 * bindWidgetData, and on completion it calls updateWidget, which re-renders from the cache or
 * shows an error layer. Rendering passes the item as JSON in an Intent extra and parses it back,
 * then pushes RemoteViews for the whole provider component: first text and the click intent, then
 * again once Glide delivers a rounded bitmap. Taps broadcast back to this provider, which opens
 * SplashActivity with the item's link, or opens the app and refetches from the error layer.
 */
package com.brimemex.dls.marble.moudle.appwidget

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api2.MarbleApi
import app.core2.AppHolder
import appinfo.AppInfoUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.other.activity.SplashActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import app.home.model.HistoryItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.util.PrefsUtils
import app.util.ResUtils
import java.util.concurrent.TimeUnit

class HistoryTodayAppWidget : BaseAppWidgetProvider() {
    /**
     * Throttles refreshes: a worker is enqueued only when more than 30,000 ms have passed since
     * the stored timestamp. For example, a stored 100,000 and a current 125,000 give 25,000, so
     * the update is skipped. The timestamp is written when the work is enqueued, not when the
     * fetch succeeds, so a failed fetch still blocks another request for 30 seconds.
     */
    override fun renderWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // 距上次更新超过30秒才更新，更新兜底
        val lastUpdateTimeStamp = PrefsUtils.getLong(PREFS_NAME, LAST_UPDATE_KEY, 0L)
        val timeStamp = System.currentTimeMillis()
        if ((timeStamp - lastUpdateTimeStamp) > 30 * 1000L) {
            // If the app is out of expedited quota, the request runs as ordinary work instead of
            // being rejected.
            val updateRequest = OneTimeWorkRequestBuilder<HistoryTodayRequestWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            WorkManager.getInstance(context).enqueue(updateRequest)
            PrefsUtils.putLong(PREFS_NAME, LAST_UPDATE_KEY, timeStamp)
        }
    }

    /**
     * Clearing the cache first makes updateWidget take its null-cache branch, so the widget shows
     * the error layer with its tap-to-reload intent rather than stale content.
     */
    override fun renderPrivacyPlaceholder(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray,
    ) {
        cachedData = null
        updateWidget(context, appWidgetManager, null)
    }

    /**
     * Both the periodic and the one-time requests from onEnabled are enqueued under WORK_NAME, so
     * this one call cancels whichever is registered.
     */
    override fun onDisabled(context: Context) {
        // 取消工作计划
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    /**
     * Once the protocol is agreed, a fetch is scheduled every 30 minutes, and KEEP leaves an
     * already registered chain untouched. Before that, a one-time request delayed by 3650 days is
     * registered under the same unique name, so onDisabled can cancel it in the same way.
     */
    override fun onEnabled(context: Context) {
        if (SplashActivity.isProtocolAgree()) {
            // 创建周期性工作计划
            val workRequest: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(HistoryTodayRequestWorker::class.java, 30, TimeUnit.MINUTES)
                    .build()
            // 提交工作计划
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        } else {
            // 创建一次性工作计划 延迟到10年后执行
            val workRequest = OneTimeWorkRequestBuilder<HistoryTodayRequestWorker>()
                .setInitialDelay(3650, TimeUnit.DAYS)
                .build()
            // 提交工作计划
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base provider's handling runs first, so standard widget broadcasts keep working;
        // only the two custom actions below are handled here.
        super.onReceive(context, intent)
        if (intent.action != null) {
            if (intent.action == CLICK_ACTION) {
                // The extra comes from the PendingIntent built in bindWidgetData; the launch is
                // skipped only when the extra is absent.
                val linkUrl = intent.getStringExtra("linkUrl")
                if (linkUrl != null) {
                    val componentName = ComponentName(context, SplashActivity::class.java)
                    Intent().apply {
                        setComponent(componentName)
                        // NEW_TASK is needed because the activity is started from a receiver
                        // context, not from an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        action = Intent.ACTION_VIEW
                        data = linkUrl.toUri()
                        putExtra("source", "appwidget")
                        putExtra("prePage", PAGE_NAME)
                    }.also { context.startActivity(it) }
                }
            } else if (intent.action ==
                HISTORY_TODAY_ERROR_CLICK
            ) {
                // 广播点击事件，点击重新去加载数据
                val launchIntent =
                    context.packageManager?.getLaunchIntentForPackage(AppHolder.context.packageName)
                // The extras tag the launch with its source and page, the same pair the
                // CLICK_ACTION branch sends to SplashActivity.
                launchIntent?.putExtra("source", "appwidget")
                launchIntent?.putExtra("prePage", PAGE_NAME)
                context.startActivity(launchIntent)
                // Before the protocol is agreed the tap only opens the app; no data is fetched.
                if (SplashActivity.isProtocolAgree()) {
                    val updateRequest = OneTimeWorkRequestBuilder<HistoryTodayRequestWorker>()
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build()
                    WorkManager.getInstance(context).enqueue(updateRequest)
                }

            }
        }
    }

    /**
     * Runs one fetch-and-render pass. It is used both as the periodic job and as the one-time
     * refresh from the provider.
     */
    class HistoryTodayRequestWorker(val context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params), KoinComponent {

        /**
         * 创建前台进程通知
         */
        private val channelId = "all_history_service_id"
        private val channelName = "all_history_service_name"
        private val notificationId = 2

        /**
         * Lazily injected through Koin, which is why the worker implements KoinComponent.
         */
        private val marbleApi: SuspendServiceFlow<MarbleApi> by inject()

        @OptIn(ExperimentalCoroutinesApi::class)
        override suspend fun doWork(): Result {
            // Starts as failure and stays failure when the flow emits nothing or emits an item
            // without data; only an emission carrying data turns it into success.
            var workResult: Result = Result.failure()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Flow order matters here. Each emission is bound and cached in collect. onEmpty
            // pushes the placeholder layer only if nothing was emitted. onCompletion then runs
            // last and re-renders through updateWidget, so an empty flow's placeholder is
            // immediately replaced by the cached item or the error layer.
            marbleApi.launch(block = {
                getValviTor()
            }).onEmpty {
                // 此处应有弹出错误界面，特殊处理
                val appWidgetViews = RemoteViews(context.packageName, R.layout.history_today_app_widget)
                showPlaceholder(appWidgetViews)
                appWidgetManager.updateAppWidget(
                    ComponentName(
                        context.packageName,
                        HistoryTodayAppWidget::class.java.name
                    ), appWidgetViews
                )
            }.onCompletion {
                // onCompletion also runs when the flow fails or is cancelled, and the exception
                // still propagates out of collect, so doWork then ends with that exception instead
                // of returning workResult.
                updateWidget(context, appWidgetManager, null)
            }.collect {
                val data = it.data
                if (data != null) {
                    // The item goes through the same JSON-in-extra path that updateWidget uses, so
                    // bindWidgetData has a single input format.
                    val input = Intent()
                    input.putExtra(
                        "update_data",
                        Gson().toJson(data)
                    )
                    bindWidgetData(context, appWidgetManager, input)
                    // The cache lives in the companion object, so it exists only in process
                    // memory; after the process dies, updateWidget shows the error layer until a
                    // fetch succeeds.
                    cachedData = data
                    workResult = Result.success()
                } else {
                    // 是否要显示空页面啊
                    workResult = Result.failure()
                }

            }
            return workResult
        }

        /**
         * WorkManager asks for this when expedited work has to run as a foreground service. On Q
         * and later, the three-argument constructor passes a service-type value of 0.
         */
        override suspend fun getForegroundInfo(): ForegroundInfo {
            val builder = createNotificationBuilder()
            builder.setContentTitle(AppInfoUtils.getAppName(context) + " 正在运行中")
            builder.setSmallIcon(R.mipmap.app_logo)
            val notification = builder.build()
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(notificationId, notification, 0)
            } else {
                ForegroundInfo(notificationId, notification)
            }
        }

        private fun createNotificationBuilder(): Notification.Builder {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later a channel must exist before the builder can use it. Re-creating
                // an existing channel with the same id does not add a second one.
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nm.createNotificationChannel(
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                )
                Notification.Builder(context, channelId)
            } else {
                Notification.Builder(context)
            }
        }
    }

    companion object {
        /**
         * Timestamp key read and written by the 30-second throttle in renderWidgets.
         */
        const val LAST_UPDATE_KEY = "historyToday_lastUpdateTimeStamp"
        const val PREFS_NAME = "sp_appWidget"
        const val CLICK_ACTION = "com.brimemex.dls.marble.HistoryToday.CLICK_ACTION"
        const val HISTORY_TODAY_ERROR_CLICK = "com.brimemex.dls.marble.HistoryToday.HISTORY_TODAY_ERROR_CLICK"
        const val PAGE_NAME = "historyAppWidget"
        /**
         * Unique work name shared by onEnabled and onDisabled.
         */
        const val WORK_NAME = "HistoryTodayAppWidget"

        /**
         * 内存中缓存的最近一次数据
         */
        var cachedData: HistoryItem? = null

        /**
         * 渲染数据
         */
        fun bindWidgetData(context: Context, appWidgetManager: AppWidgetManager, intent: Intent?) {
            // If the intent is null or lacks the extra, Gson returns null for the null string, so
            // nothing is bound and nothing is pushed.
            val updateString = intent?.getStringExtra("update_data")
            val updateData = Gson().fromJson(updateString, HistoryItem::class.java)
            val appWidgetViews = RemoteViews(context.packageName, R.layout.history_today_app_widget)
            showContent(appWidgetViews)
            // 更新你的AppWidget的UI
            if (updateData != null) {
                appWidgetViews.setTextViewText(R.id.tv_history_today, updateData.beforeYear)
                appWidgetViews.setTextViewText(R.id.tv_history_title, updateData.title.toString())
                appWidgetViews.setTextViewText(R.id.tv_day, updateData.day)
                // For example, month "March", week "Fri" and lunar date "X" give "March | Fri \n
                // X"; the spaces around the newline are kept, so the second line starts with a
                // space.
                val subDate = "${updateData.month} | ${updateData.week} \n ${updateData.lunarDate}"
                appWidgetViews.setTextViewText(R.id.tv_date, subDate)
                // Without an image this extra push happens before the click intent is attached;
                // the push below then sends the same views again with the intent.
                if (updateData.imageUrl == null) {
                    appWidgetManager.updateAppWidget(
                        ComponentName(
                            context.packageName,
                            HistoryTodayAppWidget::class.java.name
                        ), appWidgetViews
                    )
                }
                // Explicit broadcast to this provider. Request code 0 with FLAG_UPDATE_CURRENT
                // reuses one PendingIntent and replaces its linkUrl on every bind. The error
                // intent in updateWidget also uses code 0 but a different action, so the two do
                // not collide. FLAG_IMMUTABLE is added only from M, the level where that flag was
                // added.
                val intent = Intent()
                intent.setComponent(ComponentName(context, HistoryTodayAppWidget::class.java))
                intent.action = CLICK_ACTION
                intent.putExtra("linkUrl", updateData.linkUrl.orEmpty())
                val pendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getBroadcast(
                            context, 0, intent,
                            FLAG_UPDATE_CURRENT or /*设置PendingIntent为不可变*/ PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(context, 0, intent, FLAG_UPDATE_CURRENT)
                    }
                appWidgetViews.setOnClickPendingIntent(R.id.ll_card, pendingIntent)
                // This push always carries the click intent. The image load starts only after it,
                // so from then on only the load's callbacks touch these views.
                appWidgetManager.updateAppWidget(
                    ComponentName(
                        context.packageName,
                        HistoryTodayAppWidget::class.java.name
                    ), appWidgetViews
                )
                // Both callbacks push the same RemoteViews, which already hold the text and click
                // intent. On success the bitmap is added first. On failure or clear the views are
                // pushed again unchanged, so the widget keeps its text content with no new bitmap.
                updateData.imageUrl?.let {
                    loadImage(context, it, {
                        pushViews(appWidgetManager, context, appWidgetViews)
                    }) { bitmap ->
                        pushBitmap(appWidgetViews, appWidgetManager, context, bitmap)
                    }
                }
            }
        }

        /**
         * 显示内容 隐藏异常页
         */
        private fun showContent(appWidgetViews: RemoteViews) {
            // Each of the three layer helpers sets all four views, so exactly one state shows:
            // content (image plus text), error, or the background placeholder.
            appWidgetViews.setViewVisibility(R.id.iv_bg, View.GONE)
            appWidgetViews.setViewVisibility(R.id.iv_image, View.VISIBLE)
            appWidgetViews.setViewVisibility(R.id.ll_history_content, View.VISIBLE)
            appWidgetViews.setViewVisibility(R.id.ll_today_error, View.GONE)
        }

        /**
         * 显示异常页 隐藏内容
         */
        private fun showError(appWidgetViews: RemoteViews) {
            appWidgetViews.setViewVisibility(R.id.iv_bg, View.GONE)
            appWidgetViews.setViewVisibility(R.id.iv_image, View.GONE)
            appWidgetViews.setViewVisibility(R.id.ll_history_content, View.GONE)
            appWidgetViews.setViewVisibility(R.id.ll_today_error, View.VISIBLE)
        }

        /**
         * 显示占位页 隐藏内容
         */
        fun showPlaceholder(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.iv_bg, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.iv_image, View.GONE)
            remoteViews.setViewVisibility(R.id.ll_history_content, View.GONE)
            remoteViews.setViewVisibility(R.id.ll_today_error, View.GONE)
        }

        /**
         * 更新Widget
         */
        @SuppressLint("UnspecifiedImmutableFlag")
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, intent: Intent?) {
            // 如果没有缓存数据 那么肯定不能加载出来 切换为error页面
            if (cachedData == null) {
                // A fresh RemoteViews is built so no content from an earlier bind carries over.
                // The error layer's tap sends HISTORY_TODAY_ERROR_CLICK, which onReceive handles
                // by opening the app and, once the protocol is agreed, enqueuing a new fetch.
                val appWidgetViews = RemoteViews(context.packageName, R.layout.history_today_app_widget)
                val intent = Intent()
                intent.setComponent(ComponentName(context, HistoryTodayAppWidget::class.java))
                intent.action = HISTORY_TODAY_ERROR_CLICK
                val pendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getBroadcast(
                            context, 0, intent,
                            FLAG_UPDATE_CURRENT or /*设置PendingIntent为不可变*/ PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(context, 0, intent, FLAG_UPDATE_CURRENT)
                    }
                appWidgetViews.setOnClickPendingIntent(R.id.ll_today_error, pendingIntent)
                showError(appWidgetViews)
                appWidgetManager.updateAppWidget(
                    ComponentName(
                        context.packageName,
                        HistoryTodayAppWidget::class.java.name
                    ), appWidgetViews
                )
            } else {
                // Re-renders the cached item through the same JSON round trip the worker uses.
                val input = Intent()
                input.putExtra("update_data", Gson().toJson(cachedData))
                bindWidgetData(context, appWidgetManager, input)
            }
        }

        /**
         * 加载图片 异步回调
         */
        fun loadImage(
            context: Context, url: String, failure: () -> Unit, success: (bitmap: Bitmap) -> Unit,
        ) {
            // The widget image is a 110 dp square, converted to pixels and truncated by toInt.
            // Those sizes and the url are passed to buildCropUrl, and the 8 dp value is used as
            // the rounded-corner radius.
            val imageWidthPx = ResUtils.dpToPx(110f).toInt()
            val imageHeightPx = ResUtils.dpToPx(110f).toInt()
            Glide.with(context)
                .asBitmap()
                .load(image3.ImageLoader.buildCropUrl(url, imageWidthPx, imageHeightPx, true))
                .transform(RoundedCornersTransform(ResUtils.roundDpToPx(8f))).into(object : ImageTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                        success.invoke(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        failure.invoke()
                    }

                    // A cleared target is treated like a failure, so views are still pushed
                    // without a bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        failure.invoke()
                    }
                })
        }

        /**
         * 推送有图的桌面
         */
        private fun pushBitmap(
            appWidgetViews: RemoteViews, appWidgetManager: AppWidgetManager, context: Context,
            rb: Bitmap,
        ) {
            // RemoteViews accumulates actions, so this push carries the bitmap together with the
            // text and click intent set earlier.
            appWidgetViews.setImageViewBitmap(R.id.iv_image, rb)
            appWidgetManager.updateAppWidget(
                ComponentName(
                    context.packageName,
                    HistoryTodayAppWidget::class.java.name
                ), appWidgetViews
            )
        }

        /**
         * 推送无图的桌面，兜底用的
         */
        private fun pushViews(
            appWidgetManager: AppWidgetManager,
            context: Context,
            appWidgetViews: RemoteViews,
        ) {
            // Pushes the views unchanged, keeping the text and click intent already bound when no
            // bitmap arrives.
            appWidgetManager.updateAppWidget(
                ComponentName(
                    context.packageName,
                    HistoryTodayAppWidget::class.java.name
                ), appWidgetViews
            )
        }

    }


}
