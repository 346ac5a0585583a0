/*
 * Selects how ABTestManager refreshes its A/B test configuration from the network.
 */
package com.wellevia.dfga.sdk.app.abtest;

enum RefreshMode {
    Default,
    /**
     * 定时自动请求网络，每15分钟
     */
    TIMER,
    /**
     * 只请求一次网络，不进行定时
     */
    ONCE
}
