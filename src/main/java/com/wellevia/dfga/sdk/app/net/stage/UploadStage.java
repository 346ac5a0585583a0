package com.wellevia.dfga.sdk.app.net.stage;

/**
 * 埋点上报阶段
 */
public enum UploadStage {

    INIT,
    UPLOAD,
    // ab_test v1 接口
    ABTEST,
    // ab_test v2 接口
    ABTESTV2
}
