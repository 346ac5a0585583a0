package com.brimemex.dls.marble.moudle.stairs.view;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * Section 监听回调
 */
public interface StairSectionListener {
    /**
     * 切换 tips
     */
    void onTipsChanged(@Nullable String sectionId);

    /**
     * 切换小章
     *
     * @param sectionNo  小章序号
     * @param levelNo    关卡序号
     * @param sectionId  section id
     * @param nodeStatus 节点状态类型
     */
    void onSectionSelected(int sectionNo, int levelNo, @NonNull String sectionId, int nodeStatus);
}
