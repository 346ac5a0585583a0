/*
 * Fluent builder that collects BrowseImageInfo entries, their starting screen bounds and
 * transition flags, then launches an image browsing activity through an Intent. Setters fill
 * public fields, and some put extras at once. Bounds come from BrowseBoundsUtil and are written
 * into infos by index. setThumbnailRecycler and setInfos share the cached thumbnailBounds, so they
 * work in either order. setSourceImage and setSourceView write into whichever list infos holds at
 * that moment, which setUrls, setUrlList or setInfoProvider later replace. show or showWithCover
 * must be the last call; both null out activity and intent, so a second launch returns early.
 */
package app.browseimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.R;
import com.brimemex.dls.marble.moudle.browseImage.BrowseImageActivity;
import com.brimemex.dls.marble.moudle.browseImage.BrowseImageFromVPActivity;
import com.brimemex.dls.marble.moudle.browseImage.bean.BaseImageBounds;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;

import androidx.annotation.IdRes;

import app.util.CollectionUtils;

import image3.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片工具
 */

public class BrowseImageBuilder {

    /**
     * Shared default for defaultBounds; at launch every info still without bounds receives this
     * same instance.
     */
    public static final Rect EMPTY_RECT = new Rect();
    public static final String DEFAULT_PAGE_NAME = "fullScreenImage";

    public Activity activity;
    public Intent intent;
    /**
     * Index into infos of the image shown first; setFirstPosition also stores it as the "firstPos"
     * extra.
     */
    public int firstPos;
    /**
     * Cache from setThumbnailRecycler, keyed by adapter position, which setInfos reapplies to
     * infos set afterwards.
     */
    public SparseArray<Rect> thumbnailBounds;
    public List<BrowseImageInfo> infos = new ArrayList<>();
    public Rect defaultBounds = EMPTY_RECT;
    /**
     * Records whether setNeedTransformIn was called; if not, the launch methods derive
     * needTransformIn through shouldTransformIn.
     */
    public boolean transformInSet;
    public boolean needTransformOut = true;
    public boolean needTransformIn;
    public String pageName = DEFAULT_PAGE_NAME;
    /**
     * When setLowDefUrl was not called, the launch methods use the first image's LD URL as the
     * preview URL.
     */
    public boolean urlSet;
    public String lowDefUrl;

    public BrowseImageBuilder(Activity activity) {
        this.activity = activity;
        intent = new Intent();
    }

    public static BrowseImageBuilder fromActivity(Activity activity) {
        return new BrowseImageBuilder(activity);
    }

    public static BrowseImageBuilder fromFragment(Fragment fragment) {
        return new BrowseImageBuilder(fragment.getActivity());
    }

    public BrowseImageBuilder setNeedTransformIn(boolean needTransformIn) {
        transformInSet = true;
        this.needTransformIn = needTransformIn;
        return this;
    }

    public BrowseImageBuilder setNeedTransformOut(boolean needTransformOut) {
        this.needTransformOut = needTransformOut;
        return this;
    }

    public BrowseImageBuilder setLowDefUrl(String lowDefUrl) {
        urlSet = true;
        this.lowDefUrl = lowDefUrl;
        return this;
    }

    public BrowseImageBuilder setInfos(List<BrowseImageInfo> list) {
        if (list == null) {
            return this;
        }
        // Any cached thumbnail bounds are then applied by position; positions outside the list are
        // ignored.
        CollectionUtils.copyCollection(list, infos);
        //设置缓存的坐标
        if (thumbnailBounds != null) {
            for (int i = 0; i < thumbnailBounds.size(); i++) {
                int pos = thumbnailBounds.keyAt(i);
                if (pos >= 0 && pos < infos.size()) {
                    infos.get(pos).setBounds(thumbnailBounds.get(pos));
                }
            }
        }
        return this;
    }

    public BrowseImageBuilder setInfoProvider(ImageInfoProvider infoProvider) {
        if (infoProvider != null) {
            // Replaces the list object, so bounds written earlier into the old list are not
            // carried over.
            infos = infoProvider.getInfos();
        }
        return this;
    }

