package com.brimemex.dls.marble.moudle.question;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * 已经答过的问题的 DAO。
 */
@Dao
public interface QuestionAnsweredDao {

    /**
     * 通过记录的 ID 获取通关记录。
     *
     * @param recordId 记录的 ID
     * @return 返回记录
     */
    @Query("SELECT * FROM question_answered WHERE questionRecordId = :recordId")
    @Nullable
    QuestionSubmitRequest getAnswersById(long recordId);

    /**
     * 通过记录的 ID 获取通关记录的 Flow。
     * @param recordId 记录的 ID
     */
    @Query("SELECT * FROM question_answered WHERE questionRecordId = :recordId")
    @NotNull
    Flow<QuestionSubmitRequest> getAnswersByIdWithFlow(long recordId);

    /**
     * 通过记录的 ID 获取通关记录的 Flow，相同的值不重复发出。
     * @param recordId 记录的 ID
     */
    @NotNull
    default Flow<QuestionSubmitRequest> getAnswersDistinctUntilChanged(long recordId) {
        // The wrapped flow emits null while no row has this id. A row with the id inserted later,
        // or a row deleted later, changes what it emits.
        return FlowKt.distinctUntilChanged(getAnswersByIdWithFlow(recordId));
    }

    /**
     * 添加一条记录
     * @param submitRequest 要添加的记录
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull QuestionSubmitRequest submitRequest, @NotNull Continuation<? super Unit> $completion);

    /**
     * 更新答案
     * @param submitRequest 要更新的内容
     */
    @Update
    @Nullable
    Object updateAnswers(@NotNull QuestionSubmitRequest submitRequest, @NotNull Continuation<? super Unit> $completion);

    /**
     * 通过记录的 ID 删除记录
     * @param recordId 记录的 ID
     */
    @Query("DELETE FROM question_answered WHERE questionRecordId = :recordId")
    @Nullable
    Object deleteById(long recordId, @NotNull Continuation<? super Unit> $completion);

    /**
     * 删除所有记录
     */
    @Query("DELETE FROM question_answered")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);
}
