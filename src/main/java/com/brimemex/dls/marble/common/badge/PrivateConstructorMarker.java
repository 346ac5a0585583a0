package com.brimemex.dls.marble.common.badge;

/**
 * Marker parameter type for the {@link BadgeManager} singleton constructor.
 */
public final class PrivateConstructorMarker {}
