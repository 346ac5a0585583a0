/*
 * Opens this app's store page, preferring a store app named in the upgrade's flavor list and
 * falling back to the upgrade URL. openAppStore feeds that list through filterInstalledApps, which
 * keeps only activities that can view the market URI, appear in the list and have a launch intent.
 * A non-empty result opens marketUri in the first such store. A null result makes RxJava's map
 * signal an error, so onError views upgrade.getUrl() instead.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

import app.annotation2.NonNull;

import app.netrx.RxViewUtils;
import app.netrx.SimpleObserver;

/**
 * 用于打开应用商店
 */
public class MarketLauncher {
    public static volatile MarketLauncher instance;
    /**
     * Built once from this app's package name, so every store intent points at this app's details
     * page.
     */
    public final Uri marketUri;

    public MarketLauncher() {
        marketUri = Uri.parse("market://details?id=" + MyApplication.getContext().getPackageName());
    }

    public static MarketLauncher getInstance() {
        if (instance == null) {
            synchronized (MarketLauncher.class) {
                if (instance == null) {
                    instance = new MarketLauncher();
                }
            }
        }
        return instance;
    }

    public void openAppStore(final RxAppCompatActivity activity, final Upgrade upgrade) {
        Observable.just(Arrays.asList(upgrade.getFlavor()))
                .compose(RxViewUtils.bindUntilDestroy(activity))
                .doOnSubscribe(event -> {
                })
                .map(strings -> filterInstalledApps(strings))
                .subscribe(new SimpleObserver<List<ResolveInfo>>() {
                    @Override
                    public void onNext(@NonNull List<ResolveInfo> resolveInfos) {
                        // Only the first remaining store is used, in the order
                        // queryIntentActivities returned. filterInstalledApps never passes an
                        // empty list, so index 0 exists.
                        ResolveInfo resolveInfo = resolveInfos.get(0);
                        Intent launcher = new Intent(Intent.ACTION_VIEW, marketUri);
                        launcher.addCategory(Intent.CATEGORY_BROWSABLE);
                        launcher.setPackage(resolveInfo.activityInfo.packageName);
                        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(launcher);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The data set below replaces marketUri, so this intent views the upgrade
                        // URL with whatever app handles it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(upgrade.getUrl()));
                        activity.startActivity(intent);
                    }
                });
    }

    /**
     * 查询已安装的市场app
     *
     * @return 市场app
     */
    public List<ResolveInfo> queryMarketApps() {
        // Asks the package manager for every activity that can view the market URI; flags 0
        // applies no extra filtering.
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        return MyApplication.getContext().getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * 筛选已安装的app
     *
     * @param marketApps 市场app
     * @return 已安装的app
     */
    public final List<ResolveInfo> filterInstalledApps(List<String> marketApps) throws Exception {
        List<ResolveInfo> installedApps = queryMarketApps();
        if (installedApps == null) {
            return null;
        }

        PackageManager manager = MyApplication.getContext().getPackageManager();
        Iterator<ResolveInfo> it = installedApps.iterator();
        while (it.hasNext()) {
            String pkgName = it.next().activityInfo.packageName;
            // For example, with flavors [A] and handlers A and B, B is dropped, and A stays only
            // if the package manager gives it a launch intent.
            if (!marketApps.contains(pkgName) || manager.getLaunchIntentForPackage(pkgName) == null) {
                it.remove();
            }
        }

        // An empty result becomes null rather than an empty list, which pushes openAppStore into
        // its fallback path.
        if (installedApps.size() == 0) {
            return null;
        }

        return installedApps;
    }
}
