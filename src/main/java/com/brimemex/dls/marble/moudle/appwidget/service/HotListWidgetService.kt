/*
 * Binds the hot-list widget's collection to a new HotListRemoteViewsFactory per request, built
 * with the application context.
 */
package com.brimemex.dls.marble.moudle.appwidget.service

import android.content.Intent
import android.widget.RemoteViewsService

class HotListWidgetService : RemoteViewsService(){
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return HotListRemoteViewsFactory(this.applicationContext, intent);
    }
}
