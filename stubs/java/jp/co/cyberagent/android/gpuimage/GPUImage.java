// Stand-in for GPUImage's GPUImage class (jp.co.cyberagent.android:gpuimage, served, but it renders through
// OpenGL ES and EGL, and this host has no GPU): called members only. It applies no filter and hands the image on
// unchanged. It replaces the AAR's class in the build (build/res.py skips classes that stubs/java holds); the
// AAR's filters stay the real ones.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }
}
