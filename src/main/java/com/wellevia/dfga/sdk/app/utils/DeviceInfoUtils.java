/*
 * Collects device, network, locale and identifier details as strings for reporting, mostly read
 * straight from Build, system services and settings. Most identifier, address, Wi-Fi and carrier
 * getters first check ConfigManager's isDeviceInfoEnabled and return an empty string when it is
 * off, while hardware fields such as model, board, memory, storage and screen are read regardless.
 * Failures are caught and logged, and most results pass through nullToEmpty so callers get ""
 * rather than null. Network type detection chains getNetworkType into getNrAdjustedType, which
 * inspects the default data subscription's service state to tell NR from LTE, and getWifiSsid in
 * turn relies on getNetworkType returning "NO".
 */
package com.wellevia.dfga.sdk.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.config.ConfigManager;
import com.wellevia.framework.base.device.DeviceUtils;
import com.wellevia.framework.base.device.DeviceUtilsExtra;

import java.io.File;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;

public final class DeviceInfoUtils {
    /**
     * NO短码
     * <p>
     * 提供给网络连接状态描述字段
     */
    private static final String NO_VALUE = "no".toUpperCase();

    /**
     * 当服务状态显示已连接5G NR时返回20，否则返回原始网络类型
     */
    private static int getNrAdjustedType(Context context, int originType) {
        // Defaults to the caller's type, so every early exit and every caught failure leaves the
        // input unchanged, typically LTE.
        int result = originType;
        // NR detection through the service state is only tried from Android Q on; older releases
        // keep the original type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return originType;
        }
        // Reading the service state needs READ_PHONE_STATE.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return originType;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            ServiceState rawService = null;

