/*
 * Extension that copies an audiobook item's id, title, url, timing fields and cover into a new
 * Music object, with mode set to 2.
 */
package com.brimemex.dls.marble.moudle.audiobook.play

import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

/**
 * 拓展：将 AudioBook的课程信息转换为 可播放实体 Music
 */
fun AudioBookResult.Items.toMusic(cover:String = coverUrl ?: ""): Music {
    val music = Music()
    music.id = id.toString()
    music.name = title
    music.url = url
    music.duration = duration
    music.contentDate = contentDate
    music.mode = 2
    music.coverUrl = cover
    return music
}
