// Stand-in for the app-update checker library (not served here): the check itself, under the
// shrunk name the app calls. It asks the store stand-in for the latest version in the background
// and hands the answer to its listener.
package c.c.a.a;

import android.content.Context;
import android.os.AsyncTask;

public class k extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final a_2 listener;

    /**
     * Ignores showErrors, source and user, unlike the library, which looks where source points.
     */
    public k(Context context, Boolean showErrors, c.c.a.a.n.d_2 source, String user, a_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return Store.latestVersion(context);
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        listener.onLatestVersion(latestVersion);
    }
}
