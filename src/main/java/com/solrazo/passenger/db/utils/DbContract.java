/*
 * Builds the applicationId-based ".model.db" prefix that both provider authorities above start
 * with.
 */
package com.solrazo.passenger.db.utils;

import com.solrazo.passenger.BuildConfigHelper;

public class DbContract
{
  public static final String DB_PACKAGE = BuildConfigHelper.applicationId + ".model.db";
}
