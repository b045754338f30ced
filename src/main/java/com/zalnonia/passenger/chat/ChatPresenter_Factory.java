/*
 * Builds a ChatPresenter for Dagger. get() takes one value from each provider in the constructor's
 * order and constructs the presenter. It then hands the presenter to the members injector, which
 * may set further injected members on that same instance before it is returned.
 */
package com.zalnonia.passenger.chat;

import android.support.v4.app.LoaderManager;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() asks every provider again and builds a new presenter. The two String
 * providers are taken by position: booking code first, then chat id.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Applied only after construction, so anything it injects is not yet set while the ChatPresenter
   * constructor runs.
   */
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<ChatContract.IView> viewProvider;

  /**
   * Swapping this with chatIdProvider would still compile, since both are Provider<String>, so
   * argument order is the only guard here.
   */
  private final Provider<String> bookingCodeProvider;

  private final Provider<String> chatIdProvider;

  private final Provider<ChatLoaderProvider> loaderProviderProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<ChatMsgDbAsyncHelper> chatMsgDbHelperProvider;

  private final Provider<PassengerApplication> applicationProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  /**
   * Takes each provider rather than its value, so nothing is resolved until get() is called.
   */
  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<ChatContract.IView> viewProvider,
      Provider<String> bookingCodeProvider,
      Provider<String> chatIdProvider,
      Provider<ChatLoaderProvider> loaderProviderProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<ChatMsgDbAsyncHelper> chatMsgDbHelperProvider,
      Provider<PassengerApplication> applicationProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    // These asserts run only when the JVM has assertions enabled. Without that, a null provider
    // passes here and fails later inside get().
    assert chatPresenterMembersInjector != null;
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert bookingCodeProvider != null;
    this.bookingCodeProvider = bookingCodeProvider;
    assert chatIdProvider != null;
    this.chatIdProvider = chatIdProvider;
    assert loaderProviderProvider != null;
    this.loaderProviderProvider = loaderProviderProvider;
    assert loaderManagerProvider != null;
    this.loaderManagerProvider = loaderManagerProvider;
    assert chatMsgDbHelperProvider != null;
    this.chatMsgDbHelperProvider = chatMsgDbHelperProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  @Override
  public ChatPresenter get() {
    // injectMembers returns the presenter it was given, so the caller receives the instance built
    // just here.
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector,
        new ChatPresenter(
            rxBinderProvider.get(),
            viewProvider.get(),
            bookingCodeProvider.get(),
            chatIdProvider.get(),
            loaderProviderProvider.get(),
            loaderManagerProvider.get(),
            chatMsgDbHelperProvider.get(),
            applicationProvider.get(),
            bookingDaoProvider.get()));
  }

  /**
   * Static creator taking the same arguments, in the same order, as the constructor.
   */
  public static Factory<ChatPresenter> newFactory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<ChatContract.IView> viewProvider,
      Provider<String> bookingCodeProvider,
      Provider<String> chatIdProvider,
      Provider<ChatLoaderProvider> loaderProviderProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<ChatMsgDbAsyncHelper> chatMsgDbHelperProvider,
      Provider<PassengerApplication> applicationProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    // Gives the same result as calling the constructor directly, returned as the Factory
    // interface.
    return new ChatPresenter_Factory(
        chatPresenterMembersInjector,
        rxBinderProvider,
        viewProvider,
        bookingCodeProvider,
        chatIdProvider,
        loaderProviderProvider,
        loaderManagerProvider,
        chatMsgDbHelperProvider,
        applicationProvider,
        bookingDaoProvider);
  }
}
