/*
 * Holds two lists: a flat list of Channel2 entries and a list of MoreChannel groups, each of which
 * nests its own Channel2 list, so the same entry type appears at both levels. Channel2 keeps
 * per-entry flags for interest and selection plus a lastViewNode string. All values come in
 * through setters, which store the given references as they are.
 */
package app.channel2;

import java.util.List;

public class ChannelGroups {
    private List<Channel2> channelList;
    private List<MoreChannel> moreChannels;

    public List<Channel2> getChannelList() {
        return channelList;
    }
    public List<MoreChannel> getMoreChannels() {
        return moreChannels;
    }
    public void setChannelList(List<Channel2> channelList) {
        this.channelList = channelList;
    }
    public void setMoreChannels(List<MoreChannel> moreChannels) {
        this.moreChannels = moreChannels;
    }

    public static class Channel2 {
        private String id;
        private String name;
        private boolean interested;
        /**
         * Explicitly false, the same as the Java default; setSelected is the only writer and
         * isSelected the only reader, so selection state lives on each entry rather than in the
         * parent lists.
         */
        private boolean isSelected = false;
        private String lastViewNode;

        public String getId() {
            return id;
        }
        public String getLastViewNode() {
            return lastViewNode;
        }

        public String getName() {
            return name;
        }
        public boolean isInterested() {
            return interested;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterested(boolean interested) {
            this.interested = interested;
        }

        public void setLastViewNode(String lastViewNode) {
            this.lastViewNode = lastViewNode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Same id and name shape as Channel2 but with a nested countryList instead of flags; its
     * fields are declared after its methods.
     */
    public static class MoreChannel {

        public List<Channel2> getCountryList() {
            return countryList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCountryList(List<Channel2> countryList) {
            this.countryList = countryList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String id;
        private String name;
        private List<Channel2> countryList;

    }
}
