package com.wellevia.dfga.sdk.app.utils;

/**
 * Marks the SDK's public classes, whose names must survive code shrinking.
 */
public interface IProguard {
}
