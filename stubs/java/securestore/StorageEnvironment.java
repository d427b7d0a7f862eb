// Stand-in for the Alipay security SDK's storage check (not served): external storage is mounted.
package securestore;

import android.os.Environment;

public final class StorageEnvironment {
    private StorageEnvironment() {
    }

    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
