/*
 * Wraps one image path string, set at construction and public to change afterwards.
 */
package com.ralbenex.batterymanager.bean;

public class ImageBean {

    public String path;

    public ImageBean(String path) {
        this.path = path;
    }
}
