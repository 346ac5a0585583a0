/*
 * Refreshes hot-list app widgets from a foreground service. onCreate puts the service in the
 * foreground with a notification. Each start command that carries an "appWidgetIds" extra then has
 * BackgroundRequest fetch the hot rank on a main-thread scope. A successful result is serialized
 * to JSON, saved in HotListStore and pushed to every listed widget. A failure pushes the last
 * stored list instead, so HotListStore is the shared state that links the two paths.
 */
package com.brimemex.dls.marble.moudle.appwidget.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import api.HistoryTodayApi
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.appwidget.HotListAppWidget
import data.HotListData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logger.Logger as AppLogger
import network.subscribeResult
import store.HotListStore
import util.AppUtils

class HotListRequestService: Service() {
    /**
     * Process-wide singleton scope, so a request launched here is not tied to the lifetime of any
     * one service instance.
     */
    object BackgroundRequest : CoroutineScope {
        // 生命周期跟随进程结束
        private val scope: CoroutineScope = MainScope()

        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        /**
         * Both callbacks run on the main thread. onError fires from onFailure, and onSuccess runs
         * only when the result given to subscribeResult is non-null.
         */
        fun getWidgetData(onSuccess: (data: HotListData)->Unit, onError: ()->Unit){
            launch (Dispatchers.Main) {
                HistoryTodayApi().hotRank.onFailure {
                    onError.invoke()
                }.subscribeResult {
                    it?.let { hotListData -> onSuccess(hotListData) }
                }
            }
        }
    }

    val CHANNEL_ID = "all_history_service_id"
    val CHANNEL_NAME = "all_history_service_name"
    val FOREGROUND_ID = 2
    /**
     * On API 26 and above a builder must name a channel, so the channel is registered before the
     * builder is created. Older versions use the channel-less constructor.
     */
    private fun createNotificationBuilder(): Notification.Builder {
        val builder= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            Notification.Builder(this, CHANNEL_ID)
        } else {
            Notification.Builder(this)
        }
        return builder
    }

    override fun onCreate() {
        super.onCreate()
        val builder: Notification.Builder = createNotificationBuilder()
        builder.setContentTitle(AppUtils.getAppName(application) + " 正在运行中")
        builder.setSmallIcon(R.mipmap.app_logo)
        val notification = builder.build() //生成通知对象
        startForeground(FOREGROUND_ID, notification) //参数1：通知ID，参数2：Notification对象
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the ongoing notification posted in onCreate.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = AppWidgetManager.getInstance(this)
        // If this extra is missing, nothing is fetched and no widget is updated.
        val appWidgetIds = intent?.getIntArrayExtra("appWidgetIds")
        appWidgetIds?.let {
            BackgroundRequest.getWidgetData({ hotListData->
                val widgetIntent = Intent("com.brimemex.dls.marble.HotList.UPDATE_DATA")
                val data = Gson().toJson(hotListData)
                widgetIntent.putExtra("update_data", data)
                AppLogger.d("update_data========== $data")
                // Saving here is what lets a later failed request fall back to this list.
                HotListStore.save(hotListData)

                it.forEach { appWidgetId ->
                    HotListAppWidget.updateWidgetWithData(this, manager, appWidgetId, widgetIntent)
                }
            }, {
                val widgetIntent = Intent("com.brimemex.dls.marble.HotList.UPDATE_DATA")
                // The fallback intent uses the same action and extra key as the success path, but
                // carries the cached list.
                widgetIntent.putExtra("update_data", Gson().toJson(HotListStore.get()))
                it.forEach { appWidgetId ->
                    HotListAppWidget.updateWidgetWithCachedData(this, manager, appWidgetId, widgetIntent)
                }
            })
        }
        // Returns the base Service default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Start-only service; binding is not supported.
        return null
    }
}
