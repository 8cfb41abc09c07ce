/*
 * Wires the dependency graph for the payment sheet flow controller. FlowControllerComponentBuilder
 * requires a Context and an r_2 argument object. FlowControllerComponentImpl.initialize then
 * assigns its Provider fields in dependency order, wrapping many in DoubleCheck so each yields one
 * instance per component. Two anonymous providers hand out fresh builders for the Link and Link
 * analytics subcomponents. Those subcomponents read the parent's providers through static
 * accessors when they are constructed, so they must be built after initialize returns.
 * LinkSubcomponentImpl adds its own scoped account manager and analytics helper for one
 * LinkConfiguration.
 */
package com.stripe.android.paymentsheet.flowcontroller;

import android.content.Context;

import com.stripe.android.googlepaylauncher.injection.GooglePayLauncherModule;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.paymentsheet.injection.t0_2;
import com.stripe.android.paymentsheet.injection.u0_2;
import com.stripe.android.paymentsheet.injection.v0_2;
import com.stripe.android.paymentsheet.injection.w0_2;
import com.stripe.android.paymentsheet.injection.x0_2;
import com.stripe.android.paymentsheet.injection.y0_2;

import javax.inject.Provider;

import coreinjection.CoreModule;
import coreinjection.CoroutineContextModule;
import coreinjection.LoggerFactory;
import coreinjection.StripeRequestOptionsFactory;
import coreinjection.UiContextFactory;
import coreinjection.WorkContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import linkinjection.LinkAnalyticsComponent;
import linkinjection.LinkComponent;
import linkinjection.LinkRepositoryFactory;
import logging.Logger;
import lpm.LpmRepositoryFactory;
import lpm.ResourcesFactory;

/**
 * Builds the flow controller component together with its Link subcomponents.
 */
public abstract class FlowControllerComponent {

    /**
     * Null selects the a_2-marker constructor, which delegates to the empty one, so both required
     * fields start unset.
     */
    public static q_2.a_2 builder() {
        return new FlowControllerComponentBuilder(null);
    }

    /**
     * Has no inputs, so build always succeeds. Each build makes a new
     * LinkAnalyticsSubcomponentImpl with its own scoped analytics helper.
     */
    public static final class LinkAnalyticsSubcomponentBuilder implements LinkAnalyticsComponent.Builder {
        public final FlowControllerComponentImpl componentImpl;

        public LinkAnalyticsSubcomponentBuilder(FlowControllerComponentImpl component, ConfigMarkerD marker) {
            this(component);
        }

        public LinkAnalyticsSubcomponentBuilder(FlowControllerComponentImpl component) {
            this.componentImpl = component;
        }

        @Override
        public LinkAnalyticsComponent build() {
            return new LinkAnalyticsSubcomponentImpl(componentImpl, null);
        }
    }

    /**
     * Needs only a LinkConfiguration. The setter throws NullPointerException on null, setting it
     * twice keeps the last value, and build throws IllegalStateException if it was never set.
     */
    public static final class LinkSubcomponentBuilder implements LinkComponent.Builder {
        public final FlowControllerComponentImpl componentImpl;

        public LinkConfiguration linkConfiguration;

        public LinkSubcomponentBuilder(FlowControllerComponentImpl component, ConfigMarkerF marker) {
            this(component);
        }

        public LinkSubcomponentBuilder(FlowControllerComponentImpl component) {
            this.componentImpl = component;
        }

        @Override
        public LinkSubcomponentBuilder setLinkConfiguration(LinkConfiguration arg) {
            linkConfiguration = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public LinkComponent build() {
            Preconditions.checkBuilderRequirement(linkConfiguration, LinkConfiguration.class);
            return new LinkSubcomponentImpl(componentImpl, linkConfiguration, null);
        }
    }

    /**
     * Holds the two required inputs until build; the setters b and a reject null immediately.
     */
    public static final class FlowControllerComponentBuilder implements q_2.a_2 {
        public Context context;

