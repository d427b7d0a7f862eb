/*
 * The isPath flag says whether Content is read as a path or as text. Both fields have setters, so
 * an entry can switch kind after construction, and toString prints both.
 */
package com.ralbenex.batterymanager.bean;

public class PathOrTalk {

    private boolean isPath;
    private String Content;//用来记录图片路径或文字

    public PathOrTalk(boolean isPath, String content) {
        this.isPath = isPath;
        Content = content;
    }

    @Override
    public String toString() {
        return "PathOrTalk{" +
                "isPath=" + isPath +
                ", Content='" + Content + '\'' +
                '}';
    }

    public String getContent() {
        return Content;
    }

    /**
     * The boolean getter is named isPath, while its setter is setPath.
     */
    public boolean isPath() {
        return isPath;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setPath(boolean path) {
        isPath = path;
    }
}
