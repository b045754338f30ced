/*
 * Loads the businesses the menu can offer and turns button taps into Business choices for the menu
 * view. loadBusinesses subscribes to the repository's stream through the RxPresenter transformer
 * asyncCallWithinLifecycle. Only a list that contains the foreground business reaches the view.
 * Each select method passes one fixed Business back to the view without checking whether it was in
 * the loaded list.
 */
package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TopNavMenuPresenter extends RxPresenter
{
    private static final String TAG = TopNavMenuPresenter.class.getSimpleName();

    private TopNavRepository    repository;
    private TopNavMenuView      view;
    /**
     * Holds only lists that passed the foreground check in loadBusinesses.
     */
    private List<Business>      businesses;

    public TopNavMenuPresenter(IRxBinder rxBinder, TopNavRepository repository, TopNavMenuView view)
    {
        super(rxBinder);
        this.repository = repository;
        this.view = view;
    }

    public void loadBusinesses(final Business businessAtForeground)
    {
        // A Flowable may emit more than once, and each emitted list is checked on its own.
        repository.getAvailableBusinesses()
                  .compose(asyncCallWithinLifecycle())
                  .subscribe(new Consumer<List<Business>>() {
                      @Override
                      public void accept(List<Business> businesses) throws Exception
                      {
                          onBusinessesLoaded(businesses);
                      }

                      public void onBusinessesLoaded(List<Business> businesses) throws Exception
                      {
                          // Example: with FOOD in the foreground, an emitted [TRANSPORTATION,
                          // DELIVERY] gives -1, so the list is dropped and the view's buttons stay
                          // as they were. The match relies on Business equality.
                          if (businesses.indexOf(businessAtForeground) != -1)
                          {
                              TopNavMenuPresenter.this.businesses = businesses;
                              view.showAvailableBusinesses(TopNavMenuPresenter.this.businesses);
                          }
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception
                      {
                          // Errors are only logged. The view is not told, so the buttons keep
                          // their initial state.
                          onLoadError(throwable);
                      }

                      public void onLoadError(Throwable t) throws Exception
                      {
                          Logger.logException(t);
                      }
                  });
    }

    public void selectTransportation()
    {
        view.selectBusiness(Business.TRANSPORTATION);
    }

    public void selectFood()
    {
        view.selectBusiness(Business.FOOD);
    }

    public void selectDelivery()
    {
        view.selectBusiness(Business.DELIVERY);
    }
}
