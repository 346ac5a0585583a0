/*
 * Collects launch parameters for the in-app web page screen as extras on one Intent. Each chained
 * method returns the same builder, and the result either starts H5Activity or is handed back as
 * the Intent. Page types are small int codes that getUrl turns into paths under the mobile CDN
 * base URL; id() stores the type, the built URL and the raw id together. Custom view clicks are
 * linked through a static map from a string tag to a LiveData that forwards each posted widget id
 * to a callback. The two translation methods instead create a TranslationH5Fragment with its own
 * Bundle and add it to a container.
 */
package com.brimemex.dls.marble.moudle.webview.model;

import app.util.ResUtils;
import app.core.ServerUrls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;
import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationH5Fragment;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

public class H5Builder {

    /**
     * Keys shared with the screens that read these extras and fragment arguments; changing a value
     * changes which entries the receiving side finds.
     */
    public static final String KEY_URL_LIST = "urlList";
    public static final String KEY_H5TYPE = "H5type";
    public static final String KEY_HTML = "HTML";
    public static final String KEY_LOAD_MODE = "loadMode";

    public static final String KEY_BASEURL = "baseUrl";
    public static final String KEY_URL = "url";
    public static final String KEY_MAINTITLE = "mainTitle";
    public static final String KEY_SUBTITLE = "subTitle";
    public static final String KEY_SEQUENCE_READING = "sequenceReading";
    public static final String KEY_FULLSCREEN = "fullscreen";
    public static final String KEY_SCREEN_ORIENTATION = "screenOrientation";
    public static final String KEY_CUSTOM_VIEW_ID = "customViewId";
    public static final String KEY_ID = "id";
    public static final String KEY_CUSTOM_WIDGET_IDS = "customWidgetIds";
    public static final String KEY_CUSTOM_BEHAVIOR_TAG = "customBehaviorTag";
    public static final String KEY_IMMERSIVE = "immersive";

    /**
     * Set to true only by startForResult, never by start or makeIntent.
     */
    public static final String KEY_START_FOR_RESULT = "KEY_START_FOR_RESULT";


    public static final int REQUEST_CODE_BACK = 17;

    /**
     * Page type codes stored under KEY_H5TYPE. NONE marks a plain address from url() and HTML
     * marks markup from HTML(); getUrl builds no address for NONE, HTML or TRANSLATION_H5.
     */
    public static final int NONE= 0;
    public static final int ENTRY_DETAIL = 1;
    public static final int ARTICLE_DETAIL = 2;
    public static final int TIMELINE = 3;
    public static final int HTML = 4;
    public static final int SCIENCE_HISTORY = 5;
    public static final int CHINESE_HISTORY = 6;
    public static final int TRANSLATION_H5 = 7;
    public static final int ART_HISTORY = 8;
    public static final int ALL_WAR = 9;
    public static final int HISTORY_RULE = 10;
    public static final int WORLD_HISTORY = 11;
    public static final int COMMUNITY_ACTIVITY = 12;

    /**
     * Source-only marker for parameters that take the page type codes above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5TypeDef{}

    /**
     * Click callback for widgets inside a custom view. widgetIds is the list sent with the Intent,
     * and tag names this callback's entry in customBehaviorMap; customView(int, CustomBehavior)
     * fills a null tag with the current time in milliseconds.
     */
    public static abstract class CustomBehavior {

        private String tag = null;

        private ArrayList<Integer> widgetIds;

        public abstract void onClick(int widgetId);

        public String getTag() {
            return tag;
        }

        public ArrayList<Integer> getWidgetIds() {
            return widgetIds;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setWidgetIds(ArrayList<Integer> widgetIds) {
            this.widgetIds = widgetIds;
        }
    }

    /**
     * Static, so entries outlive the builder and the screen that launched it. Each LiveData stays
     * here, with its forever observer holding the callback, until removeCustomBehaviorLiveData is
     * called with the same tag; registering a tag again replaces the map entry.
     */
    private static final HashMap<String, MutableLiveData<Integer>> customBehaviorMap = new HashMap<>();