        public r_2 paymentSheetArgs;

        public FlowControllerComponentBuilder(com.stripe.android.paymentsheet.flowcontroller.a_2 marker) {
            this();
        }

        public FlowControllerComponentBuilder() {}

        @Override
        public q_2 build() {
            // Context is checked before paymentSheetArgs, so with neither set the
            // IllegalStateException names Context.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(paymentSheetArgs, r_2.class);
            // Fresh module instances are made per build, so separately built components keep
            // separate DoubleCheck caches; the trailing null selects the ConfigMarkerC
            // constructor.
            return new FlowControllerComponentImpl(new GooglePayLauncherModule(), new CoroutineContextModule(),
                    new CoreModule(), context, paymentSheetArgs, null);
        }

        @Override
        public FlowControllerComponentBuilder b(Context arg) {
            context = Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public FlowControllerComponentBuilder a(r_2 arg) {
            paymentSheetArgs = Preconditions.checkNotNull(arg);
            return this;
        }
    }

    /**
     * Subcomponent for one LinkConfiguration. Its initialize reads the parent's providers at
     * construction time, so the parent must already be initialized. Its DoubleCheck providers make
     * the account manager and analytics helper shared by every view model this instance creates,
     * yet distinct from those of other Link subcomponents.
     */
    public static final class LinkSubcomponentImpl extends LinkComponent {
        public final LinkSubcomponentImpl subcomponentImpl = this;

        public final FlowControllerComponentImpl componentImpl;

        public final LinkConfiguration linkConfiguration;

        public Provider linkConfigurationProvider;

        public Provider linkRepositoryProvider;

        public Provider linkAccountRepositoryProvider;

        public Provider linkAnalyticsHelperProvider;

        public Provider linkEventReporter;

        public Provider linkAccountManagerProvider;

        public LinkSubcomponentImpl(FlowControllerComponentImpl component,
                                    LinkConfiguration linkConfigurationParam,
                                    ConfigMarkerG marker) {
            this(component, linkConfigurationParam);
        }

        public LinkSubcomponentImpl(FlowControllerComponentImpl component,
                                    LinkConfiguration linkConfigurationParam) {
            this.componentImpl = component;
            this.linkConfiguration = linkConfigurationParam;
            initialize(linkConfigurationParam);
        }

        /**
         * Order matters because each later factory captures the earlier provider.
         * linkRepositoryProvider precedes linkAccountRepositoryProvider, and linkEventReporter
         * precedes linkAnalyticsHelperProvider. linkAccountManagerProvider comes last because it
         * takes three of them.
         */
        public final void initialize(LinkConfiguration linkConfigurationParam) {
            linkConfigurationProvider = InstanceFactory.create(linkConfigurationParam);
            // Takes the parent's requestExecutorProvider, which yields the Logger, and the
            // parent's work context.
            linkRepositoryProvider = DoubleCheck.provider(LinkRepositoryFactory.create(
                    FlowControllerComponentImpl.getRequestExecutorProvider(componentImpl),
                    FlowControllerComponentImpl.getWorkContextProvider(componentImpl)));
            linkAccountRepositoryProvider = DoubleCheck.provider(com.stripe.android.link.repositories.a_2.a(
                    FlowControllerComponentImpl.getStripeIntentRepositoryProvider(componentImpl),
                    FlowControllerComponentImpl.getInlineSignupProvider(componentImpl),
                    FlowControllerComponentImpl.getLinkApiRepository(componentImpl),
                    linkRepositoryProvider,
                    FlowControllerComponentImpl.getWorkContextProvider(componentImpl),
                    FlowControllerComponentImpl.getStripeRequestOptionsProvider(componentImpl)));
            // Unscoped on its own; the next line wraps it so that its result is created once per
            // Link subcomponent.
            linkEventReporter = com.stripe.android.link.analytics.a_2.a(
                    FlowControllerComponentImpl.getAnalyticsRequestExecutorProvider(componentImpl),
                    FlowControllerComponentImpl.getPaymentAnalyticsRequestFactory(componentImpl),
                    FlowControllerComponentImpl.getWorkContextProvider(componentImpl),
                    FlowControllerComponentImpl.getRequestExecutorProvider(componentImpl),
                    com.stripe.android.core.utils.c_2.a());
            linkAnalyticsHelperProvider = DoubleCheck.provider(linkEventReporter);
            linkAccountManagerProvider = DoubleCheck.provider(com.stripe.android.link.account.a_2.a(
                    linkConfigurationProvider, linkAccountRepositoryProvider, linkAnalyticsHelperProvider));
        }

