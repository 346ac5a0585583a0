/*
 * Runs the launch screen. It first requires a stored protocol consent, then starts app-wide SDKs
 * and data checks, then compares the saved version code with the installed one to pick a
 * first-launch, upgrade or normal path. Each path ends in one of three ways: it dispatches a deep
 * link, refreshes the login token, or loads a splash ad whose countdown opens the home page.
 * onCreate decides through shouldInit whether the base init runs, initDatas fills the version
 * fields, and initViews or bindLandscapeView gate on checkProtocol before calling startAppFlow.
 * The awaitingProtocol flag and timeAnimator are shared across these steps and the lifecycle
 * callbacks.
 */
package com.brimemex.dls.marble.other.activity;

import app.util.DeviceInfo;
import app.util.PrefsUtils;
import app.util.ResUtils;

import app.binding.SplashActivityBinding;

import android.animation.TimeAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.UserSession;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.abtest.AllHistoryABTest;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseMultiOrientationVMActivity;
import com.brimemex.dls.marble.common.base.BaseViewModel;
import com.brimemex.dls.marble.common.base.IntentCatcher;
import com.brimemex.dls.marble.common.im.IM;
import com.brimemex.dls.marble.common.router.Route;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.Banner;
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar;
import com.brimemex.dls.marble.moudle.auth.viewmodel.AuthViewModel;
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.moudle.suspension.SuspensionView;
import com.brimemex.dls.marble.moudle.tts.TTSView;
import com.brimemex.dls.marble.other.protocol.ProtocolActivity;

