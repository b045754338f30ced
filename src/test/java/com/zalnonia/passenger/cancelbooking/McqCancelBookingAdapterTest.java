/*
 * Tests the cancel-reasons adapter without a screen. setUp gives it four items, a title, two
 * reasons with ids 3 and 5 and a comment, plus a real Button that it enables or disables. A
 * RecyclerView is measured and laid out by hand so the rows are bound and clickable. One test
 * toggles a reason and types comments while watching the button and the adapter's getters. The
 * other saves the adapter's state, round-trips it through a Parcel and restores it into a new
 * adapter.
 */
package com.zalnonia.passenger.cancelbooking;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;

import com.google.gson.Gson;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cancel reasons: the passenger may submit once a reason is chosen or a comment typed, and a
 * recreated screen gets back its list, choices and comment.
 */
@RunWith(RobolectricTestRunner.class)
public class McqCancelBookingAdapterTest {

    private Button submit;
    private McqCancelBookingAdapter adapter;
    private RecyclerView list;

    /**
     * Gson fills the entity from JSON; the text is pasted in unescaped, so it must not contain
     * quotes or backslashes.
     */
    private static CancelBookingReasonItem reason(int id, String text) {
        CancelReasonEntity entity = new Gson().fromJson("{\"id\":" + id + ",\"response\":\"" + text + "\"}", CancelReasonEntity.class);
        return new CancelBookingReasonItem(entity);
    }

    @Before
    public void setUp() {
        submit = new Button(RuntimeEnvironment.getApplication());
        // Starting disabled means any enabled state the tests see was set by the adapter.
        submit.setEnabled(false);
        adapter = new McqCancelBookingAdapter(RuntimeEnvironment.getApplication(), submit);
        // Adapter positions: 0 title, 1 reason id 3, 2 reason id 5, 3 comment.
        adapter.setItems(new ArrayList<ACancelBookingItem>(Arrays.asList(
                new CancelBookingTitleItem("Why cancel?", "Tell us"),
                reason(3, "I changed my plans"),
                reason(5, "Waited too long"),
                new CancelBookingCommentItem("Anything else?"))));
        // the screen's list, laid out
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Without an exact measure and layout the RecyclerView binds no rows, and bound() would
        // return null for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Null for a position that has not been laid out.
     */
    private RecyclerView.ViewHolder bound(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void submitNeedsAReasonOrAComment() {
        // Position 2 is the reason with id 5, so the selection after one click is [5].
        RecyclerView.ViewHolder reasonRow = bound(2);
        reasonRow.itemView.performClick();
        assertTrue(submit.isEnabled());
        assertEquals(Collections.singletonList(5), adapter.getSelectedReasons());

        // A second click on the same row deselects it; with no reason and no comment, submit turns
        // off again.
        reasonRow.itemView.performClick();
        assertFalse(submit.isEnabled());

        // The comment row's itemView is the EditText itself.
        EditText comment = (EditText) bound(3).itemView;
        comment.setText("   ");
        assertFalse("a blank comment is no comment", submit.isEnabled());
        // The comment is trimmed: "  driver did not move " gives "driver did not move", and
        // all-space text counts as empty.
        comment.setText("  driver did not move ");
        assertTrue(submit.isEnabled());
        assertEquals("driver did not move", adapter.getComment());
    }

    @Test
    public void aRecreatedScreenGetsItsListChoicesAndCommentBack() {
        // Position 1 is the reason with id 3, which restoreState must bring back.
        bound(1).itemView.performClick();
        ((EditText) bound(3).itemView).setText("late");
        Bundle out = new Bundle();
        adapter.saveState(out);

        // through a parcel, as the system keeps it
        Parcel parcel = Parcel.obtain();
        // The read must start from position 0, because writing leaves the position at the end of
        // the data.
        out.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The test's class loader is passed so the classes inside the bundle can be loaded when it
        // is read.
        Bundle in = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        McqCancelBookingAdapter restored = new McqCancelBookingAdapter(RuntimeEnvironment.getApplication(), submit);
        assertTrue(restored.restoreState(in));
        assertEquals(4, restored.getItemCount());
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            types.add(restored.getItemViewType(i));
        }
        // View types by row: title 0, each reason 1, comment 2.
        assertEquals(Arrays.asList(0, 1, 1, 2), types);
        assertEquals(Collections.singletonList(3), restored.getSelectedReasons());
        assertEquals("late", restored.getComment());
        // restoreState reports false when the bundle holds no saved state.
        assertFalse("nothing saved, nothing restored", restored.restoreState(new Bundle()));
    }
}
