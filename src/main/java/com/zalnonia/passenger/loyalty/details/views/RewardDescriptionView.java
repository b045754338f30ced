/*
 * Shows the parts of a partner reward: description, highlight, terms, contact, nearest outlet,
 * gallery, promotions, and numbered instructions that may include a coupon code row. After
 * inflation the view binds its child views and gets its presenter through Dagger. It then waits
 * for bindReward. The presenter stores the data and calls loadContent back, and loadContent asks
 * the presenter to push each section into the show and hide methods here. Click handlers read the
 * stored data back from the presenter and pass it to the hosting RewardsV3DetailsActivity. A long
 * press on the code row copies the code, and a clipboard listener active while attached answers
 * each clip change with a toast.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.Steps;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.rewards.DaggerRewardDescriptionComponent;
import com.zalnonia.passenger.di.module.rewards.RewardsDescriptionViewModule;
import com.zalnonia.passenger.loyalty.V3.details.RewardsV3DetailsActivity;
import com.zalnonia.passenger.loyalty.utils.PartnerRewardDescriptionData;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import java.util.List;

import javax.inject.Inject;

/**
 * Also receives gallery photo and view-all clicks, and the presenter's show and hide calls.
 */
public class RewardDescriptionView extends LinearLayout implements GalleryViewLayout.ClickHandler,
        RewardDescriptionViewContract.IView {

    @Inject ToastWidget toastWidget;
    @Inject ColorUtils colorUtils;

    /**
     * Set by injectDependencies through a module that is given this view. bindReward and every
     * handler that reads reward data need it.
     */
    @Inject RewardDescriptionViewContract.IPresenter presenter;
    @BindView(R.id.partner_reward_about_label) TextView mRewardAboutLabel;
    @BindView(R.id.description_txt) TextView mDescriptionTxt;
    @BindView(R.id.terms_and_conditions_view) ViewTermsAndConditions mTermsAndConditionsView;
    @BindView(R.id.how_to_use_label) TextView mHowToUseLabel;
    @BindView(R.id.instruction_recycler_view) RecyclerView mInstructionView;
    @BindView(R.id.reward_highlight_label) View mRewardHighlightLabel;
    @BindView(R.id.partner_reward_highlight_txt) TextView mHighLight;
    @BindView(R.id.partner_reward_contact_info) TextView mPartnerContactInfoTxt;
    @BindView(R.id.partner_reward_phone) TextView mPartnerRewardPhoneTxt;
    @BindView(R.id.partner_reward_email) TextView mPartnerRewardEmailTxt;
    @BindView(R.id.partner_reward_info) PartnerInfoAttributes mPartnerInfoAttributes;
    @BindView(R.id.gallery_view_layout) GalleryViewLayout mGalleryViewLayout;
    @BindView(R.id.nearest_outlet_address) TextView mPartnerNearestOutletAddress;
    @BindView(R.id.view_all) TextView mViewAll;
    @BindView(R.id.resource_outlet_location_view) View mOutletLocationView;
    @BindView(R.id.book_a_ride) View mBookARideBtn;
    @BindView(R.id.distance) TextView mDistanceView;

    /**
     * Created in initViews only outside edit mode. In the layout preview it stays null, so attach
     * and detach then skip the clipboard.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    public RewardDescriptionView(Context context) {
        super(context);
    }

    public RewardDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews(getContext());
    }

    private void initViews(final Context context) {

        ButterKnife.bind(this);
        injectDependencies();

        // The clipboard listener is only registered outside the layout editor preview. It is
        // added while the view is attached to a window and removed when it is detached.
        if (!isInEditMode()) {
            clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    // Uses the context captured by initViews and passes the duration argument 3
                    // with two colours from colorUtils; the same call is made when the terms
                    // checkbox is ticked.
                    toastWidget.showForSeconds(context.getString(R.string.reward_description_view_text)
                            , colorUtils.getColor(R.color.reward_description_view_color_color)
                            , colorUtils.getColor(R.color.enter_pin_fragment_submit_button_color)
                            , 3);
                }
            };
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and removing in onDetachedFromWindow ties the listener to the window
        // lifetime. A detached view gets no clipboard callbacks, and the clipboard service drops
        // its reference to the listener.
        if (clipListener != null) {
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .addPrimaryClipChangedListener(clipListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the same instance that was added on attach; a null listener means nothing was
        // added.
        if (clipListener != null) {
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .removePrimaryClipChangedListener(clipListener);
        }
        super.onDetachedFromWindow();
    }

    @OnCheckedChanged(R.id.agree_cb)
    void onPOICheckboxOnClick(boolean checked) {
        // Only ticking the box shows the toast; unticking it does nothing.
        if (checked) {
            toastWidget.showForSeconds(getContext().getString(R.string.reward_description_view_text_2)
                    , colorUtils.getColor(R.color.reward_description_view_color_color)
                    , colorUtils.getColor(R.color.enter_pin_fragment_submit_button_color)
                    , 3);
        }
    }

    @OnClick(R.id.view_all_terms)
    void onViewAllTermsOnClick() {
        // The terms, URL and brand come from the presenter, so bindReward must have run first.
        // These click handlers expect the view's context to be a RewardsV3DetailsActivity, because
        // getActivity returns null for any other context.
        getActivity().openTermsAndConditions(presenter.getTerms(), presenter.getTermsUrl(), presenter.getBrandName());
    }

    @OnClick(R.id.view_all)
    void onViewAllOutletsOnClick() {
        getActivity().openOutletsLocation(presenter.getEligibility(), presenter.getBrandName());
    }

    @OnClick(R.id.partner_reward_phone)
    void onPartnerPhonenoClick() {
        // Reads back the number that showPartnerContact put in this TextView; an empty number
        // skips dialing.
        TextView phoneno = (TextView) findViewById(R.id.partner_reward_phone);
        String phone = phoneno.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            SupportUtils.dialNumber(getContext(), phone);
        }
    }

    @OnClick(R.id.partner_reward_email)
    void onPartnerEmailClick() {
        try {
            // Uses the email shown by showPartnerContact as the single recipient, with an empty
            // subject and body. The message/rfc822 type limits the chooser, titled "Send Email",
            // to apps that take email messages. If no activity handles the intent, the exception
            // is only logged.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mPartnerRewardEmailTxt.getText().toString()});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            getContext().startActivity(Intent.createChooser(intent, "Send Email"));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }

    @OnClick(R.id.book_a_ride)
    void onBookARideOnClick() {
        // Passes the first outlet's point of interest, which the presenter returns as null when
        // eligibility lists no usable outlet.
        getActivity().openNavigation(presenter.getPointOfInterest());
    }

    @Override
    public void showInstructions(List<String> steps, String code, int codeIndex) {
        // The label and list are made visible only here. The presenter calls this only when steps
        // is not null, so otherwise both keep their layout visibility.
        mHowToUseLabel.setVisibility(VISIBLE);
        mInstructionView.setVisibility(VISIBLE);
        // This layout manager reports that it cannot scroll vertically, so the list never scrolls
        // by itself.
        mInstructionView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each call makes a new adapter and passes codeIndex as the 1-based row of the code, which
        // the adapter turns into a 0-based position.
        InstructionAdapter adapter = new InstructionAdapter(steps, code, codeIndex);
        mInstructionView.setAdapter(adapter);
    }

    @OnClick(R.id.use_now)
    void onUseNowOnClick() {
        getActivity().openCta();
    }

    private void injectDependencies() {
        // Builds a component from a module given the context and this view, then sets the @Inject
        // fields of this view.
        DaggerRewardDescriptionComponent.builder()
                .rewardsDescriptionViewModule(new RewardsDescriptionViewModule(getContext(), this))
                .build().inject(this);
    }

    /**
     * Unpacks the description data into separate arguments for the presenter. The presenter stores
     * them, then drives the rest by calling loadContent and showInstructions back on this view.
     */
    public void bindReward(PartnerRewardDetail detail, PartnerRewardDescriptionData data, Steps steps) {
        presenter.bindReward(detail, data.getTermsAndConditions(),
                data.getHighlight(), data.getEligibility(), data.getRewardImageList(), data.getDescription(), steps, data.getUniqueCoupanCode());
    }

    @Override
    public void loadContent() {
        // Each load call makes the presenter call a show or hide method below before it returns.
        // When loadContent ends, every section except the instructions has been set.
        presenter.loadTerms();
        presenter.loadPartnerContact();
        presenter.loadEligibility();
        presenter.loadHighlight();
        presenter.loadDescription();
        presenter.loadImages();
        // Gallery clicks are routed to onPhotoClick and onViewAllClick.
        mGalleryViewLayout.setPhotoClickHandler(this);
        presenter.loadPromotions();
    }

    @Override
    public void showTerms(List<String> terms) {
        mTermsAndConditionsView.setUI(terms);
    }

    @Override
    public void showPartnerContact(String brandname, String contact, String email) {
        // The brand name fills a placeholder in the contact label string.
        mPartnerContactInfoTxt.setText(getResources().getString(R.string.reward_description_view_partner_contact_info_txt_text, brandname));
        mPartnerRewardPhoneTxt.setText(contact);
        mPartnerRewardEmailTxt.setText(email);
    }

    @Override
    public void showEligibility(Reward.Eligibility eligibility) {
        // A null eligibility or an empty outlet list hides the whole outlet block. Otherwise only
        // the first outlet's combined address and distance are shown.
        if (eligibility != null && eligibility.poi().size() != 0) {
            mPartnerNearestOutletAddress.setText(eligibility.poi().get(0).address().combinedAddress());
            mOutletLocationView.setVisibility(VISIBLE);
            // The distance is turned into a string with nothing added, so no unit or rounding is
            // applied here.
            mDistanceView.setText("" + eligibility.poi().get(0).distanceBetween());
        } else {
            mOutletLocationView.setVisibility(GONE);
        }
    }

    @Override
    public void showHighlight(String highlight) {
        // Only this method changes the label. hideHighlight hides the text alone, so the label
        // keeps whatever visibility it had.
        mRewardHighlightLabel.setVisibility(VISIBLE);
        mHighLight.setText(highlight);
    }

    @Override
    public void hideHighlight() {
        mHighLight.setVisibility(GONE);
    }

    @Override
    public void hideDescription() {
        mDescriptionTxt.setVisibility(GONE);
    }

    @Override
    public void hideGallery() {
        mGalleryViewLayout.setVisibility(GONE);
    }

    @Override
    public void showDescription(String description, String brandName) {
        mRewardAboutLabel.setVisibility(VISIBLE);
        // The brand name fills a placeholder in the about label string.
        mRewardAboutLabel.setText(getResources().getString(R.string.reward_description_view_reward_about_label_text, brandName));
        mDescriptionTxt.setVisibility(VISIBLE);
        mDescriptionTxt.setText(description);
    }

    @Override
    public void showGallery(List<RewardImage> rewardImages) {
        // Makes the gallery visible again in case an earlier hideGallery call set it to GONE.
        mGalleryViewLayout.setVisibility(VISIBLE);
        mGalleryViewLayout.setData(rewardImages);
    }

    @Override
    public void showPromotions(List<PartnerRewardDetail.PartnerPromotion> promotions) {
        // The presenter calls this only with a non-empty list, so with no promotions this section
        // is left as it was.
        mPartnerInfoAttributes.setData(promotions);
    }

    /**
     * Returns the context cast to RewardsV3DetailsActivity, or null for any other context,
     * including a wrapper around that activity.
     */
    private RewardsV3DetailsActivity getActivity() {
        Context context = getContext();
        return context instanceof RewardsV3DetailsActivity ? (RewardsV3DetailsActivity) context : null;
    }

    @Override
    public void onPhotoClick(int position) {
        // Passes the position reported by the gallery layout, together with the full image list
        // stored in the presenter.
        getActivity().openGalleryPagerAt(position, presenter.getRewardImages());
    }

    @Override
    public void onViewAllClick() {
        getActivity().openGallery(presenter.getRewardImages());
    }

    /**
     * Holds the row that shows the coupon code. Its TextView is also the source of the text copied
     * on a long press.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_code) TextView mCouponCode;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCode(String code) {
            mCouponCode.setText(code);
        }
    }

    /**
     * Holds one numbered step row: the printed number and the step text.
     */
    static class InstructionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.index) TextView mIndex;
        @BindView(R.id.instruction) TextView mInstruction;

        public InstructionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setIndex(String index) {
            mIndex.setText(index);
        }

        public void setInstruction(String instruction) {
            mInstruction.setText(instruction);
        }
    }

    /**
     * Lists the steps in order. When the code index is 2 or more, one position is replaced by the
     * coupon code row. The item count is the number of steps, so the step at that position is not
     * shown.
     */
    static class InstructionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Both are constant variables, so the switches below can use them as case labels; the two
         * numbers only need to differ.
         */
        private final int couponViewType = 2;
        private final int instructionViewType = 1;
        private List<String> steps;
        private int couponPosition;
        private String code;

        public InstructionAdapter(List<String> steps, String code, int couponPosition) {
            this.steps = steps;
            // Turns the 1-based index into a 0-based position; for example codeIndex 3 gives
            // couponPosition 2, the third row.
            this.couponPosition = couponPosition - 1;
            this.code = code;
        }

        @Override
        public long getItemId(int position) {
            // Each item's id is its position.
            return position;
        }

        @Override
        public int getItemCount() {
            // A null steps list gives zero rows, so onBindViewHolder never reads from it.
            return steps == null ? 0 : steps.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Position 0 never becomes the code row. A codeIndex of 1 gives couponPosition 0,
            // which fails the check, and so do 0 and negative values.
            if (couponPosition > 0 && position == couponPosition) {
                return couponViewType;
            }

            return instructionViewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case instructionViewType: {
                    View view = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.view_reward_description_view, parent, false);
                    return new InstructionViewHolder(view);
                }
                case couponViewType: {
                    View view = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.view_reward_description_view_2, parent, false);

                    final CouponViewHolder couponHolder = new CouponViewHolder(view);
                    // A long press anywhere on the row copies the holder's current code text.
                    // Returning true consumes the event, so no click follows.
                    view.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            copyToClipboard(couponHolder.mCouponCode);
                            return true;
                        }
                    });

                    return couponHolder;
                }
                default:
                    break;
            }

            // Not reached, because getItemViewType returns only the two types handled above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                // For example, with couponPosition 2 and five steps, positions 0 to 4 show 1, 2,
                // the code, 3, 4; steps.get(2) is never displayed.
                case instructionViewType:
                    // The code row takes the place of a step,
                    // so the steps after it are numbered one lower.
                    ((InstructionViewHolder) holder).setIndex(Integer.toString(
                            (couponPosition > 0 && position > couponPosition) ? position : (position + 1)));
                    ((InstructionViewHolder) holder).setInstruction(steps.get(position));
                    break;
                // Every code row shows the same code, which the presenter passes as an empty
                // string when there is no code.
                case couponViewType:
                    ((CouponViewHolder) holder).setCode(code);
                    break;
            }
        }

        // Copies the text of the given view to the clipboard.
        private void copyToClipboard(TextView view) {
            // Before Honeycomb (API 11) only the older text clipboard exists. Newer versions store
            // a plain-text ClipData, and that change triggers the listener registered while the
            // view is attached.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) view.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(view.getText().toString());
            } else {
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // "Copied Text" is the clip's label; the copied content is the view's text.
                ClipData clip = ClipData.newPlainText("Copied Text", view.getText().toString());
                clipboard.setPrimaryClip(clip);
            }
        }
    }
}