    /**
     * Takes the tag sent under KEY_CUSTOM_BEHAVIOR_TAG and returns null when nothing was
     * registered under it or it was already removed.
     */
    @Nullable
    public static MutableLiveData<Integer> getCustomBehaviorLiveData(String hashCode) {
        return customBehaviorMap.get(hashCode);
    }

    public static void removeCustomBehaviorLiveData(String hashCode) {
        customBehaviorMap.remove(hashCode);
    }

    private final Context mContext;
    private final Intent mIntent = new Intent();
    /**
     * Stays null when the builder was made from a Context; results and fragment transactions then
     * go through the activity instead.
     */
    private Fragment mParentFragment;

    /**
     * getActivity() is null for a fragment not attached to an activity, which makes makeIntent
     * return null and start and startForResult do nothing.
     */
    public H5Builder(Fragment fragment) {
        mContext = fragment.getActivity();
        mParentFragment = fragment;
    }

    public H5Builder(Context context) {
        mContext = context;
    }

    public static H5Builder from(Fragment fragment) {
        return new H5Builder(fragment);
    }

    public static H5Builder from(Context context) {
        return new H5Builder(context);
    }

    /**
     * Example: ENTRY_DETAIL with id 42 yields the CDN base plus /ah/summarize/42. Types without a
     * path give an empty string, and a null id is appended as the text null.
     */
    public static String getUrl(int type, String id) {
        String result = "";
        String cdnBaseUrl = ServerUrls.getInstance().getMobileCdnBaseUrl();
        switch (type) {
            case ENTRY_DETAIL:
                result = cdnBaseUrl + "/ah/summarize/" + id;
                break;
            case ARTICLE_DETAIL:
            case HISTORY_RULE:
                result = cdnBaseUrl + "/ah/article/" + id + "?rs=1&pr=1";
                break;
            case TIMELINE:
                result = cdnBaseUrl + "/timeline/" + id;
                break;
            case SCIENCE_HISTORY:
                result = cdnBaseUrl + "/ah/technology/" + id;
                break;
            case CHINESE_HISTORY:
                result = cdnBaseUrl + "/ah/bigevent/" + id;
                break;
            case ART_HISTORY:
                result = cdnBaseUrl + "/ah/arthistory/" + id;
                break;
            case ALL_WAR:
                result = cdnBaseUrl + "/ah/war/" + id;
                break;
            case WORLD_HISTORY:
                result = cdnBaseUrl + "/ah/lorrora/" + id;
                break;
            // No break here: control falls into the HTML and default cases, which only break, so
            // the group entry URL is kept.
            case COMMUNITY_ACTIVITY:
                result = cdnBaseUrl + "/group/entry/" + id;
            case HTML:
            default:
                break;
        }
        return result;
    }

    /**
     * Same path as ARTICLE_DETAIL in getUrl with auditId as a third query parameter, e.g. id 7 and
     * auditId 9 end in /ah/article/7?rs=1&pr=1&auditId=9.
     */
    public static String getArticleUrl(String id, String auditId) {
        return ServerUrls.getInstance().getMobileCdnBaseUrl() + "/ah/article/" + id + "?rs=1&pr=1&auditId=" + auditId;
    }

    /**
     * The second value is sent as painterId; id(type, id, auditId) passes its auditId here for
     * ART_HISTORY.
     */
    public static String getArtHistoryUrl(String id, String painterId) {
        return ServerUrls.getInstance().getMobileCdnBaseUrl() + "/ah/arthistory/" + id + "?painterId="+ painterId;
    }

    /**
     * Removes line feeds (carriage returns stay) and wraps the markup in one div; empty or null
     * input gives an empty string rather than an empty div.
     */
    private String parseOriginHtml(String originHtml) {
        if (TextUtils.isEmpty(originHtml)) {
            return "";
        }
        originHtml = "<div>" + originHtml.replaceAll("\n", "") + "</div>";
        return originHtml;
    }

    /**
     * The URL is the reader page from ServerUrls, not one built from a type. A later url() or id()
     * call overwrites both the type and the URL set here.
     */
    public H5Builder HTML(String originHtml) {
        mIntent.putExtra(KEY_H5TYPE, HTML);
        mIntent.putExtra(KEY_URL, ServerUrls.getInstance().getReaderUrl());
        mIntent.putExtra(KEY_HTML, parseOriginHtml(originHtml));
        return this;
    }

