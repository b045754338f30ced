/*
 * Lets the user choose an expense tag for a booking, with a trip code and memo, and returns the
 * choice to the caller. start packs the current tag name, user group id, code, memo and two flags
 * into the intent. onCreate turns them into a seed TagType and builds the adapter and the
 * presenter. On each resume the rows come from the presenter, or from the seed tag alone when tag
 * changes are not allowed, and showTags restores the selection. finish always sets RESULT_OK with
 * the selected tag's id and name plus the adapter's code and memo.
 */
package com.zalnonia.passenger.grabwork.tagBooking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.grabwork.PreferenceGrabworkRepository;
import com.zalnonia.passenger.grabwork.tagList.TagListActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TagBookingActivity extends ATrackedActivity implements ExpenseTagAdapter.OnItemClickListener,
        TagBookingContract.IView {
    private static final String EXTRA_TAG_IN = "EXTRA_TAG_IN";
    private static final String EXTRA_CODE_IN = "EXTRA_CODE_IN";
    private static final String EXTRA_MEMO_IN = "EXTRA_MEMO_IN";
    private static final String EXTRA_USER_GROUP_ID = "EXTRA_USER_GROUP_ID";
    private static final String EXTRA_CHANGE_TAG = "EXTRA_CHANGE_TAG";
    private static final String EXTRA_MANAGE_TAG = "EXTRA_MANAGE_TAG";

    private ExpenseTagAdapter adapter;
    private TagBookingContract.IPresenter presenter;

    private String code;
    private String memo;
    private TagType selectedTag;
    private boolean tagsShown;

    public static void start(Activity activity, int requestCode,
            int userGroupId, String tagName, String code, String memo, boolean changeTag, boolean manageTags) {
        Intent i = new Intent(activity, TagBookingActivity.class);
        i.putExtra(EXTRA_TAG_IN, tagName);
        i.putExtra(EXTRA_CODE_IN, code);
        i.putExtra(EXTRA_MEMO_IN, memo);
        i.putExtra(EXTRA_USER_GROUP_ID, userGroupId);
        i.putExtra(EXTRA_CHANGE_TAG, changeTag);
        i.putExtra(EXTRA_MANAGE_TAG, manageTags);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "TAG_SELECTION";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grabwork_taglist);
        setupToolbar();

        Intent intent = getIntent();
        selectedTag = new TagType();
        // The user group id becomes the seed tag's id; it is 0 when the extra is absent, which
        // makes selectTag match by name first.
        selectedTag.setId(intent.getIntExtra(EXTRA_USER_GROUP_ID, 0));
        selectedTag.setDisplayName(intent.getStringExtra(EXTRA_TAG_IN));
        code = intent.getStringExtra(EXTRA_CODE_IN);
        memo = intent.getStringExtra(EXTRA_MEMO_IN);
        // Tag changes default to allowed when the extra is missing.
        boolean allowChangeTag = intent.getBooleanExtra(EXTRA_CHANGE_TAG, true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tags);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ExpenseTagAdapter(allowChangeTag, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, null, false, false));

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // With change animations off, the notifyItemChanged calls made on a tap redraw rows in
        // place instead of cross-fading them.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The presenter holds this activity only through a weak reference.
        presenter = new TagBookingPresenter(this, new PreferenceGrabworkRepository(getApplicationContext()));
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rows are rebuilt on every resume, which also picks up changes made in TagListActivity.
        // The selection survives, and code and memo keep what was last entered.
        boolean allowChangeTag = getIntent().getBooleanExtra(EXTRA_CHANGE_TAG, true);
        // When changes are not allowed, the single seed-tag row is shown without asking the
        // repository.
        if (allowChangeTag) {
            presenter.loadTags();
        } else {
            List<TagType> tags = new ArrayList<>();
            tags.add(selectedTag);
            showTags(tags);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean isResultHandled = true;

        boolean manageTags = getIntent().getBooleanExtra(EXTRA_MANAGE_TAG, false);
        // The manage menu appears only when the caller asked for it, and its item is visible only
        // when presenter.hasTags returns true.
        if (manageTags) {
            getMenuInflater().inflate(R.menu.grabwork_booking, menu);

            MenuItem manageTagItem = menu.findItem(R.id.menu_manage_tags);
            manageTagItem.setVisible(presenter.hasTags());
        } else {
            isResultHandled = super.onCreateOptionsMenu(menu);
        }

        return isResultHandled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isResultHandled = true;

        switch (item.getItemId()) {
            case R.id.menu_manage_tags: {
                // When the user comes back from the tag list, onResume runs again and reloads the
                // tags.
                TagListActivity.start(this);
                break;
            }
            default: {
                isResultHandled = super.onOptionsItemSelected(item);
            }
        }

        return isResultHandled;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void finish() {
        // Code and memo are read from the adapter at finish time, so text typed into the rows is
        // included. selectedTag stays the seed tag unless a row was tapped or the fallback picked
        // the first row.
        setResultData(selectedTag, adapter.getSelectedCode(), adapter.getSelectedMemo());
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }

    private void setResultData(TagType tag, String code, String memo) {
        Intent data = new Intent();
        data.putExtra("EXTRA_GROUP_ID", tag.getId());
        data.putExtra("EXTRA_TAG", tag.getDisplayName());
        data.putExtra("EXTRA_CODE", code);
        data.putExtra("EXTRA_DESCRIPTION", memo);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onItemClick(TagType tag) {
        selectedTag = tag;
        // The name is sent in upper case to the tag-selection event.
        BookingAnalytics.trackTagSelection(getAnalyticsStateName(), tag.getDisplayName().toUpperCase());
    }

    @Override
    public void showTags(List<TagType> userTags) {
        // On the first call the code and memo from the intent seed the row. On later calls, one
        // per resume, the current adapter values are saved first, because setTags wipes the
        // adapter's stores.
        if (tagsShown) {
            code = adapter.getSelectedCode();
            memo = adapter.getSelectedMemo();
        }
        tagsShown = true;
        adapter.setTags(userTags);
        adapter.selectTag(selectedTag, code, memo);
    }
}
