/*
 * Tests RuntimePermissionActivity through Robolectric's record of permission requests. launch
 * builds the screen for location, then phone. Each test then does one of three things: answers the
 * recorded request, turns the screen while the rationale dialog is up, or grants location
 * beforehand. It then reads whether the screen is finishing and what result it set.
 */
package com.zalnonia.passenger.runtimePermission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.zalnonia.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash asks for location through this screen and goes on only when it is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionActivityTest {

    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    /**
     * The intent carries the app name resource and the two permissions in order. setup takes the
     * activity through create, start and resume, which is where the request or the dialog appears.
     */
    private static ActivityController<RuntimePermissionActivity> launch() {
        Intent intent = RuntimePermissionActivity.newIntent(RuntimeEnvironment.getApplication(),
                R.string.app_name, LOCATION, PHONE);
        return Robolectric.buildActivity(RuntimePermissionActivity.class, intent).setup();
    }

    @Test
    public void asksForThePermissionsAndReportsWhetherTheFirstWasGranted() {
        ActivityController<RuntimePermissionActivity> controller = launch();
        RuntimePermissionActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {LOCATION, PHONE}, request.requestedPermissions);

        // Location is denied and phone is granted. The screen still finishes with RESULT_OK, and
        // the extra reports only the first permission, so it is false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of true means a missing extra would also fail this check.
        assertFalse(shadowOf(activity).getResultIntent()
                .getBooleanExtra(RuntimePermissionActivity.EXTRA_REQUESTED_PERMISSION, true));
    }

    @Test
    public void turningThePhoneDuringTheExplanationStillLeadsToTheRequest() {
        // When a rationale is wanted for location, the screen explains first and asks for nothing
        // until the dialog is accepted.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(LOCATION, true);
        ActivityController<RuntimePermissionActivity> controller = launch();
        assertEquals(null, shadowOf(controller.get()).getLastRequestedPermission());

        // recreate stands for turning the phone, and controller.get() then returns the new
        // instance. Its positive dialog button must still lead to a request for both permissions.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertNotNull("the turned screen asks", request);
        assertArrayEquals(new String[] {LOCATION, PHONE}, request.requestedPermissions);
    }

    @Test
    public void anAlreadyGrantedPermissionIsReportedWithoutAsking() {
        // With location already granted, the screen finishes at once without asking and reports
        // true. The default of false makes a missing extra fail the check.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        RuntimePermissionActivity activity = launch().get();

        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent()
                .getBooleanExtra(RuntimePermissionActivity.EXTRA_REQUESTED_PERMISSION, false));
    }
}
