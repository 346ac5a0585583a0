/*
 * Timeline row bean: each row carries display colours, a start and end date kept as year and month
 * strings, two nested event lists (one for folded and one for unfolded display), and nested regime
 * lists. Regime2 and its nested King both implement Timespan by returning their stored start and
 * end year strings. Each keeps its own list of sibling objects, which callers fill through
 * addBrother and read back live through getBrothers. All other members are plain field accessors
 * with no checks, so every reference field stays null until set.
 */
package app.article;

import article.model.ArticleLink;

import java.util.ArrayList;
import java.util.List;

public class TimelineRow {
    private String color;
    private long countryId;
    /**
     * End date is kept as separate year and month strings with no format check.
     */
    private String endMonth;
    private String endYear;
    /**
     * Events are held as a list of inner lists; setFoldEvents stores the caller's list itself, so
     * later changes the caller makes to it show through here.
     */
    private List<List<TimelineEvent>> foldEvents;
    private String name;
    /**
     * Regimes in the same nested shape as the event lists: a list of lists of Regime2.
     */
    private List<List<Regime2>> regimes;
    private int row;
    private String selectedColor;
    private String startMonth;
    private String startYear;
    /**
     * Counterpart of foldEvents for the unfolded state; the two are independent fields, and
     * nothing here keeps them in step.
     */
    private List<List<TimelineEvent>> unFoldEvents;
    /**
     * Starts false, so a new row reads as not spread until setSpread(true) is called.
     */
    private boolean isSpread = false;

    public String getColor() {
        return this.color;
    }

    public long getCountryId() {
        return this.countryId;
    }

    public String getEndMonth() {
        return this.endMonth;
    }

    public String getEndYear() {
        return this.endYear;
    }

    /**
     * Returns the stored reference, not a copy, so callers that change it change the row's own
     * nested lists.
     */
    public List<List<TimelineEvent>> getFoldEvents() {
        return this.foldEvents;
    }

    public String getName() {
        return this.name;
    }

    public List<List<Regime2>> getRegimes() {
        return this.regimes;
    }

    public int getRow() {
        return this.row;
    }

    public String getSelectedColor() {
        return this.selectedColor;
    }

    public String getStartMonth() {
        return this.startMonth;
    }

    public String getStartYear() {
        return this.startYear;
    }

    /**
     * Same as getFoldEvents: returns the live nested list, or null if it was never set.
     */
    public List<List<TimelineEvent>> getUnFoldEvents() {
        return this.unFoldEvents;
    }

