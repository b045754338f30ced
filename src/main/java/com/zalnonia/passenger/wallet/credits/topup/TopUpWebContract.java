/*
 * Contract between the top-up web screen and its presenter: the view returns an activity result,
 * and the presenter detects callback URLs, supplies the script and parses responses.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.content.Intent;

public interface TopUpWebContract
{
    interface IView
    {
        void returnResult(int result, Intent intent);
    }

    interface IPresenter
    {
        boolean isCallbackUrl(String url);

        String getJavascriptInjection();

        boolean handleResponse(String result);
    }
}
