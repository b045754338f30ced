package com.zalnonia.passenger.runtimePermission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A screen with no content of its own that asks for runtime permissions and reports back. The
 * first permission is the one the caller needs; the others are asked for with it. When the
 * system says the user should be told why, the rationale text is shown first. The result is
 * always RESULT_OK, with {@link #EXTRA_REQUESTED_PERMISSION} true when the first permission is
 * granted (also when it already was, in which case nothing is asked).
 */
public class RuntimePermissionActivity extends AppCompatActivity {

    public static final String EXTRA_REQUESTED_PERMISSION = "requested_permission";

    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_PERMISSIONS = 1;
    private static final String STATE_REQUESTING = "requesting";

    private String[] permissions;
    private boolean requesting;

    public static Intent newIntent(Context context, int rationaleRes, String permission, String... morePermissions) {
        List<String> all = new ArrayList<>();
        all.add(permission);
        if (morePermissions != null) {
            all.addAll(Arrays.asList(morePermissions));
        }
        return new Intent(context, RuntimePermissionActivity.class)
                .putExtra(EXTRA_RATIONALE, rationaleRes)
                .putExtra(EXTRA_PERMISSIONS, all.toArray(new String[all.size()]));
    }

    /**
     * Starts the request for activity; the answer comes to its onActivityResult with requestCode.
     */
    public static void startForPermission(Activity activity, int requestCode, int rationaleRes,
                                          String permission, String... morePermissions) {
        activity.startActivityForResult(newIntent(activity, rationaleRes, permission, morePermissions), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        requesting = savedInstanceState != null && savedInstanceState.getBoolean(STATE_REQUESTING);
        if (requesting) {
            // The system request is still on screen after a recreation.
            return;
        }
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            finishWith(true);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            new AlertDialog.Builder(this)
                    .setMessage(getIntent().getIntExtra(EXTRA_RATIONALE, 0))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request();
                        }
                    })
                    .show();
        } else {
            request();
        }
    }

    private void request() {
        requesting = true;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_REQUESTING, requesting);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            boolean granted = false;
            for (int i = 0; i < requested.length && i < grantResults.length; i++) {
                if (permissions[0].equals(requested[i])) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            finishWith(granted);
        }
    }

    private void finishWith(boolean granted) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_REQUESTED_PERMISSION, granted));
        finish();
    }
}
