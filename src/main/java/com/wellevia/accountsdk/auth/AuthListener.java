/*
 * Callbacks for a sign-in attempt: onStart when a handler begins, then success with string token
 * pairs, cancel, or error with a ResultInfo.
 */
package com.wellevia.accountsdk.auth;

import com.wellevia.accountsdk.models.ResultInfo;

import java.util.Map;

public interface AuthListener {
    void onStart(AuthPlatform platform);
    
    void onSuccess(AuthPlatform platform, Map<String, String> tokenInfo);
    
    void onCancel(AuthPlatform platform);
	
	void onError(AuthPlatform platform, ResultInfo errorInfo, Throwable e);
}
