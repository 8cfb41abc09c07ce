/*
 * Wires a payment-launcher dependency graph. The a_2 builder collects eight required inputs and
 * rejects nulls, and its build() creates b_2. The b_2 constructor stores the plain inputs and then
 * calls q, which creates providers in dependency order. Injecting a
 * PaymentLauncherViewModel.Factory hands it provider s, which yields a new c_2 builder bound to
 * that b_2. Each c_2 takes a live-mode flag and a lifecycle owner and builds a d_2, whose
 * getViewModel() assembles a PaymentLauncherViewModel from b_2's providers and its own two inputs.
 */
package com.stripe.android.payments.core.injection;

import android.content.Context;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import logging.Logger;
import modules.LoggerProviderFactory;
import modules.LoggingModule;
import providers.ValueProvider;

/**
 * a() returns a new top-level builder; the null argument only selects a_2's marker constructor,
 * which delegates to the no-argument one.
 */
public abstract class k_2 {
    public static y_2.a_2 a() {
        return new a_2(null);
    }

    /**
     * Fields i to z are assigned once in q. Providers wrapped in DoubleCheck.provider hand out one
     * shared instance for the life of this component, while InstanceFactory ones return the value
     * given to the builder.
     */
    public static final class b_2 implements y_2 {
        public Provider i;
        public Provider j;
        public Provider k;
        public Provider l;
        public Provider m;
        public Provider n;
        public Provider o;
        public Provider p;
        public Provider q;
        public Provider r;
        public Provider s;
        public Provider t;
        public Provider u;
        public Provider v;
        public Provider w;
        public Provider x;
        public Provider y;
        public Provider z;
        /**
         * Self reference passed, through e(), to every c_2 that provider s creates, so each child
         * builder attaches to this same component.
         */
        public final b_2 h = this;
        /**
         * Plain copies of builder inputs, which p(), s() and t() read directly without going
         * through a provider.
         */
        public final Context a;
        public final ValueProvider b;
        public final CoroutineContext c;
        public final Set d;
        public final PaymentAnalyticsRequestFactory e;
        public final CoroutineContext f;
        public final z_2 g;

        /**
         * Overload called by a_2.build(); the l_2 argument is ignored and everything else goes to
         * the main constructor.
         */
        public b_2(z_2 module, LoggingModule loggingModule, Context context, Boolean enabled,
                CoroutineContext workContext, CoroutineContext uiContext,
                PaymentAnalyticsRequestFactory analyticsRequestFactory, ValueProvider publishableKeyProvider,
                ValueProvider stripeAccountIdProvider, Set productUsage, l_2 marker) {
            this(module, loggingModule, context, enabled, workContext, uiContext, analyticsRequestFactory,
                    publishableKeyProvider, stripeAccountIdProvider, productUsage);
        }

        /**
         * Static accessors through which d_2 reaches this component: most return a stored provider
         * or value, while m, n and o compute a fresh result on every call.
         */
        public static PaymentAnalyticsRequestFactory c(b_2 component) {
            return component.e;
        }

        public static Provider d(b_2 component) {
            return component.y;
        }

        public static b_2 e(b_2 component) {
            return component.h;
        }

        public static Provider f(b_2 component) {
            return component.u;
        }

        public static Provider g(b_2 component) {
            return component.r;
        }

        public static Provider h(b_2 component) {
            return component.m;
        }

        public static Provider i(b_2 component) {
            return component.o;
        }

        public static Provider j(b_2 component) {
            return component.z;
        }

        public static Provider k(b_2 component) {
            return component.v;
        }

        public static CoroutineContext l(b_2 component) {
            return component.f;
        }

        public static DefaultAnalyticsRequestExecutor m(b_2 component) {
            return component.p();
        }

        public static boolean n(b_2 component) {
            return component.s();
        }

        public static StripeApiRepository o(b_2 component) {
            return component.t();
        }

        @Override
        public void a(PaymentLauncherViewModel.Factory factory) {
            r(factory);
        }

        /**
         * Returns the memoized r value, which is the same instance d_2 passes into each view model
         * via g().
         */
        @Override
        public com.stripe.android.payments.core.authentication.g_2 b() {
            return (com.stripe.android.payments.core.authentication.g_2) r.get();
        }

        /**
         * Builds a new executor on each call; only the logger is shared, because t is memoized.
         */
        public final DefaultAnalyticsRequestExecutor p() {
            return new DefaultAnalyticsRequestExecutor((Logger) t.get(), c);
        }

