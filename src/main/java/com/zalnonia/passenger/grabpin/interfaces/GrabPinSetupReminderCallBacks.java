/*
 * Declares two no-argument callbacks, one for confirming and one for dismissing a reminder.
 */
package com.zalnonia.passenger.grabpin.interfaces;

public interface GrabPinSetupReminderCallBacks
{

    void onReminderConfirmed();

    void onReminderDismissed();

}