    /**
     * 默认坐标,用在坐标拿不到,或者列表中坐标使用按钮
     */
    public BrowseImageBuilder setDefaultBounds(Rect rect) {
        defaultBounds = rect;
        return this;
    }

    public BrowseImageBuilder setFirstPosition(int firstPosition) {
        firstPos = firstPosition;
        intent.putExtra("firstPos", firstPosition);
        return this;
    }

    public BrowseImageBuilder setSourceImage(ImageView imageView) {
        // Writes at firstPos, so setFirstPosition and the infos must come first; firstPos has to
        // be a valid index.
        BaseImageBounds bounds = BrowseBoundsUtil.imageBounds(imageView);
        if (bounds != null) {
            int pos = firstPos;
            if (!CollectionUtils.isCollectionEmpty(infos)) {
                infos.get(pos).setBounds(bounds.getBounds());
                infos.get(pos).setScale(bounds.getScaleX(), bounds.getScaleY());
            }
        }
        return this;
    }

    public BrowseImageBuilder setPageName(String name) {
        pageName = name;
        return this;
    }

    /**
     * 获取列表上,显示在屏上的,设置有指定id的view的坐标
     */
    public BrowseImageBuilder setThumbnailRecycler(RecyclerView view, @IdRes int viewIdRes) {
        SparseArray<Rect> rectArray = BrowseBoundsUtil.visibleThumbnailBounds(view, viewIdRes);
        thumbnailBounds = rectArray;
        if (rectArray != null && !CollectionUtils.isCollectionEmpty(infos)) {
            for (int i = 0; i < rectArray.size(); i++) {
                int pos = rectArray.keyAt(i);
                if (pos >= 0 && pos < infos.size()) {
                    infos.get(pos).setBounds(rectArray.get(pos));
                }
            }
        }
        return this;
    }

    public BrowseImageBuilder setUrls(String... urls) {
        // Each URL becomes an info carrying only an LD URL; an empty or null list leaves infos
        // unchanged.
        return setUrlList(new ArrayList<>(Arrays.asList(urls)));
    }

    public BrowseImageBuilder setUrlList(List<String> urlList) {
        if (!CollectionUtils.isCollectionEmpty(urlList)) {
            List<BrowseImageInfo> infoList = new ArrayList<>();
            for (String url : urlList) {
                BrowseImageInfo info = new BrowseImageInfo();
                info.setLDUrl(url);
                infoList.add(info);
            }
            infos = infoList;
        }
        return this;
    }

    public BrowseImageBuilder setSourceView(View view) {
        BaseImageBounds bounds = BrowseBoundsUtil.viewBounds(view);
        if (bounds != null && !CollectionUtils.isCollectionEmpty(infos)) {
            // Always targets index 0, whatever firstPos is.
            infos.get(0).setBounds(bounds.getBounds());
        }
        return this;
    }

    public void show() {
        // Nothing launches for an empty list, a firstPos out of range or a builder already used.
        if (CollectionUtils.isCollectionEmpty(infos)
                || firstPos < 0 || firstPos >= infos.size()
                || activity == null) {
            return;
        }
        // Example with no flags set: the LD URL is "a" and the valid HD URL is "b". The preview
        // "a" differs from the chosen "b", so needTransformIn is false and the anim resources are
        // used.
        if (!transformInSet) {
            if (!urlSet) {
                lowDefUrl = infos.get(firstPos).getLDUrl();
            }
            needTransformIn = shouldTransformIn(lowDefUrl, infos.get(firstPos).getLDUrl(), infos.get(firstPos).getHDUrl());
        }
        intent.putExtra("needTransformIn", needTransformIn);
        intent.putExtra("needTransformOut", needTransformOut);
        intent.putExtra("pageName", pageName);
        // Ensures every info has bounds before they are parceled, falling back to defaultBounds.
        for (BrowseImageInfo info : infos) {
            if (info.getBounds() == null) {
                info.setBounds(defaultBounds);
            }
        }
        // The list is wrapped in a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList.
        intent.putParcelableArrayListExtra("browseImageInfos", new ArrayList<>(infos));
        intent.setClass(activity, BrowseImageActivity.class);
        activity.startActivity(intent);
        // When the browser runs its own transform-in, the system transition is suppressed with (0,
        // 0).
        if (needTransformIn) {
            activity.overridePendingTransition(0, 0);
        } else {
            activity.overridePendingTransition(R.anim.show_image_activity_in, R.anim.show_image_activity_out);
        }
        // Releasing the activity and intent makes the builder single-use.
        intent = null;
        activity = null;
    }

