/*
 * Fixed set of top-100 module kinds, each with a string code. For CHINESE_HISTORY and
 * SCIENCE_HISTORY the code differs from the constant name, so matching a code must compare
 * getModule(), not name().
 */
package com.brimemex.dls.marble.moudle.top100.common;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModuleTypeEnum {

    MUSIC("MUSIC"), //音乐


    MONUMENT("MONUMENT"), //古迹


    BOOK("BOOK"), //书籍


    PAINTING("PAINTING"), //绘画


    CHINESE_HISTORY("CHINA_HISTORY"), //中国历史


    WORLD_HISTORY("WORLD_HISTORY"), //世界历史


    ART_HISTORY("ART_HISTORY"), //美术历史


    SCIENCE_HISTORY("TECHNOLOGY"); //科技

    /**
     * Built once from values(), so getEntries returns the same list each time, in declaration
     * order.
     */
    private static final EnumEntries<ModuleTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    public static EnumEntries<ModuleTypeEnum> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    private final String module;

    ModuleTypeEnum(String module) {
        this.module = module;
    }

    @NonNull
    public final String getModule() {
        return module;
    }


}
