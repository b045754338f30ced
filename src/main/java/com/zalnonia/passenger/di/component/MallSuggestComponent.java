/*
 * Built by GrabComponent from a MallSuggestModule; its one method takes a
 * SuggestRestaurantFragment.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.grabfood.suggest.SuggestRestaurantFragment;

public interface MallSuggestComponent {
    void injectSuggestRestaurantFragment(SuggestRestaurantFragment suggestRestaurantFragment);
}
