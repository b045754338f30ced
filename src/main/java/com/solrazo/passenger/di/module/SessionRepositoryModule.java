/*
 * Wires the session layer. It configures the PassengerStorage returned by getInstance with a
 * context and a CryptoManager, builds a SessionRepository over that storage, and wraps the default
 * SharedPreferences in PreferenceUtils. The storage must be set up before it is handed to
 * createSessionRepository, and the SharedPreferences from provideDefaultSharedPreferences feed
 * createPreferenceUtils.
 */
package com.solrazo.passenger.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.session.DiskSessionDataStore;
import com.solrazo.passenger.session.NetworkSessionDataSource;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;

public class SessionRepositoryModule {
  public SessionRepository createSessionRepository(PassengerStorage passengerStorage) {
      // Each call builds a new SessionRepository with its own DiskSessionDataStore over the given
      // storage and a new NetworkSessionDataSource.
      return new SessionRepository(new DiskSessionDataStore(passengerStorage),
              new NetworkSessionDataSource());
  }

  PassengerStorage createPassengerStorage(Context appContext, CryptoManager passengerProfileCryptoManager) {
    // The object from getInstance is configured in place, init with the context first and then the
    // CryptoManager, and this repeats on every call.
    PassengerStorage storage = PassengerStorage.getInstance();
    storage.init(appContext);
    storage.setCryptoManager(passengerProfileCryptoManager);
    return storage;
  }

  public PreferenceUtils createPreferenceUtils(SharedPreferences sharedPreferences) {
      return new PreferenceUtils(sharedPreferences);
  }
  
  public SharedPreferences provideDefaultSharedPreferences(Context context) {
      // Returns the default preferences file for the context's package, as PreferenceManager
      // defines it.
      return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
