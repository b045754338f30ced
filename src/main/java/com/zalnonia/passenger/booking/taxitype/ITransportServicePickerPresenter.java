/*
 * Presenter contract for a transport service picker: a view-ready hook, paging, and group and
 * service selection callbacks.
 */
package com.zalnonia.passenger.booking.taxitype;

import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;

public interface ITransportServicePickerPresenter {

    void onViewReady();

    void showNextPage();

    void onGroupSelected(Group group);

    void onServiceSelected(IService service);

}
