package api.util;

import android.content.Context;
import android.os.Environment;

public class StorageUtils {

    /** The app's own download folder on external storage (res/xml/download_paths.xml shares it). */
    public static String getDownloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
