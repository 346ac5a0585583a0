package com.brimemex.dls.marble.common.integration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * you can set a baseUrl to a service interface for a given net type
 */
@Repeatable(BaseUrlConfigs.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrlConfig {
    String baseUrl();

    /**
     * Compared with equals against the current net type from NetConfigManager, so only an exact,
     * case-sensitive match counts.
     */
    String netType();
}
