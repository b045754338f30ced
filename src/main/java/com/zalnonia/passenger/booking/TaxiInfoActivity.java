/*
 * Screen that shows one web page of vehicle information per taxi type in a swipeable ViewPager,
 * with a row of dots marking the current page. onCreate reads the requested type id, the type list
 * and the drop-off count from the intent, builds the pager and opens on the page of the requested
 * type. Each page is a WebView created by SectionsAdapter, and it loads a per-type info URL,
 * reporting load progress to the window's progress bar. Page changes are tracked for analytics and
 * update the dots; in the older layout they also show or hide the drop-off button. Button clicks
 * are handed to the presenter with the current page index.
 */
package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

import java.util.ArrayList;

public class TaxiInfoActivity extends ATrackedActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = TaxiInfoActivity.class.getSimpleName();

    private final ITaxiInfoPresenter presenter = new TaxiInfoPresenterImpl(this);
    private ArrayList<TaxiType> taxiTypes;
    private int pageCount;
    private int dropOffCount;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.ll_page_indicator)
    LinearLayout llPageIndicator;

    /**
     * Returns null for an empty id or a null list, so callers must check the result before
     * starting the activity.
     */
    public static Intent createIntent(Context context, String taxiTypeId,
                                      ArrayList<TaxiType> iTaxiTypes, int dropOffCount) {
        if (TextUtils.isEmpty(taxiTypeId) || iTaxiTypes == null) {
            return null;
        }
        Intent intent = new Intent(context, TaxiInfoActivity.class);
        intent.putExtra("taxiTypeId", taxiTypeId);
        intent.putExtra("taxiTypeList", iTaxiTypes);
        intent.putExtra("dropOffCount", dropOffCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before any content is set, which Android requires.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);

        setProgressBarVisibility(true);
        setContentView(LeanplumSyncedVariables.getLpUseNewBottomNav() ?
                R.layout.activity_taxiinfo_new_bottom_nav : R.layout.activity_taxiinfo);

        String taxiTypeId = getIntent().getStringExtra("taxiTypeId");
        taxiTypes = getIntent().getParcelableArrayListExtra("taxiTypeList");
        dropOffCount = getIntent().getIntExtra("dropOffCount", 0);

        // Repeats the createIntent check for intents built some other way, and closes the screen
        // instead of showing an empty pager.
        if (TextUtils.isEmpty(taxiTypeId) || taxiTypes == null) {
            finish();
            return;
        }

        pageCount = taxiTypes.size();

        // Converts 32dp to pixels. Example: at density 2.0 the padding is 64px and the page margin
        // is 32px, so neighbouring pages peek in at the sides.
        int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32,
                    getResources().getDisplayMetrics());

        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setPageMargin(padding / 2);

        // Keeps every page alive so the WebViews are not destroyed and reloaded while swiping.
        mViewPager.setOffscreenPageLimit(pageCount);
        mViewPager.setAdapter(new SectionsAdapter());
        mViewPager.setOnPageChangeListener(this);

        int currentPage = 0;
        // Finds the index of the first type whose id matches. If none matches, currentPage ends
        // equal to the list size.
        for (TaxiType service : taxiTypes) {
            if (service.getId().equals(taxiTypeId)) {
                break;
            }
            currentPage++;
        }

        mViewPager.setCurrentItem(currentPage, true);
        updatePageIndicator(currentPage);
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return "VEHICLE_TYPES_INFORMATION";
    }

    /**
     * Dispatches on the view id and passes the full list and the current page index to the
     * presenter.
     */
    public void onClick(View view) {
        int id = view.getId();
        int currentPage = mViewPager.getCurrentItem();

        if (id == R.id.btn_select) {
            presenter.loadTaxiTypes(taxiTypes, currentPage);
        } else if (id == R.id.btn_dropoff) {
                presenter.updateTaxiTypes(taxiTypes, currentPage);
        } else if (id == R.id.vg_back) {
            presenter.detach();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes taxiTypes directly, since the adapter has one page per list entry.
        AnalyticsManager.getInstance().trackTaxiInfoPageSelected(taxiTypes.get(position).getId());
        updatePageIndicator(position);
        if (!LeanplumSyncedVariables.getLpUseNewBottomNav()) {
            updateDropOffButton(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private static final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView progress runs from 0 to 100 and the window progress bar from 0 to 10000.
            // Example: 50 becomes 5000. The cast holds because each WebView is created with the
            // activity as its context.
            try {
                ((Activity) view.getContext()).setProgress(newProgress * 100);
            } catch (Resources.NotFoundException ignored) {
            }
        }
    }

    private static final class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String desc, String failingUrl) {
            // Hides the page on a load error rather than showing the error content.
            view.setVisibility(View.INVISIBLE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            if (url != null && url.startsWith("http://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                handled = true;
            }
            return handled;
        }
    }

    public class SectionsAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds a new WebView for each page.
            WebView webView = new WebView(TaxiInfoActivity.this);
            webView.setLayoutParams(new ViewPager.LayoutParams());
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(new MyWebChromeClient());

            // With overview mode and a wide viewport, an initial scale of 1 makes the page start
            // zoomed out to fit the screen width.
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);

            TaxiType taxiType = null;
            // With an empty list no type is found, and the page is added as a blank WebView.
            if (taxiTypes != null && !taxiTypes.isEmpty()) {
                taxiType = taxiTypes.get(position);
            }

            String taxiTypeId;
            if (taxiType != null) {
                taxiTypeId = taxiType.getId();
                webView.setContentDescription(taxiType.getName());
                // The page address is the API base URL plus a fixed path plus the type id.
                String url = PassengerAPIConstant.API_URL_BASE +
                        "/info_view/vehicles/" + taxiTypeId;
                webView.loadUrl(url);
            }

            container.addView(webView);
            return webView;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the WebView itself, so identity
            // comparison is enough.
            return view == object;
        }
    }

    /**
     * Does nothing when the indicator container is not bound.
     */
    private void updatePageIndicator(int currentPage) {
        if (llPageIndicator != null) {
            for (int i = 0; i < pageCount; i ++) {
                ImageView item;
                // Dots are added only while the container has fewer children than pages. Example:
                // starting with 0 children and 3 pages, each iteration adds one dot, and later
                // calls reuse them by index.
                if (llPageIndicator.getChildCount() < pageCount) {
                    item = new ImageView(this);
                    item.setPadding(4, 0, 4, 0);
                    item.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    llPageIndicator.addView(item);
                } else {
                    item = (ImageView) llPageIndicator.getChildAt(i);
                }

                if (i == currentPage) {
                    item.setImageResource(R.drawable.taxi_info_dot_active);
                } else {
                    item.setImageResource(R.drawable.taxi_info_dot_inactive);
                }
            }
        }
    }

    private void updateDropOffButton(int position) {
        // The button is shown when this type's maximum drop-off count is at least the current
        // count. Example: a max of 2 with 3 drop-offs hides it.
        if (taxiTypes.get(position).getDropoffMinMax().max() >= dropOffCount) {
            findViewById(R.id.btn_dropoff).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_dropoff).setVisibility(View.GONE);
        }
    }
}
