package remote;

import speech.data.MusicBoard;
import speech.data.MusicChannel;
import speech.data.SpeechData;

import app.network.callback.NetworkResultHandler;

import java.util.List;

import kv0.f_2;
import kv0.s_2;

/**
 * Each {name} in a path matches the s_2 parameter that carries the same name.
 */
public interface MusicNetApi {
    /**
     * 获取所有标签
     */
    @f_2("/api/m/tts/v1/n/allChannel")
    NetworkResultHandler<List<MusicChannel>> getAllChannel();

    /**
     * 获取榜单列表
     */
    @f_2("/api/m/music/n/listBoard/top/{top}/{language}")
    NetworkResultHandler<List<MusicBoard>> getBoardList(@s_2("top") int top, @s_2("language") String language);

    /**
     * 获取列表（分页）
     */
    @f_2("/api/m/tts/v1/n/list/{channel}/{from}/{count}")
    NetworkResultHandler<SpeechData> getTtsListPage(@s_2("channel") String channel, @s_2("from") int from, @s_2("count") int count);

    /**
     * 获取列表
     */
    @f_2("/api/m/tts/v1/n/listById/{channel}/{id}")
    NetworkResultHandler<SpeechData> getTtsListById(@s_2("channel") String channel, @s_2("id") String id);

    /**
     * 获取列表
     */
    @f_2("/api/m/tts/v1/n/listById/{channel}/{id}/{count}")
    NetworkResultHandler<SpeechData> getTtsListByIdWithCount(@s_2("channel") String channel, @s_2("id") String id, @s_2("count") int count);
}
