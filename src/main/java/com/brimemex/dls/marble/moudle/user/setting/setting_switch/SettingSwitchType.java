package com.brimemex.dls.marble.moudle.user.setting.setting_switch;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum SettingSwitchType {

    /**
     * 签到提醒开关
     */
    CHECK_IN_REMIND(1),

    /**
     * 自定义推荐开关
     */
    CUSTOM_RECOMMEND(2),

    /**
     * 权限管理
     */
    AUTH_MANAGER(3),

    /**
     * 允许别人赞过我开关
     */
    LIKE_OPEN(4),

    /**
     * 允许别人收藏过我的开关
     */
    FAVOR_OPEN(5),

    /**
     * 天梯竞赛功能中的推送
     */
    HEAVEN_LADDER_PROGRESS_DAILY(6),

    /**
     * 微信 获取一次性订阅权限
     */
    WECHAT_SUBSCRIBE(7),

    /**
     * 青少年模式
     */
    TEEN_MODE(8);

    /**
     * The integer sent or matched for this switch. Codes follow declaration order, but callers
     * should use getType rather than ordinal().
     */
    private final int type;

    SettingSwitchType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /**
     * Created once in the static initializer, so every getEntries call returns the same list.
     */
    private static final EnumEntries<SettingSwitchType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SettingSwitchType> getEntries() {
        return entries;
    }
}
