package com.solrazo.passenger.rest.model.gm;

import com.solrazo.passenger.model.FailedPayment;
import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

/**
 * The passenger's cashless payments that failed and are still owed. A reply with no content (204)
 * means there are none.
 */
public class FailedPaymentResponse extends DefaultResponse {

    private List<FailedPayment> failedPayments;

    public List<FailedPayment> getFailedPayments() {
        return failedPayments;
    }
}
