/*
 * Describes one circle as listed to the user: identity, counts, the viewer's role and join state,
 * audit and flag fields, recent head images and posts. Role and audit names sit alongside the
 * fields as String constants. Only two behaviours go beyond storage: getAvatar turns the stored
 * avatar into an absolute https address, and equality and hashing use only the id.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.community.bean.Post;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class CircleItem implements Serializable {
    /**
     * Role and audit status names; the class itself never compares userRole or auditStatus to
     * them.
     */
    public static final String ADMINISTRATOR = "ADMINISTRATOR";

    public static final String COMPERE = "COMPERE";

    public static final String WAIT = "WAIT";
    public static final String REJECT = "REJECT";

    public static final String PASS = "PASS";

    private int id;
    private String name;
    private String description;
    private String avatar;
    private int contentCount;
    private int memberCount;
    private String userRole;
    private boolean hasJoin;
    private String auditStatus;
    private String orManMade;
    private int secondEdit;
    private int recommend;
    private int showNewFlag;
    /**
     * Under fastjson, this field is read from and written to the JSON key incPostNum rather than
     * incPost.
     */
    private @JSONField(name = "incPostNum")
    int incPost;
    private List<String> recentHeadImages;
    private List<Post> posts;
    /**
     * 是否关闭
     */
    private int circleClosed;

    public int getCircleClosed() {
        return circleClosed;
    }

    public void setCircleClosed(int circleClosed) {
        this.circleClosed = circleClosed;
    }

    public List<Post> getPosts() {
        return posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }

    public int getIncPost() {
        return incPost;
    }

    public void setIncPost(int incPost) {
        this.incPost = incPost;
    }

    public List<String> getRecentHeadImages() {
        return recentHeadImages;
    }

    public void setRecentHeadImages(List<String> recentHeadImages) {
        this.recentHeadImages = recentHeadImages;
    }

    public int getShowNewFlag() {
        return showNewFlag;
    }

    public void setShowNewFlag(int showNewFlag) {
        this.showNewFlag = showNewFlag;
    }

    public void setOrManMade(String orManMade) {
        this.orManMade = orManMade;
    }

    public String getOrManMade() {
        return orManMade;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getSecondEdit() {
        return secondEdit;
    }

    public void setSecondEdit(int secondEdit) {
        this.secondEdit = secondEdit;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        if (!TextUtils.isEmpty(avatar)) {
            return avatar.startsWith("http") ? avatar : "https:" + avatar;
        }
        return null;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public boolean isHasJoin() {
        return hasJoin;
    }

    public void setHasJoin(boolean hasJoin) {
        this.hasJoin = hasJoin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // CircleItem, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;

        CircleItem that = (CircleItem) o;

        // Equality uses id alone: two items with the same id but different names or counts are
        // equal, so a HashSet keeps only the first one added.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id to match equals; Objects.hash gives 31 + id, so id 7 hashes to 38.
        // Calling setId while the item sits in a hash-based collection makes later lookups miss
        // it.
        return Objects.hash(id);
    }
}
