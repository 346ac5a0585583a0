package com.wellevia.framework.base.device;

/**
 * Where the mainland OAID is fetched from: the MIIT SDK or the vendors' own services.
 */
public enum OAIDSourceType {
    MIIT,
    MANUFACTURER
}
