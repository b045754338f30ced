/*
 * Shows one partner outlet: title, recommendations, features, a thumbnail gallery and opening
 * hours, with a button to book a ride there. onCreate binds views, prepares the action bar,
 * injects the presenter, then passes the outlet and brand from the launching intent to
 * presenter.loadOutlet, which calls back the show methods. Gallery taps open a pager or grid
 * gallery with the presenter's thumbnails, and the book button starts taxi booking with the outlet
 * as drop-off.
 */
package com.zalnonia.passenger.loyalty.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.di.module.rewards.PartnerOutletsDetailsModule;
import com.zalnonia.passenger.loyalty.details.views.GalleryViewLayout;
import com.zalnonia.passenger.loyalty.details.views.OutletOpeningScheduleView;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class PartnerOutletDetailActivity extends ATrackedActivity implements PartnerOutletDetailContract.View, GalleryViewLayout.ClickHandler {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.outlet_title) TextView mOutletTitle;
  @BindView(R.id.outlet_address) TextView mOutletAddress;
  @BindView(R.id.distance) TextView mDistance;
  @BindView(R.id.routing) TextView mRecommendations;
  @BindView(R.id.features) TextView mFeatures;
  @BindView(R.id.outlet_gallery) GalleryViewLayout mGalleryViewLayout;
  @BindView(R.id.book_a_ride_btn) View mBookBtn;
  @BindView(R.id.contact) TextView mContact;
  @BindView(R.id.outlet_opening_hours) OutletOpeningScheduleView mAdapterView;

  PartnerOutletDetailContract.Presenter presenter;

  private ActionBar actionBar;

  /**
   * The extras go under "details" and "brand", the same keys onCreate reads back.
   */
  public static Intent createIntent(Context context, OutletLocation outlet, String brand) {
    Intent intent = new Intent(context, PartnerOutletDetailActivity.class);
    intent.putExtra("details", outlet);
    intent.putExtra("brand", brand);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sge_partner_outlet_details);
    // Binding must come before setupActionBar, which uses mToolbar.
    ButterKnife.bind(this);

    setupActionBar();
    // presenter is assigned only by this injection, so it must run before loadOutlet below;
    // loadOutlet in turn calls showTitle, which needs actionBar from setupActionBar.
    setupInjection();

    Intent intent = getIntent();
    OutletLocation outlet = intent.getParcelableExtra("details");
    String brand = intent.getStringExtra("brand");
    presenter.loadOutlet(outlet, brand);
  }

  private void setupInjection() {
    PassengerApplication.from(this)
      .getComponent()
      .createPartnerOutletDetailsComponent(new PartnerOutletsDetailsModule(this))
      .inject(this);
  }

  private void setupActionBar() {
    setSupportActionBar(mToolbar);
    actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_primary_blue_grey);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override public void showTitle(String title, String name) {
    // Brand and address name are joined by a bare comma, so "Acme" and "Mall" give "Acme,Mall".
    actionBar.setTitle(title + "," + name);
  }

  @Override public void showRecommendations(String s) {
    mRecommendations.setText("Recommended:" + s);
    // The label text is set even for blank input, but the view is hidden whenever
    // StringUtils.isBlank reports the string blank.
    mRecommendations.setVisibility(StringUtils.isBlank(s) ? View.GONE : View.VISIBLE);
  }

  @Override public void showFeatures(String s) {
    mFeatures.setText("Features:" + s);
    mFeatures.setVisibility(StringUtils.isBlank(s) ? View.GONE : View.VISIBLE);
  }

  @Override public void showGallery(List<RewardImage> thumbnails) {
    mGalleryViewLayout.setData(thumbnails);
    // Registers this activity so gallery taps reach onPhotoClick and onViewAllClick.
    mGalleryViewLayout.setPhotoClickHandler(this);
  }

  @Override public void showOpeningHours(LinkedHashMap<String, String> names) {
    mAdapterView.setSchedule(names);
  }

  @Override public String getTodayName() {
    // Returns the full weekday name in the default locale, such as "Monday". The presenter
    // lowercases it and looks it up among English day keys, so under a locale with other day names
    // no match is found and the schedule keeps its Monday-first order.
    return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
  }

  @OnClick(R.id.book_a_ride_btn)
  public void onBookARideOnClick() {
    Intent intent = new Intent(this, BookingTaxiActivity.class);
    intent.putExtra("EXTRA_DROP_OFF_PARCELABLE_POI", presenter.getPoi());
    // CLEAR_TOP drops activities above an existing BookingTaxiActivity and brings it forward, and
    // finish also closes this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  // -----------------------------------
  // Gallery ClickHandler Codes
  // -----------------------------------
  @Override public void onPhotoClick(int index) {
    // index is the tapped thumbnail's position, passed into the pager activity's intent along with
    // the full thumbnail list.
    startActivity(PartnerGalleryPagerActivity.createIntent(this, presenter.getThumbnails(), index));
  }

  @Override public void onViewAllClick() {
    startActivity(PartnerGalleryActivity.createIntent(this, presenter.getThumbnails()));
  }
}
