/*
 * Shows a video as a floating window over other apps for a limited time, then stops itself.
 * onCreate prepares one shared set of window parameters: overlay type, no focus and no touch, full
 * screen width. Each start command then calls showVideo, which adjusts alpha and gravity from the
 * intent extras, replaces any existing overlay with a new GL surface and renderer, and schedules
 * stopSelf. onDestroy removes the overlay through the same removeOverlay step and clears the
 * static running flag.
 */
package com.ralbenex.batterymanager.service;

import video.VideoRenderer;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fullstack.AnimalTranslator.R;

public class VideoService extends Service {

  /**
   * Set true in onCreate and false in onDestroy, so other code can tell whether a service instance
   * is alive.
   */
  public static boolean running = false;
  public VideoRenderer renderer;
  public GLSurfaceView surfaceView;
  public View rootView;
  public WindowManager.LayoutParams layoutParams;
  public WindowManager windowManager;

  public final void showVideo(Intent intent) {
    // These defaults apply only when the intent is null: the cached cat.mp4, alpha 0.9, top
    // placement, sound on, and 10000 ms.
    String path = getCacheDir().getAbsolutePath() + "/cat.mp4";
    float alp = 0.9f;
    boolean top = true;
    boolean voice = true;
    int time = 10000;
    if (intent != null) {
      // progress is a percentage, so 90 gives alpha 0.9; if the extra is missing, the default 1
      // gives 0.01. With an intent, a location extra is required, and any value other than "up"
      // puts the window at the bottom.
      alp = intent.getIntExtra("progress", 1) / 100f;
      String location = intent.getStringExtra("location");
      top = location.equals("up");
      voice = intent.getBooleanExtra("voice", false);
      time = intent.getIntExtra("time", 10000);
      String fileName = intent.getStringExtra("fileName");
      // With an intent, the file is read from the app's external files directory by the given
      // fileName, not from the cache directory.
      path = getExternalFilesDir("").getAbsolutePath() + "/" + fileName;
    }
    layoutParams.alpha = alp;
    if (top) {
      layoutParams.gravity = Gravity.TOP;
    } else {
      layoutParams.gravity = Gravity.BOTTOM;
    }
    // Without overlay permission nothing is shown and no stop is scheduled, so the service keeps
    // running until something else stops it.
    if (Settings.canDrawOverlays(this)) {
      // The previous window and its player are removed first, so a second start replaces the
      // overlay instead of stacking another one.
      removeOverlay();
      //使用LayoutInflater.from方式加载布局文件
      rootView = LayoutInflater.from(this).inflate(R.layout.video_display, null);
      surfaceView = rootView.findViewById(R.id.video_display_surfaceview);
      surfaceView.setEGLContextClientVersion(2);
      surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
      surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
      renderer = new VideoRenderer();
      surfaceView.setRenderer(renderer);
      surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
      surfaceView.setZOrderOnTop(true);
      surfaceView.requestRender();
      // The second argument is the inverse of voice, so voice=false passes true.
      renderer.startPlayback(path, !voice);
      windowManager.addView(rootView, layoutParams);
      // Each start schedules its own stopSelf after time milliseconds. A pending one from an
      // earlier start still fires at its own time: starts at 0 s and 5 s, both with 10000, stop
      // the service at 10 s.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          stopSelf();
        }
      }, time);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    running = true;

    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();
    //设置窗口类型
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }
    layoutParams.format = PixelFormat.RGBA_8888;
    // The window takes neither focus nor touches, so input passes through to whatever is
    // underneath.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Width is the full current window or display width, while height is fixed at 720 pixels.
      layoutParams.width = windowManager.getCurrentWindowMetrics().getBounds().width();
    } else {
      layoutParams.width = windowManager.getDefaultDisplay().getWidth();
    }
    layoutParams.height = 720;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    removeOverlay();
    running = false;
  }

  private void removeOverlay() {
    if (rootView != null) {
      windowManager.removeView(rootView);
      // The player is made at the first frame, which a quick second start or a stop can come before.
      if (renderer.mediaPlayer != null) {
        renderer.mediaPlayer.release();
      }
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    showVideo(intent);
    return super.onStartCommand(intent, flags, startId);
  }
}
