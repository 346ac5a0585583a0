/*
 * Runs a foreground service that fetches the data for the KingKong home-screen widget and pushes
 * it to the widget IDs named in the start intent. onCreate builds a notification, creating its
 * channel on Android 8.0 and later, and puts the service in the foreground. Each onStartCommand
 * that carries an EXTRA_APPWIDGET_IDS array asks BackgroundRequest for the data. The callback
 * turns the result into JSON, caches its nav list in NavCache, tells every placed instance of the
 * widget that its king_kong_card collection changed, and redraws each requested ID with an intent
 * carrying that JSON.
 */
package com.brimemex.dls.marble.moudle.appwidget.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.appwidget.KingKongAppWidget

import bean.KingKongData
import bean.Nav

import cache.NavCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import api.HistoryTodayApi

import app.core2.AppHolder

import request.onResult

import util.AppUtils as AppNameUtil

/**
 * A started-only service: work arrives through onStartCommand intents, and nothing binds to it.
 */
class KingKongRequestService : Service() {
    /**
     * The channel ID is used twice: once to create the channel and once to build the notification.
     * Both uses must match, or the notification is posted to a channel that does not exist.
     */
    private val notificationChannelId = "all_history_service_id"
    private val notificationChannelName = "all_history_service_name"
    private val notificationId = 2 // 通知 ID 必须大于 0

