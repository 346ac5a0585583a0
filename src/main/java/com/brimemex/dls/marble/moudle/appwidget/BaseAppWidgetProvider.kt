/*
 * Base for widget providers that gates what they draw. Each update is routed to renderWidgets when
 * SplashActivity.isProtocolAgree() is true, and otherwise to renderPrivacyPlaceholder, with the
 * same context, manager and ids.
 */
package com.brimemex.dls.marble.moudle.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.brimemex.dls.marble.other.activity.SplashActivity

abstract class BaseAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        if (SplashActivity.isProtocolAgree()) renderWidgets(context, appWidgetManager, appWidgetIds)
        else renderPrivacyPlaceholder(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Receives the whole id batch of an update once isProtocolAgree() is true.
     */
    abstract fun renderWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    )

    /**
     * Called instead of renderWidgets while isProtocolAgree() is false, so the subclass still
     * handles every id in the batch.
     */
    abstract fun renderPrivacyPlaceholder(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    )
}
