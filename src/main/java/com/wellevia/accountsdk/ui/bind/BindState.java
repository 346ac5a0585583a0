/*
 * Contract for a bind page's state: it reads launch extras from an Intent, attaches to an
 * activity, and exposes the bind type, source, platform, ticket and origin.
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Intent;

import com.wellevia.accountsdk.ui.ASBaseActivity;

public interface BindState {
  public void readIntent(Intent intent);

  public void attachActivity(ASBaseActivity activity);

  public BindLogInfo getBindRequest();

  public boolean isBindRequired();

  public void refresh();

  public int getBindType();

  public int getLoginFrom();

  public String getSource();

  public int getPlatformType();

  public String getTicket();
}
