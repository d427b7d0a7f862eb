/*
 * Copies an input stream into a file in 1 KB chunks. Returns true once every byte is written and
 * flushed, or false if opening or copying throws IOException.
 */
package com.ralbenex.batterymanager.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamCopyUtil {
    public static boolean copyStreamToFile(InputStream inputStream, File file) {

        // try-with-resources closes both streams, including the caller's input stream, so callers
        // must not reuse it.
        try (InputStream input = inputStream;
             FileOutputStream outputStream = new FileOutputStream(file)) {
            int byteCount = 0;
            byte[] buffer = new byte[1024];
            while (-1 != (byteCount = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, byteCount);
            }
            inputStream.close();

            outputStream.flush();
            outputStream.close();

            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }


        return false;
    }


}
