/*
 * Singleton that routes sign-in requests to a per-platform handler. Both sign-in paths require an
 * AuthInfoStore entry, get a handler built by reflection and re-initialised with the activity and
 * stored token, and check installation before starting it; failures before that point reach the
 * listener as an AuthErrorCode. Later results from onActivityResult or onWeChatResponse go to the
 * cached handler, which is then dropped.
 */
package com.wellevia.accountsdk.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.auth.handler.HuaweiAuthHandler;
import com.wellevia.accountsdk.auth.handler.QqAuthHandler;
import com.wellevia.accountsdk.auth.handler.WeChatAuthHandler;
import com.wellevia.accountsdk.auth.handler.XiaomiAuthHandler;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthManager {
	
	/**
	 * Platform-to-handler-class table, filled once in the static block; a platform missing here is
	 * reported as UNSUPPORTED.
	 */
	private static final Map<AuthPlatform, Class<? extends AuthHandler>> handlerClasses;
	private volatile static AuthManager                                  instance;
	/**
	 * Holds at most one handler, because getHandler clears the map before caching a new one; not
	 * synchronized.
	 */
	private final Map<AuthPlatform, AuthHandler> handlers = new HashMap<>();
	
	static {
		handlerClasses = new HashMap<>();
		handlerClasses.put(AuthPlatform.QQ, QqAuthHandler.class);
		handlerClasses.put(AuthPlatform.WeChat, WeChatAuthHandler.class);
		handlerClasses.put(AuthPlatform.HuaWei, HuaweiAuthHandler.class);
		handlerClasses.put(AuthPlatform.XiaoMi, XiaomiAuthHandler.class);
	}
	
	/**
	 * Double-checked locking; the volatile field stops other threads from seeing a partly built
	 * instance.
	 */
	public static AuthManager getInstance() {
		if (instance == null) {
			synchronized (AuthManager.class) {
				if (instance == null) {
					instance = new AuthManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns true only when the handler's signIn was started; otherwise returns false after
	 * reporting MISSING_MEDIA_CONFIG, NOT_INSTALLED or UNSUPPORTED to the listener, if it is
	 * non-null.
	 */
	public boolean signIn(Activity activity, @NonNull AuthPlatform platform, AuthListener listener) {
		if (!AuthInfoStore.hasInfo(platform)) {
			if (listener != null) {
				notifyFailure(listener, platform, AuthErrorCode.MISSING_MEDIA_CONFIG);
			}
			return false;
		}
		
		AuthHandler handler = getHandler(activity, platform);
		if (handler != null) {
			if (!handler.isInstalled()) {
				if (listener != null) {
					notifyFailure(listener, platform, AuthErrorCode.NOT_INSTALLED);
				}
				return false;
			} else {
				handler.signIn(activity, listener);
				return true;
			}
		} else {
			if (listener != null) {
				notifyFailure(listener, platform, AuthErrorCode.UNSUPPORTED);
			}
			LogUtils.logWarn("Currently not support" + platform);
		}
		return false;
	}

	/**
	 * Same checks and error codes as signIn, but starts the handler's silentSignIn instead.
	 */
	public boolean silentSignIn(Activity activity, @NonNull AuthPlatform platform, AuthListener listener) {
		if (!AuthInfoStore.hasInfo(platform)) {
			if (listener != null) {
				notifyFailure(listener, platform, AuthErrorCode.MISSING_MEDIA_CONFIG);
			}
			return false;
		}

		AuthHandler handler = getHandler(activity, platform);
		if (handler != null) {
			if (!handler.isInstalled()) {
				if (listener != null) {
					notifyFailure(listener, platform, AuthErrorCode.NOT_INSTALLED);
				}
				return false;
			} else {
				handler.silentSignIn(activity, listener);
				return true;
			}
		} else {
			if (listener != null) {
				notifyFailure(listener, platform, AuthErrorCode.UNSUPPORTED);
			}
			LogUtils.logWarn("Not currently support" + platform);
		}
		return false;
	}

	/**
	 * Needs a public no-argument constructor on each handler class; any reflection failure is
	 * printed and becomes null, which callers treat as unsupported.
	 */
	private AuthHandler createHandler(AuthPlatform platform) {
		Class<? extends AuthHandler> cls = handlerClasses.get(platform);
		if (cls != null) {
			try {
				return cls.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns null for a null or unconfigured platform. A new handler replaces whatever was
	 * cached, and init runs on every call with the current activity and token.
	 */
	public AuthHandler getHandler(Activity activity, AuthPlatform platform) {
		if (platform == null) {
			return null;
		}
		if (!AuthInfoStore.hasInfo(platform)) {
			return null;
		}
		AuthHandler handler = findHandler(platform);
		if (handler == null) {
			handler = createHandler(platform);
			if (handler != null) {
				handlers.clear();
				handlers.put(platform, handler);
			}
		}
		if (handler != null) {
			handler.init(activity, AuthInfoStore.getInfo(platform));
		}
		return handler;
	}

	private AuthHandler findHandler(AuthPlatform platform) {
		if (handlers.containsKey(platform)) {
			return handlers.get(platform);
		}
		return null;
	}
	
	private void notifyFailure(AuthListener listener, AuthPlatform platform, AuthErrorCode authErrorCode) {
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setCode(authErrorCode.getCode());
		resultInfo.setMessage(authErrorCode.getMessage());
		listener.onError(platform, resultInfo, new AuthException(resultInfo));
	}
	
	/**
	 * Passes the result to each cached handler that reports isAwaitingResult, then removes that
	 * handler so it gets one result only, even if it ignores this request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.logDebug("onActivityResult: requestCode=" + requestCode + " resultCode=" + resultCode);
		for (Map.Entry<AuthPlatform, AuthHandler> entry : handlers.entrySet()) {
			AuthHandler value = entry.getValue();
			if (value.isAwaitingResult()) {
				value.onActivityResult(requestCode, resultCode, data);
				handlers.remove(entry.getKey());
			}
		}
	}
	
	/**
	 * Forwards the response only if a WeChat handler is cached, then drops that handler; otherwise
	 * the response is ignored.
	 */
	public void onWeChatResponse(BaseResp baseResp) {
		if (handlers.containsKey(AuthPlatform.WeChat)) {
			((WeChatAuthHandler)handlers.get(AuthPlatform.WeChat)).onResp(baseResp);
			handlers.remove(AuthPlatform.WeChat);
		}
	}
}
