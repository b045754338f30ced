/*
 * Contract for the add-payment screen: the presenter fetches the available payment methods or an
 * Alipay URI, and the view toggles each method's visibility, redirects to Alipay, or reports
 * Alipay errors.
 */
package com.zalnonia.passenger.wallet.add;

import com.zalnonia.passenger.mvp.IBaseView;

public interface IAddPaymentContract {

    public interface IView extends IBaseView {
        void setMandiriVisibility(boolean visibility);
        void setCreditVisibility(boolean visibility);
        void setAndroidPayVisibility(boolean visibility);
        void setAliPayVisibility(boolean visibility);
        void redirectToAlipay(String url);
        void showAlipayAlreadyAdded();
        void showAlipayReqError();
    }

    public interface IPresenter {
        void getAvailablePaymentMethods();

        void getAlipayUri();
    }
}
