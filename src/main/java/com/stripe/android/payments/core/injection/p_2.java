/*
 * Wires a payment-launcher graph that derives its own coroutine contexts and analytics request
 * factory. The a_2 builder needs five values, and b_2 gets its work and UI contexts from a
 * CoroutineContextModule. Control goes from the builder to the b_2 constructor and then to p,
 * which creates providers in dependency order. Injecting a PaymentLauncherViewModel.Factory hands
 * it provider f, whose c_2 builders produce d_2 components. Each d_2 assembles a
 * PaymentLauncherViewModel.
 */
package com.stripe.android.payments.core.injection;

import android.content.Context;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import logging.Logger;
import modules.CoroutineContextModule;
import modules.LoggerProviderFactory;
import modules.LoggingModule;
import modules.UiContextFactory;
import modules.WorkContextFactory;
import providers.ValueProvider;

public abstract class p_2 {
    /**
     * Returns a new top-level builder; the null argument only selects a_2's marker constructor.
     */
    public static e0_2.a_2 a() {
        return new a_2(null);
    }

    /**
     * Fields f to w are assigned once in p. DoubleCheck-wrapped providers share one instance for
     * the life of this component, while InstanceFactory ones return the builder's value.
     */
    public static final class b_2 implements e0_2 {
        public Provider f;
        public Provider g;
        public Provider h;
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
        /**
         * Self reference passed, through c(), to each c_2 that provider f creates.
         */
        public final b_2 e = this;
        /**
         * Plain copies of builder inputs, read directly by r(), s() and t().
         */
        public final Context a;
        public final ValueProvider b;
        public final Set c;
        public final z_2 d;

        public b_2(z_2 module, CoroutineContextModule coroutineContextModule, LoggingModule loggingModule,
                Context context, Boolean enabled, ValueProvider publishableKeyProvider,
                ValueProvider stripeAccountIdProvider, Set productUsage, q_2 marker) {
            this(module, coroutineContextModule, loggingModule, context, enabled, publishableKeyProvider,
                    stripeAccountIdProvider, productUsage);
        }

        /**
         * Accessors for d_2: most return a stored provider, while k, l, m and n compute a fresh
         * result on every call.
         */
        public static Provider b(b_2 component) {
            return component.v;
        }

        public static b_2 c(b_2 component) {
            return component.e;
        }

        public static Provider d(b_2 component) {
            return component.r;
        }

        public static Provider e(b_2 component) {
            return component.q;
        }

        public static Provider f(b_2 component) {
            return component.l;
        }

        public static Provider g(b_2 component) {
            return component.k;
        }

        public static Provider h(b_2 component) {
            return component.m;
        }

        public static Provider i(b_2 component) {
            return component.w;
        }

        public static Provider j(b_2 component) {
            return component.s;
        }

        public static DefaultAnalyticsRequestExecutor k(b_2 component) {
            return component.o();
        }

        public static boolean l(b_2 component) {
            return component.r();
        }

        public static PaymentAnalyticsRequestFactory m(b_2 component) {
            return component.s();
        }

        public static StripeApiRepository n(b_2 component) {
            return component.t();
        }

        @Override
        public void a(PaymentLauncherViewModel.Factory factory) {
            q(factory);
        }

        /**
         * New executor per call, sharing the memoized logger i and the work context g.
         */
        public final DefaultAnalyticsRequestExecutor o() {
            return new DefaultAnalyticsRequestExecutor((Logger) i.get(), (CoroutineContext) g.get());
        }

        /**
         * Order matters because each factory captures the providers passed to it. t needs i and g,
         * u needs t, o and n, and v and w need u, so each must be assigned first.
         */
        public final void p(z_2 module, CoroutineContextModule coroutineContextModule, LoggingModule loggingModule,
                Context context, Boolean enabled, ValueProvider publishableKeyProvider,
                ValueProvider stripeAccountIdProvider, Set productUsage) {
            // Assigned first, but its get() only runs after construction, when every other field
            // is set.
            f = new Provider() {
                @Override
                public f0_2.a_2 get() {
                    return new c_2(b_2.c(b_2.this), null);
                }
            };
            // Memoized work context, read by o(), t() and many factories below.
            g = DoubleCheck.provider(WorkContextFactory.create(coroutineContextModule));
            // h is assigned inside this call, so the enabled-flag provider exists both for the
            // logger and for c0_2 below.
            i = DoubleCheck.provider(LoggerProviderFactory.create(loggingModule, h = InstanceFactory.create(enabled)));
            j = InstanceFactory.create(context);
            k = DoubleCheck.provider(UiContextFactory.create(coroutineContextModule));
            l = DoubleCheck.provider(d0_2.a(module));
            m = InstanceFactory.create(publishableKeyProvider);
            Factory productUsageFactory = (Factory) (n = InstanceFactory.create(productUsage));
            // Not wrapped in DoubleCheck; it is built from context, key and usage and passed to
            // c0_2 and to u.
            o = com.stripe.android.networking.h_2.a(j, m, productUsageFactory);
            b0_2 browserFactory = (b0_2) (p = b0_2.a(module, j));
            q = DoubleCheck.provider(c0_2.a(module, j, h, g, k, l, o, m, n, browserFactory));
            r = DoubleCheck.provider(a0_2.a(module, j));
            s = InstanceFactory.create(stripeAccountIdProvider);
            com.stripe.android.core.networking.i_2 analyticsRequestExecutorFactory = (com.stripe.android.core.networking.i_2) (t = com.stripe.android.core.networking.i_2.a(i,
                    g));
            com.stripe.android.networking.i_2 stripeApiRepositoryFactory = (com.stripe.android.networking.i_2) (u = com.stripe.android.networking.i_2.a(j,
                    m, g, n, o, analyticsRequestExecutorFactory, i));
            v = DoubleCheck.provider(com.stripe.android.payments.e_2.a(j, m, stripeApiRepositoryFactory, i, g));
            w = DoubleCheck.provider(com.stripe.android.payments.g_2.a(j, m, u, i, g));
        }

