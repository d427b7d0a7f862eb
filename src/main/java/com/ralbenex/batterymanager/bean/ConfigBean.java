/*
 * Mirrors a configuration document made of an update time and a data section of nested lists.
 * These hold image path lists for dogs and cats, audio and video entries each with desc, desc_en
 * and filename, and per-animal string lists under TranslateBean. None of the nested classes has a
 * constructor or logic; they are public-field holders filled field by field. Dog and cat entry
 * types share the same fields but remain distinct classes.
 */
package com.ralbenex.batterymanager.bean;

import java.util.List;

public class ConfigBean {

    public DataBean data;
    public String updateTime;

    public static class DataBean {

        public ImageBean image;
        public AudioBean audio;
        /**
         * This field has the same name as its type SoundVideo, so inside DataBean the identifier
         * means the field in expressions and the class in type positions.
         */
        public SoundVideo SoundVideo;
        public TranslateBean translate;

        public static class ImageBean {
            public List<String> dogs;
            public List<String> cats;
        }

        public static class AudioBean {
            public List<DogsBean> dogs;
            public List<CatsBean> cats;

            /**
             * DogsBean and CatsBean have identical fields but are separate types, so a list of one
             * cannot be assigned to a field of the other.
             */
            public static class DogsBean {
                public String desc;
                public String desc_en;
                public String filename;
            }

            public static class CatsBean {
                public String desc;
                public String desc_en;
                public String filename;
            }
        }

        public static class SoundVideo {
            public List<VideoBean> animalVideo;
            public List<SoundBean> animalSound;

            public static class VideoBean {
                public String desc;
                public String desc_en;
                public String filename;
            }

            public static class SoundBean {
                public String desc;
                public String desc_en;
                public String filename;
            }
        }

        public static class TranslateBean {
            public List<String> catAudios;
            public List<String> dogAudios;
            public List<String> horseAudios;
            public List<String> sheepAudios;
            public List<String> cattleAudios;
            public List<String> pigAudios;
            public List<String> chickenAudios;
            public List<String> duckAudios;
            public List<String> cricketAudios;
            public List<String> hamsterAudios;
            public List<String> birdAudios;
            /**
             * animalLanguage and animalLanguage_en are independent lists; nothing here ties an
             * index in one to the same index in the other.
             */
            public List<String> animalLanguage;
            public List<String> animalLanguage_en;
        }
    }
}
