/*
 * Builds a screen-sized PopupWindow from a layout resource and later shows or dismisses it. getP
 * must run before show, because getP creates both the content view and the window that show and
 * closeP use.
 */
package com.ralbenex.batterymanager.GalvoNiaUpdateControl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.utils.StatusBarUtil;

public class PopupWindowUtil {
    private View view;

   private PopupWindow popupWindow;

    public void closeP(){
        if(popupWindow !=null){
            popupWindow.dismiss();
        }
    }

    /**
     * Inflates the layout with no parent and wraps it in a new PopupWindow as wide as the display.
     * Calling it again replaces both references, so closeP and show then act only on the newest
     * popup.
     */
    public View getP(Context context, int resource){

        view = LayoutInflater.from(context).inflate(resource, null ,false);

        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(context.getResources().getDisplayMetrics().widthPixels);

        if(BaseApp.isDevMode()){
            // In dev mode the status bar and navigation bar heights are added to the display
            // height. For example, 2000 + 80 + 130 gives 2210; otherwise the height is 2000.
            popupWindow.setHeight(context.getResources().getDisplayMetrics().heightPixels + StatusBarUtil.getStatusBarHeight(context) +StatusBarUtil.getNavigationBarHeight(context));
        }else{
            popupWindow.setHeight(context.getResources().getDisplayMetrics().heightPixels );
        }

        popupWindow.setFocusable(true);
        return view;
    }

    /**
     * popupWindow and view are only assigned in getP, so calling show before getP fails on a null
     * popup.
     */
    public void show(){
        popupWindow.showAtLocation(view, Gravity.TOP,0,0);
    }
}
