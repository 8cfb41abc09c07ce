/*
 * Acts as a factory for PaymentAuthenticator. get() reads an authenticator from provider b on
 * every call and passes it to module p0_2.a, and c() rejects a null result. Nothing is cached
 * here, so each get() repeats both steps.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.payments.core.authentication.PaymentAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class q0_2 implements Factory {
  public final p0_2 a;

  public final Provider b;

  public q0_2(p0_2 module,
      Provider authenticatorProvider) {
    this.a = module;
    this.b = authenticatorProvider;
  }

  public static q0_2 a(p0_2 module,
      Provider authenticatorProvider) {
    return new q0_2(module, authenticatorProvider);
  }

  public static PaymentAuthenticator c(p0_2 module,
      com.stripe.android.payments.core.authentication.i_2 authenticator) {
    return (PaymentAuthenticator) Preconditions.checkNotNullFromProvides(module.a(authenticator));
  }

  @Override
  public PaymentAuthenticator get() {
    return c(a, (com.stripe.android.payments.core.authentication.i_2) b.get());
  }
}
