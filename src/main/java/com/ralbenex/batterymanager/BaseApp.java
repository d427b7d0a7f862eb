/*
 * Application subclass. onCreate stores this as the static instance, records the launch time and
 * whether the default language is Chinese, and starts MMKV, utilcode, the activity-result
 * dispatcher and the account configuration. It runs module init and WebView directory setup only
 * if MMKVUtils reports privacy accepted. Static helpers read manifest metadata and keep timestamps
 * for throttle and interval checks. getInstance and everything built on it need onCreate to have
 * run. isAdDisabled always returns true, so both ad steps are skipped.
 */
package com.ralbenex.batterymanager;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.ralbenex.accountservices.AccountConfig;
import com.ralbenex.accountservices.ui.LoginTemplateActivity;
import com.ralbenex.batterymanager.utils.MMKVUtils;
import com.ralbenex.batterymanager.vip.VipBaseActivity;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;

import dispatch.ActivityResultDispatcher;

import ui.recycler.HoverConfig;

import adinit.UmengAdInitializer;

public class BaseApp extends Application {

    public static String launchTime = "";
    public   static   boolean showAD=true;
    /**
     * Null until initUmengAd succeeds; initModules uses it behind the same isAdDisabled guard that
     * creates it.
     */
    public UmengAdInitializer umengAdInitializer;

    /**
     * 获取app的key
     */
    public static String getAppKey() {
        return appKey;
    }


    public static String appKey = "YOUR_APP_KEY";

    /**
     * 获取全局单例
     */
    public static BaseApp getInstance() {
        return instance;
    }

    public static BaseApp instance;

    public static boolean isChineseLocale() {
        return chineseLocale;
    }

    public static boolean chineseLocale = false;

    /**
     * 获取 manifest 中配置的元数据
     *
     * @param name 元数据的名称
     * @return 元数据的值
     */
    public static String getMetaData(String name) {
        // getInstance() is null before onCreate runs, so calling this earlier throws.
        PackageManager pm = getInstance().getPackageManager();
        String pkgName = getInstance().getPackageName();
        String channel = "";
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            // String.valueOf turns an absent key's null into the text "null". Only
            // NameNotFoundException is caught, and that case leaves "".
            channel = String.valueOf(appInfo.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static String getLaunchTime() {
        return launchTime;
    }

    public static long lastCheckTime = 0;
    public static long lastIntervalTime = 0;

    /**
     * 防抖动检测
     *
     * @param timeMs 防抖动阈值
     * @return 距上次调用不超过阈值时为 true
     */
    public static boolean checkThrottle(int timeMs) {
        // Example with timeMs 500 and calls at 1000, 1300 and 2000 ms: the results are false (the
        // starting mark is 0), true, then false. The mark moves on every call, so a steady stream
        // of calls less than 500 ms apart keeps returning true.
        long currentTime = System.currentTimeMillis();
        boolean needCheck = true;
        if (currentTime - lastCheckTime > timeMs) needCheck = false;
        lastCheckTime = currentTime;
        return needCheck;
    }

    /**
     * 间隔检测
     *
     * @param interval 间隔时间 大于该时间的才会触发true
     * @return 距上次调用达到间隔时为 true
     */
    public static boolean checkInterval(int interval) {
        // Example with interval 1000 and calls at 5000, 5600 and 6200 ms: the results are true,
        // false, false, because the mark moves even on false. Only a gap of at least 1000 since
        // the previous call returns true.
        long currentTime = System.currentTimeMillis();
        boolean needCheck = false;
        if (currentTime - lastIntervalTime >= interval) needCheck = true;
        lastIntervalTime = currentTime;
        return needCheck;
    }

    public static boolean isUmengChannel6() {
        // Compares the raw metadata text, so a missing UMENG_CHANNEL (read as "null") never
        // matches.
        return getMetaData("UMENG_CHANNEL").equals("6");
    }

    public static boolean isUmengChannel13() {
        return getMetaData("UMENG_CHANNEL").equals("13");
    }

    public static boolean isUmengChannel2() {
        return getMetaData("UMENG_CHANNEL").equals("2");
    }

    /**
     * Whether the ad defaults (home banner, interaction ad count, home interaction ad) and the ad
     * counters are already handled elsewhere; LaunchActivity writes them only when this is false.
     */
    public static boolean ishere() {
        return false;
    }

    /**
     * Set when the main screen is destroyed.
     */
    public static boolean enabled = false;

    public static boolean isAdDisabled() {
        return true;
    }

    //应用是否在调试模式
    public static boolean isDevMode() {
        return false;
    }

    //是否开启测试模式
    public static boolean isTestMode() {
        return false;
    }


    /**
     * Loads com.initUmengad by name and casts a new instance. A missing class or a failed
     * construction is only logged, which leaves umengAdInitializer as it was.
     */
    public final void initUmengAd() {
        Log.d("UmengAdInit","baseapp======");
        try {
            // 获取管理类的 Class
            Class<?> managementClass = Class.forName("com.initUmengad");
            // 使用 Class.newInstance() 创建一个新的管理类实例
            umengAdInitializer = (UmengAdInitializer) managementClass.newInstance();
            Log.d("UmengAdInit","baseapp======"+umengAdInitializer);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the running processes for this pid; the result is null when none matches or context is
     * null.
     */
    public final String getProcessName(Context context) {
        if (context == null) return null;

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }

        return null;
    }


    /**
     * Informs AccountConfig that privacy was accepted, and would run the ad initializer's preInit
     * and then init if ads were enabled.
     */
    public void initModules() {
        AccountConfig.getSharedInstance().onPrivacyAgreed(getInstance());

        if (!isAdDisabled()) {
            umengAdInitializer.preInit(getInstance());
            umengAdInitializer.init(getInstance());
        }
    }



    /**
     * 非主进程使用以进程名为后缀的 WebView 数据目录
     */
    public void setWebViewDataDirectorySuffix() {
        // Applies from Android P on. The main process, whose name equals the package name, keeps
        // the default directory. WebView requires the suffix to be set before any WebView is used
        // in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(getInstance());
            if (!getInstance().getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because later steps pass getInstance() on and would otherwise get null.
        instance = this;
        HoverConfig.INSTANCE.setPosition(2);

        launchTime = System.currentTimeMillis() + "";


        // Only the language code "zh" is compared, so any Chinese default locale, traditional
        // included, sets the flag.
        if (Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            chineseLocale = true;
        }


        // onCreate general ======
        MMKV.initialize(this);
        // utilcodex's own provider (UtilsFileProvider) does this on a device; its manifest is not
        // merged into this build. Without it the first AppUtils call off the main thread fails.
        Utils.init(this);
        ActivityResultDispatcher.getInstance().init(this);

        // init accountService
        AccountConfig.getSharedInstance().init(getInstance(), null, null);
        AccountConfig.getSharedInstance().getAnalyticsConfig().setLoginActivity(LoginTemplateActivity.class);

        // init product service
        AccountConfig.getSharedInstance().getProductConfig().setMemActivity(VipBaseActivity.class);

        if (!isAdDisabled()) {
            initUmengAd();
        }


        // 隐私协议已接受
        if (MMKVUtils.isPrivacy()) {
            initModules();
            setWebViewDataDirectorySuffix();
        }

    }

    public void clearStorage() {
        MMKVUtils.getUserStore().clearAll();
    }

}
