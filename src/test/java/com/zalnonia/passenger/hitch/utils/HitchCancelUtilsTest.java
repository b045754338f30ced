/*
 * Checks the cancel dialog from HitchCancelUtils by calling the panel's confirm and cancel
 * handlers and reading what reaches the listener. The before-method builds a host activity,
 * creates the dialog with a listener that records into the test's fields, and shows it. Every test
 * therefore starts with an open dialog and nothing recorded.
 */
package com.zalnonia.passenger.hitch.utils;

import android.support.v7.app.AlertDialog;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxActivity;
import com.zalnonia.passenger.hitch.widget.HitchCancelBookingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Cancelling a hitch booking: the passenger picks a reason, and "other" needs the reason
 * typed in before the cancel goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class HitchCancelUtilsTest {

    /**
     * An RxActivity with nothing added, built by Robolectric to host the dialog.
     */
    public static class Host extends RxActivity {
    }

    private Host activity;
    /**
     * Stays null unless onConfirm ran, which is how the tests tell a refused confirm from one that
     * was sent.
     */
    private Integer confirmedReason;
    private String confirmedText;
    /**
     * Set only by onCancel, the keep-the-booking path.
     */
    private boolean kept;
    private AlertDialog dialog;

    @Before
    public void showDialog() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
        // The theme is set before the dialog is created, so the dialog's views are inflated under
        // it.
        activity.setTheme(R.style.AppTheme);
        dialog = HitchCancelUtils.createCancelDialog(activity, new HitchCancelBookingView.OnBookingCancelListener() {
            @Override
            public void onConfirm(int selectedReason, String otherReason) {
                confirmedReason = selectedReason;
                confirmedText = otherReason;
            }

            @Override
            public void onCancel() {
                kept = true;
            }
        });
        dialog.show();
    }

    /** The panel in the dialog; its buttons are pressed through their click handlers. */
    private HitchCancelBookingView panel() {
        ViewParent parent = reasons().getParent();
        // Walks up from the reason list to the panel that encloses it; if the list is not inside
        // one, the walk reaches a null parent and throws NullPointerException.
        while (!(parent instanceof HitchCancelBookingView)) {
            parent = parent.getParent();
        }
        return (HitchCancelBookingView) parent;
    }

    private LinearLayout reasons() {
        return (LinearLayout) dialog.findViewById(R.id.reason_layout);
    }

    @Test
    public void theFirstReasonIsSentAsReasonOne() {
        // Confirming without touching a reason sends 1, so the first reason starts selected and
        // reasons are numbered from 1.
        panel().onConfirmClick();

        assertEquals(Integer.valueOf(1), confirmedReason);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherWithoutATypedReasonIsRefusedThenSentWithIt() {
        // Reasons are numbered 1 to n in array order, so "other", the last one, is expected as
        // all.length; with five reasons it would be 5.
        String[] all = activity.getResources().getStringArray(R.array.hitch_cancel_reason);
        // Rows alternate separator and reason; the last child is the "other" reason.
        reasons().getChildAt(reasons().getChildCount() - 1).performClick();
        EditText other = (EditText) dialog.findViewById(R.id.other_reason_edittext);
        // Choosing "other" enables the text box for the typed reason.
        assertTrue(other.isEnabled());

        // With the box empty, confirm is refused: the listener is not called and the dialog stays
        // open.
        panel().onConfirmClick();
        assertNull(confirmedReason);
        assertTrue(dialog.isShowing());

        other.setText("Found another ride");
        panel().onConfirmClick();
        assertEquals(Integer.valueOf(all.length), confirmedReason);
        assertEquals("Found another ride", confirmedText);
    }

    @Test
    public void keepingTheBookingClosesTheDialogAndSendsNothing() {
        // Keeping the booking fires onCancel only, sends no reason and closes the dialog.
        panel().onCancelClick();

        assertTrue(kept);
        assertNull(confirmedReason);
        assertFalse(dialog.isShowing());
    }
}
