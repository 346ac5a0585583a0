package com.wellevia.framework.base.device;

/**
 * Told once the device id is known (after the device-id services were asked).
 */
public interface MiitSDKListener {
    void onMiitSDKFinishValidation(String deviceId);
}
