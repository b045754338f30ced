/*
 * Presenter that fetches the user before the Zendesk page opens. setZendeskData must come first:
 * it keeps the bundle and copies its booking id, hitch flag and hitch booking into the data
 * helper. loadGrabUser then subscribes to the helper's stream and stores each user for the
 * JavaScript bridge. It then loads the bundle's Zendesk URL, or closes the view on error.
 */
package com.zalnonia.passenger.support;

import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.zendesk.ZendeskActivityDataBundle;
import com.zalnonia.passenger.support.zendesk.ZendeskGrabUserDataHelper;

import io.reactivex.functions.Consumer;

public class ZendeskSupportPresenterImpl extends RxPresenter implements ZendeskSupportContract.Presenter {
    private ZendeskSupportContract.View mView;
    private ZendeskGrabUserDataHelper mZendeskGrabUserDataHelper;
    /**
     * Null until the first user arrives; the activity's JavaScript bridge reads it through
     * getGrabUser.
     */
    private GrabUser mGrabUser;
    private ZendeskActivityDataBundle mZendeskActivityDataBundle;

    public ZendeskSupportPresenterImpl(IRxBinder rxBinder, ZendeskSupportContract.View view, ZendeskGrabUserDataHelper zendeskGrabUserDataHelper) {
        super(rxBinder);
        mView = view;
        mZendeskGrabUserDataHelper = zendeskGrabUserDataHelper;
    }

    @Override
    public void loadGrabUser() {
        //get grab user
        mZendeskGrabUserDataHelper.getGrabUser()
            .compose(this.<GrabUser>asyncCallWithinLifecycle())
            .doOnNext(new Consumer<GrabUser>() {
                  @Override
                  public void accept(GrabUser grabUser) throws Exception {
                      //set a field which can be called via webview Javascript Interface
                      mGrabUser = grabUser;
                  }
            })
            .subscribe(new Consumer<GrabUser>() {
                @Override
                public void accept(GrabUser integer) {
                    // doOnNext stores the user before this runs, so the page never loads without a
                    // user. If setZendeskData was not called first, the bundle is null here.
                    mView.loadZendeskUrl(mZendeskActivityDataBundle.zendeskUrl());
                }
            }, new Consumer<Throwable>(){
                @Override
                public void accept(Throwable throwable) {
                    // Any error from the user stream closes the screen rather than showing the
                    // page without a user.
                    mView.closeView();
                }
            });
    }

    @Override
    public GrabUser getGrabUser() {
        return mGrabUser;
    }

    @Override
    public void setZendeskData(ZendeskActivityDataBundle bundle) {
        mZendeskActivityDataBundle = bundle;
        mZendeskGrabUserDataHelper.setBookingId(bundle.bookingId());
        mZendeskGrabUserDataHelper.setIsHitch(bundle.isHitch());
        mZendeskGrabUserDataHelper.setHitchBooking(bundle.hitchBooking());
    }
}
