/*
 * Keeps state shared by the template screens, namely a filter helper, a template manager and
 * template info of type M, and resolves the user's city. getLocation starts a one-shot AMap fix.
 * When the fix has error code 0, it keeps the raw location and asks LocationModel for the city by
 * coordinates; otherwise it asks by IP. Either lookup posts its City, marked as located, to
 * localedCity, or posts null if the lookup fails, so observers must handle null. onCleared stops
 * and destroys the location client when the view model is cleared.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.moudle.allFuture.template.FilterHelper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.ITemplateManager;

import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;
import app.main.core.base.module.future.template.model.LocationModel;
import app.main.core.base.module.future.template.model.RequestHelper;

/**
 * 通用ViewModel，处理定位，并保存共用的模板信息
 *
 * @param <M> 模板信息
 */
public class SharedViewModel<T, M> extends ViewModel {
    /**
     * The filter helper, template manager and shared template info are plain fields with setters,
     * and nothing in this class fills them, so they stay null until a caller sets them.
     */
    public FilterHelper filterHelper;
    public LocationModel locationModel = new LocationModel();
    /**
     * Receives the located City, or null when a lookup fails. postValue lets the callbacks deliver
     * the value from any thread.
     */
    public MutableLiveData<City> localedCity = new MutableLiveData<>();
    public AMapLocationClient mLocationClient;
    /**
     * Set only when AMap reports success, so it keeps its previous value when the IP path is
     * taken.
     */
    public AMapLocation myLocation;

    public ITemplateManager<T, M> templateManager;
    public M sharedTemplateInfo;


    /**
     * Each call builds a new client and replaces mLocationClient, and onCleared releases only the
     * client stored last.
     */
    public void getLocation() {
        mLocationClient = new AMapLocationClient(MyApplication.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // Only a single fix is requested, and setNeedAddress makes the province, city and city
        // code available for the log line below.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location posts nothing, so localedCity keeps its previous value.
                if (aMapLocation != null) {
                    // An error code of 0 is AMap's success; any other code falls through to the IP
                    // lookup.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        myLocation = aMapLocation;
                        // The city is looked up from coordinates. If this lookup fails, onError
                        // hands null to localedCity.
                        locationModel.requestLocation("LOCATION", aMapLocation.getLatitude(), aMapLocation.getLongitude(), new RequestHelper.Callback<City>() {
                            @Override
                            public void onSuccess(City data) {
                                // setLocale(true) marks the City as the one found by location
                                // before observers receive it.
                                data.setLocale(true);
                                localedCity.postValue(data);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                localedCity.postValue(null);
                            }
                        });

                        Log.d("Amap location:", aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getCityCode());
                    } else {
                        // The error code and info are logged, and the city is then requested by IP
                        // with 0, 0 as coordinates because there is no fix.
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // 定位失败时改用IP定位
                        locationModel.requestLocation("IP", 0, 0, new RequestHelper.Callback<City>() {
                            @Override
                            public void onSuccess(City city) {
                                city.setLocale(true);
                                localedCity.postValue(city);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // Both paths post null on failure, so a null value does not tell
                                // observers which lookup failed.
                                localedCity.postValue(null);
                            }
                        });
                    }
                }
            }
        };
        mLocationClient.setLocationListener(locationListener);
        mLocationClient.startLocation();
    }

    public ITemplateManager<T, M> getTemplateManager() {
        return templateManager;
    }

    public void setTemplateManager(ITemplateManager<T, M> templateManager) {
        this.templateManager = templateManager;
    }


    /**
     * stopLocation runs only if the client is still started, which a one-shot request may already
     * have ended; onDestroy then releases the client either way. Nothing happens if getLocation
     * was never called.
     */
    @Override
    public void onCleared() {
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
            mLocationClient.onDestroy();
        }
    }

    public M getSharedTemplateInfo() {
        return sharedTemplateInfo;
    }

    public void setSharedTemplateInfo(M sharedTemplateInfo) {
        this.sharedTemplateInfo = sharedTemplateInfo;
    }

    public FilterHelper getFilterHelper() {
        return filterHelper;
    }

    public void setFilterHelper(FilterHelper filterHelper) {
        this.filterHelper = filterHelper;
    }
}
