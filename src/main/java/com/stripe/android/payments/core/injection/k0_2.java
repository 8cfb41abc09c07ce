/*
 * Acts as a factory for ThreeDs2Service. get() reads a context, a flag and a coroutine context
 * from its three providers on every call. It hands them to c(), which delegates to i0_2.a.b and
 * rejects a null result. Nothing is cached, so each get() asks the providers again.
 */
package com.stripe.android.payments.core.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import threeds.ThreeDs2Service;

public final class k0_2 implements Factory {
  public final Provider a;

  public final Provider b;

  public final Provider c;

  public k0_2(Provider contextProvider, Provider booleanProvider,
      Provider coroutineContextProvider) {
    a = contextProvider;
    this.b = booleanProvider;
    this.c = coroutineContextProvider;
  }

  public static k0_2 a(Provider contextProvider, Provider booleanProvider,
      Provider coroutineContextProvider) {
    return new k0_2(contextProvider, booleanProvider, coroutineContextProvider);
  }

  public static ThreeDs2Service c(Context context, boolean enabled,
      CoroutineContext coroutineContext) {
    return (ThreeDs2Service) Preconditions.checkNotNullFromProvides(i0_2.a.b(context, enabled, coroutineContext));
  }

  @Override
  public ThreeDs2Service get() {
    // The value from b is unboxed to a primitive boolean, so that provider must not yield null.
    return c((Context) a.get(), (Boolean) b.get(), (CoroutineContext) c.get());
  }
}