        @Override
        public LinkConfiguration getLinkConfiguration() {
            return this.linkConfiguration;
        }

        @Override
        public InlineSignupViewModel createInlineSignupViewModel() {
            // Builds a new view model per call, sharing this subcomponent's account manager and
            // analytics helper. The result of the parent's requestExecutorProvider is cast to
            // Logger, so that binding has to supply a Logger.
            return new InlineSignupViewModel(
                    linkConfiguration,
                    (LinkAccountManager) linkAccountManagerProvider.get(),
                    (com.stripe.android.link.analytics.d_2) linkAnalyticsHelperProvider.get(),
                    (Logger) FlowControllerComponentImpl.getRequestExecutorProvider(componentImpl).get()
            );
        }

        /**
         * Returns the same scoped manager that createInlineSignupViewModel passes to its view
         * models.
         */
        @Override
        public LinkAccountManager getLinkAccountManager() {
            return (LinkAccountManager) linkAccountManagerProvider.get();
        }
    }

    /**
     * Root component. Unlike Stripe3ds2ComponentImpl, it keeps no raw input fields. The Context
     * and r_2 arguments live only inside InstanceFactory providers, and every dependency is
     * reached through a Provider field assigned in initialize.
     */
    public static final class FlowControllerComponentImpl implements q_2 {
        public final FlowControllerComponentImpl componentImpl = this;

        public Provider eventReporterProvider;

        public Provider stripeIntentRepositoryProvider;

        public Provider eventReporterModeProvider;

        public Provider googlePayLauncherProvider;

        public Provider analyticsRequestExecutorProvider;

        public Provider requestExecutorProvider;

        public Provider resourcesProvider;

        public Provider googlePayConfigProvider;

        public Provider resourceRepositoryProvider;

        public Provider paymentAnalyticsRequestFactory;

        public Provider shouldEnableProvider;

        public Provider linkPaymentLauncherProvider;

        public Provider paymentSheetViewModelProvider;

        public Provider paymentSheetStateHolder;

        public Provider linkStateProvider;

        public Provider linkSubcomponentBuilderProvider;

        public Provider paymentSheetStateProvider;

        public Provider contextProvider;

        public Provider lpmRepositoryProvider;

        public Provider inlineSignupProvider;

        public Provider paymentMethodRepositoryProvider;

        public Provider stripeRepositoryProvider;

        public Provider linkHandler;

        public Provider flowControllerConfigurationHandlerProvider;

        public Provider paymentOptionsFactory;

        public Provider intentRepositoryProvider;

        public Provider flagProvider;

        public Provider linkApiRepository;

        public Provider linkConfigProvider;

        public Provider linkRepositoryProvider1;

        public Provider customerRepository;

        public Provider linkAnalyticsSubcomponentBuilder;

        public Provider linkRequestExecutor;

        public Provider workContextProvider;

        public Provider stripeRequestOptionsProvider;

        public Provider paymentSheetArgs;

        public FlowControllerComponentImpl(GooglePayLauncherModule googlePayLauncherModule,
                                           CoroutineContextModule analyticsModule,
                                           CoreModule networkModule,
                                           Context contextParam,
                                           r_2 args,
                                           ConfigMarkerC marker) {
            this(googlePayLauncherModule, analyticsModule, networkModule, contextParam, args);
        }

