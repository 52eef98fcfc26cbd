// Stand-in for the app store's listing, which the update checker would read and which can't be
// had here. It answers the installed version unless a test has set another.
package c.c.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class Store {
    private static String listedVersion;

    /** For tests only: makes the store list this version. */
    public static void setListedVersion(String version) {
        listedVersion = version;
    }

    static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static String latestVersion(Context context) {
        return listedVersion != null ? listedVersion : installedVersion(context);
    }
}
