/*
 * Maps integer media codes to display titles. Codes 1–4 are media files and 11–14 are physical
 * items, and getTabTitle finds a title by its code.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean

/**
 * 媒体类型
 */
enum class MediaType(val type: Int, val title: String) {
    PIC(1, "图片"),
    VIDEO(2, "视频"),
    AUDIO(3, "音频"),
    FILE(4, "文档"),

    //实物类型
    PAINTING(11, "画作"),
    MONUMENT(12, "古迹"),
    MUSIC(13, "音乐"),
    BOOK(14, "书籍");

    companion object {
        @JvmStatic
        fun getTabTitle(t: Int): String {
            // A code not in the enum, such as 5, gives an empty title.
            return values().find { it.type == t }?.title ?: ""
        }
    }
}
