/*
 * Declares a component that yields a Stripe3ds2TransactionViewModel. Its builder a_2 takes the
 * application, the transaction arguments and a lifecycle owner before build().
 */
package com.stripe.android.payments.core.injection;

import android.app.Application;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModel;

public interface m0_2 {
    Stripe3ds2TransactionViewModel getViewModel();

    interface a_2 {
        a_2 a(Application application);

        a_2 c(Stripe3ds2TransactionContract.Args args);

        a_2 b(androidx.lifecycle.i0_2 lifecycleOwner);

        m0_2 build();
    }
}
