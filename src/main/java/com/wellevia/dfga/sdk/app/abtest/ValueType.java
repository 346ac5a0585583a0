/*
 * Names the declared types that an A/B test value may have.
 */
package com.wellevia.dfga.sdk.app.abtest;

enum ValueType {
    STRING("string"),
    BOOL("bool"),
    NUMBER("number");

    ValueType(String value) {
    }
}
