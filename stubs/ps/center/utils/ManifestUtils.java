// Stand-in for ps.center.utils.ManifestUtils: reads <meta-data> of the manifest's <application>.
package ps.center.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtils {

    /**
     * The meta-data value as text (aapt stores numeric values as numbers), def when absent.
     */
    public static String getMetaDataValue(Context context, String name, String def) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null || metaData.get(name) == null) {
                return def;
            }
            return String.valueOf(metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }
}
