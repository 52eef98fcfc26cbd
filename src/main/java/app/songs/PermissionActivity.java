package app.songs;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base activity that remembers which message goes with each permission request code.
 */
public abstract class PermissionActivity extends b.b.k.h
{
    public SparseIntArray permissionCodes;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The map only exists after onCreate, so requestPermissionsSafely called earlier throws
        // NullPointerException.
        this.permissionCodes = new SparseIntArray();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int grantResult : grantResults)
        {
        }
    }

    public boolean requestPermissionsSafely(final String[] permissions, int messageResId, final int requestCode)
    {
        // A reused requestCode replaces the message stored earlier.
        this.permissionCodes.put(requestCode, messageResId);
        int deniedSum = 0;
        boolean showRationale = false;
        for (String permission : permissions)
        {
            deniedSum += ((b.h.e.a_2)null).a(this, permission);
            showRationale = showRationale || ((b.h.d.a_2)null).k(this, permission);
        }
        // An empty permissions array leaves deniedSum at 0, so the method returns true without
        // requesting anything.
        if (deniedSum != 0) {
            if (showRationale)
            {
                // -2 is Snackbar's indefinite length, so the bar stays until it is dismissed or
                // GRANT is tapped.
                Snackbar snackbarLocation = Snackbar.make(findViewById(android.R.id.content), messageResId, -2);
                snackbarLocation.setAction("GRANT", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ((b.h.d.a_2)null).j(PermissionActivity.this, permissions, requestCode);
                    }
                });
                snackbarLocation.k();
                // Returns false only when the snackbar is shown; the direct-request path and the
                // nothing-denied path both return true.
                return false;
            }
            ((b.h.d.a_2)null).j(this, permissions, requestCode);
        }
        return true;
    }
}
