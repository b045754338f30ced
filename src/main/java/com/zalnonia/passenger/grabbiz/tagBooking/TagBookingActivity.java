/*
 * Shows a list of expense tags where the user picks a tag and enters a code and memo, then hands
 * the choice back to the caller as an activity result. startForResult packs the incoming values
 * into extras, and onCreate reads them into mTag, mExpenseCode and mExpenseMemo and wires up the
 * adapter and presenter. On each resume, onResume either asks the presenter to load the tags,
 * which calls back into showExpenseTags, or shows only the incoming tag when changing it is not
 * allowed. Adapter clicks replace mTag through onUpdateExpenseTag, and finish packs mTag with the
 * adapter's current code and memo into a RESULT_OK result.
 */
package com.zalnonia.passenger.grabbiz.tagBooking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabbiz.PreferenceGrabworkRepository;
import com.zalnonia.passenger.grabbiz.tagList.TagListActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TagBookingActivity extends ATrackedActivity
    implements ExpenseTagAdapter.OnItemClickListener, TagBookingContract.IView {

    /**
     * Code and memo to preselect; they start as the incoming extras and are refreshed from the
     * adapter each time the tag list is replaced after the first time.
     */
    private String mExpenseCode;
    private String mExpenseMemo;
    /**
     * Tag reported back on finish; it starts from the incoming group id and name and is replaced
     * by each adapter selection.
     */
    private TagType mTag;
    private ExpenseTagAdapter mAdapter;
    /**
     * False until the first list is shown, so only later list swaps copy the user's edits out of
     * the adapter.
     */
    private boolean mTagsShown;

    private TagBookingContract.IPresenter mPresenter;

    /**
     * The result carries the group id under EXTRA_GROUP_ID, not the EXTRA_USER_GROUP_ID key used
     * here, so callers read a different key from the one they send.
     */
    public static void startForResult(final Activity activity, final int requestCode,
        final int userGroupId, final String expenseTag, final String expenseCode, final String expenseMemo,
        final boolean allowChangeTag, final boolean showManageTag) {
        final Intent intent = new Intent(activity, TagBookingActivity.class);
        intent.putExtra("EXTRA_TAG_IN", expenseTag);
        intent.putExtra("EXTRA_CODE_IN", expenseCode);
        intent.putExtra("EXTRA_MEMO_IN", expenseMemo);
        intent.putExtra("EXTRA_USER_GROUP_ID", userGroupId);
        intent.putExtra("EXTRA_CHANGE_TAG", allowChangeTag);
        intent.putExtra("EXTRA_MANAGE_TAG", showManageTag);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected @Nullable String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "TAG_SELECTION";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_booking);
        setupToolbar();

        final Intent intent = getIntent();
        mTag = new TagType();
        // A missing group id extra falls back to 0, the id the presenter and the list adapter
        // treat as the default tag.
        mTag.setId(intent.getIntExtra("EXTRA_USER_GROUP_ID", 0));
        mTag.setDisplayName(intent.getStringExtra("EXTRA_TAG_IN"));
        mExpenseCode = intent.getStringExtra("EXTRA_CODE_IN");
        mExpenseMemo = intent.getStringExtra("EXTRA_MEMO_IN");

        // Defaults to true, so callers that omit the extra get the full selectable list.
        final boolean allowChangeTag = intent.getBooleanExtra("EXTRA_CHANGE_TAG", true);

        final RecyclerView tagRecyclerView = (RecyclerView) findViewById(R.id.expense_tag_list);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ExpenseTagAdapter(allowChangeTag, this);
        tagRecyclerView.setAdapter(mAdapter);
        tagRecyclerView.addItemDecoration(
            new DividerItemDecoration(this, null, false, false));
        final RecyclerView.ItemAnimator animator = tagRecyclerView.getItemAnimator();
        // Change animations are turned off so a row rebound in place is redrawn directly instead
        // of crossfading between two copies.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        mPresenter = new TagBookingPresenter(this,
            new PreferenceGrabworkRepository(getApplicationContext()));
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.solrazo_toolbar);
        setSupportActionBar(toolbar);

        @Nullable final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the tag management screen opened from the menu
        // reloads the list with any changes.
        final boolean allowChangeTag = getIntent().getBooleanExtra("EXTRA_CHANGE_TAG", true);
        if (allowChangeTag) {
            mPresenter.loadExpenseTags();
        } else {
            final List<TagType> tags = new ArrayList<>();
            tags.add(mTag);
            showExpenseTags(tags);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu is inflated only when the caller asked for it, and even then the item stays
        // hidden unless the presenter reports there is something to manage.
        final boolean canManageTag = getIntent().getBooleanExtra("EXTRA_MANAGE_TAG", false);
        if (canManageTag) {
            getMenuInflater().inflate(R.menu.menu_tag_booking, menu);

            final MenuItem manageTagMenu = menu.findItem(R.id.manage_tag);
            manageTagMenu.setVisible(mPresenter.showManageTagOption());
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.manage_tag:
                TagListActivity.start(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    protected Object getEventListener() {
        return null;
    }

    /**
     * Every finish, including the default back-press path, reports RESULT_OK with the current
     * selection, so leaving the screen counts as confirming it.
     */
    @Override
    public void finish() {
        setResult(mTag, mAdapter.getCurrentlySelectedTagCode(),
            mAdapter.getCurrentlySelectedTagMemo());
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }

    private void setResult(TagType tag, String code, String description) {
        final Intent intent = new Intent();
        intent.putExtra("EXTRA_GROUP_ID", tag.getId());
        intent.putExtra("EXTRA_TAG", tag.getDisplayName());
        intent.putExtra("EXTRA_CODE", code);
        intent.putExtra("EXTRA_DESCRIPTION", description);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onUpdateExpenseTag(TagType newTag) {
        mTag = newTag;
        // Only mTag changes here; the code and memo stay in the adapter until finish or the next
        // list swap reads them.
        BookingAnalytics.trackTagSelection(getAnalyticsStateName(), newTag.getDisplayName().toUpperCase());
    }

    @Override
    public void showExpenseTags(List<TagType> expenseTags) {
        // On a reload, the code and memo typed since the last list was shown are read back before
        // setExpenseTagList replaces the rows, so the reapplied selection below keeps them.
        if (mTagsShown) {
            mExpenseCode = mAdapter.getCurrentlySelectedTagCode();
            mExpenseMemo = mAdapter.getCurrentlySelectedTagMemo();
        }
        mTagsShown = true;
        mAdapter.setExpenseTagList(expenseTags);
        // The selection is reapplied after every list swap. mTag may already hold a newer pick
        // from onUpdateExpenseTag, and the code and memo hold what was last entered.
        mAdapter.setSelectedTagDetails(mTag, mExpenseCode, mExpenseMemo);
    }
}
