// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core.model.jscallback;

import com.tencent.tcic.core.model.TRTCCbHead;

import org.json.JSONException;
import org.json.JSONObject;

/** A callback to the classroom page: a head and its data, sent as JSON. */
public class TrtcCallback {
    private final TRTCCbHead head;
    private final JSONObject data;

    public TrtcCallback(TRTCCbHead head, JSONObject data) {
        this.head = head;
        this.data = data;
    }

    public String getJson() throws JSONException {
        return new JSONObject().put("head", head.toJson()).put("data", data).toString();
    }
}