    public boolean isSpread() {
        return this.isSpread;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setFoldEvents(List<List<TimelineEvent>> foldEvents) {
        this.foldEvents = foldEvents;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegimes(List<List<Regime2>> regimes) {
        // Stores the caller's list itself, replacing any previous one; passing null clears it.
        this.regimes = regimes;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Only writer of isSpread; the flag has no effect on the stored event lists here.
     */
    public void setSpread(boolean spread) {
        this.isSpread = spread;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setUnFoldEvents(List<List<TimelineEvent>> unFoldEvents) {
        this.unFoldEvents = unFoldEvents;
    }

    /**
     * Regime span nested in a row. As a Timespan it reports startYear and endYear as stored
     * strings, with no parsing or ordering check, so a start after the end passes through
     * unchanged.
     */
    public static class Regime2 implements Timespan {
        private String color;
        private long countryId;
        private String endYear;
        private String itemContent;
        private String itemId;
        private String itemImgUrl;
        private String itemName;
        private List<King> kings;
        private List<ArticleLink> links;
        private String name;
        private long regimeId;
        private int relateType;
        private int show;
        private String startYear;
        private int subRelateType;
        /**
         * Position is held as an int x and a float y; the two axes use different numeric types.
         */
        private int x;
        private float y;
        /**
         * Sibling regimes: the list is created empty with each instance and is final, so the list
         * object is never replaced, only added to.
         */
        private final List<Regime2> mBrothers = new ArrayList<>();

        /**
         * Appends without checks: duplicates, null and the regime itself are all accepted. Nothing
         * adds the reverse link, so the relation is one-way unless the caller adds both sides.
         */
        public void addBrother(Regime2 regime) {
            mBrothers.add(regime);
        }

        /**
         * Returns the live list, so callers can add or remove siblings directly, bypassing
         * addBrother.
         */
        public List<Regime2> getBrothers() {
            return mBrothers;
        }

        public String getColor() {
            return this.color;
        }

        public long getCountryId() {
            return this.countryId;
        }

        /**
         * Timespan accessor; returns the raw string, which may be null or any text.
         */
        @Override
        public String getEndYear() {
            return this.endYear;
        }

        public String getItemContent() {
            return this.itemContent;
        }

        public String getItemId() {
            return this.itemId;
        }

        public String getItemImgUrl() {
            return this.itemImgUrl;
        }

        public String getItemName() {
            return this.itemName;
        }

        /**
         * Kings under this regime, stored as given and null until setKings is called.
         */
        public List<King> getKings() {
            return this.kings;
        }

        public List<ArticleLink> getLinks() {
            return this.links;
        }

        public String getName() {
            return this.name;
        }

        public long getRegimeId() {
            return this.regimeId;
        }

        public int getRelateType() {
            return this.relateType;
        }

        public int getShow() {
            return this.show;
        }

        @Override
        public String getStartYear() {
            return this.startYear;
        }

        public int getSubRelateType() {
            return this.subRelateType;
        }

        public int getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCountryId(long countryId) {
            this.countryId = countryId;
        }

        public void setEndYear(String endYear) {
            this.endYear = endYear;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemImgUrl(String itemImgUrl) {
            this.itemImgUrl = itemImgUrl;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setKings(List<King> kings) {
            this.kings = kings;
        }

        public void setLinks(List<ArticleLink> links) {
            this.links = links;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegimeId(long regimeId) {
            this.regimeId = regimeId;
        }

        public void setRelateType(int relateType) {
            this.relateType = relateType;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setStartYear(String startYear) {
            this.startYear = startYear;
        }

        public void setSubRelateType(int subRelateType) {
            this.subRelateType = subRelateType;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        /**
         * Nested span held in a Regime2's kings list, with the same fields as Regime2 plus kingId
         * and minus color. Nothing checks that its years fall inside its regime's years.
         */
        public static class King implements Timespan {
            private long countryId;
            private String endYear;
            private String itemContent;
            private String itemId;
            private String itemImgUrl;
            private String itemName;
            private long kingId;
            private List<ArticleLink> links;
            private String name;
            /**
             * Links back to a regime only by id value; no reference to the Regime2 object is kept.
             */
            private long regimeId;
            private int relateType;
            private int show;
            private String startYear;
            private int subRelateType;
            private int x;
            private float y;
            /**
             * Sibling kings, under the same rules as Regime2's list: final, starts empty, and
             * grows only through addBrother or the returned live list.
             */
            private final List<King> mBrothers = new ArrayList<>();

            /**
             * Accepts any king, including null or duplicates, and links in one direction only.
             */
            public void addBrother(King king) {
                mBrothers.add(king);
            }

            /**
             * Returns the live list, not a copy.
             */
            public List<King> getBrothers() {
                return mBrothers;
            }

            public long getCountryId() {
                return this.countryId;
            }

            @Override
            public String getEndYear() {
                return this.endYear;
            }

            public String getItemContent() {
                return this.itemContent;
            }

            public String getItemId() {
                return this.itemId;
            }

            public String getItemImgUrl() {
                return this.itemImgUrl;
            }

            public String getItemName() {
                return this.itemName;
            }

            public long getKingId() {
                return this.kingId;
            }

            public List<ArticleLink> getLinks() {
                return this.links;
            }

            public String getName() {
                return this.name;
            }

            public long getRegimeId() {
                return this.regimeId;
            }

            public int getRelateType() {
                return this.relateType;
            }

            public int getShow() {
                return this.show;
            }

            /**
             * Returns the stored start year string as is, for Timespan callers.
             */
            @Override
            public String getStartYear() {
                return this.startYear;
            }

            public int getSubRelateType() {
                return this.subRelateType;
            }

            public int getX() {
                return this.x;
            }

            public float getY() {
                return this.y;
            }

            public void setCountryId(long countryId) {
                this.countryId = countryId;
            }

            public void setEndYear(String endYear) {
                this.endYear = endYear;
            }

            public void setItemContent(String itemContent) {
                this.itemContent = itemContent;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemImgUrl(String itemImgUrl) {
                this.itemImgUrl = itemImgUrl;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setKingId(long kingId) {
                this.kingId = kingId;
            }

            public void setLinks(List<ArticleLink> links) {
                this.links = links;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRegimeId(long regimeId) {
                this.regimeId = regimeId;
            }

            public void setRelateType(int relateType) {
                this.relateType = relateType;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setStartYear(String startYear) {
                this.startYear = startYear;
            }

            public void setSubRelateType(int subRelateType) {
                this.subRelateType = subRelateType;
            }

            public void setX(int x) {
                this.x = x;
            }

            /**
             * x is set as an int and y as a float, matching Regime2's position types.
             */
            public void setY(float y) {
                this.y = y;
            }
        }
    }
}
