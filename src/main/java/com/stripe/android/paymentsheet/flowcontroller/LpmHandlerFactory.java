/*
 * Dagger factory producing a new h_2 on each get from the LpmRepository its single provider
 * yields. The constructor and create only store the provider, so the repository is resolved lazily
 * at get time.
 */
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.ui.core.forms.resources.LpmRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LpmHandlerFactory implements Factory {
    public final Provider lpmRepositoryProvider;

    public LpmHandlerFactory(Provider provider) {
        this.lpmRepositoryProvider = provider;
    }

    public static LpmHandlerFactory create(Provider provider) {
        return new LpmHandlerFactory(provider);
    }

    public static h_2 newInstance(LpmRepository lpmRepository) {
        return new h_2(lpmRepository);
    }

    @Override
    public h_2 get() {
        return newInstance((LpmRepository) lpmRepositoryProvider.get());
    }
}
