/*
 * Hosts one channel's template screen. The channel and an optional preset city arrive as intent
 * extras, go into a shared view model, and the channel's type picks the root list fragment through
 * ChannelTemplateManager. On recreation the channel and the root fragment's tag come back from
 * saved state, so an existing fragment is reused instead of being loaded again. It then asks the
 * view model for a location, first requesting the fine-location permission when location services
 * are on and the permission is missing.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.fragmentation.SupportActivity;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;
import com.brimemex.dls.marble.moudle.allFuture.template.base.ITemplateManager;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.viewmodel.SharedViewModel;

import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import app.main.base.core.support.permission.PermissionUnit;
import app.main.base.core.support.utils.LocationUtils;
import app.tools.CommonUtils;

import java.util.List;

import outline.shared.app.helper.ViewModelHelper;

public class ChannelModelActivity extends SupportActivity {

    /**
     * Extra keys shared by both actionStart overloads and initTemplate, so the writer and the
     * reader must use the same constant.
     */
    private static final String INTENT_PARAM_CHANNEL = "intent_param_1";
    private static final String INTENT_PARAM_CITY = "intent_param_2";
    /**
     * Class name of the root fragment, used as its lookup tag; it is saved in onSaveInstanceState
     * and restored in onCreate so initView can find the fragment again.
     */
    public String fragmentTag = null;
    public Channel channelInfo;
    public SharedViewModel<BaseListFragment, Channel> sharedViewModel;
    public boolean isLocaleServerAvailable;

    public static void actionStart(Context context, Channel channelInfo) {
        Intent intent = new Intent(context, ChannelModelActivity.class);
        intent.putExtra(INTENT_PARAM_CHANNEL, channelInfo);
        context.startActivity(intent);
    }
    /**
     * Same as the two-argument start, plus a City that initTemplate stores on the channel as its
     * preset city.
     */
    public static void actionStart(Context context, Channel channelInfo, City city) {
        Intent intent = new Intent(context, ChannelModelActivity.class);
        intent.putExtra(INTENT_PARAM_CHANNEL, channelInfo);
        intent.putExtra(INTENT_PARAM_CITY, city);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewID() {
        return R.layout.all_future_activity_channel_model;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // channelInfo was filled in onCreate from saved state or the intent; the channel is marked
        // as root before its fragment is built.
        if (channelInfo != null) {
            channelInfo.setRoot(true);

            if (channelInfo.getType() != null) {
                BaseListFragment templateFragment = null;

                // After recreation the fragment manager may still hold the fragment under the
                // saved tag, and reusing it avoids loading a second copy into fl_container.
                if (fragmentTag != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    templateFragment = (BaseListFragment) CommonUtils.findStackFragment(null, fragmentTag,
                        fragmentManager);
                }
                if (templateFragment == null) {
                    ITemplateManager<BaseListFragment, Channel> manager = ChannelTemplateManager
                        .getInstance();
                    templateFragment = manager.getTemplate(channelInfo.getType(), channelInfo);
                    loadRootFragment(R.id.fl_container, templateFragment);
                    // The tag is kept so it survives the next save.
                    fragmentTag = templateFragment.getClass().getName();
                }
            } else {
                // A channel without a type has no template to map to, so an error toast is shown
                // and the screen closes.
                CommonUtils.showToast("模板数据错误");
                finish();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Check for the location server work or not
        checkLocationService();
    }

    private void checkLocationService() {
        // With location services on, the fine-location permission is needed first; when they are
        // off, getLocation is still called without asking for it.
        this.isLocaleServerAvailable = LocationUtils.isLocationEnabled(this);
        if (this.isLocaleServerAvailable) {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                sharedViewModel.getLocation();
            } else {
                // The answer arrives in onLocationPermissionResult.
                requestPermission(this::onLocationPermissionResult,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            sharedViewModel.getLocation();
        }
    }

    private void initTemplate() {
        Intent intent = getIntent();

        // A channel restored from saved state wins over the intent extra, while the city is read
        // from the intent every time.
        if (channelInfo == null) {
            channelInfo = (Channel) intent.getSerializableExtra(INTENT_PARAM_CHANNEL);
        }
        City city = (City) intent.getSerializableExtra(INTENT_PARAM_CITY);
        channelInfo.setPresetCity(city);
        // initData and onLocationPermissionResult call sharedViewModel, so it must exist before
        // they run.
        sharedViewModel = ViewModelHelper.of(this).get(
            SharedViewModel.class);
        sharedViewModel.setSharedTemplateInfo(channelInfo);
        sharedViewModel.setTemplateManager(ChannelTemplateManager.getInstance());
    }


    /**
     * A null list does nothing and an empty list means the permission was granted, so the location
     * is fetched. Otherwise only the first denied unit is checked, and if the user chose never to
     * be asked again, this app's system settings page is opened.
     */
    public void onLocationPermissionResult(List deniedPermissionUnits) {
        if (deniedPermissionUnits != null) {
            if (deniedPermissionUnits.isEmpty()) {
                sharedViewModel.getLocation();
            } else {
                PermissionUnit permissionUnit = (PermissionUnit) deniedPermissionUnits.get(0);
                if (permissionUnit.neverAskAgain) {
                    startToSettings();
                }
            }
        }
    }

    public void startToSettings() {
        // The target is built from a package: URI of this app's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make sure setupData the ChannelInfo first
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            channelInfo = (Channel) savedInstanceState.getSerializable("ChannelInfo");
            fragmentTag = savedInstanceState.getString("FragmentTag");
        }

        // initTemplate runs before super.onCreate so that channelInfo and sharedViewModel are set
        // before any base-class creation work.
        initTemplate();

        super.onCreate(savedInstanceState);

        CommonUtils.initWindowStyle(getWindow());
        CommonUtils.initStatusBar(getWindow());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tag and the channel under the keys that onCreate reads back.
        outState.putString("FragmentTag", fragmentTag);
        outState.putSerializable("ChannelInfo", channelInfo);
    }
}
