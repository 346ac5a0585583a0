/*
 * Bean for a node's detail response as fastjson fills it. It holds the first article page as a
 * MultiPage, info entries, timeline items, achievements grouped by media type, several reference
 * and book lists, and image, audio and video lists with separate totals. Apart from the nested
 * AuthorProductionItem, it is all plain getters and setters. AuthorProductionItem groups
 * Production entries for one media type, gets its tab title from MediaType, and sorts by count
 * from largest to smallest.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean;

import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.timeline3.TimelineItem;

import app.community.article.ReferencedItem;
import app.community.article.PhilosophyBook;
import app.community.article.Relationship;
import app.community.article.Represent;

/**
 * 节点详情类
 */
public class NodeDetail {

    /**
     * Same paging wrapper that ArticleTransData reads, so its total and list describe only the
     * first page of this node's articles.
     */
    private MultiPage<ItemArticleDTO> articles;
    private String avatar;
    private String disambiguation;
    /**
     * Declared as a concrete ArrayList, so setInfos only accepts an ArrayList, while some sibling
     * fields use List.
     */
    private ArrayList<InfoData> infos;
    private String itemName;
    private String school;
    private String schoolOrigin;
    private String summary;
    private String itemId;
    /**
     * Boxed, so it is null when the JSON has no value, and unboxing it into a long would throw.
     */
    private Long timeAxisNum;
    private String timeAxisNodeId;
    private List<TimelineItem> timeAxisList;
    /**
     * Groups of productions by media type; sorting this list with its natural order puts the group
     * with the highest count first.
     */
    private ArrayList<AuthorProductionItem> achievementVO;

    /**
     * Primitive, so it reads 0 when the JSON has no value.
     */
    private int philosophyType;
    private List<ReferencedItem> influence;
    private List<ReferencedItem> personalInfluence;
    private List<Represent> represent;
    private List<PhilosophyBook> philBooks;
    private List<Relationship> relationships;

    /**
     * Only the video list is typed as List; the image and audio lists below need an ArrayList in
     * their setters.
     */
    private List<ItemMediaAuthorInfoVO> videoMedial;
    private ArrayList<ItemMediaAuthorInfoVO> imageMedial;
    private ArrayList<ItemMediaAuthorInfoVO> audios;
    /**
     * These totals are set independently of the media lists, so they can exceed the list sizes,
     * and they default to 0 when absent.
     */
    private long totalImages;
    private long totalAudios;
    private long totalVideos;

    public ArrayList<AuthorProductionItem> getAchievementVO() {
        return achievementVO;
    }

    public MultiPage<ItemArticleDTO> getArticles() {
        return articles;
    }

    public ArrayList<ItemMediaAuthorInfoVO> getAudios() {
        return audios;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisambiguation() {
        return disambiguation;
    }

    public ArrayList<ItemMediaAuthorInfoVO> getImageMedial() {
        return imageMedial;
    }

    public List<ReferencedItem> getInfluence() {
        return influence;
    }

    public ArrayList<InfoData> getInfos() {
        return infos;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public List<ReferencedItem> getPersonalInfluence() {
        return personalInfluence;
    }

    public List<PhilosophyBook> getPhilBooks() {
        return philBooks;
    }

    public int getPhilosophyType() {
        return philosophyType;
    }

    public List<Relationship> getRelationships() {
        return relationships;
    }

    public List<Represent> getRepresent() {
        return represent;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolOrigin() {
        return schoolOrigin;
    }

    public String getSummary() {
        return summary;
    }

    public List<TimelineItem> getTimeAxisList() {
        return timeAxisList;
    }

    public String getTimeAxisNodeId() {
        return timeAxisNodeId;
    }

    public Long getTimeAxisNum() {
        return timeAxisNum;
    }

    public long getTotalAudios() {
        return totalAudios;
    }

    public long getTotalImages() {
        return totalImages;
    }

    public long getTotalVideos() {
        return totalVideos;
    }

    public List<ItemMediaAuthorInfoVO> getVideoMedial() {
        return videoMedial;
    }

    public void setAchievementVO(ArrayList<AuthorProductionItem> achievementVO) {
        this.achievementVO = achievementVO;
    }

    public void setArticles(MultiPage<ItemArticleDTO> articles) {
        this.articles = articles;
    }

    public void setAudios(ArrayList<ItemMediaAuthorInfoVO> audios) {
        this.audios = audios;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public void setImageMedial(ArrayList<ItemMediaAuthorInfoVO> imageMedial) {
        this.imageMedial = imageMedial;
    }

    public void setInfluence(List<ReferencedItem> influence) {
        this.influence = influence;
    }

    public void setInfos(ArrayList<InfoData> infos) {
        this.infos = infos;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPersonalInfluence(List<ReferencedItem> personalInfluence) {
        this.personalInfluence = personalInfluence;
    }

    public void setPhilBooks(List<PhilosophyBook> philBooks) {
        this.philBooks = philBooks;
    }

    public void setPhilosophyType(int philosophyType) {
        this.philosophyType = philosophyType;
    }

    public void setRelationships(List<Relationship> relationships) {
        this.relationships = relationships;
    }

    public void setRepresent(List<Represent> represent) {
        this.represent = represent;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolOrigin(String schoolOrigin) {
        this.schoolOrigin = schoolOrigin;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeAxisList(List<TimelineItem> timeAxisList) {
        this.timeAxisList = timeAxisList;
    }

    public void setTimeAxisNodeId(String timeAxisNodeId) {
        this.timeAxisNodeId = timeAxisNodeId;
    }

    public void setTimeAxisNum(Long timeAxisNum) {
        this.timeAxisNum = timeAxisNum;
    }

    public void setTotalAudios(long totalAudios) {
        this.totalAudios = totalAudios;
    }

    public void setTotalImages(long totalImages) {
        this.totalImages = totalImages;
    }

    public void setTotalVideos(long totalVideos) {
        this.totalVideos = totalVideos;
    }

    public void setVideoMedial(List<ItemMediaAuthorInfoVO> videoMedial) {
        this.videoMedial = videoMedial;
    }

    /**
     * Serializable group of productions for one media type; its natural order is by count, largest
     * first.
     */
    public static class AuthorProductionItem implements Comparable<AuthorProductionItem>, Serializable{

        /**
         * {@link MediaType}
         */
        private int mediaType;
        private ArrayList<Production> list;
        /**
         * Set separately from list, so it may differ from list.size(); compareTo uses this field,
         * not the list size.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public ArrayList<Production> getList() {
            return list;
        }

        public int getMediaType() {
            return mediaType;
        }

        /**
         * The title is looked up from the stored mediaType code on each call; nothing is cached.
         */
        public String getTabTitle() {
            return MediaType.getTabTitle(mediaType);
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(ArrayList<Production> list) {
            this.list = list;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        @Override
        public int compareTo(AuthorProductionItem o) {
            // Reversed subtraction gives a descending order: comparing a count of 3 against 7
            // returns 7 - 3 = 4, so the item with 7 sorts first.
            return o.count - count;
        }
    }
}
