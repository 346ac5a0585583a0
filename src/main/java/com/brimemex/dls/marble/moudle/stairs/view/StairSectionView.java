package com.brimemex.dls.marble.moudle.stairs.view;

import com.brimemex.dls.marble.moudle.stairs.bean.StairSection;

import kotlin.Pair;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * 单个 Section 处理
 */
public interface StairSectionView {
    /**
     * 展示当前 level
     *
     * @param sectionNo 小章序号
     */
    void showCurrentLevel(int sectionNo);

    /**
     * 清空数据
     */
    void clearSections();

    /**
     * 展示小章
     */
    void showSection(@NonNull StairSection section);

    /**
     * 展示 exam 提示
     *
     * @param examTip 展示提示
     */
    void showExamTips(@NonNull String examTip);

    /**
     * 计算 node 的坐标
     *
     * @param sectionNo  小章序号
     * @param levelNo    关卡序号
     * @param nodeStatus 节点状态
     * @return 节点坐标
     */
    @Nullable
    Pair<Integer, Integer> calculateNodePosition(int sectionNo, int levelNo, @NonNull String examNo, int nodeStatus);
}