            // The default data subscription is preferred because it carries mobile data; -1 means
            // none was found and skips the per-subscription lookup.
            int nDefaultDataSubId = getDefaultDataSubscriptionId();
            if (nDefaultDataSubId != -1) {
                Class clazz = TelephonyManager.class;
                try {
                    // getServiceStateForSubscriber is reached by reflection because it is not part
                    // of the public TelephonyManager API; any failure here is swallowed and the
                    // generic lookup below is used instead.
                    Method method = clazz.getDeclaredMethod("getServiceStateForSubscriber", int.class);
                    method.setAccessible(true);
                    rawService = (ServiceState) method.invoke(telephonyManager, nDefaultDataSubId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Fallback to the service state of the TelephonyManager's own default subscription; if
            // that is also null the input type is returned.
            if (rawService == null) {
                rawService = telephonyManager.getServiceState();
            }
            if (rawService == null) {
                return result;
            }
            // NR status is read from the ServiceState's string form rather than typed fields, so
            // detection depends on isNrConnected finding its text markers there.
            String serviceState = rawService.toString();
            if (isNrConnected(serviceState)) {
                result = TelephonyManager.NETWORK_TYPE_NR;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getManufacturer() {
        String result = "";
        try {
            result = Build.MANUFACTURER;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    public static String getOsVersion() {
        String result = "";
        try {
            result = Build.VERSION.RELEASE;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    public static String getModel() {
        String result = "";
        try {
            result = Build.MODEL;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    public static String getPlatformCode() {
        String result = "";
        try {
            // The result is always the constant "2".
            result = String.valueOf(2);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return result;
    }

    public static String getBrand() {
        String result = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return result;
        }
        try {
            result = Build.BRAND;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return result;
    }

    public static String getIp() {
        Logger2.logDebug("DeviceUtils.getIp()");
        String result = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return result;
        }
        try {
            // Only interfaces whose display name is wlan0 or eth0 are scanned; loopback and
            // link-local addresses on them are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                if (networkInterface.getDisplayName().equals("wlan0") || networkInterface.getDisplayName().equals("eth0")) {
                    for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddress.nextElement();
                        boolean isIPv4 = inetAddress instanceof Inet4Address;
                        boolean isIPv6 = inetAddress instanceof Inet6Address;
                        if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                            // A usable IPv4 address returns at once; any other address is kept but
                            // overwritten by later matches, so with no IPv4 present the result is
                            // the last non-local address seen across the scanned interfaces, and
                            // "" if none.
                            result = inetAddress.getHostAddress();
                            if (isIPv4) {
                                return result;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        Logger2.logError("ip = " + result);
        return nullToEmpty(result);
    }

    public static String getStorageSizeMb() {
        String result = "";
        try {
            // Size is only measured when external storage is mounted; otherwise "" is returned.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                // Block size times block count in long arithmetic, then two truncating divisions
                // by 1024; e.g. 4096-byte blocks × 15,000,000 blocks = 61,440,000,000 bytes →
                // "58593".
                result = String.valueOf(blockSize * totalBlocks / 1024 / 1024);
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    public static String getBoard() {
        String result = "";
        try {
            result = Build.BOARD;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    public static long getCurrentTimeMillis() {
        // Equivalent to the current wall-clock time in milliseconds.
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Get device screen metrics.
     *
     * @param context app's Context.
     * @return metrics of device's screen.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // On failure the caller gets this freshly constructed, unfilled DisplayMetrics rather than
        // null.
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return metrics;
    }

    /**
     * 获取当前默认数据网络对应的subId
     */
    private static int getDefaultDataSubscriptionId() {
        int subId = -1;
        // Below Android N the default data subscription API is not available, so -1 tells
        // getNrAdjustedType there is no subscription to query.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return subId;
        }
        // Passed through as reported by the system; getNrAdjustedType only skips the
        // per-subscription lookup when this equals -1.
        int _subId = SubscriptionManager.getDefaultDataSubscriptionId();
        subId = _subId;
        return subId;
    }

    public static String getBlankValue() {
        // Single source of the empty string used as the "no value" result throughout the class.
        return "";
    }

    /**
     * 获取VAID
     */
    public static String getMiitVaid(Context context) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return getBlankValue();
        }
        return DeviceUtilsExtra.getMiitVAID(context);
    }

    /**
     * Get old uuid
     */
    @Deprecated
    public static String getOldUuid(Context context) {
        String result = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return result;
        }
        try {
            result = DeviceUtilsExtra.getOldDeviceUUID(context);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    /**
     * 获取device uuid
     */
    public static String getDeviceUuid(Context context) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return getBlankValue();
        }
        return nullToEmpty(DeviceUtils.getDeviceUUID(context));
    }

    /**
     * get android device id
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return getBlankValue();
        }
        return DeviceUtilsExtra.getDeviceId(context);
    }

    /**
     * Get device imei.
     *
     * @param context Context
     * @return Device Imei.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return getBlankValue();
        }
        return DeviceUtilsExtra.getImei(context);
    }

    /**
     * 获取总内存，单位为MB
     */
    public static String getTotalMemoryMb(Context context) {
        String result = "";
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            // totalMem is in bytes; integer division by 1,048,576 gives whole MB, e.g.
            // 3,221,225,472 bytes → "3072".
            result = String.valueOf(info.totalMem / (1024 * 1024));
        } catch (Exception e) {
            Logger2.logError(e.toString());
        } finally {
        }
        return nullToEmpty(result);
    }

    /**
     * 获取SIM卡运营商代码
     */
    public static String getSimOperator2(Context context) {
        String result = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return result;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Raw operator code from the SIM; a null or empty code becomes "" through nullToEmpty.
            result = telephonyManager.getSimOperator();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    /**
     * 获取手机运营商名称
     */
    public static String getCarrierName(Context context) {
        String result = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return result;
        }
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The listed operator codes map to fixed carrier names; any other code falls back to
            // the SIM's own operator name. A null operator code throws here and the catch leaves
            // "".
            if (mTelephonyManager.getSimOperator().equals("46000") || mTelephonyManager.getSimOperator().equals("46002") || mTelephonyManager.getSimOperator().equals("46007")) {
                result = "中国移动";
            } else if (mTelephonyManager.getSimOperator().equals("46001")) {
                result = "中国联通";
            } else if (mTelephonyManager.getSimOperator().equals("46003")) {
                result = "中国电信";
            } else {
                result = mTelephonyManager.getSimOperatorName();
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    /**
     * Get network type.
     *
     * @param context Application context.
     * @return Network type,NO if fail.
     */
    public static String getNetworkType(Context context) {
        // Starts as "NO", which is returned for no active network, roaming, a connection that is
        // neither Wi-Fi nor mobile, a mobile subtype missing from the switch, or a failure.
        String netType = NO_VALUE;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return netType;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                // 漫游网络时返回NO
                if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isNetworkRoaming()) {
                    return netType;
                }
                // LTE时检查是否实际连接的是5G NR
                if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    subType = getNrAdjustedType(context, subType);
                }
                // Mobile subtypes are grouped by generation; e.g. LTE whose service state shows NR
                // was turned into 20 above and yields "5G", while plain LTE or IWLAN yields "4G".
                switch (subType) {
                    // OS层TelephonyManager针对subType类型定义的常量
                    case TelephonyManager.NETWORK_TYPE_LTE: // 13
                    case TelephonyManager.NETWORK_TYPE_IWLAN: // 18
                        netType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR: // 20
                        netType = "5G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA: // 4
                    case TelephonyManager.NETWORK_TYPE_EDGE: // 2
                    case TelephonyManager.NETWORK_TYPE_GPRS: // 1
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // 7
                    case TelephonyManager.NETWORK_TYPE_GSM: // 16
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // 6
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
                    case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // 8
                    case TelephonyManager.NETWORK_TYPE_HSPA: // 10
                    case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // 9
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA: // 17
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 3
                        netType = "3G";
                        break;
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(netType);
    }

    public static String getFormattedDateTime() {
        // Current moment with a 24-hour clock and millisecond precision.
        final String yyyymmddhhmmss = "yyyy-MM-dd HH:mm:ss.SSS";
        return formatDate(yyyymmddhhmmss);
    }

    /**
     * 获取设备分辨率
     */
    public static String getScreenResolution(Context context) {
        String result = "";
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            final DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            final int width = outMetrics.widthPixels;
            final int height = outMetrics.heightPixels;
            // Width and height in pixels joined by "x", e.g. 1080 and 2340 give "1080x2340".
            result = width + "x" + height;
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(result);
    }

    public static String getMiitOaid(Context context) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return "";
        }
        return DeviceUtils.getMiitOAID(context);
    }

    public static String getOptionalOaid(Context context, boolean transfer) {
        String paramOaid = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return paramOaid;
        }
        // The OAID is only fetched when transfer is true; otherwise "" is returned even with
        // collection enabled.
        if (transfer) {
            paramOaid = AppInfoUtils.getOaid(context);
        }
        return nullToEmpty(paramOaid);
    }

    public static String formatDate(final String yyyymmddhhmmss) {
        // A new SimpleDateFormat per call because instances are not thread-safe and this static
        // method may run concurrently; Locale.US keeps the output independent of the device
        // locale.
        return new SimpleDateFormat(yyyymmddhhmmss, Locale.US).format(new Date());
    }

    private static String nullToEmpty(String src) {
        // TextUtils.isEmpty covers both null and "", so either becomes the blank value.
        if (TextUtils.isEmpty(src)) {
            return getBlankValue();
        }
        return src;
    }

    /**
     * 根据serviceState判断是否含有nr字段
     */
    private static boolean isNrConnected(String serviceState) {
        if (TextUtils.isEmpty(serviceState)) {
            return false;
        }
        // Either marker in the ServiceState text counts as NR; anything else, including an empty
        // string, returns false.
        if (serviceState.contains("nrState=NOT_RESTRICTED")) {
            return true;
        } else if (serviceState.contains("nrState=CONNECTED")) {
            return true;
        }
        return false;
    }

    public static String getDfgaUdid(Context context, String androidId, String imei) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return "";
        }
        String paramAndroidId = androidId;
        String paramImei = imei;
        if ("".equals(paramAndroidId)) {
            paramAndroidId = "";
        }
        if ("".equals(paramImei)) {
            paramImei = "";
        }
        String result = "";
        try {
            // If the delegate throws, the result stays "".
            result = DeviceUtils.getDfgaUdid(context, paramAndroidId, paramImei);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return result;
    }

    /**
     * 无法获取wifi名称时返回空字符串
     */
    public static String cleanSsid(String ssid) {
        // The comparison is case-insensitive, so any casing of "<unknown ssid>" maps to ""; ssid
        // must be non-null because toLowerCase is called on it directly.
        if (TextUtils.equals("<unknown ssid>", ssid.toLowerCase())) {
            return "";
        } else {
            return ssid;
        }
    }

    /**
     * 获取可选标识
     */
    public static String getOptionalIdentifier(Context context, boolean hasUserAgree) {
        String result = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return result;
        }
        if (hasUserAgree) {
            // The IMEI is only fetched when hasUserAgree is true; otherwise "" is returned.
            result = AppInfoUtils.getImei(context);
        }
        return nullToEmpty(result);
    }

    /**
     * 判断mac地址是否无效
     *
     * @param mac mac地址
     * @return boolean
     */
    public static boolean isInvalidMac(String mac) {
        // Empty input and the four fixed addresses listed here count as invalid; any other string
        // is reported as valid without a format check.
        if (StringUtils.isEmpty(mac)) {
            return true;
        } else if ("02:00:00:00:00:00".equals(mac) || "02:00:00:00:00:FF".equals(mac)) {
            return true;
        } else {
            return ("02:00:00:00:00:FE".equals(mac) || "02:00:00:00:00:FD".equals(mac));
        }
    }

    /**
     * 获取Wi-Fi SSID(Wi-Fi热点名称)
     */
    public static String getWifiSsid(Context context) {
        String wifiSsid = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return wifiSsid;
        }
        if (null == context) {
            return wifiSsid;
        }
        String networkType = getNetworkType(context);
        // Only a "NO" network type stops the lookup, so a mobile connection still goes on to query
        // Wi-Fi.
        if (TextUtils.equals(networkType, NO_VALUE)) {
            return wifiSsid;
        }
        try {
            Context appContext = context.getApplicationContext();
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    String ssid = wifiInfo.getSSID();
                    // Surrounding double quotes are stripped only when the string is longer than 2
                    // characters, e.g. "\"Home\"" becomes Home, while a bare pair of quotes is
                    // kept as is.
                    if (ssid.length() > 2
                            && ssid.charAt(0) == '"'
                            && ssid.charAt(ssid.length() - 1) == '"') {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                    wifiSsid = ssid;
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        // A null SSID throws above and leaves "", which cleanSsid passes through unchanged.
        return cleanSsid(wifiSsid);
    }

    /**
     * 返回WI-FI的MAC地址
     */
    public static String getWifiBssid(Context context) {
        String wifiBssid = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return wifiBssid;
        }
        try {
            Context appContext = context.getApplicationContext();
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // A null BSSID becomes "" through nullToEmpty below.
                    wifiBssid = wifiInfo.getBSSID();
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(wifiBssid);
    }

    public static String generateUdid(final Context context) {
        Random r = new Random();
        String sign = "";
        try {
            // The old UUID (empty when collection is off), current millis and a random int are
            // concatenated before hashing, so the hash varies between calls; a hashing failure
            // yields "".
            sign = HashUtil.hash(getOldUuid(context)
                    + System.currentTimeMillis() + r.nextInt());
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(sign);
    }

    /**
     * 生成uuid
     * Generate multi random uuid
     */
    public static String generateRandomId(Context context) {
        String randomId = "";
        Random r = new Random();
        try {
            // Here millis and the random int are added as longs rather than concatenated, and the
            // decimal form of the sum is hashed.
            randomId = HashUtil.hash(String.valueOf((System.currentTimeMillis() + r.nextInt())));
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(randomId);
    }

    public static String getCountryCode(final Context context) {
        String countryCode = "";
        try {
            // Country comes from the resources' configuration locale, e.g. "CN"; it is empty when
            // that locale has no country.
            Locale currentLocale = context.getResources().getConfiguration().locale;
            countryCode = currentLocale.getCountry();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(countryCode);
    }

    public static String getSimOperatorCode(final Context context) {
        String code = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            code = tm.getSimOperator();
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return nullToEmpty(code);
    }

    public static String getLanguageCountry(final Context context) {
        StringBuilder languageCode = new StringBuilder();
        // The language comes from the JVM default locale and the country is appended only when a
        // context is given, e.g. "zh" and "CN" give "zh-CN"; an empty country leaves a trailing
        // "-".
        languageCode.append(Locale.getDefault().getLanguage());
        if (context != null) {
            languageCode.append("-");
            languageCode.append(getCountryCode(context));
        }
        return nullToEmpty(languageCode.toString());
    }

    public static String getBlankString(final Context context) {
        String empty = "";
        return nullToEmpty(empty);
    }

    public static String getAndroidId(Context context) {
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return getBlankValue();
        }
        return DeviceUtilsExtra.getAndroidId(context);
    }

    /**
     * get bluetooth device name
     */
    public static String getBluetoothName(Context context) {
        String userName = "";
        if (!ConfigManager.getInstance().isDeviceInfoEnabled()) {
            return userName;
        }
        try {
            // The secure setting is tried first; a failure is only logged at debug level and
            // leaves the name empty for the fallback below.
            userName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        } catch (Exception e) {
            Logger2.logDebug(e.getMessage());
        }
        //设备名发生变化为device_name
        if (TextUtils.isEmpty(userName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            userName = Settings.Global.getString(context.getContentResolver(), "device_name");
        }
        Logger2.logDebug("deviceUserName = " + userName);
        if (TextUtils.isEmpty(userName)) {
            return "";
        } else
            return userName;
    }

    /**
     * 获取设备时区偏移（小时），正数带加号，失败时默认返回+8
     */
    public static String getTimeZoneOffset(Context context) {
        String timeZoneOffset = "";
        // A null context and any failure below both fall back to the fixed "+8".
        if (context == null) {
            return "+8";
        }

        try {
            // Calendar.getInstance(Locale) uses the default time zone; the locale does not change
            // which zone is read.
            Calendar cal = Calendar.getInstance(getLocale(context));
            // The raw offset excludes daylight saving, and integer division truncates toward zero:
            // +5:30 (19,800,000 ms) gives "+5", −3:30 gives "-3", and UTC gives "0".
            if (cal != null) {
                //原始偏移换算为小时
                int offset = cal.getTimeZone().getRawOffset() / (60 * 60 * 1000);
                //其余都输出为非正数
                if (offset > 0) {
                    timeZoneOffset = "+" + offset;
                } else {
                    timeZoneOffset = "" + offset;
                }
                return timeZoneOffset;
            }
        } catch (Throwable e) {
            Logger2.logErrorThrowable("getTimeZone: error in getTimeZone", e);
        }
        //默认设置
        return "+8";
    }

    static private Locale getLocale(final Context context) {
        // 参数判空 并返回默认Locale对象
        if (context == null) {
            return Locale.getDefault();
        }
        Locale locale = null;
        try {
            // System settings are read into a Configuration reset to defaults; if that throws or
            // leaves no locale, the JVM default locale is used.
            Configuration config = new Configuration();
            config.setToDefaults();
            Settings.System.getConfiguration(context.getContentResolver(), config);
            locale = config.locale;
        } catch (Throwable e) {
            Logger2.logErrorThrowable("getLocale: fail to read user config locale", e);
            locale = null;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

}
