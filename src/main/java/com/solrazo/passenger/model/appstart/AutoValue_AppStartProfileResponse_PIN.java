package com.solrazo.passenger.model.appstart;

final class AutoValue_AppStartProfileResponse_PIN extends AppStartProfileResponse.PIN {

  private final boolean exist;

  AutoValue_AppStartProfileResponse_PIN (
      final boolean exist) {
    this.exist = exist;
  }

  @Override
  public boolean exist() {
    return exist;
  }

  @Override
  public String toString() {
    return "PIN{exist=" + exist + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PIN implementation can be equal to this one; only exist() is compared.
    if (o instanceof AppStartProfileResponse.PIN) {
      AppStartProfileResponse.PIN that = (AppStartProfileResponse.PIN) o;
      return this.exist == that.exist();
    }
    return false;
  }

  /**
   * 1231 and 1237 are the Boolean.hashCode values. true gives 1231 ^ 1000003 = 1001100, and false
   * gives 1237 ^ 1000003 = 1001110.
   */
  @Override
  public int hashCode() {
    // 1000003 (0xf4243) is the multiplier of the single-field hash
    return (exist ? 1231 : 1237) ^ 1000003;
  }
}
