/*
 * Source-retained annotation grouping the integer codes for third-party login providers.
 */
package com.wellevia.accountsdk.network.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThirdLoginType {
    int WeChat = 1;
    int QQ = 2;
    int HuaWei = 4;
    int XiaoMi = 5;
}
