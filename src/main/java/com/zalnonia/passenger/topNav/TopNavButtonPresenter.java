package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Tells the top-nav button whether there is more than one business to switch to, so it shows its
 * menu arrow only then.
 */
public class TopNavButtonPresenter extends RxPresenter
{
    private final TopNavRepository repository;

    public TopNavButtonPresenter(IRxBinder rxBinder, TopNavRepository repository)
    {
        super(rxBinder);
        this.repository = repository;
    }

    public void loadBusinesses(final TopNavButtonCustomView view)
    {
        repository.getAvailableBusinesses()
                  .compose(asyncCallWithinLifecycle())
                  .subscribe(new Consumer<List<Business>>() {
                      @Override
                      public void accept(List<Business> businesses) throws Exception
                      {
                          view.setMenuAvailable(businesses != null && businesses.size() > 1);
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception
                      {
                          // The button keeps its current look; errors are only logged.
                          Logger.logException(throwable);
                      }
                  });
    }
}
