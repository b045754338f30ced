package com.zalnonia.passenger.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.R;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.analytics.inbox.InboxAnalytics;
import com.solrazo.passenger.rest.model.InboxDetailsModel;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.inbox.InboxDetailsModule;
import com.zalnonia.passenger.utils.SupportUtils;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.parceler.Parcels;

/**
 * Shows one inbox message passed in the launching intent. The menu and action button depend on
 * which fields of that message are set.
 */
public class InboxDetailsActivity extends ATrackedActivity implements InboxDetailsContract.View {

  private InboxDetailsModel details;

  @Inject
  InboxDetailsContract.Presenter presenter;

  @BindView(R.id.collapsing_toolbar_layout)
  CollapsingToolbarLayout mCollapsingToolbarLayout;
  @BindView(R.id.large_image_foreground)
  View mImageForeground;
  @BindView(R.id.large_image)
  ImageView mLargeImageView;
  @BindView(R.id.small_image)
  ImageView mSmallImageView;
  @BindView(R.id.promo_code)
  TextView mPromoCode;
  @BindView(R.id.message_heading)
  HitchMatchNotificationTitleTextView mMessageHeading;
  @BindView(R.id.message_date)
  TextView mMessageDate;
  @BindView(R.id.bar)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.icon_layout)
  View mIconLayout;
  @BindView(R.id.action_button)
  TextView mActionButton;
  @BindView(R.id.message_body)
  WebView mMessageBodyWebView;
  @BindView(R.id.action_layout)
  View mActionLayout;
  @BindView(R.id.nested_scroll_view)
  View mNestedScrollView;

  /**
   * Does nothing when details is null, so onCreate never finds the extra missing when started
   * through this method.
   */
  public static void start(Context context, InboxDetailsModel details) {
    if (details != null) {
      context.startActivity(createIntent(context, details));
    }
  }

  public static Intent createIntent(Context callingContext, InboxDetailsModel inboxDetails) {
    Intent intent = new Intent(callingContext, InboxDetailsActivity.class);
    // NEW_TASK lets callers start this screen from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The key must match the one read back in onCreate.
    intent.putExtra("INBOX_DETAILS", Parcels.wrap(inboxDetails));
    return intent;
  }

  @Override
  protected String getAnalyticsScreenName() {
    return null;
  }

  @Override
  public String getAnalyticsStateName() {
    return "NOTIFICATION_DETAILS";
  }

  @Override
  protected boolean isHandleDisconnection() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inbox_details);

    injectDependencies();

    // The toolbar must be the support action bar before the home button can be enabled on it.
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    setActionBarHomeBtn(true);

    // Read here so the options menu and click handlers, which run later, can use the same message.
    details = Parcels.unwrap(getIntent().getParcelableExtra("INBOX_DETAILS"));
    showDetails(details);
    initAppBarListener();
  }

  private void initAppBarListener() {
    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Shrinks the icon as the app bar collapses and hides it once half the scroll range has
        // scrolled away. For example, with a range of 200 and an offset of -50, the ratio is (100
        // - 50) / 100 = 0.5. From an offset of -100 onward the ratio is 0 or less and the icon is
        // gone.
        float maxDisappearedOffset = Math.abs(verticalOffset);
        float totalScrollRange = appBarLayout.getTotalScrollRange();
        float visibleRatio =
            ((totalScrollRange / 2) - maxDisappearedOffset) / (totalScrollRange / 2);

        if (visibleRatio <= 0.0f) {
          mIconLayout.setVisibility(View.GONE);
        } else {
          mIconLayout.setVisibility(View.VISIBLE);
          mIconLayout.setScaleX(visibleRatio);
          mIconLayout.setScaleY(visibleRatio);
        }
      }
    });
  }

  private void injectDependencies() {
    PassengerApplication.from(this).getComponent().createInboxDetailsComponent(new InboxDetailsModule(this)).inject(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The delete item is offered only when the message has an id to remove by.
    if (!TextUtils.isEmpty(details.getMessageId())) {
      getMenuInflater().inflate(R.menu.menu_inbox_details, menu);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.delete_action:
        // Removes the message from the store before closing the screen.
        presenter.removeMessage(details.getMessageId());
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected Object getEventListener() {
    return null;
  }

  public void showDetails(InboxDetailsModel details) {
    // Falls back to the generic inbox title when the message has no category.
    String category =
        TextUtils.isEmpty(details.getCategory()) ? getString(R.string.title_inbox) : details
            .getCategory();
    mCollapsingToolbarLayout.setTitle(category);
    mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
    setTextIfNotEmpty(mPromoCode, details.getCode());
    setTextIfNotEmpty(mMessageHeading, details.getTitle());
    setTextIfNotEmpty(mMessageDate, details.getHumanReadableDate());
    mMessageHeading.setHitchBadgeCount(details.getHitcherImageCount());
    loadLargeImage(details.getLargeImageURL());
    loadSmallImage(details.getSmallImageURL());
    loadHitcherImage(details.getHitcherImageURL());
    setupActionButton(details);
    loadMessageBody(details.getMessageContent());
  }

  /**
   * Only ever shows a view. Empty text leaves the view at the visibility set in the layout.
   */
  private void setTextIfNotEmpty(TextView view, String text) {
    if (!TextUtils.isEmpty(text)) {
      view.setVisibility(View.VISIBLE);
      view.setText(text);
    }
  }

  private void loadLargeImage(String url) {
    if (!TextUtils.isEmpty(url)) {
      ImageDownloader.getPicasso(this).load(url).into(mLargeImageView);
      // The foreground overlay is shown only when there is a large image under it.
      mImageForeground.setVisibility(View.VISIBLE);
    }
  }

  private void loadSmallImage(String url) {
    if (!TextUtils.isEmpty(url)) {
      ImageDownloader.getPicasso(this).load(url).fit().placeholder(R.drawable.ic_default_header)
          .into(mSmallImageView);
    }
  }

  private void loadHitcherImage(String url) {
    if (!TextUtils.isEmpty(url)) {
      ImageDownloader.getPicasso(this).load(url)
          .transform(new CropCircleTransformation())
          .placeholder(R.drawable.ic_default_profile)
          .into(mMessageHeading);
    }
  }

  private void setupActionButton(InboxDetailsModel details) {

    // The button appears only when a minimum version is set and compareVersions ranks the running
    // version at or above it. A version that cannot be parsed compares as -1 and keeps the button
    // hidden. The button also needs both a label and an action.
    if (!TextUtils.isEmpty(details.getMinAppVersion()) && InboxUtils
        .compareVersions(BuildConfigHelper.versionName, details.getMinAppVersion()) >= 0) {
      if (!TextUtils.isEmpty(details.getButtonText()) && !TextUtils
          .isEmpty(details.getButtonAction())) {

        mActionLayout.setVisibility(View.VISIBLE);
        mActionButton.setText(details.getButtonText());

        // Extra bottom padding keeps the end of the scrolled content clear of the action layout.
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.margin_xxxlarge);
        mNestedScrollView.setPadding(0, 0, 0, bottomPadding);
      }
    }
  }

  private void loadMessageBody(String body) {
    if (!TextUtils.isEmpty(body)) {
      mMessageBodyWebView.setWebViewClient(new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          openUrl(url);
          return true;
        }
      });

      mMessageBodyWebView.getSettings().setDefaultTextEncodingName("utf-8");
      // The charset is declared both in the MIME type and as the encoding so non-ASCII text
      // renders correctly.
      mMessageBodyWebView.loadDataWithBaseURL(null, body, "text/html; charset=utf-8", "utf-8", null);
    }
  }

  @OnClick(R.id.action_button)
  public void onClickActionButton() {
    // Reachable only when setupActionButton found a non-empty action and showed the button.
    openUrl(details.getButtonAction());
    new InboxAnalytics(details).trackInboxButton();
  }

  /**
   * Opens http(s) links in the in-app browser and hands any other link to SupportUtils.
   */
  void openUrl(String url) {
    // Null or empty links are ignored.
    if (!TextUtils.isEmpty(url)) {
      if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
        InnerBrowser.start(this, url);
      } else {
        SupportUtils.openUrl(this, url);
      }
    }
  }
}
