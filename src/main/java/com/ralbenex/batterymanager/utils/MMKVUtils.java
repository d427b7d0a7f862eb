/*
 * Saves and reads app state in MMKV key-value stores. Records and lists of beans are stored as
 * Gson JSON strings under keys, and per-animal lists add the animal name as a prefix. Most data
 * goes to the default store. Ad flags, permanent flags and user account data each live in their
 * own store, opened by ID on every access. List getters return a new empty list when nothing is
 * stored, so callers never receive null for an absent key. hasTimeChanged both reads and rewrites
 * a date stamp, so calling it changes what the next call returns.
 */
package com.ralbenex.batterymanager.utils;

import android.text.TextUtils;

import com.ralbenex.batterymanager.bean.AbnormalBean;
import com.ralbenex.batterymanager.bean.CaseBean;
import com.ralbenex.batterymanager.bean.DiaryBean;
import com.ralbenex.batterymanager.bean.MyAnimalBean;
import com.ralbenex.batterymanager.bean.RemindBean;
import com.catdog.app.bean.WeightBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MMKVUtils {
  /**
   * The default MMKV instance is opened during class initialisation, so MMKV has to be initialised
   * before this class is first touched.
   */
  public static final MMKV store = MMKV.defaultMMKV();

  public static void saveAbnormals(String name, List<AbnormalBean> abnormals) {
    // Lists are sorted in place before saving, so the caller's list is reordered too, and the bean
    // types must be Comparable.
    Collections.sort(abnormals);
    store.encode(name + "abnormal", new Gson().toJson(abnormals));
  }

  public static void saveAdBannerHome(boolean check) {
    getAdShowStore().putBoolean("AdBannerHome", check);
  }

  public static void saveAnimals(List<MyAnimalBean> myAnimals) {
    Collections.sort(myAnimals);
    store.encode("animal", new Gson().toJson(myAnimals));
  }

  public static void saveAskList(String configJson) {
    store.encode("askList", configJson);
  }

  public static void saveAvatar(String thumbnail) {
    getUserStore().encode("Avatar", thumbnail);
  }

  public static void saveCases(String animalName, List<CaseBean> caseBeans) {
    Collections.sort(caseBeans);
    // The key is the animal name followed by "caseBean", so each animal keeps its own list, and
    // getCases must be given the same name.
    store.encode(animalName + "caseBean", new Gson().toJson(caseBeans));
  }

  public static void saveConfigJson(String configJson) {
    store.encode("configJson", configJson);
  }

  public static void saveDiaries(List<DiaryBean> diaryBeans) {
    Collections.sort(diaryBeans);
    store.encode("diary", new Gson().toJson(diaryBeans));
  }

  public static void saveIsFirst(boolean isTrue) {
    store.encode("isFirst", isTrue);
  }

  public static void saveFirstToMain(Boolean isFirst) {
    getPermanentStore().putBoolean("firstToMain", isFirst);
  }

  public static void saveGradeShow(Boolean isGradeShow) {
    getPermanentStore().putBoolean("gradeShow",isGradeShow);
  }

  public static void saveHomeInteractionAd(boolean check) {
    getAdShowStore().putBoolean("HomeInteractionAd", check);
  }

  public static void saveInteractionAd(int show) {
    getAdShowStore().putInt("InteractionAd", show);
  }

  public static void saveIsVip(boolean vip) {
    getUserStore().putBoolean("IsVIP", vip);
  }

  public static void saveLastSelectedAnimalId(long animalId) {
    store.encode("lastSelectedAnimalId", animalId);
  }

  public static void saveLogin(Boolean isLogin) {
    getUserStore().putBoolean("login", isLogin);
  }

  public static void saveMemberId(String memberId) {
    getUserStore().encode("MemberId", memberId);
  }

  public static void saveLoginName(String nickname) {
    getUserStore().encode("loginname", nickname);
  }

  public static void savePhone(String phone) {
    getUserStore().encode("Phone", phone);
  }

  public static void savePrivacy(boolean isTrue) {
    store.encode("privacy", isTrue);
  }

  public static void saveReminds(String animalName, List<RemindBean> remindBeans) {
    // Unlike the other list savers, reminders are stored in the order given, without sorting.
    store.encode(animalName + "remind", new Gson().toJson(remindBeans));
  }

  public static void saveSubVip(boolean vip) {
    getUserStore().putBoolean("SubVIP", vip);
  }

  public static void saveToken(String token) {
    getUserStore().encode("Token", token);
  }

  public static void saveWeights(String animalName, List<WeightBean> weightBeans) {
    Collections.sort(weightBeans);
    store.encode(animalName + "weight", new Gson().toJson(weightBeans));
  }

  public static ArrayList<AbnormalBean> getAbnormals(String name) {
    // An empty default means a missing key takes the empty-list branch instead of reaching Gson.
    String json = store.decodeString(name + "abnormal", "");
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, new TypeToken<ArrayList<AbnormalBean>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  public static boolean isAdBannerHome() {
    return getAdShowStore().decodeBool("AdBannerHome", false);
  }

  public static ArrayList<MyAnimalBean> getAnimals() {
    String json = store.decodeString("animal", "");
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, new TypeToken<ArrayList<MyAnimalBean>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  public static String getAskList() {
    return store.decodeString("askList", "");
  }

  public static ArrayList<CaseBean> getCases(String name) {
    String json = store.decodeString(name + "caseBean", "");
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, new TypeToken<ArrayList<CaseBean>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  public static String getConfigJson() {
    return store.decodeString("configJson", "");
  }

  public static ArrayList<DiaryBean> getDiaries() {
    String json = store.decodeString("diary", "");
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, new TypeToken<ArrayList<DiaryBean>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  public static Boolean getFirstToMain(){
    return getPermanentStore().decodeBool("firstToMain",true);
  }
  public static boolean isGrade() {
    // The single-argument decodeBool returns false when the key has never been written.
    return store.decodeBool("grade");
  }

  public static boolean isHomeInteractionAd() {
    return getAdShowStore().decodeBool("HomeInteractionAd", false);
  }

  public static int getInteractionAd() {
    // When nothing has been saved, the interaction-ad value is 3.
    return getAdShowStore().decodeInt("InteractionAd", 3);
  }

  public static boolean isVip() {
    return getUserStore().decodeBool("IsVIP", false);
  }

  public static long getLastSelectedAnimalId() {
    // -1 is returned when no animal has been selected yet.
    return store.decodeLong("lastSelectedAnimalId", -1);
  }

  public static Boolean isLogin() {
    return getUserStore().decodeBool("login", false);
  }

  public static String getMemberId() {
    return getUserStore().decodeString("MemberId", "");
  }

  public static boolean isPrivacy() {
    return store.decodeBool("privacy");
  }

  public static ArrayList<RemindBean> getReminds(String name) {
    String json = store.decodeString(name + "remind", "");
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, new TypeToken<ArrayList<RemindBean>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  public static String getUserName() {
    // Reads the value that saveLoginName writes under "loginname".
    return getUserStore().decodeString("loginname", "");
  }

  public static boolean isSubVip() {
    return getUserStore().decodeBool("SubVIP", false);
  }

  public static String getToken() {
    return getUserStore().decodeString("Token", "");
  }

  public static ArrayList<WeightBean> getWeights(String name) {
    String json = store.decodeString(name + "weight", "");
    if (!TextUtils.isEmpty(json)) {
      return new Gson().fromJson(json, new TypeToken<ArrayList<WeightBean>>() {
      }.getType());
    }
    return new ArrayList<>();
  }

  /**
   * Stores today's formatted date under the key for the given type and reports whether it differs
   * from the date stored before. The first call ever and the first call on a new day return true,
   * and later calls on the same day return false.
   */
  public static Boolean hasTimeChanged(int type) {
    ///0是配置文件1 是食材list,2是疑问list
    String timeFlag;
    String timeString;
    String lastTime;
    boolean timeChanged;
    if (type == 0) {
      timeFlag = "saveJsonTime";
      timeString = DateUtils.INSTANCE.formatDate(new Date());
      lastTime = store.decodeString(timeFlag);
      store.encode(timeFlag, timeString);
      // On the first call, lastTime is absent, so equals fails and the result is true.
      timeChanged = !timeString.equals(lastTime);
    } else if (type == 1) {
      timeFlag = "saveFoodListTime";
      timeString = DateUtils.INSTANCE.formatDate(new Date());
      lastTime = store.decodeString(timeFlag);
      store.encode(timeFlag, timeString);
      timeChanged = !timeString.equals(lastTime);
    } else if (type == 2) {
      timeFlag = "saveAskListJsonTime";
      timeString = DateUtils.INSTANCE.formatDate(new Date());
      lastTime = store.decodeString(timeFlag);
      store.encode(timeFlag, timeString);
      timeChanged = !timeString.equals(lastTime);
    } else {
      // Any type other than 1 or 2 shares the type-0 key, so for example type 5 and type 0 reset
      // each other's stamp.
      timeFlag = "saveJsonTime";
      timeString = DateUtils.INSTANCE.formatDate(new Date());
      lastTime = store.decodeString(timeFlag);
      store.encode(timeFlag, timeString);
      timeChanged = !timeString.equals(lastTime);
    }
    return timeChanged;
  }

  /**
   * Each call opens the store by its ID, so values are shared across calls rather than held in a
   * field.
   */
  public static MMKV getAdShowStore() {
    return MMKV.mmkvWithID("AdShow");
  }

  public static MMKV getPermanentStore() {
    return MMKV.mmkvWithID("Permanent");
  }

  public static MMKV getUserStore() {
    return MMKV.mmkvWithID("User");
  }
}
