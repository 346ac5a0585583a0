/*
 * Hooks ASBaseActivity calls in onCreate: canCreate first, then getLayoutId, initView and
 * initData.
 */
package com.wellevia.accountsdk.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

interface ActivityDelegate {
    int getLayoutId();

    boolean canCreate(@Nullable Bundle savedInstanceState);

    void initView();

    void initData();
}
