/*
 * Provides the 3DS2 transaction value n_2: the static a() passes the application, the transaction
 * arguments and a coroutine context to module n0_2.a and rejects a null result.
 */
package com.stripe.android.payments.core.injection;

import android.app.Application;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public abstract class o0_2 implements Factory {
  public static com.stripe.android.stripe3ds2.transaction.n_2 a(n0_2 module, Application application,
      Stripe3ds2TransactionContract.Args args, CoroutineContext coroutineContext) {
    return (com.stripe.android.stripe3ds2.transaction.n_2) Preconditions.checkNotNullFromProvides(module.a(application, args, coroutineContext));
  }
}