    /**
     * 跳转页面专用
     *
     * @param isFirstCover     是用的是封面
     */
    public void showWithCover(String bookSummary, boolean isFirstCover, int requestActivity) {
        if (CollectionUtils.isCollectionEmpty(infos)
                || firstPos < 0 || firstPos >= infos.size()
                || activity == null) {
            return;
        }
        if (!transformInSet) {
            if (!urlSet) {
                lowDefUrl = infos.get(firstPos).getLDUrl();
            }
            needTransformIn = shouldTransformIn(lowDefUrl, infos.get(firstPos).getLDUrl(), infos.get(firstPos).getHDUrl());
        }
        intent.putExtra("needTransformIn", needTransformIn);
        intent.putExtra("needTransformOut", needTransformOut);
        intent.putExtra("bookSummary", bookSummary);
        for (BrowseImageInfo info : infos) {
            if (info.getBounds() == null) {
                info.setBounds(defaultBounds);
            }
        }
        // Entries with neither an LD nor an HD URL are dropped, and i is stepped back because
        // removal shifts the rest. Example: [empty, A, B] with firstPos 2 becomes [A, B] with
        // firstPos 1, still B. If the first image itself is dropped, firstPos falls back to 0.
        // needTransformIn was already computed from the original index.
        for (int i = 0; i < infos.size(); i++) {
            BrowseImageInfo info = infos.get(i);
            if (TextUtils.isEmpty(info.getLDUrl()) && TextUtils.isEmpty(info.getHDUrl())) {
                infos.remove(i);
                if (firstPos > i) {
                    firstPos--;
                } else if (firstPos == i) {
                    firstPos = 0;
                }
                i--;
            }
        }
        // This extra overrides the one put by setFirstPosition, since firstPos may have shifted.
        intent.putExtra("firstPos", firstPos);
        intent.putExtra("isFirstCover", isFirstCover);
        intent.putParcelableArrayListExtra("browseImageInfos", new ArrayList<>(infos));
        intent.setClass(activity, BrowseImageFromVPActivity.class);
        activity.startActivityForResult(intent, requestActivity);
        if (needTransformIn) {
            activity.overridePendingTransition(0, 0);
        } else {
            activity.overridePendingTransition(R.anim.show_image_activity_in, R.anim.show_image_activity_out);
        }
        intent = null;
        activity = null;
    }


    /**
     * Returns true only when the preview URL is non-empty, equals the chosen URL and that URL
     * passes ImageLoader.isValidUrl. The HD URL is chosen when it is non-empty and valid,
     * otherwise the LD URL. Example: preview "x", HD empty, LD "x" gives true if "x" is valid.
     */
    public static boolean shouldTransformIn(String previewUrl, String LDUrl, String HDUrl) {
        if (TextUtils.isEmpty(previewUrl)) {
            return false;
        }
        String url;
        if (!TextUtils.isEmpty(HDUrl) && ImageLoader.isValidUrl(HDUrl)) {
            url = HDUrl;
        } else {
            url = LDUrl;
        }
        if (!previewUrl.equals(url)) {
            return false;
        }
        return ImageLoader.isValidUrl(url);
    }

    /**
     * Supplies the list that setInfoProvider assigns directly to infos.
     */
    public interface ImageInfoProvider {
        List<BrowseImageInfo> getInfos();
    }
}
