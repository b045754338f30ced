/*
 * Holds one inbox message: id, category, title, content, image URLs, a code, hitcher image URL and
 * count, button text and action, a minimum app version and a date. The eleven-argument constructor
 * fills everything but the message id and date, which come from setMessageId and setDate.
 * InboxDetailsModel$$Parcelable reads and writes these fields by their string names, so renaming a
 * field means changing those names as well.
 */
package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.utils.DateTimeUtils;

import java.util.Date;

public class InboxDetailsModel {
    public static final String HITCH_MESSAGE_PREFIX = "[HITCH]";
    private String mMessageId;
    private String mCategory;
    private String mTitle;
    private String mMessageContent;
    private String mLargeImageURL;
    private String mSmallImageURL;
    private Date mDate;
    private String mCode;
    private String mHitcherImageURL;
    private String mHitcherImageCount;
    private String mButtonText;
    private String mButtonAction;
    private String mMinAppVersion;


    /**
     * Leaves every field null; InboxDetailsModel$$Parcelable.read calls it before setting fields
     * one by one.
     */
    public InboxDetailsModel() {}

    /**
     * The argument order differs from the field order: minAppVersion comes ninth, before btnText
     * and btnAction, so callers must pass it in that position.
     */
    public InboxDetailsModel(String category, String content, String largeImgUrl, String smallImgUrl, String code, String hitcherUrl, String hitcherCount, String title, String minAppVersion, String btnText, String btnAction) {
        mCategory = category;
        mMessageContent = content;
        mLargeImageURL = largeImgUrl;
        mSmallImageURL = smallImgUrl;
        mCode = code;
        mHitcherImageURL = hitcherUrl;
        mHitcherImageCount = hitcherCount;
        mTitle = title;
        mButtonText = btnText;
        mButtonAction = btnAction;
        mMinAppVersion = minAppVersion;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessageContent() {
        return mMessageContent;
    }

    public String getLargeImageURL() {
        return mLargeImageURL;
    }

    public String getSmallImageURL() {
        return mSmallImageURL;
    }

    /**
     * Returns an empty string when mDate is null. Otherwise it turns the date into a calendar with
     * DateTimeUtils and formats that as a short date and time.
     */
    public String getHumanReadableDate()
    {
        String result = "";
        if (mDate != null)
        {
            result = DateTimeUtils.formatShortDateTime(DateTimeUtils.calendarFromDate(mDate));
        }
        return result;
    }

    public String getCode() {
        return mCode;
    }

    public String getHitcherImageURL() {
        return mHitcherImageURL;
    }

    public String getHitcherImageCount() {
        return mHitcherImageCount;
    }

    public String getButtonText() {
        return mButtonText;
    }
    public String getButtonAction() {
        return mButtonAction;
    }

    public String getMinAppVersion() { return mMinAppVersion; }

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    public void setDate(Date date) { mDate = date; }

}
