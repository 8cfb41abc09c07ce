/*
 * Builds the dependency graph for a 3ds2 transaction. A builder collects the context, the
 * live-mode flag, the payment configuration, product usage and the logging flag. It checks that
 * each one is set, then constructs the component, whose initialize wires providers in dependency
 * order and wraps many in DoubleCheck so each yields one instance per component. Injecting a
 * Stripe3ds2TransactionViewModelFactory hands it a transaction subcomponent builder that needs
 * Args, a lifecycleOwner and an application. The resulting subcomponent builds each view model
 * from the parent's providers plus a new transaction handler.
 */
package com.stripe.android.payments.core.injection;

import android.app.Application;
import android.content.Context;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModel;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;

import java.util.Set;

import javax.inject.Provider;

import analytics.AnalyticsRequestExecutor;
import config.Country;
import coreinjection.CoreModule;
import coreinjection.CoroutineContextModule;
import coreinjection.LoggerFactory;
import coreinjection.WorkContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;
import logging.Logger;

/**
 * Builds the component that injects {@link Stripe3ds2TransactionViewModelFactory} and
 * its transaction subcomponent.
 */
public abstract class Stripe3ds2Component {

    /**
     * @return a new builder for the component
     */
    public static l0_2.a_2 builder() {
        // Null selects the one-argument BuilderMarker constructor, which ignores it and delegates
        // to the no-argument one, so every builder starts with all fields unset.
        return new Stripe3ds2ComponentBuilder(null);
    }

    /**
     * Per-transaction subcomponent. It keeps the Args, lifecycleOwner and application given to its
     * builder and resolves everything else through the parent Stripe3ds2ComponentImpl. All
     * transactions built from one parent therefore share that parent's DoubleCheck-scoped objects.
     */
    public static final class TransactionSubcomponentImpl implements m0_2 {
        public final TransactionSubcomponentImpl subcomponentImpl = this;
        public final androidx.lifecycle.i0_2 lifecycleOwner;
        public final Stripe3ds2ComponentImpl componentImpl;
        public final Stripe3ds2TransactionContract.Args args;
        /**
         * Passed to o0_2.a, together with application, args and the parent's work context, each
         * time a transaction handler is built.
         */
        public final n0_2 viewModelModule;

        public final Application application;

        // The marker argument only selects this constructor and is always null.
        public TransactionSubcomponentImpl(Stripe3ds2ComponentImpl componentImpl,
                                           n0_2 viewModelModule,
                                           Stripe3ds2TransactionContract.Args args,
                                           androidx.lifecycle.i0_2 lifecycleOwner,
                                           Application application,
                                           ArgsMarker marker) {
            this(componentImpl, viewModelModule, args, lifecycleOwner, application);
        }

        /**
         * Only stores references; nothing is resolved until getViewModel or getTransactionHandler
         * is called.
         */
        public TransactionSubcomponentImpl(Stripe3ds2ComponentImpl componentImpl,
                                    n0_2 viewModelModule,
                                    Stripe3ds2TransactionContract.Args args,
                                    androidx.lifecycle.i0_2 lifecycleOwner,
                                    Application application) {
            this.componentImpl = componentImpl;
            this.args = args;
            this.viewModelModule = viewModelModule;
            this.application = application;
            this.lifecycleOwner = lifecycleOwner;
        }

        /**
         * Builds a new view model on every call. The repository, the
         * DefaultAnalyticsRequestExecutor and the PaymentAnalyticsRequestFactory are built fresh
         * through the parent's create methods. The analytics executor, sdk transaction,
         * authenticator and coroutine context come from the parent's DoubleCheck providers and are
         * the same instances across calls. Provider.get returns Object here, hence the casts; a
         * provider bound to another type fails at this point with ClassCastException.
         */
        @Override
        public Stripe3ds2TransactionViewModel getViewModel() {
            return new Stripe3ds2TransactionViewModel(
                    args,
                    Stripe3ds2ComponentImpl.getStripeApiRepository(componentImpl),
                    Stripe3ds2ComponentImpl.getAnalyticsRequestExecutor(componentImpl),
                    Stripe3ds2ComponentImpl.getPaymentAnalyticsRequestFactory(componentImpl),
                    (AnalyticsRequestExecutor) Stripe3ds2ComponentImpl.getAnalyticsRequestExecutorProvider(componentImpl).get(),
                    (com.stripe.android.stripe3ds2.transaction.r_2) Stripe3ds2ComponentImpl.getSdkTransactionProvider(componentImpl).get(),
                    (com.stripe.android.payments.core.authentication.threeds2.d_2) Stripe3ds2ComponentImpl.getAuthenticatorProvider(componentImpl).get(),
                    getTransactionHandler(),
                    (CoroutineContext) Stripe3ds2ComponentImpl.getCoroutineContextProvider(componentImpl).get(),
                    lifecycleOwner,
                    Stripe3ds2ComponentImpl.getEnableLogging(componentImpl)
            );
        }

