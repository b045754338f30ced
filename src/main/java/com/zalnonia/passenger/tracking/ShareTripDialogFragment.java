/*
 * Shows a share sheet for a trip and sends a message with a link for the booking to the target the
 * user taps. newInstance puts the booking id, plate, a mall flag and a taxi type name in the
 * arguments bundle, and onCreateView reads them into fields. onClick builds the link and the
 * message body, then passes them to the Facebook, Twitter, SMS or generic share path. The Facebook
 * and Twitter paths fall back to a web page when their app is absent or fails to start. A host
 * that implements Callback is told each time the dialog is dismissed.
 */
package com.zalnonia.passenger.tracking;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.booking.SharingAnalytics;
import com.solrazo.passenger.utils.BrandingUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.SupportUtils;

public class ShareTripDialogFragment extends ASafeDialogFragment implements View
        .OnClickListener {

    public static final String TAG = ShareTripDialogFragment.class.getSimpleName();

    /**
     * Set only in onAttach when the host context implements Callback; otherwise dismissals are not
     * reported.
     */
    private Callback callback;
    private static final String BOOKING_ID = "BOOKING_ID";
    private static final String VEHICLE_PLATE_NUMBER = "VEHICLE_PLATE_NUMBER";
    private static final String EXTRA_IS_MALL = "EXTRA_IS_GRAB_MALL";
    private static final String EXTRA_TAXI_TYPE_NAME = "EXTRA_TAXI_TYPE_NAME";
    /**
     * Copied from the arguments in onCreateView. Until then they are null or false, so onClick
     * depends on the view having been created.
     */
    private String bookingId;
    private String vehiclePlateNumber;
    private boolean isMall;
    private String taxiTypeName;

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "SHARING";
    }

    public static ShareTripDialogFragment newInstance(String bookingId, String
            vehiclePlateNumber, boolean isMall, String taxiTypeName) {
        // The values go into the arguments bundle, which the fragment keeps across recreation. The
        // fields are refilled from it each time the view is created.
        ShareTripDialogFragment dialog = new ShareTripDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(BOOKING_ID, bookingId);
        arguments.putString(VEHICLE_PLATE_NUMBER, vehiclePlateNumber);
        arguments.putBoolean(EXTRA_IS_MALL, isMall);
        arguments.putString(EXTRA_TAXI_TYPE_NAME, taxiTypeName);

        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the no-title window and
        // the theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.Theme_BlackAPI21_Dialog_Transaction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            bookingId = arguments.getString(BOOKING_ID);
            vehiclePlateNumber = arguments.getString(VEHICLE_PLATE_NUMBER);
            isMall = arguments.getBoolean(EXTRA_IS_MALL);
            taxiTypeName = arguments.getString(EXTRA_TAXI_TYPE_NAME);
        }

        // Inflated with a null parent, so the layout parameters on the root element of the XML are
        // not applied.
        View view = getActivity().getLayoutInflater().inflate(R.layout
                .share_trip_layout, null);

        // All five buttons share this fragment as their listener; onClick tells them apart by view
        // id.
        view.findViewById(R.id.fb_share_button).setOnClickListener(this);
        view.findViewById(R.id.twitter_share_button).setOnClickListener(this);
        view.findViewById(R.id.sms_share_button).setOnClickListener(this);
        view.findViewById(R.id.other_share_button).setOnClickListener(this);
        view.findViewById(R.id.share_trip_negative_button).setOnClickListener(this);

        return view;
    }

    /**
     * Replaces the token with bookingId exactly as given, with no encoding: a booking id "ABC1"
     * yields the base address followed by "ABC1". String.replace throws NullPointerException for a
     * null replacement, so bookingId must be set before a click.
     */
    private static String buildShareUrl(String bookingId) {
        String TOKEN_BOOKING_ID = "%bookingId%";
        String SHARE_URL_FORMAT = "https://share.trips.example/" + TOKEN_BOOKING_ID;

        return SHARE_URL_FORMAT.replace(TOKEN_BOOKING_ID, bookingId);
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The link and body are built before the button is known, including for the close button,
        // which uses neither.
        String url = buildShareUrl(bookingId);
        String body;
        String subject = getString(R.string.share_subject);

        // The non-mall text passes the plate, the brand name, the link and the brand again as the
        // four format arguments of share_title. The mall text uses only the taxi type name and the
        // link.
        if (!isMall) {
            String vehicleInfo = vehiclePlateNumber;
            String brand = BrandingUtils.getBranding().getNewName();
            body = getString(R.string.share_title, vehicleInfo, brand, url, brand);
        } else {
            body = getString(R.string.share_body_mall, taxiTypeName, url);

        }

        // Each share branch logs its channel under the SHARING state name before starting the
        // share.
        if (v.getId() == R.id.fb_share_button) {
            SharingAnalytics.trackShareWith(getAnalyticsStateName(), "FACEBOOK");
            shareToFacebook(body, url);
        } else if (v.getId() == R.id.twitter_share_button) {
            SharingAnalytics.trackShareWith(getAnalyticsStateName(), "TWITTER");
            shareToTwitter(body);
        } else if (v.getId() == R.id.sms_share_button) {
            SharingAnalytics.trackShareWith(getAnalyticsStateName(), "SMS");
            shareViaSms(body);
        } else if (v.getId() == R.id.other_share_button) {
            SharingAnalytics.trackShareWith(getAnalyticsStateName(), "OTHER");
            SupportUtils.shareText(getActivity(), subject, body);
        } else if (v.getId() == R.id.share_trip_negative_button) {
            // The close button logs a cancel and returns early, so it is the one button that skips
            // trackShareTrip.
            GeneralAnalytics.trackCancel();
            getDialog().dismiss();
            return;
        }
        // Runs for every share button.
        AnalyticsManager.getInstance().trackShareTrip(bookingId);
    }

    /**
     * Tries an explicit Facebook share activity first. If the package is absent or starting it
     * throws, the link is opened in the web sharer instead, appended without encoding.
     */
    private void shareToFacebook(String title, String url) {
        boolean appInstalled = false;
        if (SupportUtils.isPackageInstalled(getActivity(), "com.facebook.katana")) {
            appInstalled = true;
        }

        if (appInstalled) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, title);
                // The link goes in EXTRA_STREAM as a plain String, next to the body in EXTRA_TEXT.
                intent.putExtra(Intent.EXTRA_STREAM, url);

                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK starts the share screen in a task of its own instead of on this app's
                // back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                        .FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                ComponentName comp = new ComponentName("com.facebook.katana",
                        "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
                intent.setComponent(comp);

                startActivity(intent);
            } catch (Exception e) {
                String textToUrlEncode = url;
                String url1 = "https://www.facebook.com/sharer/sharer.php?u=" + textToUrlEncode;
                SupportUtils.openUrl(getActivity(), url1);
            }
        } else {
            String textToUrlEncode = url;
            String url1 = "https://www.facebook.com/sharer/sharer.php?u=" + textToUrlEncode;
            SupportUtils.openUrl(getActivity(), url1);
        }
    }

    /**
     * Uses the same fallback scheme as Facebook. The composer activity opens when the app is
     * installed; otherwise a web intent opens with the body appended to the query without
     * encoding.
     */
    private void shareToTwitter(String title) {
        if (SupportUtils.isPackageInstalled(this.getActivity(), "com.twitter.android")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setClassName("com.twitter.android", "com.twitter" +
                        ".android.composer.ComposerActivity");

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, title);
                startActivity(intent);
            } catch (Exception e) {
                SupportUtils.openUrl(getActivity(), "http://www.twitter.com/intent/tweet?text=" + title);
            }
        } else {
            SupportUtils.openUrl(getActivity(), "http://www.twitter.com/intent/tweet?text=" + title);
        }
    }

    private void shareViaSms(String msg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("sms_body", msg);
        intent.setData(Uri.parse("sms:"));
        // Starts only if some app handles the sms: scheme. With no such app the tap does nothing,
        // although onClick still runs trackShareTrip.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Opens the share link for a booking from any context; a null context or an empty id does
     * nothing.
     */
    public static void openShareLink(Context context, String bookingId) {
        if (context != null && !TextUtils.isEmpty(bookingId)) {
            String url = buildShareUrl(bookingId);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                // no app can open the link; ignored
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, including the close button and the back key, so the host is
        // told once per dismissal.
        super.onDismiss(dialog);

        if (callback != null) {
            callback.onShareDismissed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement Callback leaves the field null, and onDismiss then
        // reports nothing.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    public interface Callback {
        void onShareDismissed();
    }
}
