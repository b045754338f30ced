package com.zalnonia.passenger.loyalty.membership;

import com.zalnonia.passenger.ASafeFragment;

/**
 * Base for reward tabs. Subclasses supply filtering, activation and deactivation.
 */
public abstract class RewardTabFragment extends ASafeFragment
{

    public abstract void setFilter(String type);

    public abstract void activate();

    public abstract void deactivate();
}
