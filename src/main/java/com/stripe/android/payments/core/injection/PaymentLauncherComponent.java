/*
 * Declares the injector contract for the payment launcher view model factory. A builder collects
 * the context, the live-mode flag, product usage, the primary and fallback configuration, an
 * analytics request factory, and the work and UI coroutine contexts. build then yields a component
 * that injects the factory and exposes a payment authenticator.
 */
package com.stripe.android.payments.core.injection;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import java.util.Set;

import config.Country;
import kotlin.coroutines.CoroutineContext;

/**
 * Injects dependencies into {@link PaymentLauncherViewModel.Factory}.
 */
public interface PaymentLauncherComponent {

    void inject(PaymentLauncherViewModel.Factory factory);

    com.stripe.android.payments.core.authentication.g_2 getPaymentAuthenticator();

    /**
     * Every setter returns the builder type, so calls chain and end in build.
     */
    interface PaymentLauncherComponentBuilder {

        PaymentLauncherComponentBuilder setContext(Context context);

        PaymentLauncherComponentBuilder setIsLiveMode(boolean isLiveMode);

        PaymentLauncherComponentBuilder setProductUsage(Set productUsage);

        PaymentLauncherComponentBuilder setPaymentConfiguration(Country paymentConfiguration);

        PaymentLauncherComponentBuilder setFallbackPaymentConfiguration(
                Country fallbackPaymentConfiguration
        );

        PaymentLauncherComponentBuilder setPaymentAnalyticsRequestFactory(
                PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory
        );

        PaymentLauncherComponentBuilder setWorkContext(CoroutineContext workContext);

        PaymentLauncherComponentBuilder setUiContext(CoroutineContext uiContext);

        PaymentLauncherComponent build();
    }

}
