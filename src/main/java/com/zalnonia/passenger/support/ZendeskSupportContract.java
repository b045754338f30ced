/*
 * Pairs the support screen's view, which loads a URL or closes, with the presenter that loads the
 * user and takes the data bundle.
 */
package com.zalnonia.passenger.support;

import com.zalnonia.passenger.support.zendesk.ZendeskActivityDataBundle;

public interface ZendeskSupportContract {
    interface View{
        void closeView();
        void loadZendeskUrl(String zendeskUrl);
    }

    interface Presenter{
        void loadGrabUser();
        GrabUser getGrabUser();
        void setZendeskData(ZendeskActivityDataBundle bundle);
    }
}
