/*
 * Collects device and app identifiers for the SDK and decides whether the app runs in an emulator.
 * Getters take the application context from Q1Sdk and catch exceptions and errors around the
 * platform calls. They return null, an empty string, or whatever value was reached before the
 * failure. isSimulator first reads a system property by reflection, then compares installed
 * package names against mSimulators. getOaidAsyc starts the OAID helper at most once per instance,
 * guarded by hasRequest, and reports only through the callback.
 */
package com.q1.sdk.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.helper.MiitHelper;
import com.q1.sdk.service.DeviceService;
import com.q1.sdk.utils.Q1LogUtils;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceServiceImpl implements DeviceService {
    public static final String TAG = "DeviceService";
    // Matched exactly and case-sensitively against installed package names; adding an entry widens
    // detection.
    private String[] mSimulators = {"com.mumu.launcher","com.mumu.store", "com.android.launcher3", "com.svox.pico", "com.microvirt.launcher2", "com.bluestacks.home"};
    // Set once the OAID helper has been started and never reset here. Later getOaidAsyc calls on
    // this instance return at once without calling their callback.
    boolean hasRequest = false;
    private boolean compareSimulator(String currentPkg) {
        if (TextUtils.isEmpty(currentPkg)) {
            return false;
        }

        for (String simulator : mSimulators) {
            if (simulator.equals(currentPkg)) {
                return true;
            }
        }

        return false;
    }

    private List<PackageInfo> getPackageInfoList(){
        try {
            // Returns null on any failure; isSimulator treats null like an empty list and reports
            // no emulator from the package scan.
            return Q1Sdk.sharedInstance().getApplicationContext().getPackageManager().getInstalledPackages(4096);
        } catch (Exception | Error e) {
            return null;
        }
    }

    @Override
    public String getAndroidId() {
        Context context = Q1Sdk.sharedInstance().getApplicationContext();
        String AndroidId = null;
        try {
            // Reads Settings.System first and falls back to Settings.Secure only when that gives
            // null or empty. Each read fails on its own, and a null result is returned as it is.
            AndroidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception | Error e) {
        }

        try {
            if (TextUtils.isEmpty(AndroidId)) {
                AndroidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception | Error e) {
        }
        return AndroidId;
    }

    @Override
    public String getAppVersion() {
        String version = "";
        try {
            Context context = Q1Sdk.sharedInstance().getApplicationContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName itself may be null; the empty default survives only when the lookup
            // throws.
            version = info.versionName;
        } catch (Exception | Error e) {
        }
        return version;
    }

    @Override
    public String getImei() {
        String imei = "";
        try {
            Context context = Q1Sdk.sharedInstance().getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A thrown exception, such as a SecurityException without phone permission, keeps the
            // empty default; a null from getDeviceId is passed through.
            imei = telephonyManager.getDeviceId();
        } catch (Exception | Error e) {
        }
        return imei;
    }

    @Override
    public String getIpAddress(boolean useIPv4) {
        try {
            // Returns the first non-loopback address of the requested family in enumeration order.
            // If none exists, or enumeration fails, the result is "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For example, "fe80::1%wlan0" becomes "FE80::1", and an address
                                // without '%' is only upper-cased.
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception | Error ignored) {
        }
        return "";
    }

    @Override
    public String getLocalMac() {
        String wifiMac = "";
        try {
            Context context = Q1Sdk.sharedInstance().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // getMacAddress may itself return null; the empty default stays only when WifiInfo
                // is absent or a call throws.
                wifiMac = wifiInfo.getMacAddress();
            }
        } catch (Exception | Error e) {
        }
        return wifiMac;
    }

    @Override
    public void getOaidAsyc(InnerCallback<String> callback) {
        if (hasRequest){
            return;
        }
        final Context context = Q1Sdk.sharedInstance().getApplicationContext();
        try
        {
            // both classes must be present for the MSA SDK to work
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            Class.forName("com.android.id.impl.IdProviderImpl");
            // Runs before hasRequest is set, so if a class check or InitEntry throws, the flag
            // stays false and a later call can try again.
            JLibrary.InitEntry(context);

            hasRequest = true;

            MiitHelper helper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String oaid, String vaid, String aaid) {
                    Q1LogUtils.d("get oaid succeed, oaid = [" + oaid + "]");
                    // Only the oaid is forwarded, with an empty message; vaid and aaid are
                    // dropped. onFailure is never called from this method.
                    callback.onSuccess(oaid, "");
                }
            });
            helper.getDeviceIds(context);
        }
        catch(Exception e)
        {
            // A missing class or library failure ends here with a log only; the callback is not
            // told.
            Q1LogUtils.d("Cannot get oaid,"+e.getMessage());
        }
        catch(Error e)
        {
            Q1LogUtils.d("Cannot get oaid,"+e.getMessage());
        }
    }

    @Override
    public String getPhoneNumber() {
        String phoneNumber = "";
        try {
            Context context = Q1Sdk.sharedInstance().getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number may return null or empty when the SIM does not expose the number; the
            // empty default stays only when the call throws.
            phoneNumber = telephonyManager.getLine1Number();
        } catch (Exception | Error e) {
        }
        return phoneNumber;
    }

    @Override
    public String getSdkVersion() {
        return "2.0.11-channel";
    }

    @Override
    public boolean isSimulator() {
        String prop = "";
        try {
            @SuppressLint("PrivateApi")
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            @SuppressWarnings("JavaReflectionMemberAccess")
            Method method = spClz.getMethod("get", String.class);
            // SystemProperties is a hidden class, so it is reached by reflection. On any failure
            // prop stays empty and detection moves on to the package scan.
            prop = (String) method.invoke(spClz, "ro.kernel.qemu");
        } catch (Exception ignore) {}

        // Only the exact value "1" counts; anything else, including empty, moves on to the package
        // check.
        if ("1".equals(prop)) {
            return true;
        }

        List<PackageInfo> packageInfoList = getPackageInfoList();
        if (packageInfoList == null || packageInfoList.size() == 0){
            return  false;
        }

        // Returns true at the first installed package whose name is in mSimulators.
        for (PackageInfo p : packageInfoList) {
            if (compareSimulator(p.packageName)) {
                return true;
            }
        }

        return false;
    }
}
