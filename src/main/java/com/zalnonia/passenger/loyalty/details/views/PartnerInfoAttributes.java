/*
 * A vertical block that lists a partner's promotions and offers a report-issue action, both
 * handled by the hosting RewardsV3DetailsActivity. setData wraps the promotion list in a nested
 * adapter whose rows show each title beside a fixed icon and keep that promotion's URL. Tapping a
 * row's click area passes the URL to the activity's contactSupport, and tapping the report view
 * calls the activity's openReportIssue. Both paths find the activity by checking whether the
 * view's context is that activity.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;

import java.util.List;

public class PartnerInfoAttributes extends LinearLayout {

    @BindView(R.id.recycler_view)
    RecyclerView mListView;

    @BindView(R.id.report_issue_view)
    View mReportIssueView;

    public PartnerInfoAttributes(Context context) {
        super(context);
        initView();
    }

    public PartnerInfoAttributes(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PartnerInfoAttributes(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.partner_promo_view, this);
        ButterKnife.bind(this);

        // Vertical scrolling is turned off, so the list does not scroll by itself and leaves
        // scrolling to whatever contains this view.
        mListView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    public void setData(List<PartnerRewardDetail.PartnerPromotion> data) {
        // Each call creates a new adapter that replaces the old one; a null list shows no rows.
        PartnerInfoAdapter partnerAdapter = new PartnerInfoAdapter(data);
        mListView.setAdapter(partnerAdapter);
    }

    @OnClick(R.id.report_issue_view)
    public void onReportIssueOnClick() {
        // This assumes the view's context is RewardsV3DetailsActivity itself, because getActivity
        // returns null for any other context.
        RewardsV3DetailsActivity activity = getActivity();
        activity.openReportIssue();
    }

    private RewardsV3DetailsActivity getActivity() {
        Context context = getContext();


        if (context instanceof RewardsV3DetailsActivity) {
            return (RewardsV3DetailsActivity) context;
        }

        return null;
    }

    /**
     * The list is held by reference, and the promotion at each position supplies both the title
     * shown and the URL used on a tap.
     */
    static class PartnerInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<PartnerRewardDetail.PartnerPromotion> promotions;

        public PartnerInfoAdapter(List<PartnerRewardDetail.PartnerPromotion> data) {
            this.promotions = data;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when rows are inserted or removed.
            return position;
        }

        @Override
        public int getItemCount() {
            return this.promotions == null ? 0 : this.promotions.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_rewards_partner_promo_item, parent, false);
            return new PartnerInfoViewHolder(view);
        }

        /**
         * The title and the URL come from the same promotion, and the cast holds because only
         * PartnerInfoViewHolder is created.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PartnerInfoViewHolder) holder).bind(promotions.get(position).title(), promotions.get(position).url());
        }
    }

    static class PartnerInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.promo_img)
        ImageView imgeView;

        @BindView(R.id.promo_text)
        TextView textView;

        /**
         * URL of the bound promotion; while it is null, a tap does nothing.
         */
        String url;

        public PartnerInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String data, String source) {
            // Every row shows the same icon; only the text and the URL vary.
            imgeView.setImageResource(R.drawable.v2_icon_zoom);
            textView.setText(data);
            this.url = source;
        }

        @OnClick(R.id.text_on_click)
        public void textOnClick() {
            if (url != null) {
                // The image view is used only to reach the context that hosts the row.
                RewardsV3DetailsActivity activity = findActivity(imgeView);
                activity.contactSupport(url);
            }
        }

        private RewardsV3DetailsActivity findActivity(View view) {
            Context context = view.getContext();

            if (context instanceof RewardsV3DetailsActivity) {
                return (RewardsV3DetailsActivity) context;
            }

            return null;
        }

    }

}
