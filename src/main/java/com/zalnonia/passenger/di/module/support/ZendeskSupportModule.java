/*
 * Binds the Zendesk support view and builds a ZendeskGrabUserDataHelper from a booking DAO,
 * passenger storage and a hitch booking repository. The rx binder goes to BaseRxBinderModule
 * through the constructor, while the view is kept here and returned as given.
 */
package com.zalnonia.passenger.di.module.support;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ZendeskSupportContract;
import com.zalnonia.passenger.support.zendesk.ZendeskGrabUserDataHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class ZendeskSupportModule extends BaseRxBinderModule
{
    private ZendeskSupportContract.View view;

    public ZendeskSupportModule(IRxBinder rxBinder, ZendeskSupportContract.View view)
    {
        // The binder is handed to the superclass; this class keeps no field of its own for it.
        super(rxBinder);
        this.view = view;
    }

    @Provides
    public ZendeskSupportContract.View getView()
    {
        return view;
    }

    @Provides
    public ZendeskGrabUserDataHelper createUserDataHelper(IBookingDao bookingDao,
                                                          PassengerStorage passengerStorage,
                                                          GrabHitchBookingRepository hitchBookingRepository)
    {
        return new ZendeskGrabUserDataHelper(bookingDao, passengerStorage, hitchBookingRepository);
    }
}
