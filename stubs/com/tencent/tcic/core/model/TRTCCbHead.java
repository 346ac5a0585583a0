// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The head of a callback to the classroom page: which event it answers. */
public class TRTCCbHead {
    private final String event;

    public TRTCCbHead(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("event", event);
    }
}
