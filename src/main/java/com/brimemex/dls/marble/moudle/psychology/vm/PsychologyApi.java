package com.brimemex.dls.marble.moudle.psychology.vm;

import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.network.callback.NetworkResultHandler;

import app.timeline.model.PeriodItem;
import app.timeline.model.PsychologyTestTree;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 心理学时代接口。
 */
public interface PsychologyApi {

    /**
     * 获取心理学时代列表。
     *
     * @param importantLevels 重要性的列表。
     * @return 返回心理学时代列表。
     */
    @GET("api/m/worldHistory/v1/n/psychologies/listing")
    @NotNull
    NetworkResultHandler<List<PeriodItem>> listPsychologies(@Query("importantLevels") @NotNull int[] importantLevels);

    /**
     * 加载一个心理学时代的所有结点。
     *
     * @param psychologyId 心理学时代的 ID。
     * @return 返回结点列表
     */
    @GET("api/m/lorroRa/v1/n/psychologies/listing/{psychologyId}")
    @NotNull
    NetworkResultHandler<List<NodesBean>> getPsychologyNodes(@Path("psychologyId") long psychologyId);

    /**
     * 获取学校生活的内容树。
     *
     * @return 返回学校生活的内容树。
     */
    @GET("api/m/lorroRa/v1/n/school-tests/tree")
    @NotNull
    NetworkResultHandler<PsychologyTestTree> getSchoolTestTree();

    /**
     * 提交一个学校生活的答案
     *
     * @param psychologyHistoryId 要提交的学校生活结点 id。
     */
    @POST("/api/m/lorroRa/v1/n/school-tests/result")
    @NotNull
    NetworkResultHandler<Void> submitSchoolTestResult(@Query("psychologyHistoryId") long psychologyHistoryId);

    /**
     * 获取学校生活的结果。
     *
     * @return 返回学校生活的结果。
     */
    @GET("/api/m/lorroRa/v1/n/school-tests/result")
    @NotNull
    NetworkResultHandler<NodesBean> getSchoolTestResult();

}
