/*
 * Mutable, @Deprecated bean counterpart of HitchUserInfo that inherits from DefaultHitchResponse.
 * It stores the same twenty-one properties in private fields behind plain getters and setters. No
 * setter checks its argument, so unlike in HitchUserInfo any String may be null. Unset fields read
 * null, 0 or false.
 */
package com.solrazo.passenger.rest.model.hitch;

@Deprecated
public class HitchUserInfoResponse extends DefaultHitchResponse {

    private String avatar;
    private String vehicleAuthState;
    private String bankAuthState;
    /**
     * driverRating and totalEarning default to 0.0 until set. totalEarningCurrencySymbol is stored
     * separately and is not joined to the amount here.
     */
    private double driverRating;
    private double totalEarning;
    private String totalEarningCurrencySymbol;
    private int totalRides;
    /**
     * vehiclePlateNumber and the other vehicle fields may all be null here. Among them,
     * HitchUserInfo allows null only for vehiclePlateNumber and vehicleAvatar.
     */
    private String vehiclePlateNumber;
    private String vehicleAvatar;
    private String vehicleMake;
    private String vehicleRealModel;
    /**
     * The boolean fields keep their "is" prefix while their setters drop it: setDriver writes
     * isDriver and setPassenger writes isPassenger.
     */
    private boolean isDriver;
    private String countryCode;
    private String cityCode;
    private String upgradePage;
    /**
     * joinTime defaults to 0L, the same value HitchUserInfo.nullObject() uses.
     */
    private long joinTime;
    private String cityName;
    private boolean isPassenger;
    private boolean driverDashboardPopUp;
    private String termsState;
    private String licenseAuthState;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVehicleAuthState() {
        return vehicleAuthState;
    }

    public void setVehicleAuthState(String vehicleAuthState) {
        this.vehicleAuthState = vehicleAuthState;
    }

    /**
     * licenseAuthState is a separate string beside vehicleAuthState and bankAuthState; nothing
     * here keeps the three in step.
     */
    public String getLicenseAuthState() {
        return licenseAuthState;
    }

    public void setLicenseAuthState(String licenseAuthState) {
        this.licenseAuthState = licenseAuthState;
    }

    public String getBankAuthState() {
        return bankAuthState;
    }

    public void setBankAuthState(String bankAuthState) {
        this.bankAuthState = bankAuthState;
    }

    public double getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(double driverRating) {
        this.driverRating = driverRating;
    }

    public double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public String getTotalEarningCurrencySymbol() {
        return totalEarningCurrencySymbol;
    }

    public void setTotalEarningCurrencySymbol(String totalEarningCurrencySymbol) {
        this.totalEarningCurrencySymbol = totalEarningCurrencySymbol;
    }

    public int getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.vehiclePlateNumber = vehiclePlateNumber;
    }

    public String getVehicleAvatar() {
        return vehicleAvatar;
    }

    public void setVehicleAvatar(String vehicleAvatar) {
        this.vehicleAvatar = vehicleAvatar;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String getVehicleRealModel() {
        return vehicleRealModel;
    }

    public void setVehicleRealModel(String vehicleRealModel) {
        this.vehicleRealModel = vehicleRealModel;
    }

    /**
     * Returns the isDriver field; the matching setter is setDriver, not setIsDriver.
     */
    public boolean isDriver() {
        return isDriver;
    }

    /**
     * Overwrites the flag without touching isPassenger, so both roles can be true at once.
     */
    public void setDriver(boolean isDriver) {
        this.isDriver = isDriver;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getUpgradePage() {
        return upgradePage;
    }

    public void setUpgradePage(String upgradePage) {
        this.upgradePage = upgradePage;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTermsState() {
        return termsState;
    }

    public void setTermsState(String termsState) {
        this.termsState = termsState;
    }

    public boolean isPassenger() {
        return isPassenger;
    }

    /**
     * Assigns without "this." because the parameter is named passenger and does not shadow the
     * isPassenger field.
     */
    public void setPassenger(boolean passenger) {
        isPassenger = passenger;
    }

    /**
     * The getter takes the "is" prefix although the field is named driverDashboardPopUp.
     */
    public boolean isDriverDashboardPopUp() {
        return driverDashboardPopUp;
    }

    public void setDriverDashboardPopUp(boolean driverDashboardPopUp) {
        this.driverDashboardPopUp = driverDashboardPopUp;
    }
}
