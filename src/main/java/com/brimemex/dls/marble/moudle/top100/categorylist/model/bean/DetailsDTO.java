/*
 * Plain data holder for one entry of a category list: an article's id and title, year, periodNme,
 * item type, progress, rank, summary, top image, a numeric id and an optional nested Audio record.
 * Each field is read and written only through its own getter and setter, with no checks or derived
 * values, so whatever a parser or caller sets comes back unchanged, including null or empty
 * strings. The answer field lives beside the others but is kept out of fastjson output.
 */
package com.brimemex.dls.marble.moudle.top100.categorylist.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.model2.QuizProgress;

public class DetailsDTO {
    private String articleId;
    private String articleTitle;
    private String year;
    private String periodNme;
    private int itemType;
    private float progress;
    @JSONField(serialize = false)
    private QuizProgress answer;
    private int rank;
    private String summary;
    private String topImg;
    private int id;
    private Audio audio;

    public QuizProgress getAnswer() {
        return answer;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public Audio getAudio() {
        return audio;
    }

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPeriodNme() {
        return periodNme;
    }

    public float getProgress() {
        return progress;
    }

    public int getRank() {
        return rank;
    }

    public String getSummary() {
        return summary;
    }

    public String getTopImg() {
        return topImg;
    }

    public String getYear() {
        return year;
    }

    public void setAnswer(QuizProgress answer) {
        this.answer = answer;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPeriodNme(String periodNme) {
        this.periodNme = periodNme;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Nested audio record for an entry. The parent's audio field is null until setAudio is called
     * or a parser fills it, so callers must check it before reading id, musicTitle or url.
     */
    public static class Audio {
        private String id;
        private String musicTitle;
        private String url;

        public String getId() {
            return id;
        }

        public String getMusicTitle() {
            return musicTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMusicTitle(String musicTitle) {
            this.musicTitle = musicTitle;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
