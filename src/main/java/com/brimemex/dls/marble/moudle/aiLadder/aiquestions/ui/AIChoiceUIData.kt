/*
 * Holds the fixed values one choice question screen displays: title, options, current selection,
 * skip permission, start index, coin price, completion state and type.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

data class AIChoiceUIData(
    val title: String,                    // 题目标题
    val options: List<String>,            // 题目选项
    val userChoiceIndex: Int,             // 用户当前选择的索引
    val canSkip: Boolean,                 // 是否可跳过
    val startIndex: Int,                  // 起始题目索引
    val aiCoinPriceText: Int,             // AI币价格文本
    val completeState: Int,              // 完成状态
    val aiType: Int,                      // AI类型
)
