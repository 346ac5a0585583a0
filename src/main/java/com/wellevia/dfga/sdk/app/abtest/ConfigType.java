/*
 * Names the two kinds of configuration group a server A/B result can carry.
 */
package com.wellevia.dfga.sdk.app.abtest;

enum ConfigType {
    EXPERIMENT("experiment"),
    PLAN("plan");

    ConfigType(String value) {
    }
}
