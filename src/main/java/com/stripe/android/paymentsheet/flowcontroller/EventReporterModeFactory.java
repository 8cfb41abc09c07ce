/*
 * Dagger factory for the EventReporter.Mode returned by k_2.a.a(). create always hands out the one
 * INSTANCE, provideMode throws NullPointerException if that value is null, and get re-reads it on
 * every call.
 */
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventReporterModeFactory implements Factory {

    public static EventReporterModeFactory create() {
        return SingletonHolder.getInstance();
    }

    public static EventReporter.Mode provideMode() {
        return (EventReporter.Mode) Preconditions.checkNotNullFromProvides(k_2.a.a());
    }

    @Override
    public EventReporter.Mode get() {
        return provideMode();
    }

    /**
     * The holder is initialized on first access, so INSTANCE is created lazily on the first create
     * call.
     */
    public abstract static class SingletonHolder {
        public static final EventReporterModeFactory INSTANCE = new EventReporterModeFactory();

        public static EventReporterModeFactory getInstance() {
            return INSTANCE;
        }
    }
}
