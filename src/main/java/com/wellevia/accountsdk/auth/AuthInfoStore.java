/*
 * Process-wide registry of per-platform app credentials that AuthManager checks before any
 * sign-in: a platform counts as configured once any entry exists for it, and its AuthToken is
 * handed to the handler's init.
 */
package com.wellevia.accountsdk.auth;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthInfoStore {
	
	/**
	 * Static and unsynchronized, so entries last for the whole process and a later put for the
	 * same platform replaces the earlier one.
	 */
	private static final Map<AuthPlatform, AuthToken> infos = new HashMap<>();
	
	/**
	 * Marks the platform as configured but with an EmptyToken, so hasInfo turns true and handlers
	 * receive that token.
	 */
	public static void putError(AuthPlatform platform) {
		infos.put(platform, new EmptyToken(platform));
	}
	
	/**
	 * A null or empty appId is silently ignored, which leaves any earlier entry in place.
	 */
	public static void putToken(AuthPlatform platform, String appId) {
		if (!TextUtils.isEmpty(appId)) {
			infos.put(platform, new TokenInfo(platform, appId));
		}
	}
	
	public static void putTokenWithOpenId(AuthPlatform platform, String appId, String OpenId) {
		if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(OpenId)) {
			infos.put(platform, new TokenInfo(platform, appId, OpenId));
		}
	}
	
	public static AuthToken getInfo(AuthPlatform platform) {
		return infos.get(platform);
	}
	
	public static boolean hasInfo(AuthPlatform platform) {
		return infos.containsKey(platform);
	}


	public interface AuthToken {
		String getToken();
	}
	
	public static class TokenInfo implements AuthToken {
		private final AuthPlatform platform;
		private final String      token;
		private final String      openId;
		
		public TokenInfo(AuthPlatform platform, String token) {
			this.platform = platform;
			this.token = token;
			openId = null;
		}
		
		public TokenInfo(AuthPlatform platform, String appId, String openId) {
			this.platform = platform;
			this.token = appId;
			this.openId = openId;
		}
		
		public String getToken() {
			return token;
		}
	}
	
	public static class EmptyToken implements AuthToken {
		private final AuthPlatform platform;
		
		public EmptyToken(AuthPlatform platform) {
			this.platform = platform;
		}
		
		@Override
		public String getToken() {
			return "";
		}
	}
}
