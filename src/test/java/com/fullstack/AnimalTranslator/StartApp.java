/*
 * Starts the local server, resolves the launcher activity through the package manager and runs it
 * with native graphics, then reads the result off the view tree. Texts come from a depth-first
 * walk of the activity's decor view and, when one is showing, the latest dialog's decor view. The
 * picture is the decor view drawn into a bitmap, with the dialog drawn over it at its screen
 * offset.
 */
package com.fullstack.AnimalTranslator;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app's launcher activity as Android does, from the manifest,
 * with the replacement server (stubs/server) running, prints the texts on screen and writes a PNG of it (system property start.png, default
 * target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * JUnit runs this after the test even when it fails, so the server started in the test does
     * not outlive it.
     */
    @After
    public void stopServer() {
        AppServer.stop();
    }

    @Test
    public void launcherShowsItsScreen() throws Exception {
        AppServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Half a second of simulated time lets work posted during start run before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(screen, texts);
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + launcher.getName() + " shows:");
        for (String t : texts) {
            System.out.println("  " + t);
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            // The dialog's decor view draws from its own origin, so the canvas is shifted to where
            // it sits on screen. It is drawn last so it lies over the activity.
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument of 100 has no effect on lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
        assertFalse(texts.isEmpty());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view skips its whole subtree, so text inside it is not reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