        /**
         * The parameter named analyticsModule is the CoroutineContextModule that initialize uses
         * for the work and UI contexts. networkModule is the CoreModule used for the Logger and
         * the request options.
         */
        public FlowControllerComponentImpl(GooglePayLauncherModule googlePayLauncherModule,
                                            CoroutineContextModule analyticsModule,
                                            CoreModule networkModule,
                                            Context contextParam,
                                            r_2 args) {
            initialize(googlePayLauncherModule, analyticsModule, networkModule, contextParam, args);
        }

        /**
         * These accessors expose provider objects rather than values, so subcomponents wire them
         * into their own factories and resolution stays lazy.
         */
        public static Provider getAnalyticsRequestExecutorProvider(FlowControllerComponentImpl componentImpl) {
            return componentImpl.analyticsRequestExecutorProvider;
        }

        /**
         * Returns the componentImpl field, which always refers to this same instance.
         */
        public static FlowControllerComponentImpl getComponentImpl(FlowControllerComponentImpl componentImpl) {
            return componentImpl.componentImpl;
        }

        public static Provider getPaymentAnalyticsRequestFactory(FlowControllerComponentImpl componentImpl) {
            return componentImpl.paymentAnalyticsRequestFactory;
        }

        public static Provider getStripeRequestOptionsProvider(FlowControllerComponentImpl componentImpl) {
            return componentImpl.stripeRequestOptionsProvider;
        }

        public static Provider getRequestExecutorProvider(FlowControllerComponentImpl componentImpl) {
            return componentImpl.requestExecutorProvider;
        }

        public static Provider getStripeIntentRepositoryProvider(FlowControllerComponentImpl componentImpl) {
            return componentImpl.stripeIntentRepositoryProvider;
        }

        public static Provider getInlineSignupProvider(FlowControllerComponentImpl componentImpl) {
            return componentImpl.inlineSignupProvider;
        }

        public static Provider getWorkContextProvider(FlowControllerComponentImpl componentImpl) {
            return componentImpl.workContextProvider;
        }

        public static Provider getLinkApiRepository(FlowControllerComponentImpl componentImpl) {
            return componentImpl.linkApiRepository;
        }

        /**
         * Each factory captures the provider fields as they stand at that moment, so a provider
         * must be assigned before any line that passes it on. The linkApiRepository,
         * paymentSheetViewModelProvider and flowControllerConfigurationHandlerProvider lines
         * depend on many earlier ones. With DoubleCheck, the first get creates the instance and
         * later gets return it; unwrapped factories add no caching.
         */
        public final void initialize(GooglePayLauncherModule googlePayLauncherModule, CoroutineContextModule analyticsModule,
                CoreModule networkModule, Context contextParam, r_2 args) {
            paymentSheetArgs = InstanceFactory.create(args);
            paymentSheetStateProvider = DoubleCheck.provider(p_2.a(paymentSheetArgs));
            contextProvider = InstanceFactory.create(contextParam);
            resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(contextProvider));
            lpmRepositoryProvider = DoubleCheck.provider(o_2.a(contextProvider));
            // EventReporterModeFactory.create returns one shared factory, and DoubleCheck caches
            // its mode per component.
            eventReporterModeProvider = DoubleCheck.provider(EventReporterModeFactory.create());

            googlePayConfigProvider = DoubleCheck.provider(u0_2.a());

