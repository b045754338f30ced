/*
 * Shows all of a partner's images as a three-column grid. createIntent stores the image list in
 * the Intent under "image_data". onCreate sets the toolbar, binds the views and calls setupGrid,
 * which reads that same key back to build the adapter and the spacing decoration. Taps on an image
 * go through the adapter's ClickHandler check against this activity.
 */
package com.zalnonia.passenger.loyalty.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.zalnonia.passenger.ATrackedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery Activity to show all images in  a partner at once
 */
public class PartnerGalleryActivity extends ATrackedActivity {
    private PartnerGalleryAdapter adapter;

    /**
     * The list is cast to ArrayList, so a caller passing another List implementation gets a
     * ClassCastException here.
     */
    public static Intent createIntent(Activity activity, List<RewardImage> images) {
        Intent intent = new Intent(activity, PartnerGalleryActivity.class);
        // The list travels in the Intent, so a gallery recreated in a new process still has it.
        intent.putParcelableArrayListExtra("image_data", (ArrayList) images);

        return intent;

    }

    @BindView(R.id.gc_partner_gallery_list)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gc_partner_gallery);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null only because the toolbar was just installed, so the
        // layout must contain the toolbar id.
        actionBar.setHomeAsUpIndicator(R.drawable.common_close_r);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Runs after setContentView, because the binding searches the window's views, and before
        // setupGrid, which uses mRecyclerView.
        ButterKnife.bind(this);

        setupGrid();

    }

    private void setupGrid() {
        // The column count 3 must match the gridSize given to the decoration below and the
        // adapter's division of the width by 3.
        GridLayoutManager layoutManager = new GridLayoutManager(mRecyclerView.getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);

        // The key must match the one createIntent writes, otherwise the adapter receives null.
        adapter = new PartnerGalleryAdapter(this, getIntent().<RewardImage>getParcelableArrayListExtra("image_data"));
        mRecyclerView.addItemDecoration(new PartnerGalleryAdapter.ItemDecorationAlbumColumns(
                getResources().getDimensionPixelSize(R.dimen.gc_simple_grid_spacing),
                3));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Adds nothing to the saved state; the image list comes back from the Intent when the activity
     * is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);

    }

}
