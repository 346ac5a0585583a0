package com.wellevia.dfga.sdk.app.bean;

/**
 * The SDK's default log domains (assets/domain.json), tried in order.
 */
public class DomainConfigBean {
    private String primary;
    private String secondary;
    private String tertiary;

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }
}