            // Yields the Logger, which InlineSignupViewModel casts this provider's result to.
            // googlePayConfigProvider fills the LoggerFactory slot that Stripe3ds2Component fills
            // with its enableLogging flag.
            requestExecutorProvider = DoubleCheck.provider(LoggerFactory.create(networkModule, googlePayConfigProvider));
            workContextProvider = DoubleCheck.provider(WorkContextFactory.create(analyticsModule));
            // Not wrapped in DoubleCheck, so this line adds no caching. requestExecutorProvider
            // and workContextProvider must be assigned above it.
            analyticsRequestExecutorProvider = com.stripe.android.core.networking.i_2.a(requestExecutorProvider,
                    workContextProvider);
            resourceRepositoryProvider = v0_2.a(contextProvider);
            stripeIntentRepositoryProvider = x0_2.a(resourceRepositoryProvider);
            shouldEnableProvider = DoubleCheck.provider(n_2.a());
            paymentAnalyticsRequestFactory = com.stripe.android.networking.h_2.a(contextProvider,
                    stripeIntentRepositoryProvider, shouldEnableProvider);
            eventReporterProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.analytics.a_2.a(
                    eventReporterModeProvider, analyticsRequestExecutorProvider, paymentAnalyticsRequestFactory,
                    com.stripe.android.core.utils.c_2.a(), workContextProvider));
            // Yields the UI coroutine context from UiContextFactory. It is passed as the second,
            // work-context, argument of the configuration handler factory below.
            intentRepositoryProvider = DoubleCheck.provider(UiContextFactory.create(analyticsModule));
            googlePayLauncherProvider = com.stripe.android.googlepaylauncher.injection.k_2.a(googlePayLauncherModule,
                    contextProvider, requestExecutorProvider);
            inlineSignupProvider = y0_2.a(resourceRepositoryProvider);

            // Each call hands out a fresh Link analytics subcomponent builder.
            linkAnalyticsSubcomponentBuilder = new Provider() {
                @Override
                public LinkAnalyticsComponent.Builder get() {
                    // Creating the builder inside get defers reading this component's providers
                    // until a Link analytics subcomponent is built, which happens after initialize
                    // has finished.
                    return new LinkAnalyticsSubcomponentBuilder(getComponentImpl(FlowControllerComponentImpl.this), null);
                }
            };

            // Takes seven providers, all assigned above; moving this line earlier would hand the
            // factory null providers.
            linkApiRepository = com.stripe.android.networking.i_2.a(contextProvider, stripeIntentRepositoryProvider,
                    workContextProvider, shouldEnableProvider, paymentAnalyticsRequestFactory,
                    analyticsRequestExecutorProvider, requestExecutorProvider);
            linkRequestExecutor = com.stripe.android.link.b_2.a(linkApiRepository);

            // Needs linkAnalyticsSubcomponentBuilder, which is why that anonymous provider is
            // assigned above this line.
            linkPaymentLauncherProvider = DoubleCheck.provider(com.stripe.android.link.f_2.a(
                    linkAnalyticsSubcomponentBuilder, linkRequestExecutor));
            linkConfigProvider = DoubleCheck.provider(t0_2.a(contextProvider));
            linkRepositoryProvider1 = DoubleCheck.provider(w0_2.a(contextProvider, workContextProvider));
            // Unscoped; it feeds paymentSheetViewModelProvider below.
            customerRepository = com.stripe.android.paymentsheet.repositories.e_2.a(linkApiRepository,
                    resourceRepositoryProvider, workContextProvider);
            paymentMethodRepositoryProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.repositories.a_2.a(
                    linkApiRepository, resourceRepositoryProvider, requestExecutorProvider, workContextProvider,
                    shouldEnableProvider));
            // Yields an LpmRepository, which LpmHandlerFactory below casts its result to.
            stripeRepositoryProvider = DoubleCheck.provider(LpmRepositoryFactory.create(resourcesProvider));

            // Each call hands out a fresh Link subcomponent builder.
            linkSubcomponentBuilderProvider = new Provider() {
                @Override
                public LinkComponent.Builder get() {
                    // As above, get defers building the Link subcomponent, which reads parent
                    // providers including stripeRequestOptionsProvider, assigned at the end of
                    // initialize.
                    return new LinkSubcomponentBuilder(getComponentImpl(FlowControllerComponentImpl.this), null);
                }
            };

