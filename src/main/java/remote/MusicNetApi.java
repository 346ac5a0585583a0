package remote;

import speech.data.MusicBoard;
import speech.data.MusicChannel;
import speech.data.SpeechData;

import app.network.callback.NetworkResultHandler;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Each {name} in a path matches the Path parameter that carries the same name.
 */
public interface MusicNetApi {
    /**
     * 获取所有标签
     */
    @GET("/api/m/tts/v1/n/allChannel")
    NetworkResultHandler<List<MusicChannel>> getAllChannel();

    /**
     * 获取榜单列表
     */
    @GET("/api/m/music/n/listBoard/top/{top}/{language}")
    NetworkResultHandler<List<MusicBoard>> getBoardList(@Path("top") int top, @Path("language") String language);

    /**
     * 获取列表（分页）
     */
    @GET("/api/m/tts/v1/n/list/{channel}/{from}/{count}")
    NetworkResultHandler<SpeechData> getTtsListPage(@Path("channel") String channel, @Path("from") int from, @Path("count") int count);

    /**
     * 获取列表
     */
    @GET("/api/m/tts/v1/n/listById/{channel}/{id}")
    NetworkResultHandler<SpeechData> getTtsListById(@Path("channel") String channel, @Path("id") String id);

    /**
     * 获取列表
     */
    @GET("/api/m/tts/v1/n/listById/{channel}/{id}/{count}")
    NetworkResultHandler<SpeechData> getTtsListByIdWithCount(@Path("channel") String channel, @Path("id") String id, @Path("count") int count);
}
