package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The relation net of a searched item: the entries recommended around it. RelationBall is one
 * bubble of the top-relations view on the search page.
 */
public class DrareTecBean {
    private List<RecommendEntry> recommendEntries = new ArrayList<>();

    public List<RecommendEntry> getRecommendEntries() { return recommendEntries; }
    public void setRecommendEntries(List<RecommendEntry> recommendEntries) { this.recommendEntries = recommendEntries; }

    /** An entry recommended from the relation net: its id, name and picture. */
    public static class RecommendEntry {
        private String id;
        private String name;
        private String imageUrl;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    }

    /** A bubble of the top-relations view on the search page. */
    public static class RelationBall {
    }
}
