/*
 * Models one historical period with its id, name, time and list of events, plus view state for a
 * timeline page: selection, current event position, a hurry-up flag and a preset video URL. The
 * nested EventListBean describes a single event. Its equality and hash rest on id alone. Setting
 * its time also derives its year, so the year stays in step only when time is set through setTime.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.bean;

import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;

import java.io.Serializable;
import java.util.List;

public class PeriodEventInfoBean implements Serializable {
    private String periodName;
    private String periodId;
    private AccuracyTime time;
    private List<EventListBean> eventList;
    //是否时间页面选中的item
    private boolean isSelected;
    /**
     * Starts at 0 and changes only through setEventPosition; nothing here checks it against the
     * size of eventList.
     */
    private int eventPosition = 0;
    // 疾速/不舍昼夜
    private boolean isHurryUp;
    // 预置播放
    private String videoUrl;

    public List<EventListBean> getEventList() {
        return eventList;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public AccuracyTime getTime() {
        return time;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isHurryUp() {
        return isHurryUp;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setEventList(List<EventListBean> eventList) {
        this.eventList = eventList;
    }

    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }

    public void setHurryUp(boolean hurryUp) {
        isHurryUp = hurryUp;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTime(AccuracyTime time) {
        this.time = time;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * One event in a period's list, Serializable like its outer class.
     */
    public static class EventListBean implements Serializable {
        //事件信息
        private String id;
        private String time;
        private String title;
        private String summary;
        private String mapUrl;
        //当前事件位于它的periodEventList list中的位置
        private int periodPosition;
        private boolean hasDesc;//是否有事件详情
        private String language;//内容语言类型

        private int year;//由time解析出的年份
        /**
         * Kept apart from time: setTime does not update it, so callers must set it themselves
         * through setTimeLong.
         */
        private long timeLong;

        /**
         * Two events are equal when their ids match, whatever their titles or times, and two
         * events with null ids are also equal; for example, two events with id "7" but different
         * titles count as one entry in a set.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof EventListBean)) return false;

            return (this.getId() != null ? this.getId().equals(((EventListBean) o).getId()) : ((EventListBean) o).getId() == null);
        }

        public String getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        public int getPeriodPosition() {
            return periodPosition;
        }

        public String getSummary() {
            return summary;
        }

        public String getTime() {
            return time;
        }

        public long getTimeLong() {
            return timeLong;
        }

        public String getTitle() {
            return title;
        }

        public int getYear() {
            return year;
        }

        /**
         * Matches equals by hashing the id, or giving 0 when the id is null, so events that are
         * equal always produce the same hash.
         */
        @Override
        public int hashCode() {
            return (this.getId() != null ? this.getId().hashCode() : 0);
        }

        public boolean isHasDesc() {
            return hasDesc;
        }

        public void setHasDesc(boolean hasDesc) {
            this.hasDesc = hasDesc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMapUrl(String mapUrl) {
            this.mapUrl = mapUrl;
        }

        public void setPeriodPosition(int periodPosition) {
            this.periodPosition = periodPosition;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Also parses the string with AHDate and stores its year; there is no separate year
         * setter, so this is the only path that fills year.
         */
        public void setTime(String time) {
            this.time = time;
            this.year = AHDate.with(time).getYear();
        }

        public void setTimeLong(long timeLong) {
            this.timeLong = timeLong;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
