package com.brimemex.dls.marble.moudle.allWar.ui;

import app.annotation2.k_2;

/**
 * The values are lowercase strings, so changing one changes the text every user of the constant
 * gets.
 */
public final class WarTypes {
    @k_2
    public static final String WAR = "war";
    @k_2
    public static final String MILITARY_TECHNOLOGY = "military_technology";
    @k_2
    public static final String CHARACTER = "character";
    @k_2
    public static final String MILITARY_ORGANIZATION = "military_organization";
}
