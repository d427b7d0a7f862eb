/*
 * Builds random audio URLs and random phrases for the translator screens from the lists inside a
 * loaded ConfigBean. Each method picks a uniformly random element of one list and, for audio,
 * prefixes it with that animal's base URL from NetUrls. A new Random is created on each call, and
 * no state is shared between methods. Every method needs configBean.data.translate and the chosen
 * list to be present and non-empty.
 */
package com.ralbenex.batterymanager.utils;

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.bean.ConfigBean;
import com.ralbenex.batterymanager.net.NetUrls;

import java.util.List;
import java.util.Random;

public class AnimalAudioPicker {

  /**
   * nextInt(size) yields an index in [0, size), and an empty list makes it throw
   * IllegalArgumentException. The other audio pickers in this class follow the same pattern, each
   * with its own list and base URL.
   */
  public static String randomBirdAudioUrl(ConfigBean configBean) {
    List<String> birdAudios = configBean.data.translate.birdAudios;
    Random random = new Random();
    int num = random.nextInt(birdAudios.size());
    return NetUrls.audioBird + birdAudios.get(num);
  }

  public static String randomCatAudioUrl(ConfigBean configBean) {
    List<String> catAudios = configBean.data.translate.catAudios;
    Random random = new Random();
    int num = random.nextInt(catAudios.size());
    return NetUrls.audioCat + catAudios.get(num);
  }

  public static String randomCattleAudioUrl(ConfigBean configBean) {
    List<String> cattleAudios = configBean.data.translate.cattleAudios;
    Random random = new Random();
    int num = random.nextInt(cattleAudios.size());
    return NetUrls.audioCattle + cattleAudios.get(num);
  }

  public static String randomChickenAudioUrl(ConfigBean configBean) {
    List<String> chickenAudios = configBean.data.translate.chickenAudios;
    Random random = new Random();
    int num = random.nextInt(chickenAudios.size());
    // An index of 5 is turned into 1. With a list of 8 entries, the sixth entry is never returned
    // and entry 1 comes up with chance 2/8.
    if (num == 5) {
      num = 1;
    }
    return NetUrls.audioChicken + chickenAudios.get(num);
  }

  public static String randomCricketAudioUrl(ConfigBean configBean) {
    List<String> cricketAudios = configBean.data.translate.cricketAudios;
    Random random = new Random();
    int num = random.nextInt(cricketAudios.size());
    return NetUrls.audioCricket + cricketAudios.get(num);
  }

  public static String randomDogAudioUrl(ConfigBean configBean) {
    List<String> dogAudios = configBean.data.translate.dogAudios;
    Random random = new Random();
    int num = random.nextInt(dogAudios.size());
    return NetUrls.audioDog + dogAudios.get(num);
  }

  public static String randomDuckAudioUrl(ConfigBean configBean) {
    List<String> duckAudios = configBean.data.translate.duckAudios;
    Random random = new Random();
    int num = random.nextInt(duckAudios.size());
    return NetUrls.audioDuck + duckAudios.get(num);
  }

  public static String randomHamsterAudioUrl(ConfigBean configBean) {
    List<String> hamsterAudios = configBean.data.translate.hamsterAudios;
    Random random = new Random();
    int num = random.nextInt(hamsterAudios.size());
    return NetUrls.audioHamster + hamsterAudios.get(num);
  }

  public static String randomHorseAudioUrl(ConfigBean configBean) {
    List<String> horseAudios = configBean.data.translate.horseAudios;
    Random random = new Random();
    int num = random.nextInt(horseAudios.size());
    return NetUrls.audioHorse + horseAudios.get(num);
  }

  /**
   * Returns the phrase itself, not a URL. The Chinese list is used when BaseApp reports a Chinese
   * locale; otherwise the _en list is used.
   */
  public static String randomAnimalLanguage(ConfigBean configBean) {
    List<String> animalLanguage;
    if (BaseApp.isChineseLocale()) {
      animalLanguage = configBean.data.translate.animalLanguage;
    } else {
      animalLanguage = configBean.data.translate.animalLanguage_en;
    }
    Random random = new Random();
    return animalLanguage.get(random.nextInt(animalLanguage.size()));
  }

  public static String randomPigAudioUrl(ConfigBean configBean) {
    List<String> pigAudios = configBean.data.translate.pigAudios;
    Random random = new Random();
    int num = random.nextInt(pigAudios.size());
    return NetUrls.audioPig + pigAudios.get(num);
  }

  public static String randomSheepAudioUrl(ConfigBean configBean) {
    List<String> sheepAudios = configBean.data.translate.sheepAudios;
    Random random = new Random();
    int num = random.nextInt(sheepAudios.size());
    return NetUrls.audioSheep + sheepAudios.get(num);
  }
}