        /**
         * Assignment order matters because each factory captures the providers passed to it. r
         * needs i through q, w needs t and k, x needs w, and y and z need x. Moving a line above
         * its inputs would hand a null provider to that factory.
         */
        public final void q(z_2 module, LoggingModule loggingModule, Context context, Boolean enabled,
                CoroutineContext workContext, CoroutineContext uiContext,
                PaymentAnalyticsRequestFactory analyticsRequestFactory, ValueProvider publishableKeyProvider,
                ValueProvider stripeAccountIdProvider, Set productUsage) {
            i = InstanceFactory.create(context);
            j = InstanceFactory.create(enabled);
            k = InstanceFactory.create(workContext);
            l = InstanceFactory.create(uiContext);
            // Memoized; d_2 reads its value as a Map.
            m = DoubleCheck.provider(d0_2.a(module));
            n = InstanceFactory.create(analyticsRequestFactory);
            o = InstanceFactory.create(publishableKeyProvider);
            p = InstanceFactory.create(productUsage);
            // q is assigned and cast in one expression so that the typed local can be handed to
            // c0_2.a below.
            b0_2 browserFactory = (b0_2) (q = b0_2.a(module, i));
            r = DoubleCheck.provider(c0_2.a(module, i, j, k, l, m, n, o, p, browserFactory));
            // Not memoized: each get() makes a new c_2 tied to this component, so every view model
            // built through the injected factory gets its own d_2.
            s = new Provider() {
                @Override
                public f0_2.a_2 get() {
                    return new c_2(b_2.e(b_2.this), null);
                }
            };
            // The logger is built from the enabled flag j and is shared by p(), t() and the
            // factories below.
            t = DoubleCheck.provider(LoggerProviderFactory.create(loggingModule, j));
            u = DoubleCheck.provider(a0_2.a(module, i));
            // Account id provider; d_2 reads it through k() when it builds its own provider e.
            v = InstanceFactory.create(stripeAccountIdProvider);
            com.stripe.android.core.networking.i_2 analyticsRequestExecutorFactory = (com.stripe.android.core.networking.i_2) (w = com.stripe.android.core.networking.i_2.a(t,
                    k));
            com.stripe.android.networking.i_2 stripeApiRepositoryFactory = (com.stripe.android.networking.i_2) (x = com.stripe.android.networking.i_2.a(i,
                    o, k, p, n, analyticsRequestExecutorFactory, t));
            // y and z are memoized here, and d_2 also wraps them in DoubleCheck.lazy, so neither
            // is created until first used.
            y = DoubleCheck.provider(com.stripe.android.payments.e_2.a(i, o, stripeApiRepositoryFactory, t, k));
            z = DoubleCheck.provider(com.stripe.android.payments.g_2.a(i, o, x, t, k));
        }

        /**
         * Hands provider s to the factory via paymentlauncher.b_2.a and returns the same factory
         * object.
         */
        public final PaymentLauncherViewModel.Factory r(PaymentLauncherViewModel.Factory factory) {
            com.stripe.android.payments.paymentlauncher.b_2.a(factory, s);
            return factory;
        }

        /**
         * Asks module g about the stored context; d_2 passes the answer as the view model's last
         * argument.
         */
        public final boolean s() {
            return g.b(a);
        }

        /**
         * Creates a new repository on every call, with a fresh executor from p() but the shared
         * logger from t.
         */
        public final StripeApiRepository t() {
            return new StripeApiRepository(a, b, c, d, e, p(), (Logger) t.get());
        }

        /**
         * Stores the plain inputs, then calls q; p(), s() and t() depend on both steps having run.
         */
        public b_2(z_2 module, LoggingModule loggingModule, Context context, Boolean enabled,
                CoroutineContext workContext, CoroutineContext uiContext,
                PaymentAnalyticsRequestFactory analyticsRequestFactory, ValueProvider publishableKeyProvider,
                ValueProvider stripeAccountIdProvider, Set productUsage) {
            a = context;
            b = publishableKeyProvider;
            c = workContext;
            d = productUsage;
            this.e = analyticsRequestFactory;
            this.f = uiContext;
            this.g = module;
            q(module, loggingModule, context, enabled, workContext, uiContext, analyticsRequestFactory,
                    publishableKeyProvider, stripeAccountIdProvider, productUsage);
        }
    }

    /**
     * Per-view-model child component that holds the live-mode flag a, the lifecycle owner b and
     * provider e, and reads everything else from parent c.
     */
    public static final class d_2 implements f0_2 {
        public Provider e;
        public final d_2 d = this;
        public final b_2 c;
        public final Boolean a;
        public final androidx.lifecycle.i0_2 b;

        public d_2(b_2 component, Boolean isLiveMode, androidx.lifecycle.i0_2 lifecycleOwner, n_2 marker) {
            this(component, isLiveMode, lifecycleOwner);
        }

