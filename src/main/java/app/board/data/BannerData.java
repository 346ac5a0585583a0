/*
 * Carries banner entries on top of the fields inherited from ContinentCountryIndex. The list and
 * each nested BannerItem are plain mutable holders, filled through setters with no validation.
 */
package app.board.data;

import app.country.model.ContinentCountryIndex;

import java.util.List;

public class BannerData extends ContinentCountryIndex {
    /**
     * Null until setBanner is called; the getter returns the stored list itself, so callers share
     * it.
     */
    private List<BannerItem> banner;

    public List<BannerItem> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerItem> banner) {
        this.banner = banner;
    }

    public static class BannerItem {
        private String boardId;
        private String name;
        private String tag;

        public String getBoardId() {
            return boardId;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public void setBoardId(String boardId) {
            this.boardId = boardId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
