package com.solrazo.passenger.rest.model;

/**
 * Outcome of editing a booking's expense tag. The server sends no body on success: PassengerAPI
 * copies the values it sent from the booking into this object, so a subscriber can apply them to
 * its own copy of the booking.
 */
public class EditBookingTagResponse extends DefaultResponse {

    private String expenseTag;
    private String expenseCode;
    private String expenseDescription;
    private int userGroupId;
    private boolean concur;

    public String getExpenseTag() {
        return expenseTag;
    }

    public void setExpenseTag(String expenseTag) {
        this.expenseTag = expenseTag;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    /**
     * Whether the receipt is also sent to Concur.
     */
    public boolean isConcur() {
        return concur;
    }

    public void setConcur(boolean concur) {
        this.concur = concur;
    }
}
