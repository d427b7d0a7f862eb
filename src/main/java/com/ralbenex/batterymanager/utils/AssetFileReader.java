/*
 * Reads a packaged asset through the context's AssetManager and returns its text as one string,
 * which is empty or partial if opening or reading throws IOException.
 */
package com.ralbenex.batterymanager.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetFileReader {
    public static String readAssetAsString(Context context, String fileName) {
        StringBuilder buf = new StringBuilder();
        AssetManager assets = context.getAssets();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(assets.open(fileName)));
            String str;
            // readLine strips line endings and none are appended back, so a file holding lines "a"
            // and "b" comes back as "ab".
            while ((str = bufferedReader.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            //noinspection CallToPrintStackTrace
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }

        return buf.toString();
    }
}
