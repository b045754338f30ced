package com.zalnonia.passenger;

import com.solrazo.passenger.base.features.DevelopmentFeature;
import com.solrazo.passenger.base.features.ExperimentFeature;
import com.solrazo.passenger.base.features.ExperimentHolder;
import com.solrazo.passenger.base.features.Experiments;
import com.solrazo.passenger.base.features.Feature;

public final class BuildConfig {
  public static final Experiments experiments = new Experiments();

  public static final Feature bottomNavigation = new ExperimentFeature("BOTTOM_NAVIGATION", experiments, new ExperimentHolder() {
    @Override
    public boolean isEnabled(Experiments experiments) {
      return experiments.isBottomNavigationEnabled();
    }
  });

  public static final Feature grabNow = new ExperimentFeature("GRAB_NOW", experiments, new ExperimentHolder() {
    @Override
    public boolean isEnabled(Experiments experiments) {
      return experiments.isGrabNowEnabled();
    }
  });

  public static final Feature ENTERPRISE_FEATURE_KEY = new DevelopmentFeature("ENTERPRISE", false);

  public static final Feature grabPin = new DevelopmentFeature("GRAB_PIN", false);

  public static final Feature rewardsV3 = new DevelopmentFeature("REWARDS_V3", false);

  public static final Feature secondaryFeatureFlag = new DevelopmentFeature("SECONDARY_FEATURE_FLAG", false);

  public static final Feature socialLoginV3Feature = new DevelopmentFeature("SOCIAL_LOGIN_V3", false);

  public static final Feature supportZendeskWebview = new ExperimentFeature("SUPPORT_ZENDESK_WEBVIEW_ENABLED", experiments, new ExperimentHolder() {
    @Override
    public boolean isEnabled(Experiments experiments) {
      return experiments.isSupportZendeskWebviewEnabled();
    }
  });

  public static final Feature taxiPooling = new ExperimentFeature("TAXI_POOLING", experiments, new ExperimentHolder() {
    @Override
    public boolean isEnabled(Experiments experiments) {
      return experiments.isTaxiPoolingEnabled();
    }
  });

  public static final Feature transferCredits = new DevelopmentFeature("TRANSFER_CREDITS", false);

  public static final Feature watchSupport = new DevelopmentFeature("WATCH_SUPPORT", false);
}
