/*
 * Keeps a home-screen widget showing a hot list: the provider schedules work, and the worker
 * fetches the list and redraws every instance of the widget. HotListRequestWorker collects the
 * flow built from hotRank(). The result goes into the shared HotListRemoteViewsFactory.hotList
 * cache and, as Gson JSON under the "update_data" extra, into the intents the widget uses. The
 * companion methods rebuild a fresh RemoteViews from the layout each time: an error view with a
 * refresh action when the cache is empty, otherwise a list view. onReceive turns the widget's
 * click broadcasts into activity launches, reading list clicks back out of the JSON.
 */
package com.brimemex.dls.marble.moudle.appwidget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api2.MarbleApi
import appinfo.AppInfoUtils
import app.core2.AppHolder
import app.home.model.FeedItem
import app.util.PrefsUtils
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.moudle.appwidget.service.HotListRemoteViewsFactory
import com.brimemex.dls.marble.moudle.appwidget.service.HotListWidgetService
import com.brimemex.dls.marble.other.activity.SplashActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each widget update goes to ComponentName(HotListAppWidget), so every placed instance gets the
 * same views; the appWidgetIds arrays passed in are not used for targeting.
 */
class HotListAppWidget : BaseAppWidgetProvider() {

    /**
     * Schedules a refresh instead of drawing; the worker draws when its flow runs. The throttle
     * timestamp is saved when the work is enqueued, not when it succeeds, so a failed fetch still
     * blocks a retry for 30 seconds.
     */
    override fun renderWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // A missing key reads as 0, so the first call always passes the 30-second check, since
        // epoch milliseconds are far above 30,000.
        val lastUpdateTime =
            PrefsUtils.getLong(PREFS_NAME, LAST_UPDATE_KEY, 0L)
        val now = System.currentTimeMillis()

