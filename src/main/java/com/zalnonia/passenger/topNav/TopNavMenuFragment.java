/*
 * Shows a menu of up to three service buttons (transport, food, delivery) and reports the user's
 * choice to the hosting activity. After ButterKnife binds the views, onActivityCreated injects the
 * presenter, builds the button map, highlights the business passed to newInstance and asks the
 * presenter to load businesses. The presenter answers through showAvailableBusinesses, which hides
 * every button and then shows the listed ones again. A button click goes through the presenter
 * back to selectBusiness, which passes the choice and the last loaded list to the activity's
 * CallBack. onStart and onStop also tell that CallBack when the menu is shown and hidden.
 */
package com.zalnonia.passenger.topNav;

import android.app.Activity;
import android.os.Bundle;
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
import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.RxFragment;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.TopNavMenuComponent;
import com.zalnonia.passenger.di.module.TopNavMenuModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public class TopNavMenuFragment extends RxFragment implements TopNavMenuView
{
    /**
     * Set in onAttach only when the activity implements CallBack. Otherwise it stays null, and
     * selectBusiness then drops the choice.
     */
    private CallBack   callBack;

    /**
     * Written by TopNavMenuFragment_MembersInjector during injectDependencies, which is why it is
     * package-private. It stays null if the activity is not a SubComponentBuildersProvider.
     */
    TopNavMenuPresenter presenter;

    /**
     * Bound in onViewCreated. setupServiceButtons wraps each button, icon and label triple into
     * one TopNavServiceButton.
     */
    @BindView(R.id.car_button)          LinearLayout mCarButton;
    @BindView(R.id.car_icon)            ImageView    mCarImage;
    @BindView(R.id.car_text)            TextView     mCarText;
    @BindView(R.id.food_button)         LinearLayout mFoodButton;
    @BindView(R.id.food_icon)           ImageView    mFoodImage;
    @BindView(R.id.food_text)           TextView     mFoodText;
    @BindView(R.id.express_button)      LinearLayout mExpressButton;
    @BindView(R.id.express_icon)        ImageView    mExpressImage;
    @BindView(R.id.express_text)        TextView     mExpressText;

    /**
     * The last list the presenter delivered. It is null until the first accepted load and is
     * passed unchanged to onBusinessChosen.
     */
    private List<Business>                      businesses;
    private Business                            selectedBusiness;
    /**
     * Keyed by the three Business constants. A lookup for any other business, or for null, returns
     * null, and every caller skips that case.
     */
    private Map<Business, TopNavServiceButton> serviceButtons;

    /**
     * The business goes into the arguments Bundle under "SELECTED_SERVICE", so it must be
     * Serializable; onActivityCreated reads it back under the same key.
     */
    public static TopNavMenuFragment newInstance(Business businessAtForeground)
    {
        TopNavMenuFragment topNavMenuFragment = new TopNavMenuFragment();
        Bundle args = new Bundle();
        args.putSerializable("SELECTED_SERVICE", businessAtForeground);
        topNavMenuFragment.setArguments(args);
        return topNavMenuFragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (activity instanceof CallBack)
        {
            callBack = (CallBack) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the layout without attaching it to the container.
        return inflater.inflate(R.layout.topnav_menu_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This must run before setupServiceButtons, which reads the bound fields; the fragment
        // lifecycle calls onViewCreated before onActivityCreated.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. The presenter must be injected before loadBusinesses, and the map
        // must exist before the lookup below and before the asynchronous result reaches
        // showAvailableBusinesses.
        injectDependencies();
        setupServiceButtons();

        selectedBusiness = (Business) getArguments().getSerializable("SELECTED_SERVICE");
        // If the stored business is null or is not one of the three keys, no button is
        // highlighted.
        TopNavServiceButton serviceButton = serviceButtons.get(selectedBusiness);
        if (serviceButton != null)
        {
            serviceButton.updateAppearance(true);
        }
        // The result arrives later through showAvailableBusinesses, or not at all if loading fails
        // or the list lacks this business.
        presenter.loadBusinesses(selectedBusiness);
    }

    /**
     * Fetches the Provider registered under TopNavMenuComponent.Builder.class in the activity's
     * map and takes a fresh builder from it. The fragment is passed as both arguments of
     * TopNavMenuModule, then the component injects the fragment. If the activity is not a
     * provider, nothing is injected.
     */
    private void injectDependencies()
    {
        if (getActivity() instanceof SubComponentBuildersProvider)
        {
            TopNavMenuComponent.Builder builder = (TopNavMenuComponent.Builder)
                    ((Provider) ((SubComponentBuildersProvider) getActivity())
                            .getSubComponentBuilders().get(TopNavMenuComponent.Builder.class)).get();
            TopNavMenuComponent build = builder
                    .setModule(new TopNavMenuModule(this, this))
                    .build();
            build.injectTopNavMenuFragment(this);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Pairs with onMenuHidden in onStop, so the activity sees one shown and one hidden call
        // per start and stop cycle.
        callBack.onMenuShown();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        callBack.onMenuHidden();
    }

    /**
     * Every button shares the fragment's context but has its own selected and unselected icon
     * resources.
     */
    private void setupServiceButtons()
    {
        // Put all buttons into a map
        serviceButtons = new HashMap<>(3);

        TopNavServiceButton carServiceButton = new TopNavServiceButton(TopNavServiceButtonData.builder()
                                                                                              .setButton(mCarButton)
                                                                                              .setIcon(mCarImage)
                                                                                              .setLabel(mCarText)
                                                                                              .setSelectedIconRes(R.drawable.ic_transport_orange)
                                                                                              .setUnselectedIconRes(R.drawable.ic_transport_white)
                                                                                              .setContext(getContext())
                                                                                              .build());
        serviceButtons.put(Business.TRANSPORTATION, carServiceButton);

        TopNavServiceButton foodButton = new TopNavServiceButton(TopNavServiceButtonData.builder()
                                                                                        .setButton(mFoodButton)
                                                                                        .setIcon(mFoodImage)
                                                                                        .setLabel(mFoodText)
                                                                                        .setSelectedIconRes(R.drawable.ic_food_orange)
                                                                                        .setUnselectedIconRes(R.drawable.ic_food_white)
                                                                                        .setContext(getContext())
                                                                                        .build());
        serviceButtons.put(Business.FOOD, foodButton);

        TopNavServiceButton deliveryButton = new TopNavServiceButton(TopNavServiceButtonData.builder()
                                                                                            .setButton(mExpressButton)
                                                                                            .setIcon(mExpressImage)
                                                                                            .setLabel(mExpressText)
                                                                                            .setSelectedIconRes(R.drawable.ic_delivery_orange)
                                                                                            .setUnselectedIconRes(R.drawable.ic_delivery_white)
                                                                                            .setContext(getContext())
                                                                                            .build());
        serviceButtons.put(Business.DELIVERY, deliveryButton);
    }

    /**
     * A click does not select anything directly. The presenter maps the button to its Business and
     * calls selectBusiness back on this fragment.
     */
    @OnClick (R.id.car_button)    public void onCarButtonClick() { presenter.selectTransportation(); }
    @OnClick (R.id.food_button)   public void onFoodButtonClick() { presenter.selectFood(); }
    @OnClick (R.id.express_button) public void onDeliveryButtonClick() { presenter.selectDelivery(); }
    /**
     * Root clicks skip the presenter and go straight to the activity.
     */
    @OnClick (R.id.root_view)     public void onRootViewClick() { callBack.onRootClicked(); }

    /**
     * Implemented by the hosting activity. onAttach picks it up only through an instanceof check.
     */
    public interface CallBack
    {
        /**
         * availableBusinesses is the fragment's last loaded list and may still be null.
         */
        void onBusinessChosen(Business business, List<Business> availableBusinesses);
        void onRootClicked();
        void onMenuShown();
        void onMenuHidden();
    }

    @Override
    public void selectBusiness(Business business)
    {
        if (callBack != null)
        {
            callBack.onBusinessChosen(business, businesses);
        }
    }

    @Override
    public void showAvailableBusinesses(List<Business> businesses)
    {
        this.businesses = businesses;
        deselectAllButtons();
        for (Business business : businesses)
        {
            TopNavServiceButton button = serviceButtons.get(business);
            if (button != null)
            {
                button.setVisible(true);
            }
        }
    }

    /**
     * Only changes visibility to GONE. Highlighting is left unchanged because updateAppearance is
     * not called here.
     */
    private void deselectAllButtons()
    {
        for (Map.Entry<Business, TopNavServiceButton> buttonEntry : serviceButtons.entrySet())
        {
            buttonEntry.getValue().setVisible(false);
        }
    }
}
