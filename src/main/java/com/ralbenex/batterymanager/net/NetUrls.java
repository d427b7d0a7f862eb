/*
 * Builds every address once, at class load, by appending to host, so changing host moves all of
 * them. Each folder address ends in "/", so a file name can be appended directly; for example,
 * animalSound plus a file name gives host + "sound/" + that name.
 */
package com.ralbenex.batterymanager.net;

/**
 * Addresses of the app's content server: config and question lists, animal sounds, videos and
 * wallpaper images. A file name is appended to each folder address.
 */
public class NetUrls {
    /**
     * host ends in "/", so the paths appended below start without one.
     */
    public static final String host = "https://content.example/animaltranslator/";

    public static final String ConfigJson = host + "config.json";
    public static final String AskListJson = host + "askList.json";

    public static final String animalVideo = host + "video/";
    public static final String animalSound = host + "sound/";
    public static final String catImageHost = host + "image/cat/";
    public static final String dogImageHost = host + "image/dog/";

    public static final String audioBird = host + "audio/bird/";
    public static final String audioCat = host + "audio/cat/";
    public static final String audioCattle = host + "audio/cattle/";
    public static final String audioChicken = host + "audio/chicken/";
    public static final String audioCricket = host + "audio/cricket/";
    public static final String audioDog = host + "audio/dog/";
    public static final String audioDuck = host + "audio/duck/";
    public static final String audioHamster = host + "audio/hamster/";
    public static final String audioHorse = host + "audio/horse/";
    public static final String audioPig = host + "audio/pig/";
    public static final String audioSheep = host + "audio/sheep/";
}
