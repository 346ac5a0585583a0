/*
 * Serves only as a container for the nested MusicRankItem type, which stores one ranked item:
 * names, identifier, rank, image address, period and a total.
 */
package music;

public class MusicRanking {
    /**
     * Static nested, so instances can be created without a MusicRanking; each member is a plain
     * getter or setter.
     */
    public static class MusicRankItem {
        private String ename;
        private String itemId;
        private String itemName;
        /**
         * Rank and total are ints that default to 0 until set, so an unset rank reads as 0 rather
         * than as missing.
         */
        private int itemRank;
        private String itemUrl;
        private String period;
        private int total;

        public String getEname() {
            return ename;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemRank() {
            return itemRank;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public String getPeriod() {
            return period;
        }

        public int getTotal() {
            return total;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemRank(int itemRank) {
            this.itemRank = itemRank;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