        // Request a refresh at most once every 30 seconds
        if (now - lastUpdateTime > 30 * 1000) {
            // Expedited with a fallback, so when the expedited quota is used up it runs as
            // ordinary work. This request is not unique, so onDisabled's cancelUniqueWork does not
            // reach it.
            WorkManager.getInstance(context)
                .enqueue(OneTimeWorkRequestBuilder<HotListRequestWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()
                )
            PrefsUtils.putLong(PREFS_NAME, LAST_UPDATE_KEY, now)
        }
    }

    /**
     * Emptying the cache first makes updateWidgets take its empty branch, so no hot-list content
     * is drawn.
     */
    override fun renderPrivacyPlaceholder(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        HotListRemoteViewsFactory.hotList.clear()
        // With a null intent, the refresh broadcast built in updateWidgets carries a null
        // "update_data" extra.
        updateWidgets(context, appWidgetManager, null)
    }

    /**
     * Cancels whatever is pending under WORK_NAME, whether the periodic request or the one-time
     * delayed one.
     */
    override fun onDisabled(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    /**
     * Both branches use WORK_NAME with KEEP, and periodic and one-time unique work share one
     * namespace, so any work already pending under that name is left in place and the new request
     * is dropped.
     */
    override fun onEnabled(context: Context) {
        if (SplashActivity.isProtocolAgree()) {
            // 30 minutes is above WorkManager's 15-minute minimum for periodic work, so the
            // interval is used as given.
            val uploadWorkRequest = PeriodicWorkRequestBuilder<HotListRequestWorker>(30, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                uploadWorkRequest
            )
        }else{
            // Until the protocol is agreed, only a far-delayed one-time request is kept in place
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<HotListRequestWorker>()
                    .setInitialDelay(3650,TimeUnit.DAYS)
                    .build()
            )
        }
    }

    /**
     * Holds no state between runs apart from the shared hotList cache. The repository is injected
     * through Koin and resolved lazily on first use inside doWork.
     */
    class HotListRequestWorker(val context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams), KoinComponent {

        override suspend fun doWork(): Result {
            // Starts as failure, so a flow that completes without emitting or throwing reports
            // failure.
            var result: Result = Result.failure()

            val appWidgetManager = AppWidgetManager.getInstance(context)

            // collect suspends until the flow finishes, so result holds the last value set by
            // catch or collect by the time of the return below.
            repository.launch {
                hotRank()
            }.onStart {
                // Shows the loading state before the request. The RemoteViews starts from the
                // layout defaults, because updateAppWidget replaces the views rather than merging
                // them.
                val remoteViews =
                    RemoteViews(context.packageName, R.layout.hot_list_app_widget)
                showLoadingView(remoteViews)
                appWidgetManager.updateAppWidget(
                    ComponentName(
                        context.packageName,
                        HotListAppWidget::class.java.name
                    ),
                    remoteViews
                )
            }.catch {
                // On an error, the old cached list is re-serialized. updateWidgets then shows that
                // list if it is non-empty, or the error view with the refresh action if it is
                // empty.
                val intent = Intent()

                val str = Gson().toJson(HotListRemoteViewsFactory.hotList)
                intent.putExtra("update_data", str)
                updateWidgets(
                    context,
                    appWidgetManager,
                    intent
                )
                result = Result.failure()
            }.collect {
                // An emission whose data is null sets failure and makes no widget update of its
                // own.
                val data = it.data
                if (data != null) {
                    val intent = Intent()

                    val str = Gson().toJson(data)
                    intent.putExtra("update_data", str)
                    // The cache is replaced with a copy of the data before the redraw, so the
                    // error-view check in updateWidgets sees the new list on its next call.
                    HotListRemoteViewsFactory.hotList = ArrayList(data)
                    updateListWidget(
                        context,
                        appWidgetManager,
                        intent
                    )

                    result = Result.success()
                } else {
                    result = Result.failure()
                }
            }
            return result
        }

        /**
         * On Android O and later a channel is required. Creating a channel with an id that already
         * exists does not change its importance, so calling this on every run is harmless.
         */
        private fun createNotificationBuilder(): Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(
                    NotificationChannel(
                        serviceId,
                        serviceName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            Notification.Builder(context, serviceId)
        } else {
            Notification.Builder(context)
        }
        /**
         * WorkManager asks for this notification when it runs expedited work as a foreground
         * service, which applies to the expedited request made in renderWidgets on older Android
         * versions.
         */
        override suspend fun getForegroundInfo(): ForegroundInfo {
            val notificationBuilder = createNotificationBuilder()
                .setContentTitle("${AppInfoUtils.getAppName(context)} 正在运行中")
                .setSmallIcon(R.mipmap.app_logo)
            val notification = notificationBuilder.build()

            // The three-argument constructor, which takes a service type, is used only from Q,
            // where foreground service types exist.
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(notificationId,notification,ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE)
            else ForegroundInfo(notificationId, notification)
        }

        /**
         * Lazy Koin injection, so nothing is resolved until doWork first touches it.
         */
        private val repository: SuspendServiceFlow<MarbleApi> by inject()

        /**
         * These are read when the notification is built, which happens after construction, so
         * declaring them after the methods that use them is fine.
         */
        val serviceId = "all_history_service_id"
        val serviceName = "all_history_service_name"

        val notificationId = 2
    }

    /**
     * The action strings differ, so the PendingIntents built below with request code 0 do not
     * collide, because PendingIntent matching compares actions but ignores extras.
     */
    companion object {
        const val ITEM_CLICK_ACTION = "com.brimemex.dls.marble.HotList.ITEM_CLICK_ACTION"
        const val EXTRA_ITEM = "com.brimemex.dls.marble.HotList.EXTRA_ITEM"
        const val CLICK_ACTION = "com.brimemex.dls.marble.HotList.CLICK_ACTION"
        const val REFRESH_ACTION = "com.brimemex.dls.marble.HotList.REFRESH_ACTION"
        const val TITLE_CLICK_ACTION = "com.brimemex.dls.marble.HotList.TITLE_CLICK_ACTION"
        const val PRE_PAGE_NAME = "hotListAppWidget"
        const val WORK_NAME = "HotListAppWidget"
        const val PREFS_NAME = "sp_appWidget"
        const val LAST_UPDATE_KEY = "hotList_lastUpdateTimeStamp"

        /**
         * The cache decides the branch, and the data intent is used only to forward its
         * "update_data" string.
         */
        fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, data: Intent?) {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.hot_list_app_widget)
            if (HotListRemoteViewsFactory.hotList.isEmpty()) {
                val refreshIntent = Intent()
                // An explicit component, so the refresh broadcast reaches only this provider's
                // onReceive.
                refreshIntent.component =
                    ComponentName(context, HotListAppWidget::class.java)
                refreshIntent.action =
                    REFRESH_ACTION
                refreshIntent.putExtra("update_data", data?.getStringExtra(
                    "update_data"))
                val pendingRefreshIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            refreshIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        ) else
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT
                        )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_error,
                    pendingRefreshIntent
                )

                // The error view shows ll_error and hides tv_open_app, so in this state the only
                // click target is the refresh area.
                showErrorView(remoteViews)

                appWidgetManager.updateAppWidget(
                    ComponentName(
                        context.packageName,
                        HotListAppWidget::class.java.name
                    ),
                    remoteViews
                )
            } else {
                updateListWidget(context, appWidgetManager, data)
            }
        }

        /**
         * Shows the list and the open-app button and hides the loading and error views.
         * ll_hot_list_content is visible here and in the error view, so the two differ only in the
         * list, error and button views.
         */
        private fun showContentView(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.iv_bg_hot_list_loadding, View.GONE)
            remoteViews.setViewVisibility(R.id. ll_hot_list_content, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.list_view, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.ll_error, View.GONE)
            remoteViews.setViewVisibility(R.id.tv_open_app, View.VISIBLE)
        }

        private fun showErrorView(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.iv_bg_hot_list_loadding, View.GONE)
            remoteViews.setViewVisibility(R.id. ll_hot_list_content, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.ll_error, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.tv_open_app, View.GONE)
        }

        /**
         * Changes only two views; the rest keep their layout defaults, because each caller starts
         * from a freshly inflated RemoteViews.
         */
        fun showLoadingView(remoteViews: RemoteViews) {
            remoteViews.setViewVisibility(R.id.iv_bg_hot_list_loadding, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.ll_hot_list_content, View.GONE)
        }

        /**
         * Builds the list view: its adapter intent for HotListWidgetService, a click template for
         * the rows, the open-app button and the title click.
         */
        fun updateListWidget(context: Context, appWidgetManager: AppWidgetManager, data: Intent?) {
            val intent = Intent(context, HotListWidgetService::class.java)
            // Intent.filterEquals ignores extras, so putting the intent's own URI form into its
            // data makes intents with different "update_data" differ. The system then binds a new
            // adapter instead of reusing a cached one.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

            intent.putExtra("update_data", data?.getStringExtra(
                "update_data"))

            val remoteViews =
                RemoteViews(context.packageName, R.layout.hot_list_app_widget)

            showContentView(remoteViews)
            remoteViews.setRemoteAdapter(R.id.list_view, intent)

            // The template carries the whole serialized list. onReceive picks one item out of it
            // by the position that a row's fill-in intent adds as EXTRA_ITEM.
            val clickIntentTemplate = Intent(
                context,
                HotListAppWidget::class.java
            )
            clickIntentTemplate.action = ITEM_CLICK_ACTION
            clickIntentTemplate.putExtra("update_data", data?.getStringExtra(
                "update_data"))

            // The row template must be mutable so that fill-in intents can merge extras into it.
            // FLAG_UPDATE_CURRENT replaces the extras on the existing PendingIntent, so the newest
            // list JSON always wins.
            val clickPendingIntentTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getBroadcast(
                    context, 0, clickIntentTemplate,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ) else
                PendingIntent.getBroadcast(
                    context, 0, clickIntentTemplate,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteViews.setPendingIntentTemplate(R.id.list_view, clickPendingIntentTemplate)

            val openIntent = Intent()
            openIntent.component = ComponentName(
                context,
                HotListAppWidget::class.java
            )
            openIntent.action = CLICK_ACTION
            val pendingOpenIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getBroadcast(
                    context, 0, openIntent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ) else
                PendingIntent.getBroadcast(
                    context, 0, openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteViews.setOnClickPendingIntent(R.id.tv_open_app, pendingOpenIntent)

            // An immutable PendingIntent is enough here, because no fill-in changes the title
            // click.
            val titleIntent = Intent()
            titleIntent.component = ComponentName(
                context,
                HotListAppWidget::class.java
            )
            titleIntent.action =
                TITLE_CLICK_ACTION
            val pendingTitleIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.getBroadcast(
                        context, 0, titleIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    ) else
                    PendingIntent.getBroadcast(
                        context, 0, titleIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

            remoteViews.setOnClickPendingIntent(
                R.id.iv_hot_list_title,
                pendingTitleIntent
            )
            appWidgetManager.updateAppWidget(
                ComponentName(context.packageName, HotListAppWidget::class.java.name),
                remoteViews
            )
        }
    }

    /**
     * The superclass handling runs first, and then the custom actions below are handled.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            ITEM_CLICK_ACTION -> {
                // A missing position defaults to 0, the first item.
                val pos = intent.getIntExtra(EXTRA_ITEM, 0)
                val hotListData = intent.getStringExtra("update_data")

                val type =
                    object : TypeToken<ArrayList<FeedItem?>>() {}.type
                // Gson returns null for a null JSON string, which the null check below covers.
                val backAreaList =
                    Gson().fromJson<ArrayList<FeedItem>>(hotListData, type)

                val clickIntent =
                    Intent()
                clickIntent.component =
                    context?.let { ComponentName(it, SplashActivity::class.java) }
                // A broadcast receiver's context is not an activity, so NEW_TASK is needed to
                // start an activity from here.
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                clickIntent.action = "android.intent.action.VIEW"
                clickIntent.putExtra("source", "appwidget")
                clickIntent.putExtra("prePage", PRE_PAGE_NAME)
                // For example, with 3 items, position 2 opens the third item's url. Position 3
                // sets no data, so SplashActivity is opened without a URI.
                if (backAreaList != null && backAreaList.size > pos) {
                    clickIntent.data = Uri.parse(backAreaList[pos].url)
                }
                context?.startActivity(clickIntent)
            }
            // CLICK_ACTION and REFRESH_ACTION launch the app the same way; the refresh click does
            // not enqueue any work.
            CLICK_ACTION -> {
                val pm = context?.packageManager
                val launchIntent =  pm?.getLaunchIntentForPackage(AppHolder.getContext().packageName)

                launchIntent?.putExtra("source", "appwidget")
                launchIntent?.putExtra("prePage", PRE_PAGE_NAME)

                context?.startActivity(launchIntent)
            }
            REFRESH_ACTION ->{
                val pm = context?.packageManager
                val launchIntent =  pm?.getLaunchIntentForPackage(AppHolder.getContext().packageName)

                launchIntent?.putExtra("source", "appwidget")
                launchIntent?.putExtra("prePage", PRE_PAGE_NAME)

                context?.startActivity(launchIntent)
            }
            // Opens SplashActivity with a fixed deep-link URI instead of an item URL.
            TITLE_CLICK_ACTION ->{
                val titleIntent = Intent()
                titleIntent.component = context?.let { ComponentName(it, SplashActivity::class.java) }
                titleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                titleIntent.putExtra("source", "appwidget")
                titleIntent.putExtra("prePage", PRE_PAGE_NAME)
                titleIntent.action = "android.intent.action.VIEW"
                titleIntent.data = Uri.parse(
                    "marble:///hotbillboard")
                context?.startActivity(titleIntent)
            }
        }
    }
}
