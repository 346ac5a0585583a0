/*
 * Models a topic section as one latest topic plus a list of topics, and both use the nested
 * TopicItem2 bean. Each item carries a cover, a link, a topic id and name, view and item counts,
 * and a type string. All state is plain nullable fields behind getters and setters with no
 * validation. The latest item and the list entries are therefore set independently and need not
 * overlap.
 */
package contribution;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class TopicBoard {
    public static final int $stable = 8;

    @Nullable
    private TopicItem2 latest;

    @Nullable
    private List<TopicItem2> topicList;

    /**
     * Static nested, so items can be created without a TopicBoard instance.
     */
    @StabilityInferred(parameters = 0)
    public static final class TopicItem2 {
        public static final int $stable = 8;

        @Nullable
        private String cover;

        @Nullable
        private String url;

        @Nullable
        private String topicId;

        @Nullable
        private String topicName;

        /**
         * Counts are boxed Integers, so a missing count reads as null, not zero.
         */
        @Nullable
        private Integer viewNum;

        @Nullable
        private Integer itemNum;

        @Nullable
        private String type;

        /**
         * Only url gets a default, the empty string, and setUrl(null) can still replace it.
         */
        public TopicItem2() {
            url = "";
        }

        @Nullable
        public final String getCover() {
            return this.cover;
        }

        @Nullable
        public final Integer getItemNum() {
            return this.itemNum;
        }

        @Nullable
        public final String getTopicId() {
            return this.topicId;
        }

        @Nullable
        public final String getTopicName() {
            return this.topicName;
        }

        @Nullable
        public final String getType() {
            return this.type;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        @Nullable
        public final Integer getViewNum() {
            return this.viewNum;
        }

        public final void setCover(@Nullable String cover) {
            this.cover = cover;
        }

        public final void setItemNum(@Nullable Integer itemNum) {
            this.itemNum = itemNum;
        }

        public final void setTopicId(@Nullable String topicId) {
            this.topicId = topicId;
        }

        public final void setTopicName(@Nullable String topicName) {
            this.topicName = topicName;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }

        public final void setViewNum(@Nullable Integer viewNum) {
            this.viewNum = viewNum;
        }
    }

    @Nullable
    public final TopicItem2 getLatest() {
        return this.latest;
    }

    @Nullable
    public final List<TopicItem2> getTopicList() {
        return this.topicList;
    }

    public final void setLatest(@Nullable TopicItem2 latest) {
        this.latest = latest;
    }

    /**
     * Keeps the passed list itself rather than a copy, and null is allowed, so callers must check
     * getTopicList before iterating.
     */
    public final void setTopicList(@Nullable List<TopicItem2> topicList) {
        this.topicList = topicList;
    }
}
