package com.ralbenex.batterymanager.bean;

import android.graphics.Bitmap;

/**
 * A sticker drawn on StickerView / CutView: its bitmap, matrix slot (id, -1 = none), scale, centre,
 * the four corners, half diagonal, rotation, and whether it is hidden or outlined.
 */
public class StickerBean {
    public Bitmap bm;
    public int id = -1;
    public float scale = 1f;
    public float centerX;
    public float centerY;
    public float luX;
    public float luY;
    public float ruX;
    public float ruY;
    public float ldX;
    public float ldY;
    public float rdX;
    public float rdY;
    public float len;
    public float rotate;
    public boolean hide;
    public boolean showLine;

    public StickerBean(Bitmap bm) {
        this.bm = bm;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
