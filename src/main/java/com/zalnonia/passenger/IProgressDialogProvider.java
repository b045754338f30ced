/*
 * Shows a progress dialog from a resource id or from text, and hides it.
 */
package com.zalnonia.passenger;

public interface IProgressDialogProvider {

    void showProgressDialog(int messageId, boolean hideProgressUponTap);

    void showProgressDialog(String message, boolean hideProgressUponTap);

    void hideProgressDialog();
}
