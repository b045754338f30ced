/*
 * Reads business name, address, phone number and works-here flag from the view. Also enables
 * submit, submits a suggestion and reports whether sending failed.
 */
package com.zalnonia.passenger.grabfood.suggest.view;

import java.util.List;

public interface ISuggestView {
    boolean onGetWorkHere();

    String onGetNameBusiness();

    String onGetAddress();

    String onGetPhoneNo();

    void onSetEnableSubmit(boolean setEnable);

    void onSubmitSuggestion(String name, String address, String phoneNo, String remark, List<String> list);

    void onDoneSendTicket(boolean isError);
}
