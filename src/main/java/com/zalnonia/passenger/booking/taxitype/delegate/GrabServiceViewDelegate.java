/*
 * Renders one transport service per list row: name, description, icon, ETA, price range, surge
 * marker and selection state. Unavailable rows are dimmed and have their ETA and price hidden. The
 * delegate holds the shared selector, image loader, pooling flag, click listener and state
 * provider, and passes them to each ServiceViewHolder it creates. Subclasses reach these through
 * package-private getters. Each bind first clears the loading state, then decides availability
 * once and feeds that flag to the ETA and price steps. showPriceChange, showSinglePrice and
 * setLoading are public entry points used outside bind.
 */
package com.zalnonia.passenger.booking.taxitype.delegate;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.solrazo.passenger.base.recycler.ButterKnifeAdapterViewDelegate;
import com.solrazo.passenger.base.recycler.ButterKnifeViewHolder;
import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.fares.DisplayPricesUtils;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.Display;
import com.solrazo.passenger.rest.v3.models.GrabService;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.units.services.FaresUtils;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.hitch.utils.HitchServicesUtils;
import com.squareup.picasso.Picasso;

public class GrabServiceViewDelegate extends ButterKnifeAdapterViewDelegate {


    /**
     * Fixed at construction and passed to every holder, where it picks one of two description
     * strings for a service that isGrabShare accepts.
     */
    private final boolean poolingEnabled;
    private final Selector<IService> servicesSelector;
    private Picasso picasso;
    private TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener;
    private ServicesStateProvider servicesStateProvider;

    public GrabServiceViewDelegate(Selector<IService> selector, Picasso picasso, boolean isPoolingFlagOn,
                                   TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener taxiPickerClickListener,
                                   ServicesStateProvider servicesStateProvider) {
        this.servicesSelector = selector;
        this.picasso = picasso;
        this.poolingEnabled = isPoolingFlagOn;
        this.clickListener = taxiPickerClickListener;
        this.servicesStateProvider = servicesStateProvider;
    }

    /**
     * These accessors are package-private so subclasses in this package, such as the pool
     * delegate, can build holders with the same collaborators.
     */
    Selector<IService> getServicesSelector() {
        return servicesSelector;
    }

    Picasso getPicasso() {
        return picasso;
    }

    boolean isPoolingEnabled() {
        return poolingEnabled;
    }

    TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener getClickListener() {
        return clickListener;
    }

