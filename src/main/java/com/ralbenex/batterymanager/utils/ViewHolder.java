/*
 * Holds one view and a tag string in a single shared instance that is created lazily. Replacing
 * the view stops the animation on the previous view.
 */
package com.ralbenex.batterymanager.utils;

import android.view.View;

public class ViewHolder {
  public String tag;
  public View view;
  public static ViewHolder instance;

  public static ViewHolder getInstance() {
    if (instance == null) {
      instance = new ViewHolder();
    }
    return instance;
  }

  public View getView() {
    return view;
  }

  public void setView(View view) {
    // The outgoing view's animation is cleared before it is dropped, so it does not keep running
    // while no longer held here.
    if (this.view != null) {
      this.view.clearAnimation();
    }
    this.view = view;
  }

  public void setTag( String tag) {
    this.tag = tag;
  }
}
