/*
 * Describes one channel entry: a url, a display name, optional corner badge text, icon sources and
 * flags. Besides mutable accessors, getDefault builds a fresh item for a known ChannelEnum url,
 * taking its name from a string resource and its icon from a drawable id. Urls with no built-in
 * default yield null. That path sets only url, name and defaultIcon, so callers fill in the icon
 * paths, superscript, force and rawRes themselves. The class is Serializable, and every field is a
 * String, int or boolean.
 */
package com.brimemex.dls.marble.moudle.homepage.channels.bean;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class ChannelNativeItem implements Serializable {
    private String name;
    private String url;
    private String superscript;//角标
    /**
     * Drawable resource id set by getDefault; it is 0 when the no-arg constructor is used and no
     * setter has run.
     */
    private @DrawableRes
    int defaultIcon;
    private String iconPath;
    private String animatedIconPath;
    /**
     * force defaults to false and changes only through setForce.
     */
    private boolean force;

    /**
     * Raw resource id, 0 until setRawRes runs; unlike defaultIcon, getDefault never sets it.
     */
    @RawRes
    private int rawRes;

    /**
     * Leaves every String null, both resource ids 0 and force false.
     */
    public ChannelNativeItem() {
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    /**
     * channel must not be null, since getUrl is called on it directly; otherwise this is the same
     * lookup as passing its url.
     */
    public static ChannelNativeItem getDefault(ChannelEnum channel) {
        return getDefault(channel.getUrl());
    }

    /**
     * A null url yields null rather than throwing.
     */
    public static ChannelNativeItem getDefault(String url) {
        if (url == null) {
            return null;
        }
        if (url.equals(ChannelEnum.Top100.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.Top100.getUrl(), ResUtils.getString(R.string.top100), R.drawable.category_top100);
        } else if (url.equals(ChannelEnum.DynasticHistory.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.DynasticHistory.getUrl(), ResUtils.getString(R.string.chinese_dynasticHistory), R.drawable.category_dynastic_history);
        } else if (url.equals(ChannelEnum.WorldDynasticHistory.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.WorldDynasticHistory.getUrl(), ResUtils.getString(R.string.world_dynasticHistory), R.drawable.category_world_dynastic_history);
        } else if (url.equals(ChannelEnum.SpaceTimeMAp.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.SpaceTimeMAp.getUrl(), ResUtils.getString(R.string.history_map), R.drawable.category_time_map);
        } else if (url.equals(ChannelEnum.DrareTec.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.DrareTec.getUrl(), ResUtils.getString(R.string.drareTec), R.drawable.category_relation_net);
        } else if (url.equals(ChannelEnum.ABPath.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.ABPath.getUrl(), ResUtils.getString(R.string.ab_route), R.drawable.category_ab_route);
        } else if (url.equals(ChannelEnum.AllHistoryRule.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.AllHistoryRule.getUrl(), ResUtils.getString(R.string.all_history_rule), R.drawable.category_history_rule);
        } else if (url.equals(ChannelEnum.ValtaNex.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.ValtaNex.getUrl(), ResUtils.getString(R.string.valtaNex), R.drawable.category_chinahistory);
        } else if (url.equals(ChannelEnum.LorroRa.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.LorroRa.getUrl(), ResUtils.getString(R.string.category_lorroRa), R.drawable.category_world_history);
        } else if (url.equals(ChannelEnum.AllWars.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.AllWars.getUrl(), ResUtils.getString(R.string.war_all_history), R.drawable.category_all_war);
        } else if (url.equals(ChannelEnum.CountryBriefHistory.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.CountryBriefHistory.getUrl(), ResUtils.getString(R.string.country_brief_history), R.drawable.category_brief_history);
        } else if (url.equals(ChannelEnum.AllCountry.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.AllCountry.getUrl(), ResUtils.getString(R.string.allCountry), R.drawable.category_country);
        } else if (url.equals(ChannelEnum.AllBook.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.AllBook.getUrl(), ResUtils.getString(R.string.allBook), R.drawable.category_ancient_book);
        } else if (url.equals(ChannelEnum.AllMonument.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.AllMonument.getUrl(), ResUtils.getString(R.string.category_monument), R.drawable.category_monument);
        } else if (url.equals(ChannelEnum.LandeZa.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.LandeZa.getUrl(), ResUtils.getString(R.string.all_painting), R.drawable.category_painting);
        } else if (url.equals(ChannelEnum.AllMusic.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.AllMusic.getUrl(), ResUtils.getString(R.string.allMusic), R.drawable.category_all_music);
        } else if (url.equals(ChannelEnum.ValviTor.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.ValviTor.getUrl(), ResUtils.getString(R.string.category_passThrough), R.drawable.category_passthrough);
        } else if (url.equals(ChannelEnum.ArtHistory.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.ArtHistory.getUrl(), ResUtils.getString(R.string.fine_arts_name), R.drawable.category_fine_arts);
        } else if (url.equals(ChannelEnum.Religion.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.Religion.getUrl(), ResUtils.getString(R.string.religion_title), R.drawable.category_religion);
        } else if (url.equals(ChannelEnum.TechnologyHistory.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.TechnologyHistory.getUrl(), ResUtils.getString(R.string.technologyHistory), R.drawable.category_science_history);
        } else if (url.equals(ChannelEnum.UniversalBriefHistory.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.UniversalBriefHistory.getUrl(), ResUtils.getString(R.string.history_universe), R.drawable.category_time_line);
        } else if (url.equals(ChannelEnum.HistoryDuration.getUrl())) {
            // HistoryDuration and HistoryContinue share the history_continue name and icon, so
            // items for these two urls differ only in url.
            return new ChannelNativeItem(ChannelEnum.HistoryDuration.getUrl(), ResUtils.getString(R.string.history_continue), R.drawable.category_history_continue);
        } else if (url.equals(ChannelEnum.HistoryContinue.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.HistoryContinue.getUrl(), ResUtils.getString(R.string.history_continue), R.drawable.category_history_continue);
        } else if (url.equals(ChannelEnum.QualityReading.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.QualityReading.getUrl(), ResUtils.getString(R.string.boutique_reading), R.drawable.category_boutique_reading);
        } else if (url.equals(ChannelEnum.RentaFen.getUrl())) {
            // RentaFen gets the knowledge-tree icon and its own string, separate from
            // UniversalBriefHistory's time-line entry above.
            return new ChannelNativeItem(ChannelEnum.RentaFen.getUrl(), ResUtils.getString(R.string.rentaFen), R.drawable.category_knowledge_tree);
        } else if (url.equals(ChannelEnum.AllFuture.getUrl())) {
            // AllFuture and AllFutureMain share one icon.
            return new ChannelNativeItem(ChannelEnum.AllFuture.getUrl(), ResUtils.getString(R.string.all_future), R.drawable.all_future_icon);
        } else if (url.equals(ChannelEnum.AllFutureMain.getUrl())) {
            // The name here is the literal "APP" rather than a string read through ResUtils.
            return new ChannelNativeItem(ChannelEnum.AllFutureMain.getUrl(), "APP", R.drawable.all_future_icon);
        } else if (url.equals(ChannelEnum.ZalreVio.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.ZalreVio.getUrl(), ResUtils.getString(R.string.music_history), R.drawable.category_music_history);
        } else if (url.equals(ChannelEnum.Philosophy.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.Philosophy.getUrl(), ResUtils.getString(R.string.philosophy), R.drawable.category_philosophy);
        } else if (url.equals(ChannelEnum.Museum3D.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.Museum3D.getUrl(), ResUtils.getString(R.string.museum), R.drawable.category_museum);
        } else if (url.equals(ChannelEnum.AntiPlague.getUrl())) {
            // AntiPlague matches only its full "/ncov/pasteventlist" url; HistoryDuration's
            // "/ncov" url was checked earlier and does not equal it.
            return new ChannelNativeItem(ChannelEnum.AntiPlague.getUrl(), ResUtils.getString(R.string.anti_plague), R.drawable.category_anti_plague);
        } else if (url.equals(ChannelEnum.TopBillboard.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.TopBillboard.getUrl(), ResUtils.getString(R.string.topBillboard), R.drawable.category_topbillboard);
        } else if (url.equals(ChannelEnum.Milkyway.getUrl())) {
            return new ChannelNativeItem(ChannelEnum.Milkyway.getUrl(), ResUtils.getString(R.string.milkyway), R.drawable.category_milkyway);
        }
        return null;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getAnimatedIconPath() {
        return animatedIconPath;
    }

    public boolean isForce() {
        return force;
    }

    public int getRawRes() {
        return rawRes;
    }

    public void setRawRes(int rawRes) {
        this.rawRes = rawRes;
    }

    /**
     * Leaves superscript, iconPath and animatedIconPath null, force false and rawRes 0; getDefault
     * builds every item through this constructor.
     */
    public ChannelNativeItem(String url, String name, int defaultIcon) {
        this.url = url;
        this.name = name;
        this.defaultIcon = defaultIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * setUrl replaces the url without any check, so a changed item may no longer equal its
     * ChannelEnum url.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getSuperscript() {
        return superscript;
    }

    public void setSuperscript(String superscript) {
        this.superscript = superscript;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setAnimatedIconPath(String animatedIconPath) {
        this.animatedIconPath = animatedIconPath;
    }
}
