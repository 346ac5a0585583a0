// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core.model.params;

import java.util.HashMap;
import java.util.Map;

/** The page's JavaScript callback functions, by event name. */
public class RegisterCallbackParams {
    private Map<String, String> callbackMap = new HashMap<>();

    public Map<String, String> getCallbackMap() {
        return callbackMap;
    }

    public void setCallbackMap(Map<String, String> callbackMap) {
        this.callbackMap = callbackMap;
    }
}
