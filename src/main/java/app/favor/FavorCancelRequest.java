package app.favor;

import java.util.List;

/** The favourites to cancel at once, each named by its Item. */
public class FavorCancelRequest {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /** One favourite to cancel: the favoured content's socialId, its type and language. */
    public static class Item {
        private String socialId;
        private String type;
        private String language;

        public String getSocialId() {
            return socialId;
        }

        public void setSocialId(String socialId) {
            this.socialId = socialId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
