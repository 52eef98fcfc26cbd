/*
 * Base activity for runtime permission requests. It records a message resource for each request
 * code and checks whether any listed permission is missing. If one is, it either shows an
 * indefinite Snackbar whose GRANT action makes the request, or requests directly. Subclasses must
 * call requestPermissionsSafely only after onCreate, since the code map is created there.
 */
package app.songs;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public abstract class PermissionActivity extends AppCompatActivity
{
    /**
     * Maps each request code to the message resource last used for it; a repeated code overwrites
     * the earlier message.
     */
    public SparseIntArray permissionCodes;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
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
        this.permissionCodes.put(requestCode, messageResId);
        int deniedSum = 0;
        boolean showRationale = false;
        for (String permission : permissions)
        {
            // checkSelfPermission returns 0 when granted and -1 when denied, so the sum is nonzero
            // if at least one is missing; for example, two denied give -2.
            deniedSum += ContextCompat.checkSelfPermission(this, permission);
            showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (deniedSum != 0) {
            // The rationale bar is used if any single permission wants a rationale, even when
            // others do not.
            if (showRationale)
            {
                // The bar stays until it is dismissed or GRANT is tapped.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), messageResId, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("GRANT", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ActivityCompat.requestPermissions(PermissionActivity.this, permissions, requestCode);
                    }
                });
                snackbar.show();
                return false;
            }
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
        // Returns true when everything was already granted, when the array was empty, or when the
        // request was sent directly. Returns false only when the bar was shown, since the request
        // then waits for a tap.
        return true;
    }
}
