/*
 * No-op implementation of every AuthListener callback, so callers can extend it and override only
 * the events they need.
 */
package com.wellevia.accountsdk.auth;

import com.wellevia.accountsdk.models.ResultInfo;

import java.util.Map;

public class AuthListenerAdapter implements AuthListener {
	@Override
	public void onStart(AuthPlatform platform) {
	
	}
	
	@Override
	public void onSuccess(AuthPlatform platform, Map<String, String> tokenInfo) {
	
	}
	
	@Override
	public void onCancel(AuthPlatform platform) {
	
	}
	
	@Override
	public void onError(AuthPlatform platform, ResultInfo errorInfo, Throwable e) {
	
	}
}
