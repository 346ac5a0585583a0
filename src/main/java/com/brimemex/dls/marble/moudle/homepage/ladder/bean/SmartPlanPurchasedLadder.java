/*
 * Models a purchased-ladder response for the smart plan: a top-level status and ladder type, a
 * Guide with learn-day bounds and a list of difficulty Levels, and a list of Ladders. fastjson
 * fills each annotated field from the key named in its JSONField annotation. The nested static
 * classes serve as the element types for the guide and ladders keys. Two members have no JSONField
 * annotation: the static currentSelectLevel on Levels, whose single value is shared by all Levels
 * instances, and the per-item select flag on Ladders, which callers toggle to track a choice.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class SmartPlanPurchasedLadder {

    @JSONField(name = "guide")
    private Guide guide;
    @JSONField(name = "ladderTypeEnum")
    private String ladderTypeEnum;
    /**
     * Null when the key is absent; otherwise each element is a Ladders item built from the array.
     */
    @JSONField(name = "ladders")
    private List<Ladders> ladders;
    @JSONField(name = "status")
    private int status;

    public Guide getGuide() {
        return guide;
    }

    public String getLadderTypeEnum() {
        return ladderTypeEnum;
    }

    public List<Ladders> getLadders() {
        return ladders;
    }

    public int getStatus() {
        return status;
    }

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    public void setLadderTypeEnum(String ladderTypeEnum) {
        this.ladderTypeEnum = ladderTypeEnum;
    }

    public void setLadders(List<Ladders> ladders) {
        this.ladders = ladders;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups the guide text fields with the min and max learn-day counts and the Levels list.
     */
    public static class Guide {
        @JSONField(name = "learnDescription")
        private String learnDescription;
        @JSONField(name = "learnFrequency")
        private String learnFrequency;
        @JSONField(name = "levelDescription")
        private String levelDescription;
        @JSONField(name = "levels")
        private List<Levels> levels;
        /**
         * maxLearnDayNum and minLearnDayNum are taken as sent. Nothing here checks that min does
         * not exceed max, and both default to 0 when missing.
         */
        @JSONField(name = "maxLearnDayNum")
        private int maxLearnDayNum;
        @JSONField(name = "minLearnDayNum")
        private int minLearnDayNum;

        public String getLearnDescription() {
            return learnDescription;
        }

        public String getLearnFrequency() {
            return learnFrequency;
        }

        public String getLevelDescription() {
            return levelDescription;
        }

        public List<Levels> getLevels() {
            return levels;
        }

        public int getMaxLearnDayNum() {
            return maxLearnDayNum;
        }

        public int getMinLearnDayNum() {
            return minLearnDayNum;
        }

        public void setLearnDescription(String learnDescription) {
            this.learnDescription = learnDescription;
        }

        public void setLearnFrequency(String learnFrequency) {
            this.learnFrequency = learnFrequency;
        }

        public void setLevelDescription(String levelDescription) {
            this.levelDescription = levelDescription;
        }

        public void setLevels(List<Levels> levels) {
            this.levels = levels;
        }

        public void setMaxLearnDayNum(int maxLearnDayNum) {
            this.maxLearnDayNum = maxLearnDayNum;
        }

        public void setMinLearnDayNum(int minLearnDayNum) {
            this.minLearnDayNum = minLearnDayNum;
        }

        /**
         * One difficulty option, holding its own description, learnFrequency and level string.
         */
        public static class Levels {
            @JSONField(name = "description")
            private String description;
            @JSONField(name = "learnFrequency")
            private String learnFrequency;
            @JSONField(name = "level")
            private String level;

            /**
             * Static, so it holds one value for every Levels instance rather than belonging to any
             * parsed item. It starts null and keeps whatever was last written until it is
             * reassigned.
             */
            public static String currentSelectLevel;// 选择的难度等级

            public String getDescription() {
                return description;
            }

            public String getLearnFrequency() {
                return learnFrequency;
            }

            public String getLevel() {
                return level;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setLearnFrequency(String learnFrequency) {
                this.learnFrequency = learnFrequency;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }

    /**
     * One ladder entry: available, status and the point counts come from the JSON, while select is
     * local state.
     */
    public static class Ladders {
        @JSONField(name = "available")
        private boolean available;
        @JSONField(name = "ladderCover")
        private String ladderCover;
        @JSONField(name = "ladderId")
        private long ladderId;
        @JSONField(name = "ladderTitle")
        private String ladderTitle;
        @JSONField(name = "ladderTypeEnum")
        private String ladderTypeEnum;
        @JSONField(name = "status")
        private int status;
        @JSONField(name = "totalLearnedPointNum")
        private int totalLearnedPointNum;
        @JSONField(name = "totalPointNum")
        private int totalPointNum;

        /**
         * Starts false in each new instance. Callers mark an entry with setSelect(true) and read
         * it back through isSelect, so the flag lives only in this object.
         */
        private boolean select = false;// 当前条目是否被选中

        public String getLadderCover() {
            return ladderCover;
        }

        public long getLadderId() {
            return ladderId;
        }

        public String getLadderTitle() {
            return ladderTitle;
        }

        public String getLadderTypeEnum() {
            return ladderTypeEnum;
        }

        public int getStatus() {
            return status;
        }

        /**
         * With totalPointNum as the denominator, 5 of 20 gives 0.25. totalPointNum is 0 when
         * missing, so any division needs a guard.
         */
        public int getTotalLearnedPointNum() {
            return totalLearnedPointNum;
        }

        public int getTotalPointNum() {
            return totalPointNum;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setLadderCover(String ladderCover) {
            this.ladderCover = ladderCover;
        }

        public void setLadderId(long ladderId) {
            this.ladderId = ladderId;
        }

        public void setLadderTitle(String ladderTitle) {
            this.ladderTitle = ladderTitle;
        }

        public void setLadderTypeEnum(String ladderTypeEnum) {
            this.ladderTypeEnum = ladderTypeEnum;
        }

        /**
         * Changes only this entry. Keeping just one entry selected in a list depends on the caller
         * clearing the others.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalLearnedPointNum(int totalLearnedPointNum) {
            this.totalLearnedPointNum = totalLearnedPointNum;
        }

        public void setTotalPointNum(int totalPointNum) {
            this.totalPointNum = totalPointNum;
        }
    }
}
