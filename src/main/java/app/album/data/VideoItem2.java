/*
 * Holds one video entry in an album as a mutable bean: ids, title, cover, url, duration, sort
 * position, play parameters, purchase and free flags, ladder-tier access info and a selection
 * flag. Each getter returns what its setter last stored, unchanged and unchecked. Duration starts
 * at 0, url at an empty string and the two Boolean flags at false, yet all of these accept null,
 * while isFree, isSelected and orderIndex are primitives that can never be null.
 */
package app.album.data;

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

//视频列表项
@StabilityInferred(parameters = 0)
public final class VideoItem2 {
    public static final int $stable = 8;

    //专辑ID
    @Nullable
    private String albumId;

    //视频封面
    @Nullable
    private String cover;

    //视频时长
    @Nullable
    private Integer duration = 0;

    //是否免费
    private boolean isFree;

    //视频ID
    @Nullable
    private String id;

    //天梯梯段信息
    @Nullable
    private KSVipInfo ladderVip;

    //是否需要天梯梯段权限才看
    @Nullable
    private Boolean isLadderVipContent = false;

    //排序索引
    private int orderIndex;

    //播放参数
    @Nullable
    private PlayParam2 playParam;

    //是否购买
    @Nullable
    private Boolean purchase = false;

    //是否选中
    private boolean isSelected;

    //视频标题
    @Nullable
    private String title;

    //视频地址
    @Nullable
    private String url = "";

    //获取专辑ID
    @Nullable
    public final String getAlbumId() {
        return this.albumId;
    }

    //获取视频封面
    @Nullable
    public final String getCover() {
        return this.cover;
    }

    //获取视频时长
    @Nullable
    public final Integer getDuration() {
        // Reads 0 until set, but null after setDuration(null); no time unit is applied here.
        return this.duration;
    }

    //获取视频ID
    @Nullable
    public final String getId() {
        return this.id;
    }

    //获取天梯梯段信息
    @Nullable
    public final KSVipInfo getLadderVip() {
        return this.ladderVip;
    }

    //获取排序索引
    public final int getOrderIndex() {
        // Kept as given; nothing here keeps indexes unique or contiguous across the items of an
        // album.
        return this.orderIndex;
    }

    //获取播放参数
    @Nullable
    public final PlayParam2 getPlayParam() {
        return this.playParam;
    }

    //获取是否购买
    @Nullable
    public final Boolean getPurchase() {
        return this.purchase;
    }

    //获取视频标题
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    //获取视频地址
    @Nullable
    public final String getUrl() {
        // An unset url reads as an empty string rather than null, so check for both before using
        // it.
        return this.url;
    }

    //是否免费
    public final boolean isFree() {
        return this.isFree;
    }

    //是否需要天梯梯段权限才看
    @Nullable
    public final Boolean isLadderVipContent() {
        return this.isLadderVipContent;
    }

    //是否选中
    public final boolean isSelected() {
        // Only setSelected changes this; selecting one item does not clear the flag on any other
        // item.
        return this.isSelected;
    }

    //设置专辑ID
    public final void setAlbumId(@Nullable String albumId) {
        this.albumId = albumId;
    }

    //设置视频封面
    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    //设置视频时长
    public final void setDuration(@Nullable Integer duration) {
        this.duration = duration;
    }

    //设置是否免费
    public final void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    //设置视频ID
    public final void setId(@Nullable String id) {
        this.id = id;
    }

    //设置天梯梯段信息
    public final void setLadderVip(@Nullable KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    //设置是否需要天梯梯段权限才看
    public final void setLadderVipContent(@Nullable Boolean isLadderVipContent) {
        // Setter name drops the is prefix that the field and the isLadderVipContent getter use.
        this.isLadderVipContent = isLadderVipContent;
    }

    //设置排序索引
    public final void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    //设置播放参数
    public final void setPlayParam(@Nullable PlayParam2 playParam) {
        this.playParam = playParam;
    }

    //设置是否购买
    public final void setPurchase(@Nullable Boolean purchase) {
        this.purchase = purchase;
    }

    //设置是否选中
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    //设置视频标题
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    //设置视频地址
    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