        /**
         * Builds e from the parent's publishable key provider o (via i()) and account id provider
         * v (via k()).
         */
        public final void a(Boolean isLiveMode, androidx.lifecycle.i0_2 lifecycleOwner) {
            e = com.stripe.android.core.networking.g_2.a(b_2.i(c), b_2.k(c));
        }

        @Override
        public PaymentLauncherViewModel getViewModel() {
            return new PaymentLauncherViewModel(a, b_2.o(c),
                    (com.stripe.android.payments.core.authentication.g_2) b_2.g(c).get(),
                    (com.stripe.android.payments.a_2) b_2.f(c).get(), e, (Map) b_2.h(c).get(),
                    DoubleCheck.lazy(b_2.d(c)), DoubleCheck.lazy(b_2.j(c)), b_2.m(c), b_2.c(c), b_2.l(c), b,
                    b_2.n(c));
        }

        /**
         * a(...) runs last because it reads providers through c, which must already be set.
         */
        public d_2(b_2 component, Boolean isLiveMode, androidx.lifecycle.i0_2 lifecycleOwner) {
            c = component;
            a = isLiveMode;
            b = lifecycleOwner;
            a(isLiveMode, lifecycleOwner);
        }
    }

    /**
     * Child builder: a(boolean) and b(lifecycle owner) must both be called before build(), or its
     * requirement checks fail.
     */
    public static final class c_2 implements f0_2.a_2 {
        public Boolean b;
        public androidx.lifecycle.i0_2 c;
        public final b_2 a;

        public c_2(b_2 component, m_2 marker) {
            this(component);
        }

        @Override
        public f0_2 build() {
            Preconditions.checkBuilderRequirement(b, Boolean.class);
            Preconditions.checkBuilderRequirement(c, androidx.lifecycle.i0_2.class);
            return new d_2(a, b, c, null);
        }

        @Override
        public c_2 a(boolean isLiveMode) {
            // The primitive is boxed first, so this check cannot fail.
            b = (Boolean) Preconditions.checkNotNull(isLiveMode);
            return this;
        }

        @Override
        public c_2 b(androidx.lifecycle.i0_2 lifecycleOwner) {
            c = (androidx.lifecycle.i0_2) Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }

        public c_2(b_2 component) {
            a = component;
        }
    }

    /**
     * Top-level builder: every setter rejects null and returns this, and build() requires all
     * eight inputs, whatever order they were set in.
     */
    public static final class a_2 implements y_2.a_2 {
        public Context a;
        public Boolean b;
        public CoroutineContext c;
        public CoroutineContext d;
        public PaymentAnalyticsRequestFactory e;
        public ValueProvider f;
        public ValueProvider g;
        public Set h;

        public a_2(j_2 marker) {
            this();
        }

        @Override
        public y_2 build() {
            Preconditions.checkBuilderRequirement(a, Context.class);
            Preconditions.checkBuilderRequirement(b, Boolean.class);
            Preconditions.checkBuilderRequirement(c, CoroutineContext.class);
            Preconditions.checkBuilderRequirement(d, CoroutineContext.class);
            Preconditions.checkBuilderRequirement(e, PaymentAnalyticsRequestFactory.class);
            Preconditions.checkBuilderRequirement(f, ValueProvider.class);
            Preconditions.checkBuilderRequirement(g, ValueProvider.class);
            Preconditions.checkBuilderRequirement(h, Set.class);
            // Each build() creates new z_2 and LoggingModule objects, so two builds never share
            // module instances.
            return new b_2(new z_2(), new LoggingModule(), a, b, c, d, e, f, g, h, null);
        }

        @Override
        public a_2 f(PaymentAnalyticsRequestFactory analyticsRequestFactory) {
            e = (PaymentAnalyticsRequestFactory) Preconditions.checkNotNull(analyticsRequestFactory);
            return this;
        }

        @Override
        public a_2 a(Context context) {
            a = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public a_2 c(boolean enabled) {
            b = (Boolean) Preconditions.checkNotNull(enabled);
            return this;
        }

        @Override
        public a_2 h(CoroutineContext workContext) {
            c = (CoroutineContext) Preconditions.checkNotNull(workContext);
            return this;
        }

        @Override
        public a_2 b(Set productUsage) {
            h = (Set) Preconditions.checkNotNull(productUsage);
            return this;
        }

        @Override
        public a_2 d(ValueProvider publishableKeyProvider) {
            f = (ValueProvider) Preconditions.checkNotNull(publishableKeyProvider);
            return this;
        }

        @Override
        public a_2 e(ValueProvider stripeAccountIdProvider) {
            g = (ValueProvider) Preconditions.checkNotNull(stripeAccountIdProvider);
            return this;
        }

        @Override
        public a_2 g(CoroutineContext uiContext) {
            d = (CoroutineContext) Preconditions.checkNotNull(uiContext);
            return this;
        }

        public a_2() {}
    }
}
