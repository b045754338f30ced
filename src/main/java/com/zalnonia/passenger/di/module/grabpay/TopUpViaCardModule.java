/*
 * Carries the card top-up screen's view plus three strings captured at construction: public key,
 * generated time and brand code. It returns each of them unchanged on request, and the binder goes
 * to the base module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardContract;

public class TopUpViaCardModule extends BaseRxBinderModule {

    private TopUpViaCardContract.View view;
    private String publicKey;
    private String generatedTime;
    private String brandCode;

    /**
     * Argument order matters here. The three strings share one type, so swapping them at the call
     * site still compiles but feeds the wrong value to each provider.
     */
    public TopUpViaCardModule(TopUpViaCardContract.View view, IRxBinder rxBinder, String publicKey, String generatedTime, String brandCode) {
        super(rxBinder);
        this.view = view;
        this.publicKey = publicKey;
        this.generatedTime = generatedTime;
        this.brandCode = brandCode;
    }

    public TopUpViaCardContract.View provideView() {
        return this.view;
    }

    public String providePublicKey() {
        return this.publicKey;
    }

    public String provideGeneratedTime() {
        return this.generatedTime;
    }

    public String provideBrandCode() {
        return this.brandCode;
    }
}
