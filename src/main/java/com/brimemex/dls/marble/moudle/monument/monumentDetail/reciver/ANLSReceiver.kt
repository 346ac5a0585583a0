/*
 * Receives a broadcast whose string extras describe an analytics event and forwards them in one
 * call to AnalysisApi.trackEvent. The page name and action type become empty strings when missing,
 * the other fields pass through as they are (possibly null), and the "param" extra is parsed from
 * JSON into an object.
 */
package com.brimemex.dls.marble.moudle.monument.monumentDetail.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.analysis.AnalysisApi

class ANLSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        var pageName = intent.getStringExtra("pageName")
        if (pageName == null) pageName = ""
        var actionType = intent.getStringExtra("actionType")
        if (actionType == null) actionType = ""
        val itemType = intent.getStringExtra("itemType")
        val itemName = intent.getStringExtra("itemName")
        val time = intent.getStringExtra("time")
        val paramString = intent.getStringExtra("param")

        var params: JSONObject? = null
        if (paramString != null) {
            try {
                // If parsing throws, params stays null, so the event is still tracked, just
                // without parameters.
                params = JSON.parseObject(paramString)
            } catch (th: Exception) {
                // malformed params are sent as null
            }
        }
        AnalysisApi.trackEvent(pageName, actionType, itemType, itemName, time, params)
    }
}
