/*
 * Each call builds a new billing object from the given context; callers see it only through the
 * Payment interface.
 */
package com.obtazo.pay;

import android.content.Context;

import com.obtazo.adv.pay.Payment;

/**
 * Hands PaymentManager the store billing backend.
 */
public class PaymentFactory {
    public static Payment createPayment(Context context) {
        return new StoreBillingStandIn(context);
    }
}
