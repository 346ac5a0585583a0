// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw ApiException.noHmsCore();
    }
}
