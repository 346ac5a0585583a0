/*
 * A foreground service that fetches today's history data for home-screen widgets and pushes it to
 * each widget id named in the incoming intent. onCreate first moves the service to the foreground
 * with a notification. onStartCommand and onBind then start a request through BackgroundRequest.
 * On success they serialize the result to JSON, put it in an update intent and send it to each
 * widget through HistoryTodayAppWidget. onStartCommand also keeps the result in cachedHistory and
 * sends an error intent to each widget when the request fails.
 */
package com.brimemex.dls.marble.moudle.appwidget.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import api.HistoryTodayApi
import bean.HistoryTodayData
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.appwidget.HistoryTodayAppWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network.subscribeResult
import util.AppUtils

class HistoryTodayRequestService : Service() {

    /**
     * 构造对象
     */
    private fun createNotificationBuilder(): Notification.Builder {
        // On Android O (API 26) and above a notification needs a channel, so a high-importance
        // channel is created and the builder is tied to it. Older versions use the constructor
        // without a channel.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }
        return builder
    }

    companion object {
        /**
         * Held in the companion object, so it is shared across service instances. Only
         * onStartCommand writes it, with the latest successful result.
         */
        var cachedHistory: HistoryTodayData? = null
    }

    object BackgroundRequest : CoroutineScope by MainScope() {

        fun getWidgetData(onSuccess: (HistoryTodayData) -> Unit, onError: () -> Unit) {
            // The scope runs on the main dispatcher, so each request is moved to Dispatchers.IO.
            launch(Dispatchers.IO) {
                HistoryTodayApi().getHistoryToday()
                    .doOnError {
                        onError()
                    }
                    .subscribeResult {
                        // A null result calls neither onSuccess nor onError.
                        if (it != null) {
                            onSuccess(it)
                        }
                    }
            }
        }
    }

    private val channelId = "all_history_service_id"
    private val channelName = "all_history_service_name"
    private val notificationId = 2


    override fun onCreate() {
        super.onCreate()
        val builder = createNotificationBuilder()
        builder.setContentTitle(AppUtils.getAppName(this.application) + " 正在运行中")
        builder.setSmallIcon(R.mipmap.app_logo)
        val notification = builder.build()
        // Uses the fixed notificationId 2, so the service always shows the same single
        // notification.
        startForeground(notificationId, notification)
    }

    override fun onBind(intent: Intent): IBinder? {

        val manager = AppWidgetManager.getInstance(this)
        // With no widget ids, nothing is requested.
        val widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return null
        BackgroundRequest.getWidgetData(onSuccess = { it ->
            val intent = Intent("com.brimemex.dls.marble.HistoryToday.UPDATE_DATA").apply {
                this.putExtra("update_data", Gson().toJson(it))
            }
            widgetIds.forEach { widgetId ->
                HistoryTodayAppWidget.sendUpdate(this, manager, widgetId, intent)
            }

        }){

        }
        // Both paths return null, so no client can bind. The request runs only as a side effect of
        // the bind call.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val manager = AppWidgetManager.getInstance(this)
        // Runs when the intent is null or has no widget ids. No request is made and the superclass
        // result is returned.
        val widgetIds = intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return super.onStartCommand(intent, flags, startId)
        BackgroundRequest.getWidgetData(onSuccess = {
            val intent = Intent("com.brimemex.dls.marble.HistoryToday.UPDATE_DATA").apply {
                this.putExtra("update_data", Gson().toJson(it))
            }
            widgetIds.forEach { widgetId ->
                HistoryTodayAppWidget.sendUpdate(this, manager, widgetId, intent)
            }
            cachedHistory = it

        },
        onError = {
            val intent = Intent("com.brimemex.dls.marble.HistoryToday.HISTORY_TODAY_ERROR")
            widgetIds.forEach { widgetId ->
                HistoryTodayAppWidget.sendError(this, manager, widgetId, intent)
            }
        })
        return super.onStartCommand(intent, flags, startId)
    }

}
