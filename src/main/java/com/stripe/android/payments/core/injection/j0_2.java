/*
 * Acts as a factory for the 3DS2 transaction value r_2. get() and the static c() both return
 * i0_2.a.a() and reject a null result, and a() returns the single instance held in a_2.
 */
package com.stripe.android.payments.core.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class j0_2 implements Factory {
  public static j0_2 a() {
    return a_2.a();
  }

  public static com.stripe.android.stripe3ds2.transaction.r_2 c() {
    return (com.stripe.android.stripe3ds2.transaction.r_2) Preconditions.checkNotNullFromProvides(i0_2.a.a());
  }

  @Override
  public com.stripe.android.stripe3ds2.transaction.r_2 get() {
    return c();
  }

  public abstract static class a_2 {
    public static final j0_2 a = new j0_2();

    public static j0_2 a() {
      return a;
    }
  }
}
