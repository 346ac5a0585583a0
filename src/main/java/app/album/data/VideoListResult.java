/*
 * Holds one titled group of AlbumInfo2 entries plus a count, as a mutable bean whose getters
 * return exactly what the setters stored. totalElements is a nullable Integer set on its own, so
 * it need not equal the list's size.
 */
package app.album.data;

import java.util.ArrayList;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoListResult {
    public static final int $stable = 8;

    //专辑数据
    @Nullable
    private ArrayList<AlbumInfo2> list;

    //标题
    @Nullable
    private String title;

    //每组视频总数
    @Nullable
    private Integer totalElements;

    //获得专辑数据
    @Nullable
    public final ArrayList<AlbumInfo2> getList() {
        // Returns the held ArrayList itself, so edits through it change this result; null until
        // setList is called.
        return this.list;
    }

    //获得标题
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    //获得每组视频总数
    @Nullable
    public final Integer getTotalElements() {
        return this.totalElements;
    }

    //设置专辑列表
    public final void setList(@Nullable ArrayList<AlbumInfo2> albumList) {
        this.list = albumList;
    }

    //设置标题
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    //设置每组视频数量
    public final void setTotalElements(@Nullable Integer totalElements) {
        this.totalElements = totalElements;
    }
}
