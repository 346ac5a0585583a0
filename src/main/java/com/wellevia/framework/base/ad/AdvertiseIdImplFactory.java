/*
 * Chooses which advertising-ID provider to build for the device and access type. createImpl walks
 * a fixed chain of manufacturer checks and returns the first vendor provider that matches, falling
 * back to MiitServiceOaidProvider. create maps APP to that chain and OVERSEA to
 * OverseaAdvertiseIdImpl. MAIN_LAND yields either OaidAdvertiseIdImpl or the vendor chain, decided
 * by a cached OAID source or, when none is cached, by the useManufacturers flag in the
 * WelleViaConfig.json asset.
 */
package com.wellevia.framework.base.ad;

import android.content.Context;

import com.wellevia.framework.base.ad.manufacturer.ManufacturerSdkHelper;
import com.wellevia.framework.base.ad.oaid.AusaOaidProvider;
import com.wellevia.framework.base.ad.oaid.CoolpadOaidProvider;
import com.wellevia.framework.base.ad.oaid.CooseaOaidProvider;
import com.wellevia.framework.base.ad.oaid.FreemeOaidProvider;
import com.wellevia.framework.base.ad.oaid.HuaweiOaidProvider;
import com.wellevia.framework.base.ad.oaid.LenovoOaidProvider;
import com.wellevia.framework.base.ad.oaid.MeizuOaidProvider;
import com.wellevia.framework.base.ad.oaid.MiitServiceOaidProvider;
import com.wellevia.framework.base.ad.oaid.NubiaOaidProvider;
import com.wellevia.framework.base.ad.oaid.OppoOaidProvider;
import com.wellevia.framework.base.ad.oaid.SamsungOaidProvider;
import com.wellevia.framework.base.ad.oaid.VivoOaidProvider;
import com.wellevia.framework.base.ad.oaid.XiaomiOaidProvider;
import com.wellevia.framework.base.ad.oaid2.OaidAdvertiseIdImpl;
import com.wellevia.framework.base.ad.oversea.OverseaAdvertiseIdImpl;
import com.wellevia.framework.base.device.OAIDSourceType;
import com.wellevia.framework.base.log.BaseLogUtil;
import com.wellevia.framework.base.utils.CacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class AdvertiseIdImplFactory {

    private static final String TAG = "--AdvertiseIDImplFactory--";

    /**
     * 按设备厂商选择获取广告id的实现
     */
    private static AdvertiseIdImplApi createImpl(Context context) {
        // Order matters, because a device matching several checks gets the first match. Lenovo and
        // Motorola share one provider, as do Xiaomi, Miui and BlackShark, Huawei and Emui, and
        // Oppo and OnePlus. The Coolpad check is the only one that needs the context.
        if (ManufacturerSdkHelper.isLenovo()
                || ManufacturerSdkHelper.isMotorola()) {
            //联想
            return new LenovoOaidProvider();
        } else if (ManufacturerSdkHelper.isMeizu()) {
            //魅族
            return new MeizuOaidProvider();
        } else if (ManufacturerSdkHelper.isNubia()) {
            //nubia
            return new NubiaOaidProvider();
        } else if (ManufacturerSdkHelper.isXiaomi()
                || ManufacturerSdkHelper.isMiui()
                || ManufacturerSdkHelper.isBlackShark()) {
            //小米
            return new XiaomiOaidProvider();
        } else if (ManufacturerSdkHelper.isSamsung()) {
            //三星
            return new SamsungOaidProvider();
        } else if (ManufacturerSdkHelper.isVivo()) {
            //vivo
            return new VivoOaidProvider();
        } else if (ManufacturerSdkHelper.isAsus()) {
            //ausa
            return new AusaOaidProvider();
        } else if (ManufacturerSdkHelper.isHuawei()
                || ManufacturerSdkHelper.isEmui()) {
            //华为
            return new HuaweiOaidProvider();
        } else if (ManufacturerSdkHelper.isOppo()
                || ManufacturerSdkHelper.isOnePlus()) {
            //oppo
            return new OppoOaidProvider();
        } else if (ManufacturerSdkHelper.isCoolpad(context)) {
            //酷派
            return new CoolpadOaidProvider();
        } else if (ManufacturerSdkHelper.isCoosea()) {
            //coosea
            return new CooseaOaidProvider();
        } else if (ManufacturerSdkHelper.isFreeme()) {
            //freeme
            return new FreemeOaidProvider();
        } else {
            // Reached when no manufacturer check above holds.
            return new MiitServiceOaidProvider();
        }
    }

    /**
     * 构建 OAID 调用对象
     */
    public static AdvertiseIdImplApi create(Context context, BaseframeworkAccessType accessType) {
        // Comparing from the constant side means a null accessType matches no branch and ends at
        // the exception below.
        if (BaseframeworkAccessType.APP.equals(accessType)) {
            //使用厂商方案 获取广告id
            return createImpl(context);
        } else if (BaseframeworkAccessType.OVERSEA.equals(accessType)) {
            //海外版本
            return new OverseaAdvertiseIdImpl();
        } else if (BaseframeworkAccessType.MAIN_LAND.equals(accessType)) {
            // A cached source, when present, decides the choice directly and the asset is never
            // read.
            OAIDSourceType oaidSource = CacheUtils.getOAIDSource();
            if (oaidSource == null) {
                // 读配置文件 获取是否使用厂商方案
                try (InputStream inputStream = context.getAssets().open("WelleViaConfig.json")) {
                    // Reads until the end of the asset, however many reads that takes.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The asset is read in 1 KB chunks into memory until read returns -1, then
                    // decoded as UTF-8 before JSON parsing.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    String json = new String(bos.toByteArray(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(json);
                    // 读取开关配置
                    JSONObject configJson = jsonObject.getJSONObject("wp_baseframework");
                    // getJSONObject and getBoolean throw if wp_baseframework or useManufacturers
                    // is missing or has the wrong type, which sends control to the catch below.
                    boolean useManufacturers = configJson.getBoolean("useManufacturers");
                    if (!useManufacturers) {
                        // With useManufacturers false, OaidAdvertiseIdImpl is used only when
                        // isMdidSdkAvailable() is true; otherwise the vendor chain still runs.
                        if (OaidAdvertiseIdImpl.isMdidSdkAvailable()) {
                            return new OaidAdvertiseIdImpl();
                        } else {
                            //创建 oaid 调用对象
                            return createImpl(context);
                        }
                    } else {
                        //使用厂商方案
                        return createImpl(context);
                    }
                } catch (Exception e) {
                    // Any failure here, whether a missing asset, bad JSON or a missing key, takes
                    // the same choice as useManufacturers being false.
                    BaseLogUtil.d(TAG + "WelleViaConfig not exist");
                    if (OaidAdvertiseIdImpl.isMdidSdkAvailable()) {
                        return new OaidAdvertiseIdImpl();
                    } else {
                        return createImpl(context);
                    }
                }
            } else {
                // A cached source that is neither MIIT nor MANUFACTURER returns nothing here and
                // falls through to the exception.
                if (OAIDSourceType.MIIT == oaidSource) {
                    return new OaidAdvertiseIdImpl();
                } else if (OAIDSourceType.MANUFACTURER == oaidSource) {
                    return createImpl(context);
                }
            }
        }
        // Reached for a null or unhandled accessType, or for a MAIN_LAND cached source outside the
        // two handled values.
        throw new IllegalStateException("Unknown accessType or SDKType");
    }
}
