/*
 * Turns the top-up callback page into an activity result. The activity asks it to recognise
 * callback URLs and to build the script that sends the page text back. handleResponse then parses
 * that text as a TopUpResponse. On success it updates the credit repository, adds transaction
 * extras to the result, and reports one of three outcome codes through the view.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.utils.GsonUtils;

import dagger.Lazy;

public class TopUpWebPresenter implements TopUpWebContract.IPresenter
{
    private TopUpWebContract.IView view;
    private Lazy<ICreditRepository> creditRepository;

    public TopUpWebPresenter(TopUpWebContract.IView view,
            Lazy<ICreditRepository> creditRepository)
    {
        this.view = view;
        this.creditRepository = creditRepository;
    }

    @Override
    public boolean isCallbackUrl(String url)
    {
        // A null URL gives false. The marker may appear anywhere in the URL, including its query
        // string.
        return url != null && url.contains("credit/topup/brand/callback/adyen/");
    }

    @Override
    public String getJavascriptInjection()
    {
        // Produces
        // "javascript:window.HtmlViewer.processHTML(document.getElementsByTagName('body')[0].innerText);"
        // as long as processHTML is HtmlViewer's only declared method.
        return "javascript:window." + TopUpWebActivity.HtmlViewer.class.getSimpleName() +
                "." + TopUpWebActivity.HtmlViewer.class.getDeclaredMethods()[0].getName() +
                "(document.getElementsByTagName('body')[0].innerText);";
    }

    @Override
    public boolean handleResponse(String result)
    {
        // The outcome starts as 2 (failed), so a response that is neither a success nor pending
        // keeps that code.
        Intent data = new Intent();
        // 0 = success, 1 = pending, 2 = failed
        int topupResultValue = 2;
        try
        {
            Gson gson = GsonUtils.getPlainGson();
            // Malformed JSON throws JsonSyntaxException and returns false without setting any
            // result. A null parse result falls to the else branch and reports 2.
            TopUpResponse response = gson.fromJson(result, TopUpResponse.class);
            if (response != null)
            {
                if (response.isTopUpSuccess())
                {
                    topupResultValue = 0;
                    // The repository is created lazily, only on the success path. An empty store
                    // gets the whole returned credit; otherwise only the first balance is written.
                    ICreditRepository creditRepo = creditRepository.get();
                    // If there's no credit saved, store the new one
                    if (creditRepo.loadCredit() == null)
                    {
                        creditRepo.saveCredit(response.getCredit());
                    }
                    else
                    {
                        // Only the first balance is updated
                        creditRepo.updateBalance(response.getCredit().getBalanceList().get(0));
                    }
                    // The transaction ID and payment method extras are added only on success.
                    data.putExtra("TOP_UP_TRANSACTION_ID",
                            response.getTransactionID());
                    data.putExtra("TOP_UP_PAYMENT_METHOD",
                            response.getPaymentMethod());
                }
                else if (response.isTopUpPending())
                {
                    topupResultValue = 1;
                }
            }
            else
            {
                topupResultValue = 2;
            }
        }
        catch (JsonSyntaxException ignored)
        {
            return false;
        }
        // The activity result is always RESULT_OK. The real outcome travels in "TOP_UP_RESULT": 0,
        // 1 or 2.
        data.putExtra("TOP_UP_RESULT", topupResultValue);
        view.returnResult(Activity.RESULT_OK, data);
        return true;

    }
}