import app.deeplink.DeepLinkRouter2;
import app.guide.GuideManager;
import app.netrx.BaseObserver;
import app.prefs.config.AppInitManager;
import app.upgrade.UpgradeManager;
import migration.VersionMigration;
import webcookie.CookieHelper;
import ads.data.AdBanner;
import imageloader.ImageLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseMultiOrientationVMActivity<SplashActivityBinding, SplashActivityBinding, BaseViewModel> {

    /**
     * The preference file and key that store the last launched version code. A missing value reads
     * back as -1 and marks a first launch.
     */
    public static final String VERSION_CODE_FILE_NAME = "VERSIONCODE_FILE";
    public static final String VERSION_CODE_KEY = "VERSIONCODE_KEY";

    /**
     * A preference group wiped by clearSplashCache.
     */
    public static final String SPLASH_SAVE_DIR = "splash_save";
    public static final String SPLASH_SAVE_NO_DELETE = "splash_save_no_delete";
    public static final String PIC_BANNER = "pic_banner";

    public static final String UP_APPLIST_TIME_KEY = "up_applist_time_key";

    public ViewGroup adContainer;
    public ImageView splashImage;
    public TextView skipText;

    /**
     * Created only in showAd, so it stays null until an ad is shown. The lifecycle methods check
     * for null before touching it.
     */
    public TimeAnimator timeAnimator;

    // 模块启动相关
    public int currentVersionCode;
    public int savedVersionCode;
    /**
     * Set to true by checkProtocol when consent is missing and never cleared here. Once it is set,
     * showAdOrGoHome goes straight home instead of loading an ad.
     */
    public boolean awaitingProtocol = false;
    public static final int REQUEST_CODE_PROTOCOL = 1;

    public AuthViewModel authViewModel = new AuthViewModel();
    public boolean shouldInit;

    public static boolean isProtocolAgree() {
        // Consent is stored as a string: an absent value (read as empty) or "REJECT" means not
        // agreed, and any other value means agreed.
        String key = PrefsUtils.getString("sp_protocol", "key_status", "");
        return !key.isEmpty() && !key.equals("REJECT");
    }

    /**
     * Static wrapper that lets the anonymous refresh observer continue the flow on a given
     * instance.
     */
    public static void continueToNext(SplashActivity activity) {
        activity.showAdOrGoHome();
    }

    @NonNull
    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();//不需要vm
    }

    public final void goHome() {
        HomePageActivity.actionStart(this);
        finish();
    }

    public final void playButtonAnimation() {
        bind.lottieAnimClick.setImageAssetsFolder("lottie_splash");
        bind.lottieAnimClick.setAnimation("lottie_splash_button.json");
        bind.lottieAnimClick.playAnimation();
    }

    /**
     * Does nothing when the ad URL resolves to no route, so the page and its countdown carry on.
     * With back paths, each resolvable path is captured as an Intent and the main route's Intent
     * goes last, forming the back stack. For example, two back paths with one unresolvable give a
     * stack of two: the resolvable back page, then the target.
     */
    public final void onAdClick(String url, AdBanner bannerObj, List<Banner.BackPath> list, View v) {
        Route mainRoute = DeepLinkRouter2.resolveString(url);
        AnalysisApi.clickModItem(this,"", "appScreenClick","ID", bannerObj.getRemoteId(), "url", bannerObj.getUrl());
        if(mainRoute != null){
            if(list != null && !list.isEmpty()){
                ArrayList<Intent> intents= new ArrayList<>();
                IntentCatcher catcher = new IntentCatcher(this);
                for(Banner.BackPath bp: list){
                    Route route = DeepLinkRouter2.resolveString(bp.getPath());
                    if(route != null){
                        route.start(catcher);//拦截到的就是我们构造的那个Intent
                        intents.add(catcher.getIntent());
                    }
                }
                mainRoute.start(catcher);
                intents.add(catcher.getIntent());
                startActivities(intents.toArray(new Intent[0]));
            }else{
                mainRoute.startInRoot(this);
            }
            // Stopping the countdown before finish keeps a later tick from also calling goHome.
            timeAnimator.cancel();
            finish();
        }
    }

    public final void onAdButtonClick(View v) {
        // Forwards the tap to the animation view, whose listener showAd sets to onAdClick only
        // when the ad has a URL.
        bind.lottieAnimClick.performClick();
    }

    public final void onSkipClick(View v) {
        timeAnimator.cancel();
        AnalysisApi.clickModItem(this,"", "jumpClick");
        goHome();
    }

    /**
     * totalTime is the number of milliseconds since the animator started. With countdownSeconds 5
     * and totalTime 2300, it shows 5 - 2 = 3. At exactly 5000 it shows 0 and stays, and only past
     * 5000 does it go home.
     */
    public final void onCountdownTick(int countdownSeconds,
                                 TimeAnimator animation,
                                 long totalTime,
                                 long deltaTime) {
        if (totalTime > (long) countdownSeconds * 1000L) {
            skipText.setText("0");
            goHome();
            // Cancelling stops further ticks, which would otherwise call goHome again on every
            // frame.
            timeAnimator.cancel();
        } else {
            long delta = countdownSeconds - totalTime / 1000L;
            skipText.setText(String.valueOf(delta));
        }
    }

    /**
     * Handle the AD loaded event
     */
    public final Unit onAdReady(AdBanner bannerObj) {
        // Ad-load callback returning Unit for the Kotlin Function1. With no banner, no file path,
        // or a path to a file that is not on disk, it goes home. Otherwise it loads the file and
        // shows the ad.
        if (bannerObj == null || bannerObj.getFilePath() == null) {
            goHome();
        } else {
            String res = bannerObj.getFilePath();
            File file = new File(res);
            if (file.exists()) {
                ImageLoader.withFragmentActivity(this).load(file).into(splashImage);
                showAd(bannerObj);
            } else {
                goHome();
            }
        }

        // The widget-source leave event is reported whichever branch ran above.
        String prePage = getIntent().getStringExtra("prePage");
        String source = getIntent().getStringExtra("source");
        if (source != null && source.equals(APPWIDGET_SOURCE)) {
            AnalysisApi.leavePage(prePage);
        }

        return Unit.INSTANCE;
    }

    public static final String APPWIDGET_SOURCE = "appwidget";


    @Override
    public List<Class<? extends SuspensionView>> unSupportSuspensionView() {
        // These two floating views are not supported on the splash page.
        List<Class<? extends SuspensionView>> list = new ArrayList<>(2);

        list.add(TTSView.class);
        list.add(AudioPlayBar.class);

        return list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // shouldInit is cleared by onCreate for the two non-root early exits, so only those skip
        // the base initialisation.
        if (shouldInit) {
            super.init(savedInstanceState);
        }
    }

    @Override
    public int getTopbarID(){
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // -1 is the sentinel for no saved version and sends startAppFlow to onFirstLaunch.
        savedVersionCode = PrefsUtils.getInt(VERSION_CODE_FILE_NAME, VERSION_CODE_KEY, -1);
        currentVersionCode = DeviceInfo.getVersionCode();
    }

    /**
     * When not the task root, a repeated launcher start just closes this page and
     * a deep link is dispatched directly, both without the normal initialisation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        shouldInit = true;

        // Runs only when another activity already sits below this one in the task.
        if (!isTaskRoot()) {
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                // A launcher start into a running task just closes this page, returning to what
                // was already open. shouldInit is cleared before super.onCreate so the base init
                // does nothing.
                finish();
                shouldInit = false;
                super.onCreate(savedInstanceState);
                return;
            }
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                shouldInit = false;
                // After super.onCreate, which builds the coroutine scope that the fallback's ad load uses.
                super.onCreate(savedInstanceState);
                // Passing false makes the route start normally rather than in the task root, since
                // the task already exists.
                handleDeepLink(false);
                return;
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindLandscapeView(@Nullable Bundle savedInstanceState,@NonNull SplashActivityBinding binding) {
        splashImage = binding.imgImage;
        adContainer = binding.llJump;
        skipText = binding.tvTime;
        // The landscape binding runs the same consent gate as initViews. Without consent, the flow
        // resumes from onActivityResult.
        if (!checkProtocol()) return;
        startAppFlow();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        splashImage = bind.imgImage;
        adContainer = bind.llJump;
        skipText = bind.tvTime;
        if (!checkProtocol()) return;
        startAppFlow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the protocol page starts the app flow. Any other result re-runs
        // checkProtocol, which reopens the protocol page while consent is still missing.
        if (requestCode == REQUEST_CODE_PROTOCOL) {
            if (resultCode == RESULT_OK) {
                startAppFlow();
            } else {
                checkProtocol();
            }
        }
    }

    /**
     * 初始化各种启动函数
     */
    public final void startAppFlow() {
        // The SDK and data setup runs on every full launch before the version branch. For example,
        // a saved 13000 and a current 13105 take the upgrade path, and equal values take
        // handleLaunchIntent.
        MyApplication.getInstance().initSdks();
        UpgradeManager.getInstance().startUpgrade("Splash");
        AllHistoryABTest.INSTANCE.forceRefreshABTestAfterDeviceIdGot();
        DataPackManager.INSTANCE.checkChronologyData();
        DataPackManager.INSTANCE.checkPillarData();
        AppInitManager.INSTANCE.fetchConfig();
        AnalysisApi.saveSession();
        AnalysisApi.reportAppStart();
        IM.INSTANCE.ensureImLogin(false);
        int versionCode = currentVersionCode;
        if (savedVersionCode == -1) {
            onFirstLaunch();
        } else if (versionCode != savedVersionCode) {
            onVersionUpgrade(versionCode);
        } else {
            handleLaunchIntent();
        }

    }

    public final void onFirstLaunch() {
        // Storing the current code makes the next launch take the normal path.
        PrefsUtils.putInt(VERSION_CODE_FILE_NAME, VERSION_CODE_KEY, currentVersionCode);
        GuideManager.getInstance().enableGuides(
                2,
                1,
                3,
                4,
                5,
                6,
                7,
                8
        );
        // Unlike the other paths, a first launch without a deep link goes to the ad directly, with
        // no token refresh.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            handleDeepLink(true);
        } else {
            showAdOrGoHome();
        }
    }

    /**
     * 版本升级检查
     */
    public final void onVersionUpgrade(int versionCode) {
        // The preference is updated first, but the thresholds below read the savedVersionCode
        // field, which still holds the old code. A saved 11000 enables both guide sets, while a
        // saved 12000 enables only the second.
        PrefsUtils.putInt(VERSION_CODE_FILE_NAME, VERSION_CODE_KEY, versionCode);
        if (savedVersionCode < 11605) {
            GuideManager.getInstance().enableGuides(
                    2,
                    1
            );
        }

        if (savedVersionCode < 13105) {
            GuideManager.getInstance().enableGuides(
                    3,
                    4,
                    5,
                    6,
                    7,
                    8
            );
        }

        VersionMigration.migrate();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            handleDeepLink(true);
        } else if(TextUtils.isEmpty(CookieHelper.getInstance().getCookie2())){
            showAdOrGoHome();
        }else{
            ensureLoginThenNext(false);
        }
    }

    public final void handleLaunchIntent() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            handleDeepLink(true);
        } else if(TextUtils.isEmpty(CookieHelper.getInstance().getCookie2())){
            showAdOrGoHome();
        }else{
            ensureLoginThenNext(false);
        }
    }

    /**
     * forResult is true when a deep link was already dispatched and this page only needs to
     * finish. When it is false, the flow continues to the ad or home.
     */
    public final void ensureLoginThenNext(boolean forResult) {
        if(TextUtils.isEmpty(CookieHelper.getInstance().getCookie2())){
            if(!forResult){
                showAdOrGoHome();
            }else {
                finish();
            }
            return;
        }
        if (!UserSession.getInstance().hasUserInfo() && !TextUtils.isEmpty(CookieHelper.getInstance().getCookie2())) {
            // A cookie without cached user info is treated as a stale session: the user is logged
            // out and the flow continues without a token refresh.
            UserSession.getInstance().logoutWithAnalytics();
            if(!forResult){
                showAdOrGoHome();
            } else {
                finish();
            }
            return;
        }
        // onNext ignores the token. Both onError and onComplete continue the same way, so a failed
        // refresh still reaches the ad or home.
        authViewModel.refreshToken().subscribe(new BaseObserver<String>() {
            @Override
            public void onNext(@NotNull String set) {

            }


            @Override
            public void onError(NetworkException e) {
                if(!forResult){
                    SplashActivity.this.continueToNext(SplashActivity.this);
                }else {
                    SplashActivity.this.finish();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(!forResult){
                    SplashActivity.this.continueToNext(SplashActivity.this);
                }else {
                    SplashActivity.this.finish();
                }
            }
        });
    }

    public final void clearSplashCache() {
        PrefsUtils.clearPrefs(SPLASH_SAVE_DIR);
        File spaceDir = getCacheDir();
        File bannerDir = new File(spaceDir, "/banners/");
        // listFiles returns null when the banners folder is missing. Only files directly inside it
        // are deleted, followed by an ad update request.
        File[] imageFiles = bannerDir.listFiles();
        if (imageFiles != null) {
            for (File file : imageFiles) {
                file.delete();
            }
        }
        AdManager.INSTANCE.enqueueUpdate();
    }

    public final void showAdOrGoHome() {
        // After a consent round-trip, the ad is skipped, the splash cache is cleared and the home
        // page opens directly.
        if (awaitingProtocol) {
            HomePageActivity.actionStart(this);
            clearSplashCache();
            finish();
            return;
        }
        // The activity is passed as the coroutine scope, with goHome as the no-ad fallback and
        // onAdReady as the success handler.
        loadAd(this, this::goHome, this::onAdReady);
    }

    public final void loadAd(
            CoroutineScope scope,
            Runnable goHome,
            Function1<AdBanner, Unit> allowContinue
    ) {
        AdManager.INSTANCE.requestAdAndWaitFirst(scope, goHome, allowContinue);
    }

    public final void showAd(AdBanner bannerObj) {
        splashImage.setVisibility(View.VISIBLE);
        bind.lottieAnimClick.setVisibility(View.VISIBLE);
        bind.lottieAnimClick.post(this::playButtonAnimation);

        String buttonText = bannerObj.getButtonText();

        // Missing button text falls back to the string resource. A hasButton value of exactly
        // "false" hides both the text and the animation.
        if (buttonText == null || buttonText.isEmpty()) {
            buttonText = ResUtils.getString(R.string.activity_splash_click_to_detail_text);
        }
        if (Objects.equals(bannerObj.getHasButton(), "false")) {
            bind.txtClick.setVisibility(View.GONE);
            bind.lottieAnimClick.setVisibility(View.GONE);
        } else {
            bind.txtClick.setVisibility(View.VISIBLE);
            bind.lottieAnimClick.setVisibility(View.VISIBLE);
        }
        bind.txtClick.setText(buttonText);
        // The background default includes an alpha byte, and a missing '#' is added, so "FFFFFF"
        // becomes "#FFFFFF". Color.parseColor throws IllegalArgumentException on any other
        // malformed value.
        String bg = bannerObj.getBackgroundColor();
        if (bg == null || bg.isEmpty()) {
            bg = "#CCFA7472";
        }
        if (!bg.startsWith("#")) {
            bg = "#" + bg;
        }

        String fg = bannerObj.getTextColor();
        if (fg == null || fg.isEmpty()) {
            fg = "#FFFFFF";
        }
        if (!fg.startsWith("#")) {
            fg = "#" + fg;
        }
        bind.txtClick.setTextColor(Color.parseColor(fg));
        bind.txtClick.setBackgroundColor(Color.parseColor(bg));

        AnalysisApi.showPage(this,"appScreen", "ID", bannerObj.getRemoteId(), "url", bannerObj.getUrl());

        final String url = bannerObj.getUrl();
        // The residence time sets the countdown length in seconds.
        final int seconds = bannerObj.getResidenceTime();
        // Without a URL, no click listeners are set and taps on the ad do nothing. The back-path
        // JSON is parsed once here and captured by the listener.
        if (!TextUtils.isEmpty(url)) {
            List<Banner.BackPath> list = com.alibaba.fastjson.JSON.parseArray(bannerObj.getBackPathJSON(), Banner.BackPath.class);
            bind.lottieAnimClick.setOnClickListener(v -> onAdClick(url, bannerObj, list, v));
            bind.txtClick.setOnClickListener(this::onAdButtonClick);
        }
        adContainer.setVisibility(View.VISIBLE);
        // The whole countdown container acts as the skip button.
        adContainer.setOnClickListener(this::onSkipClick);

        timeAnimator = new TimeAnimator();
        timeAnimator.setTimeListener((animation, totalTime, deltaTime) ->
                onCountdownTick(
                        seconds,
                        animation,
                        totalTime,
                        deltaTime
                )
        );
        timeAnimator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops the countdown from calling goHome on a destroyed activity.
        if (timeAnimator != null && timeAnimator.isRunning()) {
            timeAnimator.cancel();
            timeAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (timeAnimator != null && timeAnimator.isRunning()) {
            // Pausing in the background stops the ticks, so the ad does not expire unseen.
            // onResume restarts them.
            timeAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (timeAnimator != null && timeAnimator.isRunning()) {
            timeAnimator.resume();
        }
    }

    public final boolean checkProtocol() {
        if (!isProtocolAgree()) {
            Intent intent = new Intent(this, ProtocolActivity.class);
            awaitingProtocol = true;
            // Marks the consent round-trip so showAdOrGoHome later skips the ad. The result comes
            // back through onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_PROTOCOL);
            return false;
        }
        return true;
    }

    public final void handleDeepLink(boolean overwriteIntent) {
        Uri data = getIntent().getData();
        String prePage = getIntent().getStringExtra("prePage");
        String source = getIntent().getStringExtra("source");
        if (source != null && source.equals(APPWIDGET_SOURCE)) {
            AnalysisApi.leavePage(prePage);
        }

        ArrayList<String> backUrls = getIntent().getStringArrayListExtra("backUrls");
        // Without a URI, or with one that no route matches, the normal token-refresh path runs,
        // which shows the ad or goes home.
        if (data == null) {
            ensureLoginThenNext(false);
            return;
        }
       Route route = DeepLinkRouter2.resolve(data);
        if(route == null){
            ensureLoginThenNext(false);
        }else{
            // Back URLs build a back stack the same way onAdClick does, with the target Intent
            // added last. Otherwise overwriteIntent chooses between starting in the task root and
            // a plain start.
            if(backUrls != null && !backUrls.isEmpty()){
                ArrayList<Intent> list = new ArrayList<>();
                IntentCatcher catcher = new IntentCatcher(this);
                for (String url : backUrls) {
                    Route backRoute = DeepLinkRouter2.resolveString(url);
                    if(backRoute != null){
                        backRoute.start(catcher);
                        list.add(catcher.getIntent());
                    }
                }
                route.start(catcher);
                list.add(catcher.getIntent());
                startActivities(list.toArray(new Intent[0]));
            }else if(overwriteIntent){
                route.startInRoot(this);
            }else{
                route.start(this);
            }
            finish();
            // After the page starts finishing, the token is still refreshed. With forResult set to
            // true, every outcome only finishes this page again.
            ensureLoginThenNext(true);
        }
    }

    public final void noOp() {

    }

    @Override
    public boolean triggerObtainNewNotificationsOrNot() {
        return false;
    }
}
