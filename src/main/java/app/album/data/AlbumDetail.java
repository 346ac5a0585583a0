/*
 * Holds one album's details as a mutable bean: id and title, item counts, play count, purchase and
 * free flags, ladder-tier access info, sale info and the list of VideoItem2 entries. Each getter
 * returns exactly what the matching setter last stored, with no checks, conversions or derived
 * values, so callers fill it field by field and read it back later. The three Boolean flags start
 * as false but accept null, and the int counts start at 0.
 */
package app.album.data;

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

//专辑详情
@StabilityInferred(parameters = 0)
public final class AlbumDetail {
    public static final int $stable = 8;

    //专辑ID
    @Nullable
    private String albumId;

    //全部数量
    private int itemNumber;

    //天梯梯段信息
    @Nullable
    private KSVipInfo ladderVip;

    //是否需要天梯梯段权限才看
    @Nullable
    private Boolean ladderVipContent = false;

    //播放次数
    private int playTimes;

    //是否购买
    @Nullable
    private Boolean purchase = false;

    //售卖信息
    @Nullable
    private ProductPrice saleInfo;

    //专辑标题
    @Nullable
    private String title;

    //总数量
    private int totalElements;

    //已更新数量
    private int updatedNumber;

    //是否免费
    @Nullable
    private Boolean isFree = false;

    //获取专辑ID
    @Nullable
    public final String getAlbumId() {
        return this.albumId;
    }

    //获取全部数量
    public final int getItemNumber() {
        return this.itemNumber;
    }

    //获取天梯梯段信息
    @Nullable
    public final KSVipInfo getLadderVip() {
        return this.ladderVip;
    }

    //是否需要天梯梯段权限才看
    @Nullable
    public final Boolean getLadderVipContent() {
        // Reads false until set, but null after setLadderVipContent(null), so unboxing it without
        // a null check can throw a NullPointerException.
        return this.ladderVipContent;
    }

    //获取播放次数
    public final int getPlayTimes() {
        return this.playTimes;
    }

    //是否购买
    @Nullable
    public final Boolean getPurchase() {
        // Same false-until-set, nullable behaviour as getLadderVipContent.
        return this.purchase;
    }

    //获取售卖信息
    @Nullable
    public final ProductPrice getSaleInfo() {
        return this.saleInfo;
    }

    //获取专辑标题
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    //获取总数量
    public final int getTotalElements() {
        // Nothing ties this to itemNumber, updatedNumber or the size of the video list; each count
        // is stored on its own.
        return this.totalElements;
    }

    //获取已更新数量
    public final int getUpdatedNumber() {
        return this.updatedNumber;
    }

    //视频列表
    @Nullable
    private List<VideoItem2> videos;
    @Nullable
    public final List<VideoItem2> getVideos() {
        // Returns the held list object itself, so changes made through it show up in this album;
        // null until setVideos is called.
        return this.videos;
    }

    //是否免费
    @Nullable
    public final Boolean isFree() {
        // Returns a nullable Boolean, unlike VideoItem2.isFree, which returns a primitive that is
        // never null.
        return this.isFree;
    }

    //设置专辑ID
    public final void setAlbumId(@Nullable String albumId) {
        this.albumId = albumId;
    }


    //设置是否免费
    public final void setFree(@Nullable Boolean isFree) {
        this.isFree = isFree;
    }

    //设置全部数量
    public final void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    //设置天梯梯段信息
    public final void setLadderVip(@Nullable KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    //设置是否需要天梯梯段权限才看
    public final void setLadderVipContent(@Nullable Boolean ladderVipContent) {
        this.ladderVipContent = ladderVipContent;
    }

    //设置播放次数
    public final void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    //设置是否购买
    public final void setPurchase(@Nullable Boolean purchase) {
        this.purchase = purchase;
    }

    //设置售卖信息
    public final void setSaleInfo(@Nullable ProductPrice saleInfo) {
        this.saleInfo = saleInfo;
    }

    //设置专辑标题
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    //设置总数量
    public final void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    //设置已更新数量
    public final void setUpdatedNumber(int updatedNumber) {
        this.updatedNumber = updatedNumber;
    }

    //设置视频列表
    public final void setVideos(@Nullable List<VideoItem2> videos) {
        // Keeps the caller's list reference, so later changes to that list are seen through
        // getVideos.
        this.videos = videos;
    }
}
