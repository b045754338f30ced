/*
 * Horizontal toolbar button built in code from an icon, a white label and a down arrow that starts
 * hidden. The constructor injects a presenter when the Context provides a TopNavButtonComponent
 * builder. On each attach, that presenter loads the businesses and calls setMenuAvailable to show
 * or hide the arrow. setSelectedService sets the icon and label, and the Checkable methods keep
 * the checked flag and turn the arrow.
 */
package com.zalnonia.passenger.topNav;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.TopNavButtonComponent;

import javax.inject.Provider;

/**
 * Toolbar button naming the business on screen (car, food or express). Tapping it opens the
 * top-nav menu, during which the button is checked; the arrow shows only when there is another
 * business to switch to.
 */
public class TopNavButtonCustomView extends LinearLayout implements Checkable
{
    /**
     * Package-private so the members injector can assign it. It stays null when the host is not a
     * SubComponentBuildersProvider.
     */
    TopNavButtonPresenter presenter;

    private final ImageView icon;
    private final TextView label;
    private final ImageView arrow;

    /**
     * Holds whatever was passed last, including null, and getSelectedBusiness returns it.
     */
    private Business selectedBusiness;
    private boolean checked;

    public TopNavButtonCustomView(Context context)
    {
        // Both short constructors chain to the three-argument one, so setup and injection happen
        // exactly once.
        this(context, null);
    }

    public TopNavButtonCustomView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TopNavButtonCustomView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        icon = new ImageView(context);
        label = new TextView(context);
        label.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_arrow_down_white);
        // Hidden until the presenter reports more than one business.
        arrow.setVisibility(GONE);
        addView(icon);
        addView(label);
        addView(arrow);

        // Runs last, after the child views exist; the presenter is first used in
        // onAttachedToWindow.
        injectDependencies(context);
    }

    private void injectDependencies(Context context)
    {
        // If the Context is not a provider, or its map has no TopNavButtonComponent.Builder,
        // presenter stays null.
        if (context instanceof SubComponentBuildersProvider)
        {
            // The map gives a raw Provider, hence the cast to the builder type.
            Provider builderProvider = ((SubComponentBuildersProvider) context).getSubComponentBuilders()
                    .get(TopNavButtonComponent.Builder.class);
            if (builderProvider != null)
            {
                ((TopNavButtonComponent.Builder) builderProvider.get()).build().injectTopNavButtonCustomView(this);
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Without a presenter nothing is loaded and the arrow stays GONE.
        if (presenter != null)
        {
            // Called on every attach, so detaching and reattaching loads the businesses again.
            presenter.loadBusinesses(this);
        }
    }

    public void setSelectedService(Business business)
    {
        selectedBusiness = business;
        // A null business is stored, but the icon and label keep their previous content.
        if (business == null)
        {
            return;
        }
        switch (business)
        {
            case FOOD:
                icon.setImageResource(R.drawable.ic_food_white);
                label.setText(R.string.top_nav_food);
                break;
            case DELIVERY:
                icon.setImageResource(R.drawable.ic_delivery_white);
                label.setText(R.string.top_nav_express);
                break;
            // Any business other than FOOD or DELIVERY shows the car icon and label.
            default:
                icon.setImageResource(R.drawable.ic_transport_white);
                label.setText(R.string.top_nav_car);
                break;
        }
    }

    public Business getSelectedBusiness()
    {
        return selectedBusiness;
    }

    /**
     * Package-private; only the presenter in this package calls it.
     */
    void setMenuAvailable(boolean available)
    {
        arrow.setVisibility(available ? VISIBLE : GONE);
    }

    @Override
    public void setChecked(boolean checked)
    {
        this.checked = checked;
        // The arrow points up while the menu is open.
        arrow.setRotation(checked ? 180f : 0f);
        // Asks the view to rebuild its drawable state after the flag changes.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void toggle()
    {
        // Goes through setChecked so the arrow rotation follows the flag.
        setChecked(!checked);
    }
}
