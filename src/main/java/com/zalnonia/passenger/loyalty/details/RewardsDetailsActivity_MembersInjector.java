/*
 * Fills the @Inject fields of RewardsDetailsActivity from nine providers: first the four that
 * belong to ATrackedActivity, then the six declared by the activity itself. The passenger-storage
 * provider serves both groups, so it is called twice for each injection. create and the
 * constructor take the providers in the same order, which differs from the field order, so a
 * caller must follow the parameter list.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsDetailsActivity_MembersInjector implements MembersInjector<RewardsDetailsActivity>
{
	private final Provider<RewardDetailsContract.IPresenter> presenterProvider;
	private final Provider<DeepLinkingHelper> deepLinkingHelperProvider;
	private final Provider<PassengerStorage> passengerStorageProvider;
	private final Provider<ColorUtils> colorUtilsProvider;
	private final Provider<ToastWidget> toastWidgetProvider;
	private final Provider<WatchTower> watchTowerProvider;
	private final Provider<NotificationUtils> notificationUtilsProvider;
	private final Provider<PreferenceUtils> preferenceUtilsProvider;
	private final Provider<UserRepository> userRepositoryProvider;

	/**
	 * The asserts reject null providers only when assertions are enabled; otherwise a null
	 * provider is stored and fails later in injectMembers.
	 */
	public RewardsDetailsActivity_MembersInjector(
		Provider<NotificationUtils> mNotificationUtilsProvider,
		Provider<PreferenceUtils> mPreferenceUtilsProvider,
		Provider<UserRepository> mUserRepositoryProvider,
		Provider<PassengerStorage> mPassengerStorageProvider,
		Provider<RewardDetailsContract.IPresenter> mPresenterProvider,
		Provider<DeepLinkingHelper> mDeepLinkingHelperProvider,
		Provider<ColorUtils> mColorUtilsProvider,
		Provider<ToastWidget> mToastWidgetProvider,
		Provider<WatchTower> mWatchTowerProvider
	)
	{
		assert mNotificationUtilsProvider != null;
		notificationUtilsProvider = mNotificationUtilsProvider;
		assert mPreferenceUtilsProvider != null;
		preferenceUtilsProvider = mPreferenceUtilsProvider;
		assert mUserRepositoryProvider != null;
		userRepositoryProvider = mUserRepositoryProvider;
		assert mPassengerStorageProvider != null;
		passengerStorageProvider = mPassengerStorageProvider;
		assert mPresenterProvider != null;
		presenterProvider = mPresenterProvider;
		assert mDeepLinkingHelperProvider != null;
		deepLinkingHelperProvider = mDeepLinkingHelperProvider;
		assert mColorUtilsProvider != null;
		colorUtilsProvider = mColorUtilsProvider;
		assert mToastWidgetProvider != null;
		toastWidgetProvider = mToastWidgetProvider;
		assert mWatchTowerProvider != null;
		watchTowerProvider = mWatchTowerProvider;
	}

	public static MembersInjector<RewardsDetailsActivity> create(
		Provider<NotificationUtils> mNotificationUtilsProvider,
		Provider<PreferenceUtils> mPreferenceUtilsProvider,
		Provider<UserRepository> mUserRepositoryProvider,
		Provider<PassengerStorage> mPassengerStorageProvider,
		Provider<RewardDetailsContract.IPresenter> mPresenterProvider,
		Provider<DeepLinkingHelper> mDeepLinkingHelperProvider,
		Provider<ColorUtils> mColorUtilsProvider,
		Provider<ToastWidget> mToastWidgetProvider,
		Provider<WatchTower> mWatchTowerProvider
	)
	{
		return new RewardsDetailsActivity_MembersInjector(
			mNotificationUtilsProvider,
			mPreferenceUtilsProvider,
			mUserRepositoryProvider,
			mPassengerStorageProvider,
			mPresenterProvider,
			mDeepLinkingHelperProvider,
			mColorUtilsProvider,
			mToastWidgetProvider,
			mWatchTowerProvider
		);
	}

	@Override
	public void injectMembers(RewardsDetailsActivity instance)
	{
		// A null instance is reported at once instead of failing on the first field assignment.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		} else
		{
			// Base-class fields are filled before the activity's own fields.
			ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
			ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
			ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
			ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);
			// Each provider's get is called at injection time; the presenter obtained here is the
			// one onCreate registers on the event bus.
			instance.presenter = presenterProvider.get();
			instance.deepLinkingHelper = deepLinkingHelperProvider.get();
			instance.passengerStorage = passengerStorageProvider.get();
			instance.colorUtils = colorUtilsProvider.get();
			instance.toastWidget = toastWidgetProvider.get();
			instance.watchTower = watchTowerProvider.get();
		}
	}
}
