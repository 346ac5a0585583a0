/*
 * Holds one page of the new homepage feed: the card list, banners, top images, navigation icons,
 * an optional ladder product card and the paging fields hasNext and nextPageParam. Every member is
 * a plain field behind a getter and setter, and any list or card may be null when never set.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean;

import com.brimemex.dls.marble.moudle.cards.CardBean;

import app.banner.BannerItem;
import app.banner.BannerItem2;
import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedPage {

    /**
     * Declared as ArrayList rather than List, so setFeeds only accepts an ArrayList and getFeeds
     * exposes the stored list for direct editing.
     */
    private ArrayList<CardBean> feeds;
    /**
     * 首页banner
     */
    private List<BannerItem> banner;

    /**
     * 首页顶部图片
     */
    private List<BannerItem2> topImage;
    /**
     * Paging flag kept as an int, not a boolean; this class never maps it to true or false.
     */
    private int hasNext;
    /**
     * Kept exactly as received; nothing here builds or parses it.
     */
    private String nextPageParam;
    private ArrayList<NetChannelItem> navigateIcons;
    /* 阶梯产品的卡片*/
    private HomeFeedPage.LadderCard ladderCard;

    public List<BannerItem> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerItem> banner) {
        this.banner = banner;
    }

    public ArrayList<CardBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<CardBean> feeds) {
        this.feeds = feeds;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public ArrayList<NetChannelItem> getNavigateIcons() {
        return navigateIcons;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNavigateIcons(ArrayList<NetChannelItem> navigateIcons) {
        this.navigateIcons = navigateIcons;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public LadderCard getLadderCard() {
        return this.ladderCard;
    }

    public void setLadderCard(LadderCard card) {
        this.ladderCard=card;
    }

    /**
     * Static nested, so it can be built without a HomeFeedPage; its ladders list is stored as
     * given and may be null.
     */
    public static class LadderCard {
        private String buttonLabel;
        private String title;
        private String subTitle;
        private List<LadderProductResult.LadderProducts> ladders;

        public String getButtonLabel() {
            return buttonLabel;
        }

        public void setButtonLabel(String buttonLabel) {
            this.buttonLabel = buttonLabel;
        }

        public List<LadderProductResult.LadderProducts> getLadders() {
            return ladders;
        }

        public void setLadders(List<LadderProductResult.LadderProducts> ladders) {
            this.ladders = ladders;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<BannerItem2> getTopImage() {
        return topImage;
    }

    public void setTopImage(List<BannerItem2> topImage) {
        this.topImage = topImage;
    }
}