    /**
     * Returning null makes any bindService call fail to connect. Callers can only start this
     * service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 1）创建通道 ID 和通道名称
     * 2）获取通知管理器 NotificationManager
     * 3）NotificationChannel（通道ID，通道名称，重要等级）
     * 4）创建通知管理器中的通道
     * @return [Notification.Builder]
     */
    @Suppress("DEPRECATION")
    private fun createNotificationBuilder(): Notification.Builder {
        // Notification channels exist only from API 26 (O). Older versions use the deprecated
        // channel-less Builder, which is why DEPRECATION is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //2)获取通知管理器 NotificationManager
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists leaves the existing channel and its user
            // settings in place. So this importance only applies the first time the channel is
            // created.
            val importance = NotificationManager.IMPORTANCE_HIGH
            //3）NotificationChannel（通道ID，通道名称，重要等级）
            val notificationChannel =
                NotificationChannel(notificationChannelId, notificationChannelName, importance)
            //4）创建通知管理器中的通道
            notificationManager.createNotificationChannel(notificationChannel)
            //5）返回使用该通道 ID 的 Builder
            Notification.Builder(this, notificationChannelId)
        } else {
            //6）低版本不需要通道
            Notification.Builder(this)
        }
    }

    /**
     * 创建前台服务
     */
    override fun onCreate() {
        // Entering the foreground here runs once per service instance, before the first
        // onStartCommand it receives.
        super.onCreate()
        val builder = createNotificationBuilder()
        //设置内容
        builder.setContentTitle("${AppNameUtil.getAppName(application)} 正在运行中")
        //setSmallIcon()：设置小图标
        //必须, 否则会崩溃
        builder.setSmallIcon(R.mipmap.app_logo)
        // The notification is built once. It stays up for as long as the service is in the
        // foreground.
        val notification = builder.build()
        startForeground(notificationId, notification)
    }

    /**
     * Each start is handled on its own. A start without widget IDs does no request, but the
     * service stays in the foreground.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // This manager is created from the service context and is captured by the callback below,
        // which uses it for both the ID lookup and the per-widget redraws.
        val appWidgetManager = AppWidgetManager.getInstance(this)

        // The intent is null when the system restarts the service after killing it. In that case,
        // as with a missing extra, idc is null and no fetch starts.
        val idc: IntArray? = intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // 获取数据
        if (idc != null) {
            // The lambda may run later, after this method has already returned.
            BackgroundRequest.getKingKongWidgetData { it ->
                //获取到数据
                val kkIntent = Intent("com.brimemex.dls.marble.KingKong.UPDATE_DATA")
                // Gson turns the data into a string so it can travel as a plain intent extra.
                val json = Gson().toJson(it)
                // 将 JSON 字符串作为 update_data 传递
                kkIntent.putExtra("update_data", json)
                kkIntent.putExtra("update_data", json)

                // Parsing the JSON back gives a new KingKongData built from the same values that
                // were sent to the widget, and only its nav list is cached.
                val data = Gson().fromJson(json, KingKongData::class.java)
                NavCache.saveNav(data.nav as ArrayList<Nav>)

                val cp = ComponentName(
                    this@KingKongRequestService,
                    KingKongAppWidget::class.java
                )
                // The IDs are looked up by component, so this notify reaches every placed
                // KingKongAppWidget instance, not only the IDs in idc.
                val awm = AppWidgetManager.getInstance(AppHolder.getContext())
                // notifyAppWidgetViewDataChanged makes the collection bound to king_kong_card
                // fetch its items again, which lets it pick up the nav list just saved in
                // NavCache.
                awm.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(cp), R.id.king_kong_card)

                // Each ID from the start intent gets the same kkIntent. An empty array skips the
                // redraws, but the cache and the notify above still run.
                idc.forEach {
                    KingKongAppWidget.updateWidget(this, appWidgetManager, it, kkIntent)
                }
            }
        }

        // The base Service returns its default restart mode. That mode is why a later restart can
        // deliver a null intent.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * A singleton scope that delegates to MainScope, so jobs run under a SupervisorJob. A failed
     * request does not cancel the others, and jobs are not tied to any service instance.
     */
    object BackgroundRequest  : CoroutineScope by MainScope() {
        /**
         * Results are only delivered through onSuccess. No failure callback exists, so a caller
         * gets nothing when no data arrives.
         */
        fun getKingKongWidgetData(onSuccess: (KingKongData) -> Unit) {
            // The API call starts on the IO dispatcher instead of the main dispatcher that
            // MainScope would use.
            launch(Dispatchers.IO) {
                HistoryTodayApi().getKingKong().onResponse {
                    // This handler ignores the response and parses a fixed JSON literal built in
                    // the code, with a hot list and a nav list of five entries each.
                    val kingKong = Gson().fromJson("{\n" +
                            "          \"hot\": [\n" +
                            "            {\n" +
                            "              \"text\": \"雍正\",\n" +
                            "              \"hot\": true,\n" +
                            "              \"activity\": false,\n" +
                            "              \"activityId\": null,\n" +
                            "              \"linkUrl\": \"marble:///globalSearchSug?id=null&text=雍正\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"text\": \"第二次世界大战\",\n" +
                            "              \"hot\": false,\n" +
                            "              \"activity\": false,\n" +
                            "              \"activityId\": null,\n" +
                            "              \"linkUrl\": \"marble:///globalSearchSug?id=null&text=第二次世界大战\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"text\": \"蔡伦改进造纸术\",\n" +
                            "              \"hot\": false,\n" +
                            "              \"activity\": false,\n" +
                            "              \"activityId\": null,\n" +
                            "              \"linkUrl\": \"marble:///globalSearchSug?id=null&text=蔡伦改进造纸术\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"text\": \"达芬奇\",\n" +
                            "              \"hot\": true,\n" +
                            "              \"activity\": false,\n" +
                            "              \"activityId\": null,\n" +
                            "              \"linkUrl\": \"marble:///globalSearchSug?id=null&text=达芬奇\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"text\": \"陈桥兵变\",\n" +
                            "              \"hot\": false,\n" +
                            "              \"activity\": false,\n" +
                            "              \"activityId\": null,\n" +
                            "              \"linkUrl\": \"marble:///globalSearchSug?id=null&text=陈桥兵变\"\n" +
                            "            }\n" +
                            "          ],\n" +
                            "          \"nav\": [\n" +
                            "            {\n" +
                            "              \"name\": \"时空柱\",\n" +
                            "              \"module\": 32,\n" +
                            "              \"linkUrl\": \"marble:///timeColumn?type=1\",\n" +
                            "              \"icon\": null,\n" +
                            "              \"badge\": \"\",\n" +
                            "              \"version\": null,\n" +
                            "              \"animation\": \"\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"name\": \"历史年表\",\n" +
                            "              \"module\": 10,\n" +
                            "              \"linkUrl\": \"marble:///historyList\",\n" +
                            "              \"icon\": null,\n" +
                            "              \"badge\": \"\",\n" +
                            "              \"version\": null,\n" +
                            "              \"animation\": \"\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"name\": \"top100\",\n" +
                            "              \"module\": 33,\n" +
                            "              \"linkUrl\": \"marble:///top100\",\n" +
                            "              \"icon\": null,\n" +
                            "              \"badge\": \"无\",\n" +
                            "              \"version\": null,\n" +
                            "              \"animation\": \"\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"name\": \"关系图谱\",\n" +
                            "              \"module\": 11,\n" +
                            "              \"linkUrl\": \"marble:///relationalMap\",\n" +
                            "              \"icon\": null,\n" +
                            "              \"badge\": \"无\",\n" +
                            "              \"version\": null,\n" +
                            "              \"animation\": \"\"\n" +
                            "            },\n" +
                            "            {\n" +
                            "              \"name\": \"AB路径\",\n" +
                            "              \"module\": 1,\n" +
                            "              \"linkUrl\": \"marble:///ABpath\",\n" +
                            "              \"icon\": null,\n" +
                            "              \"badge\": \"\",\n" +
                            "              \"version\": null,\n" +
                            "              \"animation\": \"\"\n" +
                            "            }\n" +
                            "          ]\n" +
                            "        }", KingKongData::class.java)
                    // The KingKongData built from the literal is passed on through the same
                    // callback as the onResult path.
                    onSuccess(kingKong)
                }.onResult {
                    // 只在有数据时回调
                    if (it != null) {
                        // A null result skips the callback, so the service's widget update is not
                        // run for it.
                        onSuccess(it)
                    }
                }
            }
        }

    }
}
