/*
 * Pairs one ManVoice entry, which has name, path, text and an isShowed flag, with one AnimalVoice
 * entry, which has name and path. The constructor stores whatever references it receives.
 */
package com.ralbenex.batterymanager.bean;

public class VoiceBean {


    public static class ManVoice {
        public String name;
        public String path;
        public String text;
        /**
         * Only ManVoice has this flag, and it starts as false.
         */
        public boolean isShowed;
    }

    public static class AnimalVoice {
        public String name;
        public String path;
    }

    public ManVoice manVoice;
    public AnimalVoice animalVoice;

    public VoiceBean(ManVoice manVoice, AnimalVoice animalVoice) {
        this.manVoice = manVoice;
        this.animalVoice = animalVoice;
    }
}