        /**
         * Creates a new handler per call, and getViewModel calls it once per view model. The
         * coroutine context it reads is the same scoped instance that the view model receives.
         */
        public final com.stripe.android.stripe3ds2.transaction.n_2 getTransactionHandler() {
            return o0_2.a(
                    viewModelModule,
                    application,
                    args,
                    (CoroutineContext) Stripe3ds2ComponentImpl.getCoroutineContextProvider(componentImpl).get()
            );
        }
    }

    /**
     * Collects the three per-transaction inputs through the setters c, b and a. Each setter
     * rejects null at once, and build rejects any input left unset, so a built subcomponent always
     * holds non-null Args, lifecycleOwner and application.
     */
    public static final class TransactionSubcomponentBuilder implements m0_2.a_2 {
        public final Stripe3ds2ComponentImpl componentImpl;
        public Stripe3ds2TransactionContract.Args args;
        public androidx.lifecycle.i0_2 lifecycleOwner;
        public Application application;

        public TransactionSubcomponentBuilder(Stripe3ds2ComponentImpl component, SubcomponentMarker marker) {
            this(component);
        }

        public TransactionSubcomponentBuilder(Stripe3ds2ComponentImpl component) {
            componentImpl = component;
        }

        @Override
        public m0_2 build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class. The
            // checks run in this order, so with nothing set the error names Args.
            Preconditions.checkBuilderRequirement(args, Stripe3ds2TransactionContract.Args.class);
            Preconditions.checkBuilderRequirement(lifecycleOwner, androidx.lifecycle.i0_2.class);
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each subcomponent gets its own new n0_2 module; the trailing null selects the
            // ArgsMarker constructor.
            return new TransactionSubcomponentImpl(componentImpl, new n0_2(), args, lifecycleOwner, application, null);
        }

