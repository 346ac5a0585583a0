/*
 * Splits countries into two lists. The all list groups countries by continent through
 * ContinentGroup, and the show list holds ShowCountry entries. Both nested country types extend
 * BaseCountry, and ShowCountry adds a book id, an index, a read mode and its own selected flag.
 * Plain getters and setters move the data in and out.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry;

import java.util.List;

public class CountryGroups {

    private List<ContinentGroup> all;
    private List<ShowCountry> show;

    public static class ShowCountry extends BaseCountry {

        private String bookId;
        private int index;
        private int readMode;
        private boolean selected;

        public String getBookId() {
            return this.bookId;
        }

        public int getIndex() {
            return this.index;
        }

        public int getReadMode() {
            return this.readMode;
        }

        /**
         * Overrides the selection accessors of BaseCountry to read and write this class's own
         * selected field. Any state kept by BaseCountry's own versions is not touched by these two
         * methods.
         */
        @Override
        public boolean isSelected() {
            return this.selected;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setReadMode(int readMode) {
            this.readMode = readMode;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class ContinentGroup {

        /**
         * Adds nothing to BaseCountry and gives the continent lists their own element type.
         */
        public static class ContinentCountry extends BaseCountry {
        }

        private String continent;
        private List<ContinentCountry> list;

        public String getContinent() {
            return this.continent;
        }

        public List<ContinentCountry> getList() {
            return this.list;
        }

        public void setContinent(String continent) {
            this.continent = continent;
        }

        public void setList(List<ContinentCountry> list) {
            this.list = list;
        }
    }

    public List<ContinentGroup> getAll() {
        return this.all;
    }

    public List<ShowCountry> getShow() {
        return this.show;
    }

    public void setAll(List<ContinentGroup> all) {
        this.all = all;
    }

    public void setShow(List<ShowCountry> show) {
        this.show = show;
    }
}
