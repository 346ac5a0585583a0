package com.brimemex.dls.marble.common.analysis;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 模塊埋點信息接口
 */
public interface AnalysisModInfo {
    /**
     * Both results must be non-null. A module without params returns an empty map.
     */
    @NotNull
    String getModName();

    @NotNull
    Map<String, Object> getModParams();
}
