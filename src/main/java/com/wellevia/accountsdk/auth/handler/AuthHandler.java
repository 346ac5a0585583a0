/*
 * Base class for platform sign-in handlers: AuthManager calls init with the current activity and
 * stored token before each use, then signIn or silentSignIn. By default the platform is treated as
 * installed and not awaiting activity results.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListener;

import java.lang.ref.WeakReference;

public abstract class AuthHandler {
	private Context                                 appContext      = null;
	private AuthInfoStore.AuthToken tokenSource;
	/**
	 * Weak, so a cached handler does not keep a finished activity alive; getActivity returns null
	 * once the activity is collected.
	 */
	private WeakReference<Activity> activityRef;
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	public Activity getActivity() {
		if (activityRef != null && activityRef.get() != null) {
			return activityRef.get();
		} else {
			return null;
		}
	}
	
	public boolean isAwaitingResult() {
		return false;
	}
	
	/**
	 * activity must be non-null, since its application context is read first.
	 */
	public void init(Activity activity, AuthInfoStore.AuthToken tokenSource) {
		this.appContext = activity.getApplicationContext();
		this.tokenSource = tokenSource;
		activityRef = new WeakReference<>(activity);
	}
	
	/**
	 * 不拉起授权页直接拉起授权
	 */
	public abstract void silentSignIn(Activity activity, AuthListener listener);
	
	/**
	 * @return true when the platform is installed,
	 * otherwise we'd bypass it.
	 */
	public boolean isInstalled() {
		return true;
	}
	
	/**
	 * 发起授权
	 */
	public void signIn(Activity activity, AuthListener listener) {
	}
}
