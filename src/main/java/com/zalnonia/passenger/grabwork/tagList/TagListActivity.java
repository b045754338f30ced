/*
 * Shows the user's tags as a vertical list and opens the management screen for a tapped tag.
 * onCreate wires up a TagListAdapter, whose row taps come back through onItemClick, and a
 * TagListPresenter backed by PreferenceGrabworkRepository, which pushes finished lists back
 * through showTags. The list is reloaded on every onResume, so the presenter must already exist by
 * then, and onCreate sets it up before the first resume.
 */
package com.zalnonia.passenger.grabwork.tagList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.R;
import com.solrazo.passenger.model.TagType;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.grabwork.PreferenceGrabworkRepository;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity;
import com.zalnonia.passenger.widget.DividerItemDecoration;

import java.util.List;

public class TagListActivity extends ATrackedActivity implements TagListAdapter.OnItemClickListener, TagListContract.IView {

    private static final String TAG = TagListActivity.class.getSimpleName();
    private TagListAdapter adapter;
    private TagListContract.IPresenter presenter;

    /**
     * Needs no extras, because the list is built entirely from the repository.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TagListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_listing);

        setupToolbar();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new TagListAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The presenter takes this activity as its view and the repository as its data source, and
        // holds the view only through a weak reference.
        PreferenceGrabworkRepository repository = new PreferenceGrabworkRepository(this);
        presenter = new TagListPresenter(this, repository);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, null, true, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means tags edited in ManageTagActivity show up when
        // the user comes back to this screen.
        presenter.loadTags();
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showTags(List<TagType> tags) {
        // Updates are dropped whenever isSafe returns false.
        if (isSafe()) {
            adapter.setTags(tags);
        }
    }

    @Override
    public void onItemClick(TagType tag) {
        if (isSafe()) {
            // Passes only the tag id; ManageTagActivity reads it back from its intent extra and
            // reloads the tag itself.
            ManageTagActivity.start(this, tag.getId());
        }
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }
}
