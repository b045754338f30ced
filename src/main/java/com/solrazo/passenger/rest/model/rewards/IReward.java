/*
 * Common contract for rewards: a name, whether it is a promotion, and a promo code.
 */
package com.solrazo.passenger.rest.model.rewards;

public interface IReward {
    String name();

    boolean isPromo();

    String promoCode();
}