    public H5Builder fullScreen(boolean fullScreen) {
        mIntent.putExtra(KEY_FULLSCREEN, fullScreen);
        return this;
    }

    /**
     * Timeline pages also get a fixed main title; a later mainTitle call overrides it, and an
     * earlier one is overwritten by it.
     */
    public H5Builder id(@H5TypeDef int type, String id) {
        String url = getUrl(type, id);
        if (type == TIMELINE) {
            mainTitle(ResUtils.getString(R.string.timeLine));
        }
        mIntent.putExtra(KEY_H5TYPE, type);
        mIntent.putExtra(KEY_URL, url);
        mIntent.putExtra(KEY_ID, id);
        return this;
    }

    /**
     *  @param auditId 不为空时，文章和艺术史类型使用带该参数的地址。
     */
    public H5Builder id(@H5TypeDef int type, String id, String auditId) {
        // Only ART_HISTORY and ARTICLE_DETAIL use auditId; for other types, or a null auditId, the
        // result equals the two-argument id(). An empty auditId still counts and leaves the
        // parameter with no value.
        String url;
        if (type == ART_HISTORY && auditId != null) {
            url = getArtHistoryUrl(id, auditId);
        } else if (type == ARTICLE_DETAIL && auditId != null) {
            url = getArticleUrl(id, auditId);
        } else {
            url = getUrl(type, id);
        }
        if (type == TIMELINE) {
            mainTitle(ResUtils.getString(R.string.timeLine));
        }
        mIntent.putExtra(KEY_H5TYPE, type);
        mIntent.putExtra(KEY_URL, url);
        mIntent.putExtra(KEY_ID, id);
        return this;
    }

    public H5Builder url(String url) {
        mIntent.putExtra(KEY_H5TYPE, NONE);
        mIntent.putExtra(KEY_URL, url);
        //先从Url中解析出fullScreen，如果没有，再使用Url中的marbleFullScreen
        Uri uri = Uri.parse(url);
        String fullScreenCapital = uri.getQueryParameter("fullScreen");
        String marbleFullScreen = uri.getQueryParameter("marbleFullScreen");
        // Matching is after trimming and case-sensitive, so TRUE counts as false. With neither
        // parameter present, KEY_FULLSCREEN is left untouched, so an earlier fullScreen() call
        // survives.
        if(fullScreenCapital == null) {
            if (marbleFullScreen != null) {
                fullScreen(marbleFullScreen.trim().equals("true"));
            }
        } else {
            fullScreen("true".equals(fullScreenCapital.trim()));
        }
        //解析url中的screenOrientation
        String portrait = uri.getQueryParameter(KEY_SCREEN_ORIENTATION);
        // Copied as the raw query string; its value is not checked here.
        if (portrait != null) {
            mIntent.putExtra(KEY_SCREEN_ORIENTATION, portrait);
        }
        return this;
    }

    public H5Builder immersive(boolean immersive) {
        mIntent.putExtra(KEY_IMMERSIVE, immersive);
        return this;
    }

    public H5Builder mainTitle(String mainTitle) {
        mIntent.putExtra(KEY_MAINTITLE, mainTitle);
        return this;
    }

    public H5Builder subTitle(String subTitle) {
        mIntent.putExtra(KEY_SUBTITLE, subTitle);
        return this;
    }

    public H5Builder customView(int viewId) {
        mIntent.putExtra(KEY_CUSTOM_VIEW_ID, viewId);
        return this;
    }

    /**
     * callback must not be null. A tag from the clock lets two registrations in the same
     * millisecond share a tag, so the second replaces the first in the map. The observer is not
     * tied to a lifecycle and keeps the callback reachable until the tag is removed.
     */
    public H5Builder customView(int viewId, CustomBehavior callback) {
        mIntent.putExtra(KEY_CUSTOM_VIEW_ID, viewId);
        mIntent.putIntegerArrayListExtra(KEY_CUSTOM_WIDGET_IDS, callback.widgetIds);
        if (callback.tag == null) {
            callback.tag = String.valueOf(System.currentTimeMillis());
        }
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.observeForever(callback::onClick);
        customBehaviorMap.put(callback.tag, liveData);
        mIntent.putExtra(KEY_CUSTOM_BEHAVIOR_TAG, callback.tag);
        return this;
    }

