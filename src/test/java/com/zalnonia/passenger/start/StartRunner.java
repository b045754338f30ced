package com.zalnonia.passenger.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.CreditWalletAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabFoodAPIConstant;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.tcp.TcpConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host. It starts the backend stand-in, points the app at
 * it through the app's own server setting, launches the launcher intent through the manifest (so
 * the host creates PassengerApplication and resolves the launcher activity), follows the
 * activities each screen starts, playing the user who allows what a screen asks permission for,
 * and saves a PNG of each screen under target/screens/.
 *
 *     mvn -B test -Dtest=StartRunner
 *
 * Not named like a test, so the plain test run leaves it out. The jobs' tests reuse its host part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRunner {

    private static final File SCREENS = new File("target/screens");
    /** Frames (16 ms of the host's clock each) a screen gets to settle before it is saved. */
    private static final int FRAMES = 250;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        try {
            pointAppAt(backend);
            for (Activity screen : launch(launcherIntent(), 8)) {
                System.out.println("screen: " + screen.getClass().getName());
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Points the app's clients at the stand-in as the debug server dialog does: the API_URL_BASE
     * fields, the chat host, and resetEndpointDebug() on the clients it resets.
     */
    public static void pointAppAt(Backend backend) {
        String base = backend.getBaseUrl();
        APassengerSDKApplication.loggingEnabled = true; // a debug build, where the server setting is
        PassengerAPIConstant.API_URL_BASE = base;
        GrabWalletAPIConstant.API_URL_BASE = base;
        GrabAttentionAPIConstant.API_URL_BASE = base;
        GrabFoodAPIConstant.API_URL_BASE = base;
        TcpConstants.CHAT_API_URL_BASE = Uri.parse(base).getHost();
        // The application is created here, after the settings, so what it builds reads them.
        RuntimeEnvironment.getApplication();
        PassengerAPI.getInstance().resetEndpointDebug();
        GrabHitchAPI.getInstance().resetEndpointDebug();
        ProdGrabWalletAPI.getInstance().resetEndpointDebug();
        CreditWalletAPI.getInstance().resetEndpointDebug();
        GrabFoodAPI.resetEndpointDebug();
        RewardsAPI.resetEndpointDebug();
    }

    /** The launcher's intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the activity the intent resolves to through the manifest and follows the screens it
     * starts, up to max of them; returns them in the order they were shown.
     */
    public static List<Activity> launch(Intent intent, int max) throws Exception {
        List<Activity> shown = new ArrayList<>();
        List<Intent> next = new ArrayList<>();
        next.add(intent);
        while (!next.isEmpty() && shown.size() < max) {
            List<Intent> started = new ArrayList<>();
            for (Intent i : next) {
                shown.add(run(i, started));
            }
            next = started;
        }
        return shown;
    }

    /** Runs one screen until it starts another or finishes; adds what it started to started. */
    private static Activity run(Intent intent, List<Intent> started) throws Exception {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(resolve(intent), intent).setup();
        Activity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        boolean saved = false;
        int base = started.size();
        ShadowActivity.PermissionsRequest answered = null;
        for (int frame = 0; frame < FRAMES; frame++) {
            draw(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            reportPosition();
            Thread.sleep(2);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                allow(activity, request);
            }
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (forResult != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(forResult.intent.getAction())) {
                continue; // the permission dialog, answered above
            }
            if (forResult != null) {
                if (!saved) {
                    save(activity, SCREENS);
                    saved = true;
                }
                if (forResult.requestCode < 0) {
                    // The host hands out the latest start first: keep the order they were started in.
                    started.add(base, forResult.intent);
                } else {
                    // A screen for a result runs on top; its answer comes back before resuming.
                    controller.pause();
                    Activity child = run(forResult.intent, started);
                    controller.stop();
                    shadow.receiveResult(forResult.intent, shadowOf(child).getResultCode(),
                            shadowOf(child).getResultIntent());
                    controller.restart().resume();
                }
                continue;
            }
            if (activity.isFinishing() || (!started.isEmpty() && frame > 20)) {
                break;
            }
        }
        if (!saved) {
            save(activity, SCREENS);
        }
        return activity;
    }

    private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no activity in the manifest for " + intent);
        }
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /** Where the phone stands (central Singapore): the device's part, which Robolectric lacks. */
    public static final double LATITUDE = 1.3521, LONGITUDE = 103.8198;

    /** The phone's location service reports its position once the app listens for it. */
    public static void reportPosition() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(manager);
        if (device.getLegacyLocationRequests(LocationManager.PASSIVE_PROVIDER).isEmpty()
                || manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
            return;
        }
        reportPosition(LATITUDE, LONGITUDE);
    }

    /** The phone's location service reports a fix at the given place now. */
    public static void reportPosition(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The user taps "allow" on the permission dialog. */
    private static void allow(Activity activity, ShadowActivity.PermissionsRequest request) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** One frame of the screen, drawn into a bitmap at the display's size (animations advance). */
    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        return bitmap;
    }

    private static int count;

    /** Saves the screen as dir/NN-ActivityName.png. */
    public static File save(Activity activity, File dir) throws IOException {
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
