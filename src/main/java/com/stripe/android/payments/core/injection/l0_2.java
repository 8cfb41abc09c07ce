/*
 * Declares a component that injects a Stripe3ds2TransactionViewModelFactory. Its builder a_2 takes
 * a context, two boolean flags, a publishable key provider and a product usage set before build().
 */
package com.stripe.android.payments.core.injection;

import android.content.Context;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;

import java.util.Set;

import providers.ValueProvider;

public interface l0_2 {
    void a(Stripe3ds2TransactionViewModelFactory factory);

    interface a_2 {
        a_2 a(Context context);

        a_2 c(boolean enabled);

        a_2 e(boolean enabled);

        a_2 d(ValueProvider publishableKeyProvider);

        a_2 b(Set productUsage);

        l0_2 build();
    }
}
