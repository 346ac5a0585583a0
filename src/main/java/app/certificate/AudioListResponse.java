/*
 * Wraps a list of AudioItem entries, each carrying a cover, a link, a toast text and a click flag.
 * The outer list and every string start null until a setter fills them.
 */
package app.certificate;

import java.util.List;

public class AudioListResponse {
    private List<AudioItem> audioList;

    public List<AudioItem> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioItem> audioList) {
        this.audioList = audioList;
    }

    public static class AudioItem {
        /**
         * Primitive, so it reads false until set and can never be null, unlike the string fields
         * beside it.
         */
        private boolean canClick;
        private String cover;
        private String linkUrl;
        private String unPurchaseToast;

        public String getCover() {
            return cover;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getUnPurchaseToast() {
            return unPurchaseToast;
        }

        public boolean isCanClick() {
            return canClick;
        }

        public void setCanClick(boolean canClick) {
            this.canClick = canClick;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setUnPurchaseToast(String unPurchaseToast) {
            this.unPurchaseToast = unPurchaseToast;
        }
    }
}
