package com.brimemex.dls.marble.moudle.homepage.homepage.model.bean;

/**
 * The A-to-B path a home card shows: its start item, end item and the optional item it passes.
 */
public class AbPathInfo {
    private PathItem itemA;
    private PathItem itemB;
    private PathItem itemPass;

    public PathItem getItemA() {
        return itemA;
    }

    public void setItemA(PathItem itemA) {
        this.itemA = itemA;
    }

    public PathItem getItemB() {
        return itemB;
    }

    public void setItemB(PathItem itemB) {
        this.itemB = itemB;
    }

    public PathItem getItemPass() {
        return itemPass;
    }

    public void setItemPass(PathItem itemPass) {
        this.itemPass = itemPass;
    }

    /**
     * One entity of the path; type is its category, which picks the placeholder icon.
     */
    public static class PathItem {
        private String id;
        private String name;
        private String imgUrl;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
