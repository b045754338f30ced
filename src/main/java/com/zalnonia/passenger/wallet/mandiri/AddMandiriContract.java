/*
 * Defines the screen's view callbacks for progress, results and server errors, and the presenter's
 * requests: checking an account, checking it again without progress, and binding it with PIN and
 * OTP.
 */
package com.zalnonia.passenger.wallet.mandiri;

import android.content.Context;

import com.zalnonia.passenger.mvp.IBasePresenter;
import com.zalnonia.passenger.mvp.IBaseView;

public interface AddMandiriContract {

    interface View extends IBaseView {

        void showBindingProgress();

        void showBindResult(boolean isBinSuccess);

        void showCheckingProgress();

        void showServerError();

        void showCheckResult(boolean isCheckPassed);

        void hideResult();
    }

    interface Presenter extends IBasePresenter<AddMandiriContract.View> {

        void checkAccount(String mobileNum);

        void bindAccount(Context androidContext, String mobileNum, String pin, String otpCode);

        void checkAccountSilently(String mobileNum);
    }
}
