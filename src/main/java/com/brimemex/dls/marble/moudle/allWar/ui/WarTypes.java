/*
 * String constants naming four war-related categories, each marked non-null and exposed as public
 * static final for use as keys or type tags.
 */
package com.brimemex.dls.marble.moudle.allWar.ui;

import org.jetbrains.annotations.NotNull;

public final class WarTypes {
    @NotNull
    public static final String WAR = "war";
    @NotNull
    public static final String MILITARY_TECHNOLOGY = "military_technology";
    @NotNull
    public static final String CHARACTER = "character";
    @NotNull
    public static final String MILITARY_ORGANIZATION = "military_organization";
}
