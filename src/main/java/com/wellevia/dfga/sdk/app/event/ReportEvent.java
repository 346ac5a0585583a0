/*
 * Builds a report about an already-built event record and uploads it directly instead of saving
 * it. dispatch assembles a two-part map, a "device" section from loadTaskInfo and an "event"
 * section from buildEvent. It serializes that map to JSON and passes it to EventReporter.
 * BaseEvent.getTaskInfo gives this class default task info, with no validity check.
 */
package com.wellevia.dfga.sdk.app.event;

import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.bean.AppEventModel;
import com.wellevia.dfga.sdk.app.event.base.BaseEvent;
import com.wellevia.dfga.sdk.app.json.JsonUtils;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.dfga.sdk.app.upload.EventReporter;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.AppUtils;
import com.wellevia.dfga.sdk.app.utils.DeviceInfoUtils;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ReportEvent extends BaseEvent {

    private Map<String, String> hints;

    private String message;

    protected ReportEvent() {
        // Uses task 0, a null event key, priority 0 and mode 0. Because the key is null,
        // completeEvent builds no record from this event unless eventKey is assigned later.
        super(AppConfig.getContext(), 0, null, 0, 0);
    }

    @Override
    public String buildPath(int appId) {
        // 无作用
        return null;
    }
    @Override
    public String getEventType() {
        return null;
    }
    private Map<String, Object> buildEvent(AppEventModel baseModel) {
        Map<String, Object> map = new HashMap<>();
        // Only Event2 models fill the map. Any other model yields an empty "event" section.
        if (baseModel instanceof Event2) {
            Event2 eventModelV2 = (Event2) baseModel;
            map.put("aid", eventModelV2.getAppId());
            map.put("chn", eventModelV2.getChannel());
            map.put("code", eventModelV2.getEventKey());
            map.put("hint", hints);
            map.put("msg", message);
            map.put("snid", eventModelV2.getSessionId());
            map.put("tid", eventModelV2.getTaskId());
            map.put("ts", eventModelV2.getTimestamp());
            map.put("tvn", eventModelV2.getTaskVersion());
            map.put("vc", AppUtils.getVersionCode(context));
            String oneAppId = eventModelV2.getOneAppId();
            // "oaid" is added only when the model carries a non-empty one-app id.
            if (!StringUtils.isEmpty(oneAppId)) {
                map.put("oaid", String.valueOf(oneAppId));
            }
        }
        return map;
    }

    @Override
    public void dispatch(AppEventModel baseModel) {
        Map<String, Object> data = new HashMap<>();
        data.put("device", loadTaskInfo());
        data.put("event", buildEvent(baseModel));
        // The payload has the shape {"device": {...}, "event": {...}}. It is sent through
        // EventReporter rather than saveEvent, so it is not stored in the database.
        EventReporter.getInstance().uploadByType(context, JsonUtils.toJson((Object) data));
    }
    private Map<String, String> loadTaskInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("dmd", DeviceInfoUtils.getModel());
        map.put("dss", DeviceInfoUtils.getOsVersion());
        map.put("dtp", DeviceInfoUtils.getManufacturer());
        // "jb" is always an empty string and "sdk" is a fixed version string, whatever the device.
        map.put("jb", "");
        map.put("os", DeviceInfoUtils.getPlatformCode());
        map.put("pn", context.getPackageName());
        map.put("sdk", "1.9.4");
        map.put("udid", DeviceUtils.getDfgaUdid(context));
        map.put("lag", Locale.getDefault().toString());
        return map;
    }

    @Override
    public String getContent() {
        // 无作用
        return null;
    }

}
