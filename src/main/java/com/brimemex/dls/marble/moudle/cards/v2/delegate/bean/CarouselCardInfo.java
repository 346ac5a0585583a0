/*
 * Carries a carousel card: a title, subtitle and link for the card as a whole, plus an ordered
 * list of CarouselItem slides. Each nested CarouselItem has its own id, image, title, subtitle and
 * link, so a slide can be addressed apart from the card-level link. Every field starts null and
 * the list is held by reference, so callers must handle a missing list and null entries
 * themselves.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.brimemex.dls.marble.moudle.community.bean.ImageStruct;

import java.util.List;

public class CarouselCardInfo {

    private List<CarouselItem> items;
    private String linkUrl;
    private String subtitle;
    private String title;

    public List<CarouselItem> getItems() {
        return items;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<CarouselItem> items) {
        this.items = items;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Static nested class, so slides can be created without an enclosing CarouselCardInfo
     * instance.
     */
    public static class CarouselItem {
        private String id;
        private ImageStruct image;
        private String linkUrl;
        /**
         * Spelled subTitle here but subtitle on the outer card, and the accessors follow each
         * spelling (getSubTitle against getSubtitle).
         */
        private String subTitle;
        private String title;

        public String getId() {
            return id;
        }

        public ImageStruct getImage() {
            return image;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(ImageStruct image) {
            this.image = image;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