    ServicesStateProvider getServicesStateProvider() {
        return servicesStateProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public boolean isForViewType(Object item) {
        // Claims ServiceAndPool rows that have a service set; a row with only a pool fails this
        // check.
        return item instanceof ServiceAndPool && ((ServiceAndPool) item).service() != null;
    }

    /**
     * Inflates the same layout as the pool delegate, so both holder types bind against identical
     * view ids.
     */
    public ServiceViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_grab_pool, parent, false);
        return new ServiceViewHolder(view, servicesSelector, picasso, poolingEnabled, clickListener, servicesStateProvider);
    }

    /**
     * A holder can be bound again when it is recycled, so most steps in bind set both the shown
     * and the hidden state rather than relying on what the layout started with.
     */
    public static class ServiceViewHolder extends ButterKnifeViewHolder<IService> {

        @BindView(R.id.titles_layout) ViewGroup mTitlesLayout;
        @BindView(R.id.name_2) TextView mName;
        @BindView(R.id.description) TextView mDescription;
        @BindView(R.id.icon_2) ImageView mIcon;
        @BindView(R.id.view) View mView;
        @BindView(R.id.eta_and_fares_layout) ViewGroup mEtaAndFaresLayout;
        @BindView(R.id.price_layout) ViewGroup mPriceLayout;
        @BindView(R.id.old_price) TextView mOldPrice;
        @BindView(R.id.selected_taxi_fare) TextView mPriceView;
        @BindView(R.id.selected_taxi_eta) TextView mEtaView;
        @BindView(R.id.selected_taxi_currency) TextView mCurrencyView;
        @BindView(R.id.surge_image_view) ImageView mSurgeImageView;

        @BindView(R.id.progress_title_view) View mProgressTitleView;
        @BindView(R.id.progress_price_eta_view) View mProgressPriceEtaView;

        @BindDimen(R.dimen.grab_service_view_delegate_icon_size) int mIconSize;

        private final boolean poolingEnabled;
        private final Selector<IService> servicesSelector;
        private final Picasso picasso;
        private final TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener;

        /**
         * Built once per holder and reused. SRC_IN with white keeps the icon's shape but paints it
         * solid white on selected rows.
         */
        private final ColorFilter selectedColorFilter;
        private final ServicesStateProvider servicesStateProvider;

        /**
         * Entry point for holders without a selector: the null passed here makes isServiceSelected
         * return false for every service.
         */
        public ServiceViewHolder(View v, Picasso picasso, boolean isPoolingFlagOn, TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener, ServicesStateProvider servicesStateProvider) {
            this(v, null, picasso, isPoolingFlagOn, clickListener, servicesStateProvider);
        }

        ServiceViewHolder(View v, Selector<IService> servicesSelector, Picasso picasso, boolean isPoolingFlagOn,
                          TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener, ServicesStateProvider servicesStateProvider) {
            super(v);
            this.clickListener = clickListener;
            this.picasso = picasso;
            // mView is the whole item view and is the target of the click handler, the alpha fade
            // and the selected state.
            mView = v;
            this.servicesStateProvider = servicesStateProvider;
            this.servicesSelector = servicesSelector;
            this.poolingEnabled = isPoolingFlagOn;
            selectedColorFilter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void bind(final IService service) {
            // Clears any progress placeholder that setLoading(true) left on this recycled holder
            // before the content is filled in.
            setLoading(false);

            final String name = service.name();
            mName.setText(name);
            bindDescription(service);

            Display display = service.display();
            loadIcon(display);

            // When the listener is null, this bind attaches no click handler.
            if (clickListener != null) {
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onServiceClick(service);
                    }
                });
            }

            // Computed once and shared by the fade, ETA and price steps; bindDescription works out
            // availability again on its own.
            boolean disabled = isUnavailable(service);
            setDisabled(disabled);
            Quote quote = service.displayFare();

            // bind selection state
            updateSelection(isServiceSelected(service));

            // bind ETA
            updateEta(service.nearby(), disabled);

            // bind fares
            updatePrice(quote, disabled);

            // bind surge state
            updateSurge(quote);
        }

        // A pool is unavailable when its coupled services are missing or any of them is unavailable
        private boolean isUnavailable(IService service) {
            boolean isUnavailable = false;
            // Recurses into the coupled services, so a nested pool is judged by its own members.
            // Null entries are skipped, and an empty map counts as available. Example: members {A
            // enabled, B disabled} stop at B and return true.
            if (service.isPool() && service instanceof ServiceAndPool) {
                SparseArrayCompat<GrabService> coupledServices = ((ServiceAndPool) service).getPoolServices();
                if (coupledServices != null) {
                    for (int i = 0; i < coupledServices.size(); i++) {
                        IService coupledService = coupledServices.valueAt(i);
                        if (coupledService != null) {
                            if (isUnavailable(coupledService)) {
                                isUnavailable = true;
                                break;
                            }
                        }
                    }
                } else {
                    isUnavailable = true;
                }
            } else {
                // With no state provider, every non-pool service counts as available.
                if (servicesStateProvider != null) {
                    isUnavailable = !servicesStateProvider.isEnabledFor(service);
                }
            }

            return isUnavailable;
        }

        private void loadIcon(Display display) {
            // With no image loader or no display data, the fixed placeholder is shown and no
            // request is made.
            if (picasso == null || display == null) {
                mIcon.setImageResource(getPlaceholderIcon());
                return;
            }
            String iconUrl = display.iconURL();
            // The placeholder also fills the view while the image loads, and a new request into
            // the same ImageView replaces any earlier one.
            if (!TextUtils.isEmpty(iconUrl)) {
                picasso.load(iconUrl).resize(mIconSize, mIconSize).placeholder(getPlaceholderIcon()).into(mIcon);
            } else {
                // Cancelling stops a request started for a previous service on this recycled row
                // from finishing later and covering the placeholder.
                picasso.cancelRequest(mIcon);
                mIcon.setImageResource(getPlaceholderIcon());
            }
        }


        private void bindDescription(IService service) {
            // Unavailability is checked before any service type, so a disabled service of any type
            // shows the unavailable text.
            if (isUnavailable(service)) {
                mDescription.setText(R.string.grab_service_view_delegate_description_text);
                mDescription.setVisibility(View.VISIBLE);
            } else {
                // Checks run in order and the first match wins: isGrabShare, then
                // HitchServicesUtils, then isJustGrab. Any other service hides the description.
                if (ServicesUtils.isGrabShare(service)) {
                    mDescription.setText(poolingEnabled ? R.string.grab_service_view_delegate_description_text_6 : R.string.grab_service_view_delegate_description_text_5);
                    mDescription.setVisibility(View.VISIBLE);
                } else if (HitchServicesUtils.isHitchService(service)) {
                    String serviceId = service.uniqueId();
                    // The prelaunch check depends on the service id and the view's context, and it
                    // picks between two hitch description strings.
                    if (HitchRolloutUtils.isPrelaunch(serviceId, mDescription.getContext())) {
                        mDescription.setText(R.string.grab_service_view_delegate_description_text_2);
                    } else {
                        mDescription.setText(R.string.grab_service_view_delegate_description_text_3);
                    }
                    mDescription.setVisibility(View.VISIBLE);
                } else if (ServicesUtils.isJustGrab(service)) {
                    mDescription.setText(R.string.grab_service_view_delegate_description_text_4);
                    mDescription.setVisibility(View.VISIBLE);
                } else {
                    mDescription.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The selected state is pushed to each view so that any selected-state styling follows the
         * row. The icon gets the white tint or has its filter cleared.
         */
        private void updateSelection(boolean isSelected) {
            mView.setSelected(isSelected);
            mDescription.setSelected(isSelected);
            mName.setSelected(isSelected);
            mEtaView.setSelected(isSelected);
            mCurrencyView.setSelected(isSelected);
            mPriceView.setSelected(isSelected);
            // This runs before updateSurge, which reads the drawable set here and starts it if it
            // is an AnimationDrawable.
            mSurgeImageView.setImageResource(isSelected ? R.drawable.grab_service_view_delegate_surge_image_view_2 : R.drawable.grab_service_view_delegate_surge_image_view);
            mIcon.setColorFilter(isSelected ? selectedColorFilter : null);
        }

        private void setDisabled(boolean disabled) {
            if (disabled) {
                mView.setClickable(false);
                mView.setAlpha(0.5f);
            } else {
                mView.setAlpha(1.0f);
            }
        }

        /**
         * Subclasses override this to change the icon used as fallback and as the loading
         * placeholder.
         */
        protected int getPlaceholderIcon() {
            return R.drawable.grab_pool_view_delegate_icon;
        }


        private void updatePrice(Quote fare, boolean disabled) {
            // Price and currency are hidden together for a disabled row or a missing fare, so a
            // recycled row does not keep an old amount.
            if (disabled || fare == null) {
                mPriceLayout.setVisibility(View.GONE);
                mCurrencyView.setVisibility(View.GONE);
            } else {
                Currency currency = fare.currency();
                mPriceLayout.setVisibility(View.VISIBLE);
                mCurrencyView.setVisibility(View.VISIBLE);
                // currency() is used without a check, so any quote reaching this branch must carry
                // a currency.
                mCurrencyView.setText(currency.symbol());
                showPrice(mPriceView, fare);
            }
        }

        private void showPrice(TextView view, Quote quote) {
            // rangeFromQuote gives a low/high pair, which formatPrice turns into the shown text.
            Pair<Float, Float> prices = FaresUtils.rangeFromQuote(quote);
            formatPrice(view, prices.first, prices.second);
        }

        /**
         * Formats the low and high fare with three string resources through DisplayPricesUtils.
         * The boxed bounds are unboxed here, so neither may be null.
         */
        private void formatPrice(TextView view, Float fareLow, Float fareHigh) {
            Resources resources = view.getResources();
            CharSequence price = DisplayPricesUtils.formatFare(
                    resources,
                    R.string.grab_service_view_delegate_fare_text_2,
                    R.string.grab_service_view_delegate_fare_text,
                    R.string.grab_service_view_delegate_fare_text_3,
                    null,
                    fareLow.doubleValue(),
                    fareHigh.doubleValue()
            );
            view.setText(price);
        }


        private void updateEta(Nearby nearby, boolean disabled) {
            Resources resources = mEtaView.getResources();
            // A missing nearby object and a missing eta are handled the same way: the ETA is
            // hidden.
            Nearby.Eta eta = nearby != null ? nearby.eta() : null;
            if (disabled || eta == null) {
                mEtaView.setVisibility(View.GONE);
            } else {
                mEtaView.setVisibility(View.VISIBLE);
                final int minEta = eta.min();
                final int maxEta = eta.max();
                // Equal bounds show a single value. For example, min 3 and max 3 give the
                // one-argument string with 3, while min 3 and max 5 give the two-argument string
                // with 3 and 5.
                if (maxEta == minEta) {
                    final String etaOneArg = resources.getString(R.string.grab_service_view_delegate_eta_one_arg, minEta);
                    mEtaView.setText(etaOneArg);
                } else {
                    final String etaTwoArg = resources.getString(R.string.grab_service_view_delegate_eta_two_arg, minEta, maxEta);
                    mEtaView.setText(etaTwoArg);
                }
            }
        }

        private void updateSurge(Quote quote) {
            Drawable drawable = mSurgeImageView.getDrawable();
            // With no quote or no notice type, the row counts as not surging. INVISIBLE rather
            // than GONE keeps the image's space, so the row layout does not shift.
            FareSurgeType type = quote != null ? quote.noticeType() : null;
            boolean isSurge = type != null ? type.isSurge() : false;
            mSurgeImageView.setVisibility(isSurge ? View.VISIBLE : View.INVISIBLE);

            // The drawable is started whether or not the image is visible; animateDrawable does
            // nothing unless it is an AnimationDrawable.
            animateDrawable(drawable, true);
        }

        private void animateDrawable(Drawable drawable, boolean isStarted) {
            if (drawable != null && drawable instanceof AnimationDrawable) {
                if (isStarted) {
                    ((AnimationDrawable) drawable).start();
                } else {
                    ((AnimationDrawable) drawable).stop();
                }
            }
        }

        /**
         * The old price view first takes the current price text, then is reformatted from the old
         * range and struck through, while the main price view shows the new range.
         */
        public void showPriceChange(float oldFareLow, float oldFareHigh, float fareLow, float fareHigh) {
            mOldPrice.setText(mPriceView.getText());
            mOldPrice.setVisibility(View.VISIBLE);
            // OR-ing keeps the view's existing paint flags and adds the strike-through.
            mOldPrice.setPaintFlags(mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            formatPrice(mPriceView, fareLow, fareHigh);
            formatPrice(mOldPrice, oldFareLow, oldFareHigh);
        }

        /**
         * Hides the struck-through old price so that only the new range shows.
         */
        public void showSinglePrice(float fareLow, float fareHigh) {
            formatPrice(mPriceView, fareLow, fareHigh);
            mOldPrice.setVisibility(View.GONE);
        }

        /**
         * true swaps the title, ETA and fare views for progress views and resets the icon. false
         * restores the content views but leaves the icon for loadIcon to set during bind.
         */
        public void setLoading(boolean displayProgressBar) {
            if (displayProgressBar) {
                mIcon.setImageResource(R.drawable.grab_service_view_delegate_icon);
                mTitlesLayout.setVisibility(View.GONE);
                mEtaAndFaresLayout.setVisibility(View.GONE);
                mProgressTitleView.setVisibility(View.VISIBLE);
                mProgressPriceEtaView.setVisibility(View.VISIBLE);
            } else {
                mTitlesLayout.setVisibility(View.VISIBLE);
                mEtaAndFaresLayout.setVisibility(View.VISIBLE);
                mProgressTitleView.setVisibility(View.GONE);
                mProgressPriceEtaView.setVisibility(View.GONE);
            }
        }

        /**
         * A null selector means no row is ever shown as selected.
         */
        private boolean isServiceSelected(IService service) {
            return servicesSelector != null && servicesSelector.isSelected(service);
        }
    }
}
