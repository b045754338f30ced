/*
 * Finds the app branding the build is running as, by matching the build's application id against
 * the package names in BrandingEnum. Any id that matches none of them falls back to UNKNOWN.
 */
package com.solrazo.passenger.utils;

import com.solrazo.passenger.BuildConfigHelper;

public class BrandingUtils {

  public static BrandingEnum getBranding() {
    return BrandingEnum.fromPackageName(BuildConfigHelper.applicationId);
  }

  /**
   * The constructor takes newName before oldName, so ZALNONIA has new name "Grab" and old name
   * "ZalnoNia".
   */
  public enum BrandingEnum {
    ZALNONIA("Grab", "ZalnoNia", "com.zalnonia.passenger"),
    /**
     * Both known brands share the same new name, so getNewName alone cannot tell them apart.
     */
    SOLRAZO("Grab", "Grab", "com.solrazo.passenger"),
    UNKNOWN("unknown", "unknown", "com.unknown");

    private final String oldName;
    private final String newName;
    private final String packageName;

    BrandingEnum(final String newName, final String oldName, final String packageName) {
      this.oldName = oldName;
      this.newName = newName;
      this.packageName = packageName;
    }

    /**
     * Scans the constants in declaration order and matches exactly, with case counted. A null or
     * unmatched name returns UNKNOWN rather than null. For example, com.solrazo.passenger gives
     * SOLRAZO.
     */
    public static BrandingEnum fromPackageName(final String packageName) {
      for (final BrandingEnum brandingEnum : values()) {
        if (brandingEnum.getPackageName().equals(packageName)) {
          return brandingEnum;
        }
      }
      return UNKNOWN;
    }

    public String getOldName() {
      return oldName;
    }

    public String getNewName() {
      return newName;
    }

    public String getPackageName() {
      return packageName;
    }

  }
}