        public final PaymentLauncherViewModel.Factory q(PaymentLauncherViewModel.Factory factory) {
            com.stripe.android.payments.paymentlauncher.b_2.a(factory, f);
            return factory;
        }

        public final boolean r() {
            return d.b(a);
        }

        /**
         * Builds a new analytics request factory on each call; t() and accessor m() both use it.
         */
        public final PaymentAnalyticsRequestFactory s() {
            return new PaymentAnalyticsRequestFactory(a, b, c);
        }

        /**
         * New repository per call, with fresh s() and o() objects but the shared work context and
         * logger.
         */
        public final StripeApiRepository t() {
            return new StripeApiRepository(a, b, (CoroutineContext) g.get(), c, s(), o(), (Logger) i.get());
        }

        /**
         * Stores the plain inputs, then calls p; r(), s() and t() depend on both steps having run.
         */
        public b_2(z_2 module, CoroutineContextModule coroutineContextModule, LoggingModule loggingModule,
                Context context, Boolean enabled, ValueProvider publishableKeyProvider,
                ValueProvider stripeAccountIdProvider, Set productUsage) {
            a = context;
            b = publishableKeyProvider;
            c = productUsage;
            d = module;
            p(module, coroutineContextModule, loggingModule, context, enabled, publishableKeyProvider,
                    stripeAccountIdProvider, productUsage);
        }
    }

    /**
     * Per-view-model child component: holds the live-mode flag a, the lifecycle owner b and
     * provider e, and reads everything else from parent c.
     */
    public static final class d_2 implements f0_2 {
        public Provider e;
        public final d_2 d = this;
        public final b_2 c;
        public final Boolean a;
        public final androidx.lifecycle.i0_2 b;

        public d_2(b_2 component, Boolean isLiveMode, androidx.lifecycle.i0_2 lifecycleOwner, s_2 marker) {
            this(component, isLiveMode, lifecycleOwner);
        }

        /**
         * Builds e from the parent's publishable key provider m (via h()) and account id provider
         * s (via j()).
         */
        public final void a(Boolean isLiveMode, androidx.lifecycle.i0_2 lifecycleOwner) {
            e = com.stripe.android.core.networking.g_2.a(b_2.h(c), b_2.j(c));
        }

        @Override
        public PaymentLauncherViewModel getViewModel() {
            return new PaymentLauncherViewModel(a, b_2.n(c),
                    (com.stripe.android.payments.core.authentication.g_2) b_2.e(c).get(),
                    (com.stripe.android.payments.a_2) b_2.d(c).get(), e, (Map) b_2.f(c).get(),
                    DoubleCheck.lazy(b_2.b(c)), DoubleCheck.lazy(b_2.i(c)), b_2.k(c), b_2.m(c),
                    (CoroutineContext) b_2.g(c).get(), b, b_2.l(c));
        }

        /**
         * a(...) runs last because it reads providers through c.
         */
        public d_2(b_2 component, Boolean isLiveMode, androidx.lifecycle.i0_2 lifecycleOwner) {
            c = component;
            a = isLiveMode;
            b = lifecycleOwner;
            a(isLiveMode, lifecycleOwner);
        }
    }

    /**
     * Child builder: a(boolean) and b(lifecycle owner) are both required before build().
     */
    public static final class c_2 implements f0_2.a_2 {
        public Boolean b;
        public androidx.lifecycle.i0_2 c;
        public final b_2 a;

        public c_2(b_2 component, r_2 marker) {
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
     * Top-level builder: every setter rejects null, and build() requires all five inputs.
     */
    public static final class a_2 implements e0_2.a_2 {
        public Context a;
        public Boolean b;
        public ValueProvider c;
        public ValueProvider d;
        public Set e;

        public a_2(o_2 marker) {
            this();
        }

        @Override
        public e0_2 build() {
            Preconditions.checkBuilderRequirement(a, Context.class);
            Preconditions.checkBuilderRequirement(b, Boolean.class);
            Preconditions.checkBuilderRequirement(c, ValueProvider.class);
            Preconditions.checkBuilderRequirement(d, ValueProvider.class);
            Preconditions.checkBuilderRequirement(e, Set.class);
            // Each build() creates new z_2, CoroutineContextModule and LoggingModule objects.
            return new b_2(new z_2(), new CoroutineContextModule(), new LoggingModule(), a, b, c, d, e, null);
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
        public a_2 b(Set productUsage) {
            e = (Set) Preconditions.checkNotNull(productUsage);
            return this;
        }

        @Override
        public a_2 d(ValueProvider publishableKeyProvider) {
            c = (ValueProvider) Preconditions.checkNotNull(publishableKeyProvider);
            return this;
        }

        @Override
        public a_2 e(ValueProvider stripeAccountIdProvider) {
            d = (ValueProvider) Preconditions.checkNotNull(stripeAccountIdProvider);
            return this;
        }

        public a_2() {}
    }
}
