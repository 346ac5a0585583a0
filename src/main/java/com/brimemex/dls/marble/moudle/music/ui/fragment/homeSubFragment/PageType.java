/*
 * Fixes three home music pages, each with a music-type key, an integer channel and a module name;
 * getEntries lists them in declaration order through a Kotlin entries list.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageType implements Serializable {
    /**
     * Arguments run musicType, channel, modName, so this constant holds musicType WESTERN_MUSIC,
     * channel 6 and modName westernMusic.
     */
    PAGE_WEST_MUSIC("WESTERN_MUSIC", 6, "westernMusic"),
    PAGE_CHINESE_MUSIC("CHINESE_MUSIC", 26, "chinaMusic"),
    PAGE_WORLD_NATIONAL_MUSIC("WORLD_MUSIC", 27, "worldMusic");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int channel;
    @NotNull
    private final String modName;
    @NotNull
    private final String musicType;

    /**
     * Enum serialization writes only the constant name, so these values are taken from the
     * declaration on read, and renaming a constant breaks reading older serialized forms.
     */
    PageType(String musicType, int channel, String modName) {
        this.musicType = musicType;
        this.channel = channel;
        this.modName = modName;
    }

    @NotNull
    public static EnumEntries<PageType> getEntries() {
        return $ENTRIES;
    }

    public final int getChannel() {
        return this.channel;
    }

    @NotNull
    public final String getModName() {
        return this.modName;
    }

    @NotNull
    public final String getMusicType() {
        return this.musicType;
    }
}
