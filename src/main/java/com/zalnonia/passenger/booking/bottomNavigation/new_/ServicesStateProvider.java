/*
 * Ties the generic service enabler contract to the IService model.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.booking.view.ServiceEnabler;

public interface ServicesStateProvider extends ServiceEnabler<IService> {
}
