/*
 * Holds one content resource record as a mutable bean: id, title, image, link, price, source, a
 * delete flag, and the creating and updating users and times. Every field is nullable with no
 * starting value, and each getter returns exactly what its setter stored, with no checks across
 * fields. Times stay as the strings given, so any parsing or ordering is left to callers.
 */
package app.album.data;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ContentItem {
    public static final int $stable = 8;

    //创建时间
    @Nullable
    private String createTime;

    //创建用户ID
    @Nullable
    private Integer createUserId;

    //是否删除
    @Nullable
    private Boolean isDeleted;

    //资源ID
    @Nullable
    private Integer id;

    //图片
    @Nullable
    private String image;

    //链接url
    @Nullable
    private String linkUrl;

    //价格
    @Nullable
    private Integer price;

    //来源
    @Nullable
    private String source;

    //标题
    @Nullable
    private String title;

    //更新时间
    @Nullable
    private String updateTime;

    //更新用户ID
    @Nullable
    private Integer updateUserId;

    //获取创建时间
    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    //获取创建用户ID
    @Nullable
    public final Integer getCreateUserId() {
        return this.createUserId;
    }

    //获取资源ID
    @Nullable
    public final Integer getId() {
        // A boxed Integer: null until setId is called, and comparing two ids with == compares
        // object identity rather than value, so use equals.
        return this.id;
    }

    //获取图片
    @Nullable
    public final String getImage() {
        return this.image;
    }

    //获取链接url
    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    //获取价格
    @Nullable
    public final Integer getPrice() {
        // Whole number kept with no unit or scale applied here; null means no price was set, not a
        // price of zero.
        return this.price;
    }

    //获取来源
    @Nullable
    public final String getSource() {
        return this.source;
    }

    //获取标题
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    //获取更新时间
    @Nullable
    public final String getUpdateTime() {
        return this.updateTime;
    }

    //获取更新用户ID
    @Nullable
    public final Integer getUpdateUserId() {
        return this.updateUserId;
    }

    //是否删除
    @Nullable
    public final Boolean isDeleted() {
        // Null when never set, which is distinct from false.
        return this.isDeleted;
    }

    //设置创建时间
    public final void setCreateTime(@Nullable String createTime) {
        // Stored as the raw string; no date format is checked.
        this.createTime = createTime;
    }

    //设置创建用户ID
    public final void setCreateUserId(@Nullable Integer createUserId) {
        this.createUserId = createUserId;
    }

    //设置是否删除
    public final void setDeleted(@Nullable Boolean isDeleted) {
        // Setter name drops the is prefix used by the field and the isDeleted getter.
        this.isDeleted = isDeleted;
    }

    //设置资源ID
    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    //设置图片
    public final void setImage(@Nullable String image) {
        this.image = image;
    }

    //设置链接url
    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    //设置价格
    public final void setPrice(@Nullable Integer price) {
        this.price = price;
    }

    //设置来源
    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    //设置标题
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    //设置更新时间
    public final void setUpdateTime(@Nullable String updateTime) {
        this.updateTime = updateTime;
    }

    //设置更新用户ID
    public final void setUpdateUserId(@Nullable Integer updateUserId) {
        this.updateUserId = updateUserId;
    }
}
