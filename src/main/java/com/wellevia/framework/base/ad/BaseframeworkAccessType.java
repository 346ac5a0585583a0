package com.wellevia.framework.base.ad;

/**
 * Where the app is published: APP uses the vendor providers, MAIN_LAND (mainland China) the
 * configured source, OVERSEA Google's advertising id.
 */
public enum BaseframeworkAccessType {
    APP,
    MAIN_LAND,
    OVERSEA
}
