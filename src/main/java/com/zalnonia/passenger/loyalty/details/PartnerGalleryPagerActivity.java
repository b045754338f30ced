/*
 * Pages through a partner's images full screen, starting at a chosen index. It shows a caption, a
 * category, a one-based page index and a progress bar that follows scrolling. createIntent stores
 * the list and the index. onCreate binds the views, sets up the toolbar, reads both extras and
 * calls setupPager. The page listener updates progress and the index while scrolling, and the
 * caption, category and index when a page is selected.
 */
package com.zalnonia.passenger.loyalty.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.loyalty.details.views.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

public class PartnerGalleryPagerActivity extends ATrackedActivity {
    private PartnerImagePagerAdapter pagerAdapter;
    /**
     * Read from the Intent in onCreate and dropped in onDestroy.
     */
    private ArrayList<RewardImage> images;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.progress_bar)
    CustomProgressBar mProgressBar;

    @BindView(R.id.gc_photo_description)
    TextView mCaption;

    @BindView(R.id.category)
    TextView mCategory;

    @BindView(R.id.gc_photo_index)
    TextView mIndex;

    public static Intent createIntent(Activity activity, List<RewardImage> images, int currPos) {
        Intent intent = new Intent(activity, PartnerGalleryPagerActivity.class);
        // The list must be an ArrayList for this cast; the key names must match the ones onCreate
        // reads.
        intent.putParcelableArrayListExtra("image_data", (ArrayList) images);
        intent.putExtra("index", currPos);

        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gc_partner_gallery_pager);
        ButterKnife.bind(this);
        setupToolbar();
        Intent intent = getIntent();
        // Falls back to the first image when no index was passed.
        int position = intent.getIntExtra("index", 0);
        images = intent.getParcelableArrayListExtra("image_data");
        setupPager(position);
    }

    void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.common_close_r);
    }

    void setupPager(int position) {
        pagerAdapter = new PartnerImagePagerAdapter(images, position);
        mPager.setAdapter(pagerAdapter);
        mPager.setCurrentItem(position);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        // Integer division, so 3 images give a step of 33 and 7 images give 14. An empty list
        // throws ArithmeticException here, so the list must not be empty.
        final int step = 100 / images.size();
        mProgressBar.setSecondaryProgress(step);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
                // For example, with a step of 33, being halfway from page 1 to page 2 gives (1 +
                // 0.5) * 33 = 49.
                mProgressBar.setProgress((int) ((pagePosition + positionOffset) * step));
                // The secondary progress stays one step wide and marks a single page's share of
                // the bar.
                mProgressBar.setSecondaryProgress(step);
                mIndex.setText(getString(R.string.gc_images_index_format, String.valueOf(pagePosition + 1), String.valueOf(pagerAdapter.getCount())));
            }

            @Override
            public void onPageSelected(int pagePosition) {
                mCaption.setText(images.get(pagePosition).caption());
                mIndex.setText(getString(R.string.gc_images_index_format, String.valueOf(pagePosition + 1), String.valueOf(pagerAdapter.getCount())));
                mCategory.setText(images.get(pagePosition).ownerType());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting page was selected before the listener was added, so its caption and
        // category are set directly here.
        mCaption.setText(images.get(mPager.getCurrentItem()).caption());
        mCategory.setText(images.get(mPager.getCurrentItem()).ownerType());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list reference once the activity is destroyed.
        clearImages();
    }

    private void clearImages() {
        images = null;
    }
}
