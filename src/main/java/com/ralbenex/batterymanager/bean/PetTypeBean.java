/*
 * Pairs a path string with a name; both are public and set at construction.
 */
package com.ralbenex.batterymanager.bean;

public class PetTypeBean {
    public String path;
    public String name;

    public PetTypeBean(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
