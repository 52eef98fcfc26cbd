// Stand-in for the app-update checker library (not served here): the listener that hears the
// latest version, under the shrunk name the app calls, and tells the user in a dialog.
package c.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    private final b_2 checker;

    public a_2(b_2 checker) {
        this.checker = checker;
    }

    void onLatestVersion(String latestVersion) {
        Context context = checker.a;
        if (isNewer(latestVersion, Store.installedVersion(context))) {
            new AlertDialog.Builder(context)
                    .setTitle("Update available")
                    .setMessage("Version " + latestVersion + " is available.")
                    .setPositiveButton("Update", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName()))))
                    .setNegativeButton("Later", null)
                    .show();
        } else if (Boolean.TRUE.equals(checker.g)) {
            new AlertDialog.Builder(context)
                    .setTitle("Up to date")
                    .setMessage("You have the latest version.")
                    .setPositiveButton("OK", null)
                    .show();
        }
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static boolean isNewer(String latest, String installed) {
        String[] latestParts = latest.split("\\.");
        String[] installedParts = installed.split("\\.");
        for (int i = 0; i < Math.max(latestParts.length, installedParts.length); i++) {
            int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
            int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
            if (latestPart != installedPart) {
                return latestPart > installedPart;
            }
        }
        return false;
    }
}
