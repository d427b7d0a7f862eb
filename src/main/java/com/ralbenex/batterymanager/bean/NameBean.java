/*
 * Four string lists: animalMan and animalWoman, each with an _en counterpart list.
 */
package com.ralbenex.batterymanager.bean;

import java.util.List;

public class NameBean {

    public List<String> animalMan;
    public List<String> animalMan_en;
    public List<String> animalWoman;
    public List<String> animalWoman_en;
}
