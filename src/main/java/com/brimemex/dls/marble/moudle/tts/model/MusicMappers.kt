package com.brimemex.dls.marble.moudle.tts.model

import com.bratelor.dls.marble.bean.Music
import music.MusicBillboardEntry
import music.MusicianBoardEntry
import speech.data.Speech

/*
 * Description: 音乐Model的映射逻辑
 */

fun billboardToMusic(list: List<MusicBillboardEntry>): MutableList<Music> {
    return list.map {
        Music().apply {
            artist = it.author
            duration = it.duration
            durationStr = it.durationStr
            id = it.musicId
            mode = 0
            name = it.musicTitle
            url = "https:" + it.musicUrl
        }
    } as MutableList<Music>
}

fun musicianItemsToMusic(list: List<MusicianBoardEntry>):MutableList<Music> {
    return list.map {
        Music().apply {
            artist = it.author
            // The duration is converted with toInt, so for a fractional type the fraction is
            // dropped.
            duration = it.duration.toInt()
            durationStr = it.durationStr
            id = it.musicId
            mode = 0
            name = it.musicTitle
            url = "https:" + it.musicUrl
        }
    } as MutableList<Music>
}

fun ttsSpeechToMusic(list: List<Speech>, channel: String):MutableList<Music> {
     return list.map {
        Music().apply {
            name = it.title
            id = it.id
            // The channel comes from the caller because Speech entries do not carry one; artist
            // and durationStr are left unset.
            this.channel = channel
            duration = it.duration.toInt()
            url = "https:" + it.url
            mode = 1
        }
    } as MutableList<Music>
}
