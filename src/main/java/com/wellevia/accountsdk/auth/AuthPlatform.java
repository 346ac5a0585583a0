/*
 * Sign-in platforms; AuthManager registers a handler class for each one.
 */
package com.wellevia.accountsdk.auth;

public enum  AuthPlatform {
	QQ, WeChat, HuaWei, XiaoMi
}
