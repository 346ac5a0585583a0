/*
 * Top-level holder for groups of home channels: a ChannelList of fixed recommendations, a
 * HotChannel list, a Banner list and a list of ChannelSection groups. The data nests three deep,
 * from HomeChannels to ChannelSection to ChannelSectionItem. All accessors pass references
 * straight through, so the lists read back are the ones stored and may be null.
 */
package app.home.channel;

import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner;
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel;

import java.util.List;

public class HomeChannels {

    /**
     * channelFixedRecommend : {"channels":[],"pos":0}
     * hotChannel : []
     * recommendChannel : []
     * updateChannel : [{"channelID":"","id":"","list":[{"imageUrl":"","linkUrl":"","tailName":"","title":""}],"linkUrl":"","name":""}]
     */

    private app.home.channel.ChannelList channelFixedRecommend;
    private List<HotChannel> hotChannel;
    /**
     * recommendChannel holds Banner objects, not HotChannel, though it sits beside hotChannel;
     * code reading it must use the Banner type.
     */
    private List<Banner> recommendChannel;
    private List<ChannelSection> updateChannel;

    /**
     * The fully qualified name resolves to ChannelList in this same package, not to any other
     * class of that name that might be imported.
     */
    public app.home.channel.ChannelList getChannelFixedRecommend() {
        return channelFixedRecommend;
    }

    public List<HotChannel> getHotChannel() {
        return hotChannel;
    }

    public List<Banner> getRecommendChannel() {
        return recommendChannel;
    }

    public List<ChannelSection> getUpdateChannel() {
        return updateChannel;
    }

    public void setChannelFixedRecommend(app.home.channel.ChannelList channelFixedRecommend) {
        this.channelFixedRecommend = channelFixedRecommend;
    }

    public void setHotChannel(List<HotChannel> hotChannel) {
        this.hotChannel = hotChannel;
    }

    public void setRecommendChannel(List<Banner> recommendChannel) {
        this.recommendChannel = recommendChannel;
    }

    public void setUpdateChannel(List<ChannelSection> updateChannel) {
        this.updateChannel = updateChannel;
    }

    /**
     * One group of items with its own id, channelID, name and linkUrl; list holds the group's
     * entries in the order they were set.
     */
    public static class ChannelSection {
        /**
         * channelID :
         * id :
         * list : [{"imageUrl":"","linkUrl":"","tailName":"","title":""}]
         * linkUrl :
         * name :
         */

        private String channelID;
        /**
         * id and channelID are two separate strings; nothing here requires them to match.
         */
        private String id;
        private String linkUrl;
        private String name;
        private List<ChannelSectionItem> list;

        public String getChannelID() {
            return channelID;
        }

        public String getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<ChannelSectionItem> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setList(List<ChannelSectionItem> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A single entry in a section: id, image URL, link URL, title, tail name and a new flag.
         * id and isNew are not among the keys described in the comment above.
         */
        public static class ChannelSectionItem {
            /**
             * imageUrl :
             * linkUrl :
             * tailName :
             * title :
             */

            private String id;
            private String imageUrl;
            private String linkUrl;
            private String tailName;
            private String title;
            /**
             * isNew defaults to false. With the accessors isNew() and setNew(), bean introspection
             * sees a property named new while the field is named isNew, so the name a mapper uses
             * depends on whether it reads fields or accessors.
             */
            private boolean isNew;

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getTailName() {
                return tailName;
            }

            public String getTitle() {
                return title;
            }

            public boolean isNew() {
                return isNew;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setNew(boolean aNew) {
                isNew = aNew;
            }

            public void setTailName(String tailName) {
                this.tailName = tailName;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
