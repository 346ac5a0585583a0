package com.wellevia.accountsdk.ui.bind;

/**
 * What the bind page reports in its tracking: the login way and the third-party login source,
 * read from the launching Intent.
 */
public class BindLogInfo {
    public String loginWay;
    public String thirdLoginSource;
}
