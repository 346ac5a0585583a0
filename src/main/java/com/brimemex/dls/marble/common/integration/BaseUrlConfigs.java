/*
 * Container that lets BaseUrlConfig repeat on a type; RetrofitManager scans its array to choose a
 * base URL.
 */
package com.brimemex.dls.marble.common.integration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @see BaseUrlConfig
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrlConfigs {
    BaseUrlConfig[] value();
}
