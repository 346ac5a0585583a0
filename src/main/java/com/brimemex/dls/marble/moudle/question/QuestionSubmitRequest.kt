/*
 * Room entity for table question_answered holding one answer record; its two map fields are stored
 * through type converters, and Room skips the questionResults list.
 */
package com.brimemex.dls.marble.moudle.question

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import androidx.annotation.Keep

import app.annotations2.ExecutableMarker

/**
 * Converters declared on the class apply to every field, so the field-level annotations name the
 * same converters again.
 */
@TypeConverters(ListMapConverter::class, StringMapConverter::class)
@Entity(tableName = "question_answered")
@Keep
class QuestionSubmitRequest @ExecutableMarker constructor(
    @PrimaryKey
    @ColumnInfo(name = "questionRecordId")
    var id: Long? = null, // 回答记录id
    @TypeConverters(ListMapConverter::class)
    @ColumnInfo(name = "qaList")
    var qaList: HashMap<String, List<Long>>? = null,
    @TypeConverters(StringMapConverter::class)
    var audioUrlMap: HashMap<String, String>? = null,
    @Ignore
    var questionResults: List<QResult> = emptyList() //记录中间结果


){
    /**
     * Compares only the three stored fields and leaves out questionResults; the maps compare by
     * entries, so equal ids with different answers are unequal.
     */
    fun equalItem(other: QuestionSubmitRequest): Boolean{
        return id == other.id &&
                qaList == other.qaList &&
                audioUrlMap == other.audioUrlMap
    }
}
