/*
 * Drives a home-screen widget that shows a list card and a search area, and turns taps on them
 * into launches of SplashActivity with a deep-link Uri. onUpdate parses built-in JSON into
 * HomeContent, hands its nav list to KingKongWidgetFactory, asks the system to reload the list,
 * and rebuilds each widget through updateWidget. updateWidget binds the list to
 * KingKongWidgetService with a per-widget adapter intent, attaches a click template for rows and a
 * direct click for search, and carries the content JSON as the update_data extra. onReceive
 * handles those clicks and a data-update broadcast, parsing the same update_data JSON again to map
 * a tapped position to a nav linkUrl.
 */
package com.brimemex.dls.marble.moudle.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AppHolder
import app.home.model.HomeContent
import app.home.model.NavItem
import app.widget.KingKongWidgetFactory
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.appwidget.service.KingKongWidgetService
import com.brimemex.dls.marble.other.activity.SplashActivity

/**
 * Provider for the widget; all three custom actions below are broadcast back to this class, so
 * every tap passes through onReceive before any activity starts.
 */
@StabilityInferred(parameters = 1)
class KingKongAppWidget : AppWidgetProvider() {
    companion object {
        /**
         * Sent as the prePage extra on every activity launch from this widget, on both the item
         * path and the search path.
         */
        const val hotSearchPage = "hotsearchappwidget"
        /**
         * Extra key holding a tapped item's position; onReceive reads it with default 0, so a
         * missing key opens the first nav entry.
         */
        const val extraItemKey = "com.brimemex.dls.marble.KingKong.EXTRA_ITEM"
        /**
         * Action of the broadcast template behind the list rows; it routes a row tap to the click
         * branch of onReceive.
         */
        const val clickAction = "com.brimemex.dls.marble.KingKong.CLICK_ACTION"
        /**
         * Action set on the search area's own broadcast; onReceive answers it by opening
         * searchUrl.
         */
        const val searchClickAction = "com.brimemex.dls.marble.KingKong.SEARCH_CLICK_ACTION"
        /**
         * Action onReceive accepts to reload list data and rebuild the widget ids in
         * EXTRA_APPWIDGET_IDS; onUpdate also sets it on its local carrier intent.
         */
        const val updateDataAction = "com.brimemex.dls.marble.KingKong.UPDATE_DATA"
        /**
         * Deep link used as the launch data for a search-area tap; it carries no query parameters.
         */
        const val searchUrl = "marble:///globalSearchSug"

        // Built-in content handed to the widget on update
        const val defaultData = """{
                                                                                                        "hot": [
                                                                                                          {
                                                                                                            "text": "雍正",
                                                                                                            "hot": true,
                                                                                                            "activity": false,
                                                                                                            "activityId": null,
                                                                                                            "linkUrl": "marble:\/\/\/globalSearchSug?id=null&text=雍正"
                                                                                                          },
                                                                                                          {
                                                                                                            "text": "第二次世界大战",
                                                                                                            "hot": false,
                                                                                                            "activity": false,
                                                                                                            "activityId": null,
                                                                                                            "linkUrl": "marble:\/\/\/globalSearchSug?id=null&text=第二次世界大战"
                                                                                                          },
                                                                                                          {
                                                                                                            "text": "蔡伦改进造纸术",
                                                                                                            "hot": false,
                                                                                                            "activity": false,
                                                                                                            "activityId": null,
                                                                                                            "linkUrl": "marble:\/\/\/globalSearchSug?id=null&text=蔡伦改进造纸术"
                                                                                                          },
                                                                                                          {
                                                                                                            "text": "达芬奇",
                                                                                                            "hot": true,
                                                                                                            "activity": false,
                                                                                                            "activityId": null,
                                                                                                            "linkUrl": "marble:\/\/\/globalSearchSug?id=null&text=达芬奇"
                                                                                                          },
                                                                                                          {
                                                                                                            "text": "陈桥兵变",
                                                                                                            "hot": false,
                                                                                                            "activity": false,
                                                                                                            "activityId": null,
                                                                                                            "linkUrl": "marble:\/\/\/globalSearchSug?id=null&text=陈桥兵变"
                                                                                                          }
                                                                                                        ],
                                                                                                        "nav": [
                                                                                                          {
                                                                                                            "name": "时空柱",
                                                                                                            "module": 32,
                                                                                                            "linkUrl": "marble:\/\/\/timeColumn?type=1",
                                                                                                            "icon": null,
                                                                                                            "badge": "",
                                                                                                            "version": null,
                                                                                                            "animation": ""
                                                                                                          },
                                                                                                          {
                                                                                                            "name": "历史年表",
                                                                                                            "module": 10,
                                                                                                            "linkUrl": "marble:\/\/\/historyList",
                                                                                                            "icon": null,
                                                                                                            "badge": "",
                                                                                                            "version": null,
                                                                                                            "animation": ""
                                                                                                          },
                                                                                                          {
                                                                                                            "name": "top100",
                                                                                                            "module": 33,
                                                                                                            "linkUrl": "marble:\/\/\/top100",
                                                                                                            "icon": null,
                                                                                                            "badge": "无",
                                                                                                            "version": null,
                                                                                                            "animation": ""
                                                                                                          },
                                                                                                          {
                                                                                                            "name": "关系图谱",
                                                                                                            "module": 11,
                                                                                                            "linkUrl": "marble:\/\/\/relationalMap",
                                                                                                            "icon": null,
                                                                                                            "badge": "无",
                                                                                                            "version": null,
                                                                                                            "animation": ""
                                                                                                          },
                                                                                                          {
                                                                                                            "name": "AB路径",
                                                                                                            "module": 1,
                                                                                                            "linkUrl": "marble:\/\/\/ABpath",
                                                                                                            "icon": null,
                                                                                                            "badge": "",
                                                                                                            "version": null,
                                                                                                            "animation": ""
                                                                                                          }
                                                                                                        ]
                                                                                                      }"""

        /**
         * Builds a fresh RemoteViews for one widget and pushes it with updateAppWidget, replacing
         * whatever layout that id had. The optional intent only supplies the update_data JSON;
         * when it is null, both the adapter and the click intents carry a null update_data extra,
         * and a row tap then opens SplashActivity without a data Uri.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            intent: Intent?
        ) {
            // The adapter intent targets KingKongWidgetService, which serves the rows of
            // king_kong_card; the widget id extra travels with it.
            val rvIntent = Intent(context, KingKongWidgetService::class.java)
            // Intent equality ignores extras, so this id only makes adapter intents differ once it
            // is folded into the data Uri two lines down; without that, the system could treat
            // every widget's adapter intent as the same one.
            rvIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Gives each widget's adapter intent a distinct identity
            rvIntent.data = Uri.parse(rvIntent.toUri(Intent.URI_INTENT_SCHEME))
            // Added after the Uri is built, so the JSON is not part of the adapter intent's
            // identity; two widgets with different JSON still differ only by their id.
            rvIntent.putExtra("update_data", intent?.getStringExtra("update_data"))

            val rv = RemoteViews(context.packageName, R.layout.king_kong_app_widget)
            rv.setRemoteAdapter(R.id.king_kong_card, rvIntent)
            // Forces the card visible on every rebuild, whatever its state in the layout.
            rv.setViewVisibility(R.id.king_kong_card, View.VISIBLE)

            // Template for every list row: a row's fill-in intent is merged into this one when
            // tapped, so any extras it supplies, such as a position under extraItemKey, reach
            // onReceive alongside the widget id and the update_data JSON added here.
            val clickIntent = Intent(context, KingKongAppWidget::class.java).apply {
                action = clickAction
                intent?.getIntExtra(extraItemKey, 0)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra("update_data", intent?.getStringExtra("update_data"))
            }
            // The template has to stay mutable for fill-in extras to be merged into it;
            // FLAG_UPDATE_CURRENT makes a later rebuild overwrite the extras of an existing
            // matching PendingIntent instead of keeping the old ones.
            val clickPi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                    context, 0, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // Rows cannot carry their own PendingIntents inside a collection view, so the card
            // gets this single template for all of them.
            rv.setPendingIntentTemplate(R.id.king_kong_card, clickPi)

            // The search area uses a direct click with its own action rather than the row
            // template, so its PendingIntent stays distinct from clickPi even though both use
            // request code 0.
            val searchIntent = Intent(context, KingKongAppWidget::class.java).apply {
                action = searchClickAction
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            rvIntent.data = Uri.parse(rvIntent.toUri(Intent.URI_INTENT_SCHEME))
            val searchPi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                    context, 0, searchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, searchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // Bound to searchArea alone, so taps on the list never reach the search branch.
            rv.setOnClickPendingIntent(R.id.searchArea, searchPi)

            // Replaces the widget's whole view set; the list rows themselves reload through the
            // data-changed notice that the callers send.
            appWidgetManager.updateAppWidget(
                appWidgetId,
                rv
            )
        }
    }

    /**
     * Content here comes only from defaultData; the intent built with updateDataAction is never
     * broadcast, it only carries update_data into updateWidget so a later row tap can parse the
     * same content.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        val intent = Intent(updateDataAction).apply {
            putExtra("update_data", defaultData)
        }
        val homeBean = Gson().fromJson(defaultData, HomeContent::class.java)
        // Sets the factory's shared navItems first, so the value is in place before the
        // data-changed notice that follows.
        KingKongWidgetFactory.navItems = homeBean.nav as ArrayList<NavItem>
        // Tells the system that king_kong_card's data changed for every id given to onUpdate, and
        // only then rebuilds each id.
        AppWidgetManager.getInstance(AppHolder.context)
            .notifyAppWidgetViewDataChanged(appWidgetIds, R.id.king_kong_card)
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(context, appWidgetManager, appWidgetId, intent)
        }
    }

    /**
     * super.onReceive runs first so standard widget broadcasts, such as APPWIDGET_UPDATE reaching
     * onUpdate, keep working; the custom actions are matched afterwards, and any other action is
     * ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            updateDataAction -> {
                // Only ids in this extra are rebuilt; if it is absent, the branch still sends the
                // data-changed notice but rebuilds nothing.
                val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Looks up every placed instance of this provider, so the data-changed notice
                // reaches all of them and not only the ids in the extra.
                val thisWidget = context?.let {
                    ComponentName(
                        it,
                        KingKongAppWidget::class.java
                    )
                }
                AppWidgetManager.getInstance(AppHolder.context)
                    .notifyAppWidgetViewDataChanged(
                        appWidgetManager.getAppWidgetIds(thisWidget),
                        R.id.king_kong_card
                    )
                // Each id is rebuilt with the received intent passed whole, so its update_data
                // extra becomes the JSON that later row taps parse.
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // Checked per id because updateWidget needs a non-null Context.
                        if (context != null) {
                            updateWidget(
                                context, AppWidgetManager.getInstance(context),
                                appWidgetId, intent
                            )
                        }
                    }
                }
            }

            clickAction -> {
                // The received intent is read here, before the new launch Intent below shadows its
                // name. Position 0 is the default, so a tap without the extra opens the first nav
                // entry.
                val clickPosition = intent!!.getIntExtra(extraItemKey, 0)
                val updateData = intent.getStringExtra("update_data")
                // When update_data is missing, Gson returns null, which the check below treats
                // like an empty list.
                val homeBean = Gson().fromJson(updateData, HomeContent::class.java)

                val intent = Intent().apply {
                    component = context?.let { ComponentName(it, SplashActivity::class.java) }
                    // Needed because the context given to a receiver is not an activity, and
                    // starting an activity from it requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Intent.ACTION_VIEW
                    putExtra("source", "appwidget")
                    putExtra("prePage", hotSearchPage)
                    if (homeBean?.nav != null && homeBean.nav!!.size > clickPosition) {
                        data = Uri.parse(homeBean.nav!![clickPosition].linkUrl)
                    }
                }
                // With a null context nothing starts and the tap is dropped.
                context?.startActivity(intent)
            }

            // Unlike row taps, search needs no content JSON: its Uri is always the fixed
            // searchUrl.
            searchClickAction -> {
                val intent = Intent().apply {
                    component = context?.let { ComponentName(it, SplashActivity::class.java) }
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Intent.ACTION_VIEW
                    putExtra("source", "appwidget")
                    putExtra("prePage", hotSearchPage)
                    data = Uri.parse(searchUrl)
                }
                // Launches through SplashActivity, the same entry point as the row path, with
                // identical source and prePage extras.
                context?.startActivity(intent)
            }

            else -> {}
        }
    }
}
