/*
 * Describes one user shown on a card: id, name, avatar, signature, recommendation text, grade and
 * follow state. Only grade has a default (0); the other fields start null. hasFollow is a boxed
 * Boolean that can be null, so it must be checked before unboxing.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.annotation.Keep;

@Keep
public class UserCardInfo {

    private String avatar;
    /**
     * Starts at 0, so a fresh instance reports grade 0 rather than null; setGrade(null) still
     * clears it.
     */
    private Integer grade = 0;
    private Boolean hasFollow;
    /**
     * Long id, matching PostArticleCardInfo.authorId rather than the Integer authorId in
     * ArticleItem.
     */
    private Long id;
    private String name;
    private String recommend;
    private String signature;

    public String getAvatar() {
        return avatar;
    }

    public Integer getGrade() {
        return grade;
    }

    public Boolean getHasFollow() {
        return hasFollow;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getSignature() {
        return signature;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setHasFollow(Boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