            // Scoped wrapper over the builder provider assigned just above.
            linkStateProvider = DoubleCheck.provider(com.stripe.android.link.d_2.a(linkSubcomponentBuilderProvider));
            paymentSheetStateHolder = com.stripe.android.paymentsheet.state.b_2.a(linkStateProvider);
            // Takes ten providers, so each one must be assigned above; being scoped, it yields one
            // instance per component.
            paymentSheetViewModelProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.state.c_2.a(
                    linkConfigProvider, linkRepositoryProvider1, googlePayLauncherProvider, customerRepository,
                    paymentMethodRepositoryProvider, stripeRepositoryProvider, requestExecutorProvider,
                    eventReporterProvider, workContextProvider, paymentSheetStateHolder));
            // Unscoped: each get builds a new h_2 around the shared LpmRepository.
            linkHandler = LpmHandlerFactory.create(stripeRepositoryProvider);
            // Arguments map by position to the factory's configState, workContext, eventReporter,
            // paymentSheetArgs and savedState providers. DoubleCheck keeps one handler per
            // component.
            flowControllerConfigurationHandlerProvider = DoubleCheck.provider(FlowControllerConfigurationHandlerFactory.create(
                    paymentSheetViewModelProvider, intentRepositoryProvider, eventReporterProvider, paymentSheetArgs,
                    linkHandler));
            // FlagFactory is a shared singleton, and DoubleCheck caches the flag per component.
            flagProvider = DoubleCheck.provider(FlagFactory.create());
            paymentOptionsFactory = com.stripe.android.paymentsheet.c_2.a(contextProvider, linkApiRepository,
                    flagProvider, stripeIntentRepositoryProvider, inlineSignupProvider);
            // Assigned last, and nothing in this method reads it. LinkSubcomponentImpl reads it in
            // its own initialize, so Link subcomponents must be built only after this method
            // returns.
            stripeRequestOptionsProvider = DoubleCheck.provider(StripeRequestOptionsFactory.create(networkModule));
        }
    }

    /**
     * Subcomponent exposing a Link analytics helper. Each instance has its own scoped reporter,
     * built from the parent's analytics executor, request factory, work context and Logger
     * providers.
     */
    public static final class LinkAnalyticsSubcomponentImpl implements LinkAnalyticsComponent {
        public final LinkAnalyticsSubcomponentImpl subcomponentImpl = this;

        public final FlowControllerComponentImpl componentImpl;

        public Provider linkEventReporterProvider;

        public Provider linkAnalyticsHelperProvider;

        public LinkAnalyticsSubcomponentImpl(FlowControllerComponentImpl component, ConfigMarkerE marker) {
            this(component);
        }

        public LinkAnalyticsSubcomponentImpl(FlowControllerComponentImpl component) {
            this.componentImpl = component;
            initialize();
        }

        /**
         * The reporter provider is unscoped, and wrapping it in DoubleCheck gives one instance per
         * subcomponent.
         */
        public final void initialize() {
            linkEventReporterProvider = com.stripe.android.link.analytics.a_2.a(
                    FlowControllerComponentImpl.getAnalyticsRequestExecutorProvider(componentImpl),
                    FlowControllerComponentImpl.getPaymentAnalyticsRequestFactory(componentImpl),
                    FlowControllerComponentImpl.getWorkContextProvider(componentImpl),
                    FlowControllerComponentImpl.getRequestExecutorProvider(componentImpl),
                    com.stripe.android.core.utils.c_2.a());
            linkAnalyticsHelperProvider = DoubleCheck.provider(linkEventReporterProvider);
        }

        /**
         * Each call returns a new b_2 wrapping the same scoped instance from
         * linkAnalyticsHelperProvider.
         */
        @Override
        public com.stripe.android.link.analytics.b_2 getLinkAnalyticsHelper() {
            return new com.stripe.android.link.analytics.b_2(
                    (com.stripe.android.link.analytics.d_2) linkAnalyticsHelperProvider.get());
        }
    }
}
