/*
 * Dagger factory that builds a new FlowControllerConfigurationHandler on every get. It pulls one
 * value from each of five providers and casts it to the handler's constructor parameter types. The
 * providers are stored in constructor order, and callers must match that order: configState, work
 * context, event reporter, payment sheet args, saved state. newInstance builds a handler directly
 * from already-resolved values. A provider yielding the wrong type makes get throw
 * ClassCastException.
 */
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.coroutines.CoroutineContext;

public final class FlowControllerConfigurationHandlerFactory implements Factory {
    public final Provider configStateProvider;
    public final Provider workContextProvider;
    public final Provider eventReporterProvider;
    public final Provider paymentSheetArgsProvider;
    public final Provider savedStateProvider;

    public FlowControllerConfigurationHandlerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.configStateProvider = provider;
        this.workContextProvider = provider2;
        this.eventReporterProvider = provider3;
        this.paymentSheetArgsProvider = provider4;
        this.savedStateProvider = provider5;
    }

    public static FlowControllerConfigurationHandlerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new FlowControllerConfigurationHandlerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static FlowControllerConfigurationHandler newInstance(com.stripe.android.paymentsheet.state.e_2 configState,
            CoroutineContext workContext, EventReporter eventReporter, r_2 paymentSheetArgs, s_2 savedStateHolder) {
        return new FlowControllerConfigurationHandler(configState, workContext, eventReporter, paymentSheetArgs, savedStateHolder);
    }

    @Override
    public FlowControllerConfigurationHandler get() {
        // The providers are read in argument order. A scoped provider returns its cached instance,
        // while an unscoped one may build anew on each handler.
        return newInstance((com.stripe.android.paymentsheet.state.e_2) configStateProvider.get(),
                           (CoroutineContext) workContextProvider.get(),
                           (EventReporter) eventReporterProvider.get(),
                           (r_2) paymentSheetArgsProvider.get(),
                           (s_2) savedStateProvider.get()
        );
    }
}
