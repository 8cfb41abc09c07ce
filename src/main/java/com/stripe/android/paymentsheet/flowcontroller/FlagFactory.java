/*
 * Dagger factory returning the boolean from k_2.a.b(), boxed on each get, with create always
 * handing out one shared instance.
 */
package com.stripe.android.paymentsheet.flowcontroller;

import dagger.internal.Factory;

public final class FlagFactory implements Factory {

    public static FlagFactory create() {
        return SingletonHolder.getInstance();
    }

    public static boolean provideFlag() {
        return k_2.a.b();
    }

    /**
     * There is no null check here: the primitive result is autoboxed, so get never returns null.
     */
    @Override
    public Boolean get() {
        return provideFlag();
    }

    public abstract static class SingletonHolder {
        public static final FlagFactory INSTANCE = new FlagFactory();

        public static FlagFactory getInstance() {
            return INSTANCE;
        }
    }
}