        @Override
        public TransactionSubcomponentBuilder c(Stripe3ds2TransactionContract.Args arg) {
            // checkNotNull throws NullPointerException on a null argument, so a bad value fails at
            // set time rather than at build; calling a setter twice keeps the last value.
            args = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public TransactionSubcomponentBuilder b(androidx.lifecycle.i0_2 arg) {
            lifecycleOwner = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public TransactionSubcomponentBuilder a(Application arg) {
            this.application = Preconditions.checkNotNull(arg);
            return this;
        }
    }

    /**
     * The boxed Boolean fields start as null, which lets build tell an unset flag apart from
     * false. Primitive fields would default to false and pass the checks silently.
     */
    public static final class Stripe3ds2ComponentBuilder implements l0_2.a_2 {
        public Context context;
        public Boolean isLiveMode;
        public Country paymentConfiguration;
        public Set productUsage;
        public Boolean enableLogging;

        public Stripe3ds2ComponentBuilder(BuilderMarker marker) {
            this();
        }

        public Stripe3ds2ComponentBuilder() {}

        @Override
        public l0_2 build() {
            // All five inputs are mandatory. build throws IllegalStateException for the first
            // unset one in this order: context, isLiveMode, paymentConfiguration, productUsage,
            // enableLogging.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(isLiveMode, Boolean.class);
            Preconditions.checkBuilderRequirement(paymentConfiguration, Country.class);
            Preconditions.checkBuilderRequirement(productUsage, Set.class);
            Preconditions.checkBuilderRequirement(enableLogging, Boolean.class);
            // New CoroutineContextModule and CoreModule instances are made per build, and each
            // component has its own DoubleCheck caches, so two components built from equal inputs
            // keep separate scoped instances.
            return new Stripe3ds2ComponentImpl(new CoroutineContextModule(), new CoreModule(), context, isLiveMode,
                    paymentConfiguration, productUsage, enableLogging, null);
        }

        @Override
        public Stripe3ds2ComponentBuilder a(Context arg) {
            context = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public Stripe3ds2ComponentBuilder c(boolean arg) {
            // checkNotNull receives the autoboxed primitive, so it cannot throw here and the
            // method just stores a Boolean; e below works the same way.
            isLiveMode = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public Stripe3ds2ComponentBuilder e(boolean arg) {
            enableLogging = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public Stripe3ds2ComponentBuilder b(Set arg) {
            productUsage = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public Stripe3ds2ComponentBuilder d(Country arg) {
            paymentConfiguration = Preconditions.checkNotNull(arg);
            return this;
        }
    }

    /**
     * Root component. initialize fills the Provider fields, and the static accessors expose them
     * to TransactionSubcomponentImpl. The four final fields keep raw inputs so the create methods
     * can build unscoped objects directly. isLiveMode is kept only inside isLiveModeProvider.
     */
    public static final class Stripe3ds2ComponentImpl implements l0_2 {
        public final Stripe3ds2ComponentImpl componentImpl = this;

        public Provider sdkTransactionProvider;

        public Provider paymentAnalyticsRequestFactoryProvider;

        public Provider fraudDetectionRepositoryProvider;

        public Provider stripeApiRepositoryProvider;

        public Provider paymentConfigurationProvider;

        public Provider productUsageProvider;

        public Provider authenticatorProvider;

        public Provider threeDs2ServiceProvider;

        public Provider stripeNetworkProvider;

        public Provider isLiveModeProvider;

        public Provider contextProvider;

        public Provider analyticsRequestExecutorProvider;

        public Provider coroutineContextProvider;

        public final Context context;

        public final Boolean enableLogging;

        public final Country paymentConfiguration;

        public final Set productUsage;

        public Stripe3ds2ComponentImpl(CoroutineContextModule networkModule,
                                       CoreModule analyticsModule,
                                       Context contextParam,
                                       Boolean isLiveModeParam,
                                       Country paymentConfigurationParam,
                                       Set productUsageParam,
                                       Boolean enableLoggingParam,
                                       ModuleMarker marker) {
            this(networkModule, analyticsModule, contextParam, isLiveModeParam, paymentConfigurationParam,
                    productUsageParam, enableLoggingParam);
        }

        public Stripe3ds2ComponentImpl(CoroutineContextModule networkModule,
                                        CoreModule analyticsModule,
                                        Context contextParam,
                                        Boolean isLiveModeParam,
                                        Country paymentConfigurationParam,
                                        Set productUsageParam,
                                        Boolean enableLoggingParam) {
            // These fields are assigned before initialize runs. initialize reads only its
            // parameters, and the create methods read these fields later.
            this.context = contextParam;
            this.paymentConfiguration = paymentConfigurationParam;
            this.productUsage = productUsageParam;
            this.enableLogging = enableLoggingParam;

            initialize(networkModule,
                    analyticsModule,
                    contextParam,
                    isLiveModeParam,
                    paymentConfigurationParam,
                    productUsageParam,
                    enableLoggingParam);
        }

        /**
         * Order matters: each factory call captures the provider fields as they are at that
         * moment. A provider must therefore be assigned before any later line passes it on, or
         * that factory would hold null. For example, coroutineContextProvider comes first because
         * the analytics executor, fraud detection, payment analytics and authenticator providers
         * all take it. With DoubleCheck.provider, the first get creates the instance and every
         * later get returns it. InstanceFactory.create returns the stored value and rejects null.
         */
        public final void initialize(CoroutineContextModule networkModule,
                                CoreModule analyticsModule,
                                Context contextParam,
                                Boolean isLiveModeParam,
                                Country paymentConfigurationParam,
                                Set productUsageParam,
                                Boolean enableLoggingParam) {
            coroutineContextProvider = DoubleCheck.provider(WorkContextFactory.create(networkModule));
            isLiveModeProvider = InstanceFactory.create(isLiveModeParam);
            // Yields the Logger that createStripeApiRepository and createAnalyticsRequestExecutor
            // cast to Logger. LoggerFactory receives the enableLogging flag wrapped as a provider.
            stripeNetworkProvider = DoubleCheck.provider(LoggerFactory.create(analyticsModule,
                    InstanceFactory.create(enableLoggingParam)));
            contextProvider = InstanceFactory.create(contextParam);
            // Reads contextProvider, isLiveModeProvider and coroutineContextProvider, all assigned
            // above.
            analyticsRequestExecutorProvider = DoubleCheck.provider(k0_2
                    .a(contextProvider, isLiveModeProvider, coroutineContextProvider));
            sdkTransactionProvider = DoubleCheck.provider(j0_2.a());
            paymentConfigurationProvider = InstanceFactory.create(paymentConfigurationParam);
            productUsageProvider = InstanceFactory.create(productUsageParam);
            // Not wrapped in DoubleCheck, so this line adds no caching; the same holds for the two
            // providers below. The payment analytics line takes seven providers, all of them
            // assigned above.
            stripeApiRepositoryProvider = com.stripe.android.networking.h_2
                    .a(contextProvider, paymentConfigurationProvider, productUsageProvider);
            fraudDetectionRepositoryProvider =
                    com.stripe.android.core.networking.i_2.a(stripeNetworkProvider, coroutineContextProvider);
            paymentAnalyticsRequestFactoryProvider = com.stripe.android.networking.i_2
                    .a(contextProvider, paymentConfigurationProvider, coroutineContextProvider,
                            productUsageProvider, stripeApiRepositoryProvider,
                            fraudDetectionRepositoryProvider, stripeNetworkProvider);
            threeDs2ServiceProvider = DoubleCheck.provider(com.stripe.android.core.networking.o_2.a());
            // Scoped, so every view model built through this component's subcomponents receives
            // the same authenticator. Its six input providers must all be assigned before this
            // line.
            authenticatorProvider = DoubleCheck.provider(
                    com.stripe.android.payments.core.authentication.threeds2.a_2.a(paymentAnalyticsRequestFactoryProvider,
                    fraudDetectionRepositoryProvider, stripeApiRepositoryProvider,
                    threeDs2ServiceProvider, stripeNetworkProvider, coroutineContextProvider));
        }

        /**
         * Entry point required by l0_2. It delegates to injectFactory and discards the returned
         * instance, which is the argument itself.
         */
        @Override
        public void a(Stripe3ds2TransactionViewModelFactory factory) {
            injectFactory(factory);
        }

        /**
         * Passes the factory and a new TransactionSubcomponentBuilder bound to this component to
         * f_2.a, then returns the same instance. Each injection gets its own builder, but every
         * such builder shares this component's scoped providers.
         */
        public final Stripe3ds2TransactionViewModelFactory injectFactory(Stripe3ds2TransactionViewModelFactory instance) {
            com.stripe.android.payments.core.authentication.threeds2.f_2.a(instance,
                    new TransactionSubcomponentBuilder(componentImpl, null));
            return instance;
        }

        /**
         * The static accessors let TransactionSubcomponentImpl reach this component's members. The
         * ones backed by create methods build a new object on each call.
         */
        public static PaymentAnalyticsRequestFactory getPaymentAnalyticsRequestFactory(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.createPaymentAnalyticsRequestFactory();
        }

        /**
         * Unscoped: each call makes a new request factory from the stored context, configuration
         * and product usage. createStripeApiRepository also builds one of these for itself.
         */
        public final PaymentAnalyticsRequestFactory createPaymentAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(
                    context,
                    paymentConfiguration,
                    productUsage
            );
        }

        public static StripeApiRepository getStripeApiRepository(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.createStripeApiRepository();
        }

        /**
         * Each call builds a new repository, including a new request factory and a new
         * DefaultAnalyticsRequestExecutor for it. Only the coroutine context and the Logger come
         * from scoped providers and are shared.
         */
        public final StripeApiRepository createStripeApiRepository() {
            return new StripeApiRepository(
                    context,
                    paymentConfiguration,
                    (CoroutineContext) coroutineContextProvider.get(),
                    productUsage,
                    createPaymentAnalyticsRequestFactory(),
                    createAnalyticsRequestExecutor(),
                    (Logger) stripeNetworkProvider.get()
            );
        }

        public static DefaultAnalyticsRequestExecutor getAnalyticsRequestExecutor(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.createAnalyticsRequestExecutor();
        }

        /**
         * New executor per call, while the Logger and coroutine context are the shared scoped
         * instances.
         */
        public final DefaultAnalyticsRequestExecutor createAnalyticsRequestExecutor() {
            return new DefaultAnalyticsRequestExecutor(
                    (Logger) stripeNetworkProvider.get(),
                    (CoroutineContext) coroutineContextProvider.get()
            );
        }

        /**
         * Returns the provider rather than its value, so the caller decides when get runs.
         */
        public static Provider getSdkTransactionProvider(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.sdkTransactionProvider;
        }

        public static Provider getAnalyticsRequestExecutorProvider(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.analyticsRequestExecutorProvider;
        }

        public static Provider getAuthenticatorProvider(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.authenticatorProvider;
        }

        public static Provider getCoroutineContextProvider(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.coroutineContextProvider;
        }

        public static Boolean getEnableLogging(Stripe3ds2ComponentImpl componentImpl) {
            return componentImpl.enableLogging;
        }
    }

}
