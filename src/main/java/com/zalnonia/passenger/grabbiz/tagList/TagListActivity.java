/*
 * Lists the tags the user can manage and opens ManageTagActivity for the one tapped. onCreate
 * builds the adapter, repository and presenter. onResume asks the presenter for the list on every
 * resume, and the presenter answers through showTagList, so changes made on the management screen
 * appear on return. Row taps come back from the adapter through onClickBookingTag. Both callbacks
 * act only while isSafe() returns true.
 */
package com.zalnonia.passenger.grabbiz.tagList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabbiz.GrabworkRepository;
import com.zalnonia.passenger.grabbiz.PreferenceGrabworkRepository;
import com.zalnonia.passenger.grabbiz.tagManagement.ManageTagActivity;
import com.zalnonia.passenger.widget.DividerItemDecoration;

import java.util.List;

public class TagListActivity extends ATrackedActivity
    implements TagListAdapter.OnItemClickListener, TagListContract.IView {

    private static final String TAG = TagListActivity.class.getSimpleName();

    private TagListAdapter mAdapter;
    private TagListContract.IPresenter mTagListPresenter;

    /**
     * Plain startActivity: this screen returns no result, so the booking screen picks up changes
     * only through its own reload on resume.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, TagListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);

        setupToolbar();

        final RecyclerView tagListRecyclerView = (RecyclerView) findViewById(R.id.tag_list);
        mAdapter = new TagListAdapter();
        mAdapter.setOnClickListener(this);
        tagListRecyclerView.setAdapter(mAdapter);

        final GrabworkRepository repository = new PreferenceGrabworkRepository(this);
        // Created after the adapter but before the first resume, which is when the list is first
        // requested.
        mTagListPresenter = new TagListPresenter(this, repository);

        tagListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        final DividerItemDecoration dividerStyle =
            new DividerItemDecoration(this, null, true, true);
        tagListRecyclerView.addItemDecoration(dividerStyle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTagListPresenter.getTagList();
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
    public void showTagList(List<TagType> tagList) {
        // Updates are dropped while isSafe() is false, and the adapter then keeps whatever it
        // showed last.
        if (isSafe()) {
            mAdapter.setTagList(tagList);
        }
    }

    @Override
    public void onClickBookingTag(TagType tagType) {
        if (isSafe()) {
            // Only the tag's id is handed to ManageTagActivity.
            ManageTagActivity.start(this, tagType.getId());
        }
    }

    @Override
    protected @Nullable String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Nullable
    @Override
    protected Object getEventListener() {
        return null;
    }
}
