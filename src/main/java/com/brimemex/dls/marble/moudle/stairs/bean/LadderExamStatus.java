/*
 * Maps each ladder exam state to a fixed int code from 0 to 3, read back with getStatus for
 * comparison with numeric status values.
 */
package com.brimemex.dls.marble.moudle.stairs.bean;

public enum LadderExamStatus {

    /**
     * 等待考试
     * */
    LADDER_WAITING(0),

    /**
     * 通过考试
     * */
    LADDER_SUCCESS(1),

    /**
     * 没有通过考试
     * */
    LADDER_FAILED(2),

    /**
     * 阶梯 完成了所有的学习步骤
     * */
    LADDER_LEARNED(3),
    ;

    private final int status;

    LadderExamStatus(int param) {
        status = param;
    }

    public final int getStatus() {
        return status;
    }

}
