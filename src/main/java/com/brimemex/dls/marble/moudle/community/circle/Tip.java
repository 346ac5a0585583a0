/*
 * Three constants for circle actions; declaration order fixes each ordinal().
 */
package com.brimemex.dls.marble.moudle.community.circle;

public enum Tip {

    // 圈子管理
    CIRCLE_MAIN_MANAGER,
    SQUARE_MINE_CIRCLE,
    // 创建圈子
    CIRCLE_CREATE;
}
