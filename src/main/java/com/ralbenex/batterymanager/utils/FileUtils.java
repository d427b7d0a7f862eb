/*
 * Deletes files and directory trees and names three folders under external storage's Pictures
 * directory. deleteDir walks a directory recursively through deleteFile and itself, removing the
 * directory last.
 */
package com.ralbenex.batterymanager.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
  public static String picturesTempDir = Environment.getExternalStorageDirectory() + "/Pictures/temp";
  public static String animalHeadDir = Environment.getExternalStorageDirectory() + "/Pictures/AnimalHead";
  public static String catDogDir = Environment.getExternalStorageDirectory() + "/Pictures/CatDog";

  /**
   * Returns false for a path that is missing or not a directory, or whose listing fails. It stops
   * at the first child that cannot be deleted, so part of the tree may already be gone when false
   * comes back.
   */
  public static boolean deleteDir(String dir) {
    if (!dir.endsWith(File.separator))
      dir = dir + File.separator;
    File dirFile = new File(dir);
    if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
      return false;
    }
    boolean flag = true;
    File[] files = dirFile.listFiles();
    if (files == null)
      return false;
    for (int i = 0; i < files.length; i++) {
      if (files[i].isFile()) {
        flag = deleteFile(files[i].getAbsolutePath());
        if (!flag)
          break;
      } else {
        flag = deleteDir(files[i].getAbsolutePath());
        if (!flag)
          break;
      }
    }
    if (!flag)
      return false;
    // The directory itself is removed only after all of its children have been deleted.
    return dirFile.delete();
  }

  /**
   * Returns false without deleting anything when the path is missing or is a directory.
   */
  public static boolean deleteFile(String filePath) {
    File file = new File(filePath);
    if (file.isFile() && file.exists()) {
      return file.delete();
    }
    return false;
  }
}
