/*
 * Holds two lists of name entries, one for dogs and one for cats; each entry has cnName, enName
 * and path strings.
 */
package com.ralbenex.batterymanager.bean;

import java.util.List;

public class DogCatNameListBean {


    public List<DogNamesBean> dogNames;
    public List<CatNamesBean> catNames;

    public static class DogNamesBean {
        public String cnName;
        public String enName;
        public String path;
    }

    public static class CatNamesBean {
        public String cnName;
        public String enName;
        public String path;
    }
}
