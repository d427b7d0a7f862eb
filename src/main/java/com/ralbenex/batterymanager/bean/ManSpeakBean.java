/*
 * Groups dog and cat entries, each pairing an audioPath with a describe text, plus three plain
 * string lists. DogDataBean and CatDataBean share fields but remain separate types.
 */
package com.ralbenex.batterymanager.bean;

import java.util.List;

public class ManSpeakBean {

    public List<DogDataBean> dogData;
    public List<CatDataBean> catData;
    public List<String> dogCollectData;
    public List<String> catCollectData;
    public List<String> animalLanguageData;

    public static class DogDataBean {
        public String audioPath;
        public String describe;
    }

    public static class CatDataBean {
        public String audioPath;
        public String describe;
    }
}
