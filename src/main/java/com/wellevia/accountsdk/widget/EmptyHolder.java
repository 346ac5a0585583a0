/*
 * Declares a final class with no members in the widget package.
 */
package com.wellevia.accountsdk.widget;

public final class EmptyHolder {
}