    /**
     * Returns the builder's own Intent, so later chained calls still change it.
     */
    public Intent makeIntent() {
        if (mContext == null) {
            return null;
        }
        mIntent.setClass(mContext, H5Activity.class);
        return mIntent;
    }

    public void start() {
        if (mContext == null) {
            return;
        }
        mIntent.setClass(mContext, H5Activity.class);
        mContext.startActivity(mIntent);
    }
    /**
     * Prefers the parent fragment so the result reaches that fragment's onActivityResult. With a
     * context that is not an Activity, nothing is launched, though the class and extras are
     * already set.
     */
    public void startForResult(int requestCode) {
        if (mContext == null) {
            return;
        }
        mIntent.setClass(mContext, H5Activity.class);
        mIntent.putExtra(KEY_START_FOR_RESULT,true);
        if (mParentFragment != null) {
            mParentFragment.startActivityForResult(mIntent, requestCode);
        } else if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(mIntent, requestCode);
        }
    }

    /**
     * Uses load mode 1 with a base URL, unlike startTranslationH5's mode 0 with a URL list.
     * sequenceReading is not put into the arguments and only decides visibility. Returns null when
     * there is neither a parent fragment nor a FragmentActivity.
     */
    public TranslationH5Fragment prepareTranslationH5(@H5TypeDef int type, ViewGroup container, String baseUrl, boolean sequenceReading) {
        TranslationH5Fragment fragment = new TranslationH5Fragment();
        Bundle arg = new Bundle();
        arg.putInt(KEY_LOAD_MODE, 1);
        arg.putString(KEY_BASEURL, baseUrl);
        arg.putInt(KEY_H5TYPE, type);
        fragment.setArguments(arg);
        FragmentManager fragmentManager;

        if (mParentFragment !=null) {
            fragmentManager = mParentFragment.getChildFragmentManager();
        } else {
            if (mContext instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            } else {
                return null;
            }
        }
        // Two transactions in order: the add is queued first, then, unless reading in sequence, a
        // second one hides the fragment and caps it at STARTED so it is not resumed while hidden.
        fragmentManager.beginTransaction().add(container.getId(), fragment).commit();
        if (!sequenceReading) {
            fragmentManager.beginTransaction().hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commit();
        }
        return fragment;
    }

    /**
     * Unlike prepareTranslationH5, this ignores mParentFragment, always uses the activity's
     * fragment manager and throws a checked Exception when the context is not a FragmentActivity.
     */
    public TranslationH5Fragment startTranslationH5(@H5TypeDef int type, ViewGroup container, UrlInfo[] urlInfos) throws Exception{
        if (! (mContext instanceof FragmentActivity)) {
            throw new Exception("startTranslationH5方法只能由FragmentActivity及其各子类通过H5Builder发起");
        }

        TranslationH5Fragment fragment = new TranslationH5Fragment();
        Bundle arg = new Bundle();
        arg.putParcelableArray(KEY_URL_LIST, urlInfos);
        arg.putInt(KEY_H5TYPE, type);
        arg.putInt(KEY_LOAD_MODE, 0);
        fragment.setArguments(arg);
        ((FragmentActivity)mContext)
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.left_out,
                        R.anim.left_in, R.anim.right_out)
                .add(container.getId(), fragment).addToBackStack(null).commit();
        // The add is on the back stack, so Back pops it with the reverse slide animations. commit
        // is asynchronous, so the returned fragment may not be attached yet.
        return fragment;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelCodeDef{}

    /**
     * Only five history types have a channel code; every other type, including NONE and HTML, maps
     * to -3.
     */
    @ChannelCodeDef
    public static int h5typeToChannelCode(@H5TypeDef int h5Type) {
        switch (h5Type) {
            case SCIENCE_HISTORY:
                return 2;
            case CHINESE_HISTORY:
                return 3;
            case ALL_WAR:
                return 4;
            case WORLD_HISTORY:
                return 11;
            case ART_HISTORY:
                return 12;
            default:
                return -3;
        }
    }

}
