/*
 * Builds and wires the object graph for the native financial connections flow. A root component is
 * made through its builder from an Application, a sheet configuration, an initial sheet state and
 * an optional synchronize response. Its constructor runs initialize once, which creates every
 * shared provider; the ones wrapped in DoubleCheck hand out a single instance for the lifetime of
 * that root component. For each screen, the caller asks the root for a subcomponent builder,
 * supplies that screen's state, calls build and then getViewModel. Each subcomponent reads the
 * root's shared providers and creates fresh use-case objects every time it builds a view model.
 * The hosting activity receives its dependencies through m.
 */
package com.stripe.android.financialconnections.di;

import android.app.Application;

import com.stripe.android.financialconnections.FinancialConnectionsSheet;
import com.stripe.android.financialconnections.domain.CancelAuthorizationSession;
import com.stripe.android.financialconnections.domain.CompleteAuthorizationSession;
import com.stripe.android.financialconnections.domain.CompleteFinancialConnectionsSession;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.domain.FetchPaginatedAccountsForSession;
import com.stripe.android.financialconnections.domain.GetCachedAccounts;
import com.stripe.android.financialconnections.domain.GetManifest;
import com.stripe.android.financialconnections.domain.LookupAccount;
import com.stripe.android.financialconnections.domain.LookupConsumerAndStartVerification;
import com.stripe.android.financialconnections.domain.NativeAuthFlowCoordinator;
import com.stripe.android.financialconnections.domain.PollAttachPaymentAccount;
import com.stripe.android.financialconnections.domain.PollAuthorizationSessionAccounts;
import com.stripe.android.financialconnections.domain.PollAuthorizationSessionOAuthResults;
import com.stripe.android.financialconnections.domain.PostAuthSessionEvent;
import com.stripe.android.financialconnections.domain.PostAuthorizationSession;
import com.stripe.android.financialconnections.domain.RetrieveAuthorizationSession;
import com.stripe.android.financialconnections.domain.UpdateCachedAccounts;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentState;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentViewModel;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.consent.ConsentViewModel;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessState;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessViewModel;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.reset.ResetState;
import com.stripe.android.financialconnections.features.reset.ResetViewModel;
import com.stripe.android.financialconnections.features.success.SuccessState;
import com.stripe.android.financialconnections.features.success.SuccessViewModel;
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import com.stripe.android.financialconnections.repository.SaveToLinkWithStripeSucceededRepository;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.utils.UriUtils;
import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import logging.Logger;
import modules.CoreModule;
import modules.CoreModuleLocaleFactory;
import modules.CoreModuleLoggerFactory;
import modules.WorkContextModule;
import modules.WorkContextModuleFactory;

/**
 * Holder for the static entry point and for the nested component, subcomponent and builder
 * classes. The class itself keeps no state, so separate root components built from it share
 * nothing with each other.
 */
public abstract class FinancialConnectionsSheetNativeComponent {
    /**
     * Each call returns a new, empty builder. Nothing is cached, so two builders produce two
     * independent graphs, each with its own scoped instances.
     */
    public static t0_2.a_2 builder() {
        return new FinancialConnectionsSheetNativeComponentBuilder();
    }

    /**
     * Root graph for one run of the native sheet. The Provider fields are filled once in
     * initialize, called from the constructor, and after that they are only read. Subcomponents
     * reach them through their componentImpl reference, so every screen built from one root shares
     * the same scoped repositories, logger, navigation manager, coordinator and analytics tracker.
     */
    public static final class FinancialConnectionsSheetNativeComponentImpl implements t0_2 {
        /**
         * Unscoped factory that initialize passes to g1_2.a. Code that needs the shared instance
         * reads financialConnectionsRepositoryProvider, which is the DoubleCheck-wrapped result.
         */
        public Provider financialConnectionsRepositoryImplProvider;
        public Provider financialConnectionsRepositoryProvider;
        public Provider institutionsRepositoryProvider;
        public Provider accountsRepositoryProvider;
        public Provider saveToLinkWithStripeSucceededRepositoryProvider;
        public Provider consumersApiServiceProvider;
        public Provider consumerSessionsServiceProvider;
        public Provider consumerSessionRepositoryProvider;
        /**
         * Scoped; its only use is as input to the logger provider in initialize.
         */
        public Provider loggerConfigProvider;
        public Provider loggerProvider;
        /**
         * Unscoped, so on its own it does not memoize. Its only use is as the input to
         * navigationManagerProvider, which is wrapped in DoubleCheck and is the provider that
         * callers actually read.
         */
        public Provider navigationFactoryProvider;
        public Provider navigationManagerProvider;
        /**
         * InstanceFactory over the Application passed to the constructor. Every get returns that
         * same object; the image loader, the applicationId and the analytics tracker are all
         * derived from it.
         */
        public Provider applicationProvider;
        public Provider imageLoaderProvider;
        public Provider nativeAuthFlowCoordinatorProvider;
        public Provider workContextProvider;
        public Provider networkClientProvider;
        public Provider parserProvider;
        /**
         * Not wrapped in DoubleCheck, so this class does not memoize it. Each repository and
         * service factory receives this provider object itself, not one shared executor instance.
         */
        public Provider requestExecutorProvider;
        public Provider apiVersionProvider;
        public Provider apiRequestFactoryProvider;
        /**
         * InstanceFactory over the configuration. It feeds the publishable key, the account id,
         * the getManifest factory and the analytics tracker. Code in this class that needs the raw
         * value reads the configuration field instead.
         */
        public Provider configurationProvider;
        public Provider publishableKeyProvider;
        public Provider stripeAccountIdProvider;
        public Provider apiOptionsProvider;
        public Provider localeProvider;
        /**
         * Unlike the other instance providers, this one can return null, because the builder does
         * not require a synchronize response.
         */
        public Provider synchronizeSessionResponseProvider;
        public Provider manifestRepositoryProvider;
        public Provider applicationIdProvider;
        /**
         * Unscoped GetManifest factory. In this class its only use is as an input to the analytics
         * tracker. View models get their GetManifest from the getManifest() method, which creates
         * a new instance on each call.
         */
        public Provider getManifestProvider;
        public Provider analyticsTrackerProvider;
        /**
         * Points back to this object. It is handed to every subcomponent builder, so subcomponents
         * read the shared providers and helper methods through it.
         */
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl = this;
        /**
         * Kept as a field so that the helper methods and subcomponents can pass the raw
         * configuration to use-case constructors without calling configurationProvider.
         */
        public final FinancialConnectionsSheet.Configuration configuration;
        /**
         * Sheet state given to the builder. It is used only as the last argument of the root view
         * model in getViewModel.
         */
        public final FinancialConnectionsSheetNativeState initialState;

        /**
         * Creates a new instance on every call, built on the single shared repository and on a
         * FetchPaginatedAccountsForSession that is also created fresh for this call. The root view
         * model, the Success screen and the ManualEntrySuccess screen each call this method, so
         * each of them gets its own instance.
         */
        public final CompleteFinancialConnectionsSession completeFinancialConnectionsSession() {
            return new CompleteFinancialConnectionsSession((com.stripe.android.financialconnections.repository.f_2) financialConnectionsRepositoryProvider.get(),
                    fetchPaginatedAccountsForSession(), configuration);
        }

        /**
         * Creates a new use case on each call, using the same scoped repository that
         * completeFinancialConnectionsSession uses.
         */
        public final FetchPaginatedAccountsForSession fetchPaginatedAccountsForSession() {
            return new FetchPaginatedAccountsForSession((com.stripe.android.financialconnections.repository.f_2) financialConnectionsRepositoryProvider.get());
        }

        /**
         * Creates a new GetManifest on each call from the scoped manifest repository, the
         * configuration field and the scoped application id. The cast to String relies on
         * applicationIdProvider producing a String.
         */
        public final GetManifest getManifest() {
            return new GetManifest((com.stripe.android.financialconnections.repository.e_2) manifestRepositoryProvider.get(), configuration,
                    (String) applicationIdProvider.get());
        }

        // Creates the component-wide providers; the scoped ones are wrapped in DoubleCheck.
        public final void initialize(CoreModule coreModule, WorkContextModule workContextModule, SynchronizeSessionResponse response,
                Application application, FinancialConnectionsSheetNativeState state, FinancialConnectionsSheet.Configuration configuration) {
            // Java evaluates the innermost argument first. The order is: the logger config
            // provider, then the logger provider built from it, then the unscoped navigation
            // factory built from the logger, then the scoped navigation manager wrapping that
            // factory. The logger provider is needed further down, so this statement has to run
            // first.
            navigationManagerProvider = DoubleCheck.provider(navigationFactoryProvider = com.stripe.android.financialconnections.navigation.d_2.a(loggerProvider = DoubleCheck.provider(CoreModuleLoggerFactory.create(coreModule,
                    loggerConfigProvider = DoubleCheck.provider(o0_2.a())))));
            // Needs the application field to be assigned before the image loader factory reads it.
            // InstanceFactory.create rejects null, but build has already checked that an
            // application was supplied.
            imageLoaderProvider = DoubleCheck.provider(b1_2.a(applicationProvider = InstanceFactory.create(application)));
            // Takes no inputs, so its position in the sequence is free. Scoping gives the root
            // view model and every subcomponent that uses it (Reset, Success, PartnerAuth,
            // ManualEntry, ManualEntrySuccess) one shared coordinator.
            nativeAuthFlowCoordinatorProvider = DoubleCheck.provider(com.stripe.android.financialconnections.domain.l_2.a());
            // The work context provider is assigned inside the call, before the network client is
            // built from it. The logger provider is already set from the first statement. If these
            // lines were reordered, the factory would receive a null provider.
            networkClientProvider = DoubleCheck.provider(i1_2.a(workContextProvider = DoubleCheck.provider(WorkContextModuleFactory.create(workContextModule)), loggerProvider));
            // Held in a local variable so the next line can reuse it. The field is assigned at the
            // same moment.
            Provider parser = parserProvider = DoubleCheck.provider(n1_2.a());
            // Combines the network client and the parser. It is left unwrapped, and every
            // repository and service factory below receives it, so it must be assigned before any
            // of them.
            requestExecutorProvider = com.stripe.android.financialconnections.network.a_2.a(networkClientProvider, parser);
            // The API version provider is assigned inside this call and used again later for
            // consumersApiServiceProvider, so that both get the same scoped value.
            apiRequestFactoryProvider = DoubleCheck.provider(m1_2.a(apiVersionProvider = DoubleCheck.provider(m0_2.a())));
            // The configuration provider is created inside this call. The account id, the
            // getManifest factory and the analytics tracker read it later, so this statement has
            // to come before them.
            publishableKeyProvider = DoubleCheck.provider(p0_2.a(configurationProvider = InstanceFactory.create(configuration)));
            // The local variable mirrors the field so the next line can use it.
            Provider stripeAccountId = stripeAccountIdProvider = DoubleCheck.provider(q0_2.a(configurationProvider));
            // Combines the publishable key and the account id. Every repository and service below
            // depends on this provider, so its place here, before any of them, is required.
            apiOptionsProvider = DoubleCheck.provider(l1_2.a(publishableKeyProvider, stripeAccountId));
            localeProvider = DoubleCheck.provider(CoreModuleLocaleFactory.create(coreModule));
            // createNullable is used because the synchronize response may be absent;
            // InstanceFactory.create would throw on null. The result is cast to Factory, which
            // InstanceFactory implements, so it can be passed to the manifest repository factory
            // on the next line.
            Factory responseFactory = (Factory) (synchronizeSessionResponseProvider = InstanceFactory.createNullable(response));
            // Depends on the executor, the request factory, the API options, the locale, the
            // logger and the optional response. That is why it comes after all of them. Many use
            // cases in this class read this single scoped repository.
            manifestRepositoryProvider = DoubleCheck.provider(a1_2.a(requestExecutorProvider, apiRequestFactoryProvider, apiOptionsProvider, localeProvider, loggerProvider, responseFactory));
            // Derived from the application provider and scoped, so each get returns the same
            // value. The local variable feeds the getManifest factory on the next line.
            Provider applicationId = applicationIdProvider = DoubleCheck.provider(n0_2.a(applicationProvider));
            // Builds the unscoped GetManifest factory from the manifest repository, the
            // configuration and the application id. It is stored in the field and also kept in a
            // typed local, which the analytics tracker on the next statement receives.
            com.stripe.android.financialconnections.domain.f_2 getManifestFactory = (com.stripe.android.financialconnections.domain.f_2) (getManifestProvider = com.stripe.android.financialconnections.domain.f_2.a(manifestRepositoryProvider,
                    configurationProvider, applicationId));
            // Comes last among the singletons it depends on: application, logger, getManifest
            // factory, locale, configuration and network client all have to exist already. It is
            // scoped, so every view model in this graph reports through one tracker instance.
            analyticsTrackerProvider = DoubleCheck.provider(k1_2.a(applicationProvider, loggerProvider, getManifestFactory, localeProvider, configurationProvider, networkClientProvider));
            // The inner provider for the repository implementation is assigned first and then
            // wrapped in DoubleCheck. Code that needs the shared repository reads the wrapped
            // field, not the inner one.
            financialConnectionsRepositoryProvider = DoubleCheck.provider(g1_2.a(financialConnectionsRepositoryImplProvider = com.stripe.android.financialconnections.repository.h_2.a(requestExecutorProvider, apiOptionsProvider, apiRequestFactoryProvider)));
            // Scoped; the featured-institutions and search-institutions use cases on the
            // InstitutionPicker screen share this instance.
            institutionsRepositoryProvider = DoubleCheck.provider(z0_2.a(requestExecutorProvider, apiRequestFactoryProvider, apiOptionsProvider));
            // Scoped and heavily shared. Cached accounts, account selection, networked accounts
            // and the polling use cases on several screens all read this one instance.
            accountsRepositoryProvider = DoubleCheck.provider(x0_2.a(requestExecutorProvider, apiOptionsProvider, apiRequestFactoryProvider, loggerProvider));
            // Has no inputs. Scoping makes the one instance shared among the NetworkingLinkSignup,
            // NetworkingSaveToLinkVerification, AttachPayment and Success screens.
            saveToLinkWithStripeSucceededRepositoryProvider = DoubleCheck.provider(c1_2.a());
            // Reuses the scoped API version provider and the network client set above.
            consumersApiServiceProvider = DoubleCheck.provider(v0_2.a(apiVersionProvider, networkClientProvider));
            // The consumer sessions factory is left unscoped and kept in a typed local, so it can
            // be passed straight into the consumer session repository factory on the next line.
            w0_2 consumerSessionsFactory = (w0_2) (consumerSessionsServiceProvider = w0_2.a(requestExecutorProvider, apiOptionsProvider, apiRequestFactoryProvider));
            // Must come last, because it needs the consumers API service and the consumer sessions
            // factory created just above, plus the API options, locale and logger.
            consumerSessionRepositoryProvider = DoubleCheck.provider(y0_2.a(consumersApiServiceProvider, apiOptionsProvider, consumerSessionsFactory, localeProvider, loggerProvider));
        }

        /**
         * Hands the scoped navigation manager, logger and image loader, together with the given
         * activity, to the static methods c, b and a of ui.b_2. It then returns the same activity
         * object. Each get returns the memoized instance, so repeated injection passes the same
         * objects.
         */
        public final FinancialConnectionsSheetNativeActivity initializeActivity(FinancialConnectionsSheetNativeActivity activity) {
            com.stripe.android.financialconnections.ui.b_2.c(activity,
                    (com.stripe.android.financialconnections.navigation.b_2) navigationManagerProvider.get());
            com.stripe.android.financialconnections.ui.b_2.b(activity, (Logger) loggerProvider.get());
            com.stripe.android.financialconnections.ui.b_2.a(activity, (StripeImageLoader) imageLoaderProvider.get());
            return activity;
        }

        /**
         * Creates a new UriUtils on each call from the shared logger and the shared analytics
         * tracker. The root view model and the Consent, NetworkingLinkSignup and PartnerAuth
         * screens each receive their own instance.
         */
        public final UriUtils uriUtils() {
            return new UriUtils((Logger) loggerProvider.get(), (com.stripe.android.financialconnections.analytics.d_2) analyticsTrackerProvider.get());
        }

        /**
         * Each subcomponent accessor from here on returns a new builder tied to this root. A state
         * must be set with its method a before build, otherwise build throws.
         */
        @Override
        public com.stripe.android.financialconnections.features.partnerauth.a_2.a_3 a() {
            return new PartnerAuthSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.attachpayment.a_2.a_3 b() {
            return new AttachPaymentSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.manualentry.b_2.a_2 c() {
            return new ManualEntrySubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.accountpicker.a_2.a_3 d() {
            return new AccountPickerSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.networkinglinksignup.a_2.a_3 e() {
            return new NetworkingLinkSignupSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.reset.a_2.a_3 f() {
            return new ResetSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.institutionpicker.a_2.a_3 g() {
            return new InstitutionPickerSubcomponentBuilder(componentImpl);
        }

        /**
         * Passes this component as the first argument, so the view model can reach the
         * subcomponent accessors. It also supplies fresh getManifest, uriUtils and
         * completeFinancialConnectionsSession instances, the shared coordinator, tracker, logger
         * and application id, and the stored initial state last. Each call creates a new view
         * model.
         */
        @Override
        public FinancialConnectionsSheetNativeViewModel getViewModel() {
            return new FinancialConnectionsSheetNativeViewModel(this, (NativeAuthFlowCoordinator) nativeAuthFlowCoordinatorProvider.get(), getManifest(), uriUtils(),
                    completeFinancialConnectionsSession(), (com.stripe.android.financialconnections.analytics.d_2) analyticsTrackerProvider.get(), (Logger) loggerProvider.get(),
                    (String) applicationIdProvider.get(), initialState);
        }

        @Override
        public com.stripe.android.financialconnections.features.consent.a_2.a_3 h() {
            return new ConsentSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2.a_3 i() {
            return new NetworkingLinkLoginWarmupSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.linkstepupverification.a_2.a_3 j() {
            return new LinkStepUpVerificationSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.networkingsavetolinkverification.a_2.a_3 k() {
            return new NetworkingSaveToLinkVerificationSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.manualentrysuccess.a_2.a_3 l() {
            return new ManualEntrySuccessSubcomponentBuilder(componentImpl);
        }

        /**
         * Delegates to initializeActivity. The activity it returns is dropped here, because the
         * interface method returns nothing.
         */
        @Override
        public void m(FinancialConnectionsSheetNativeActivity activity) {
            initializeActivity(activity);
        }

        @Override
        public com.stripe.android.financialconnections.features.success.a_2.a_3 n() {
            return new SuccessSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.linkaccountpicker.a_2.a_3 o() {
            return new LinkAccountPickerSubcomponentBuilder(componentImpl);
        }

        @Override
        public com.stripe.android.financialconnections.features.networkinglinkverification.a_2.a_3 p() {
            return new NetworkingLinkVerificationSubcomponentBuilder(componentImpl);
        }

        /**
         * The two fields are assigned before initialize runs. Initialize itself reads only its
         * parameters. All providers are ready by the time the constructor returns, so any accessor
         * may be called right away.
         */
        public FinancialConnectionsSheetNativeComponentImpl(CoreModule coreModule, WorkContextModule workContextModule,
                SynchronizeSessionResponse response, Application application,
                FinancialConnectionsSheetNativeState initialState, FinancialConnectionsSheet.Configuration configuration) {
            this.configuration = configuration;
            this.initialState = initialState;
            initialize(coreModule, workContextModule, response, application, initialState, configuration);
        }
    }

    /**
     * Graph for the LinkStepUpVerification screen. It holds the root component and a non-null
     * state checked by its builder. Every helper here creates a new use case per call, built on
     * the root's scoped repositories.
     */
    public static final class LinkStepUpVerificationSubcomponentImpl implements com.stripe.android.financialconnections.features.linkstepupverification.a_2 {
        public final LinkStepUpVerificationSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final LinkStepUpVerificationState initialState;

        /**
         * Wraps the shared consumer session repository, the same instance that lookupAccount and
         * startVerification below use.
         */
        public final ConfirmVerification confirmVerification() {
            return new ConfirmVerification((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider.get());
        }

        /**
         * Needs both the shared accounts repository and the configuration field from the root.
         */
        public final GetCachedAccounts getCachedAccounts() {
            return new GetCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        public final LookupAccount lookupAccount() {
            return new LookupAccount((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider.get(), componentImpl.configuration);
        }

        /**
         * Composes a LookupAccount and a start-verification use case that are created just for
         * this object. They are separate from any other instances the view model receives.
         */
        public final LookupConsumerAndStartVerification lookupConsumerAndStartVerification() {
            return new LookupConsumerAndStartVerification(lookupAccount(), startVerification());
        }

        /**
         * Built from the configuration and the scoped manifest repository; a new instance is made
         * each call.
         */
        public final com.stripe.android.financialconnections.domain.j_2 markLinkStepUpVerified() {
            return new com.stripe.android.financialconnections.domain.j_2(componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        /**
         * The configuration comes first and the repository second here, the reverse of the
         * argument order GetCachedAccounts uses.
         */
        public final com.stripe.android.financialconnections.domain.r_2 selectNetworkedAccount() {
            return new com.stripe.android.financialconnections.domain.r_2(componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get());
        }

        public final com.stripe.android.financialconnections.domain.s_2 startVerification() {
            return new com.stripe.android.financialconnections.domain.s_2((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider
                    .get());
        }

        /**
         * Builds the screen's view model. The state comes first and the logger last. In between
         * are the shared tracker and navigation manager, a fresh GetManifest from the root, and
         * eight use cases created by this class's helpers for this call only. Argument order must
         * match the view model's constructor exactly, since several arguments share repository
         * types.
         */
        @Override
        public LinkStepUpVerificationViewModel getViewModel() {
            return new LinkStepUpVerificationViewModel(initialState,
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), componentImpl.getManifest(),
                    lookupConsumerAndStartVerification(), confirmVerification(), selectNetworkedAccount(),
                    getCachedAccounts(), updateLocalManifest(), markLinkStepUpVerified(), updateCachedAccounts(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(),
                    (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Uses the same scoped accounts repository as getCachedAccounts. Updates made through it
         * are therefore visible to reads made through the other use case.
         */
        public final UpdateCachedAccounts updateCachedAccounts() {
            return new UpdateCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get());
        }

        /**
         * Wraps the scoped manifest repository, so changes it makes reach the same repository that
         * GetManifest reads.
         */
        public final com.stripe.android.financialconnections.domain.u_2 updateLocalManifest() {
            return new com.stripe.android.financialconnections.domain.u_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get());
        }

        /**
         * Only stores its inputs. The state was null-checked by the builder, and no work happens
         * until getViewModel is called.
         */
        public LinkStepUpVerificationSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, LinkStepUpVerificationState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the LinkAccountPicker screen. Its helpers build fresh use cases over the root's
     * scoped accounts, consumer session and manifest repositories.
     */
    public static final class LinkAccountPickerSubcomponentImpl implements com.stripe.android.financialconnections.features.linkaccountpicker.a_2 {
        public final LinkAccountPickerSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final LinkAccountPickerState initialState;

        /**
         * Reads networked accounts through the shared accounts repository and the configuration
         * field.
         */
        public final com.stripe.android.financialconnections.domain.d_2 getNetworkedAccounts() {
            return new com.stripe.android.financialconnections.domain.d_2((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * Wraps the shared consumer session repository. Other screens that call their own
         * getConsumerSession receive the same repository.
         */
        public final com.stripe.android.financialconnections.domain.e_2 getConsumerSession() {
            return new com.stripe.android.financialconnections.domain.e_2((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * Built the same way as in the LinkStepUpVerification graph, but as a separate instance
         * per call.
         */
        public final com.stripe.android.financialconnections.domain.r_2 selectNetworkedAccount() {
            return new com.stripe.android.financialconnections.domain.r_2(componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get());
        }

        public final UpdateCachedAccounts updateCachedAccounts() {
            return new UpdateCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get());
        }

        public final com.stripe.android.financialconnections.domain.u_2 updateLocalManifest() {
            return new com.stripe.android.financialconnections.domain.u_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get());
        }

        /**
         * The state comes first and the logger last. The consumer session, networked accounts,
         * select, update-manifest and update-cache use cases are created fresh. GetManifest comes
         * from the root, and the tracker and navigation manager are the scoped ones.
         */
        @Override
        public LinkAccountPickerViewModel getViewModel() {
            return new LinkAccountPickerViewModel(initialState,
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), getConsumerSession(),
                    getNetworkedAccounts(), selectNetworkedAccount(), updateLocalManifest(), updateCachedAccounts(),
                    componentImpl.getManifest(), (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(),
                    (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores the root and the checked state; no providers are resolved here.
         */
        public LinkAccountPickerSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, LinkAccountPickerState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the NetworkingSaveToLinkVerification screen. It combines consumer session,
     * accounts and manifest repository use cases with the shared provider for
     * saveToLinkWithStripeSucceededRepository.
     */
    public static final class NetworkingSaveToLinkVerificationSubcomponentImpl
            implements com.stripe.android.financialconnections.features.networkingsavetolinkverification.a_2 {
        public final NetworkingSaveToLinkVerificationSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final NetworkingSaveToLinkVerificationState initialState;

        /**
         * Each call creates a new instance over the shared consumer session repository.
         */
        public final ConfirmVerification confirmVerification() {
            return new ConfirmVerification((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider.get());
        }

        public final GetCachedAccounts getCachedAccounts() {
            return new GetCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        public final com.stripe.android.financialconnections.domain.e_2 getConsumerSession() {
            return new com.stripe.android.financialconnections.domain.e_2((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * Built from the configuration and the scoped manifest repository; a new object is made
         * per call.
         */
        public final com.stripe.android.financialconnections.domain.k_2 markLinkVerified() {
            return new com.stripe.android.financialconnections.domain.k_2(componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        /**
         * Reads the scoped locale together with the configuration and the manifest repository. The
         * locale comes from the root's CoreModule, so every screen sees the same value.
         */
        public final com.stripe.android.financialconnections.domain.o_2 saveAccountToLink() {
            return new com.stripe.android.financialconnections.domain.o_2((Locale) componentImpl.localeProvider.get(), componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        /**
         * Shares the consumer session repository with confirmVerification and getConsumerSession
         * in this class.
         */
        public final com.stripe.android.financialconnections.domain.s_2 startVerification() {
            return new com.stripe.android.financialconnections.domain.s_2((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider
                    .get());
        }

        /**
         * Passes the scoped instance from saveToLinkWithStripeSucceededRepositoryProvider, which
         * is also given to the NetworkingLinkSignup, AttachPayment and Success view models. The
         * other use cases are created fresh for this view model.
         */
        @Override
        public NetworkingSaveToLinkVerificationViewModel getViewModel() {
            return new NetworkingSaveToLinkVerificationViewModel(initialState,
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), getConsumerSession(),
                    (SaveToLinkWithStripeSucceededRepository) componentImpl.saveToLinkWithStripeSucceededRepositoryProvider.get(), startVerification(),
                    confirmVerification(), markLinkVerified(), getCachedAccounts(), saveAccountToLink(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Keeps the root reference and the non-null state for later getViewModel calls.
         */
        public NetworkingSaveToLinkVerificationSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl,
                NetworkingSaveToLinkVerificationState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the NetworkingLinkVerification screen. It verifies through the consumer session
     * repository and reads networked accounts from the accounts repository.
     */
    public static final class NetworkingLinkVerificationSubcomponentImpl
            implements com.stripe.android.financialconnections.features.networkinglinkverification.a_2 {
        public final NetworkingLinkVerificationSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final NetworkingLinkVerificationState initialState;

        /**
         * Created per call over the shared consumer session repository.
         */
        public final ConfirmVerification confirmVerification() {
            return new ConfirmVerification((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider.get());
        }

        /**
         * Takes the shared accounts repository and the configuration field.
         */
        public final com.stripe.android.financialconnections.domain.d_2 getNetworkedAccounts() {
            return new com.stripe.android.financialconnections.domain.d_2((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        public final LookupAccount lookupAccount() {
            return new LookupAccount((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider.get(), componentImpl.configuration);
        }

        /**
         * Builds its own lookupAccount and startVerification, separate from confirmVerification,
         * even though all of them sit on one consumer session repository.
         */
        public final LookupConsumerAndStartVerification lookupConsumerAndStartVerification() {
            return new LookupConsumerAndStartVerification(lookupAccount(), startVerification());
        }

        /**
         * Built from the configuration and the scoped manifest repository, the same pair used in
         * the NetworkingSaveToLinkVerification graph.
         */
        public final com.stripe.android.financialconnections.domain.k_2 markLinkVerified() {
            return new com.stripe.android.financialconnections.domain.k_2(componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        public final com.stripe.android.financialconnections.domain.s_2 startVerification() {
            return new com.stripe.android.financialconnections.domain.s_2((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider
                    .get());
        }

        /**
         * Argument order differs from the sibling screens. The state comes first, then GetManifest
         * and the verification use cases, then the navigation manager and the tracker, then the
         * combined lookup use case, and the logger last.
         */
        @Override
        public NetworkingLinkVerificationViewModel getViewModel() {
            return new NetworkingLinkVerificationViewModel(initialState, componentImpl.getManifest(), confirmVerification(), markLinkVerified(), getNetworkedAccounts(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), lookupConsumerAndStartVerification(),
                    (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores inputs only; nothing is resolved until getViewModel runs.
         */
        public NetworkingLinkVerificationSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, NetworkingLinkVerificationState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the NetworkingLinkLoginWarmup screen. Apart from the root's shared services it has
     * only one helper.
     */
    public static final class NetworkingLinkLoginWarmupSubcomponentImpl
            implements com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2 {
        public final NetworkingLinkLoginWarmupSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final NetworkingLinkLoginWarmupState initialState;

        /**
         * Built from the configuration and the scoped manifest repository, so it acts on the same
         * manifest data that GetManifest reads.
         */
        public final com.stripe.android.financialconnections.domain.b_2 disableNetworking() {
            return new com.stripe.android.financialconnections.domain.b_2(componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        /**
         * Combines the state, the shared tracker, a fresh GetManifest, the helper above, the
         * shared navigation manager and the logger.
         */
        @Override
        public NetworkingLinkLoginWarmupViewModel getViewModel() {
            return new NetworkingLinkLoginWarmupViewModel(initialState,
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), componentImpl.getManifest(), disableNetworking(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Keeps the root and the state; the state was null-checked by the builder.
         */
        public NetworkingLinkLoginWarmupSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, NetworkingLinkLoginWarmupState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the NetworkingLinkSignup screen. It mixes the accounts, consumer session and
     * manifest repositories with the shared saved-to-link repository and a UriUtils from the root.
     */
    public static final class NetworkingLinkSignupSubcomponentImpl implements com.stripe.android.financialconnections.features.networkinglinksignup.a_2 {
        public final NetworkingLinkSignupSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final NetworkingLinkSignupState initialState;

        /**
         * Uses the same scoped accounts repository as every other screen's getCachedAccounts.
         */
        public final GetCachedAccounts getCachedAccounts() {
            return new GetCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        /**
         * Looks up through the shared consumer session repository, using the configuration field.
         */
        public final LookupAccount lookupAccount() {
            return new LookupAccount((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider.get(), componentImpl.configuration);
        }

        /**
         * The locale comes from the scoped locale provider; the configuration and manifest
         * repository are the root's shared ones.
         */
        public final com.stripe.android.financialconnections.domain.o_2 saveAccountToLink() {
            return new com.stripe.android.financialconnections.domain.o_2((Locale) componentImpl.localeProvider.get(), componentImpl.configuration,
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        /**
         * The only helper that needs the scoped application id together with the configuration and
         * the manifest repository on this screen. The String cast relies on applicationIdProvider
         * producing a String.
         */
        public final com.stripe.android.financialconnections.domain.t_2 completeNetworkingSignup() {
            return new com.stripe.android.financialconnections.domain.t_2(componentImpl.configuration, (String) componentImpl.applicationIdProvider.get(),
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get());
        }

        /**
         * The state is first and the shared saved-to-link repository second. It then takes fresh
         * save, lookup and cached-account use cases, a fresh UriUtils, the tracker, GetManifest,
         * the signup completion use case and the navigation manager, with the logger last.
         */
        @Override
        public NetworkingLinkSignupViewModel getViewModel() {
            return new NetworkingLinkSignupViewModel(initialState, (SaveToLinkWithStripeSucceededRepository) componentImpl.saveToLinkWithStripeSucceededRepositoryProvider.get(),
                    saveAccountToLink(), lookupAccount(), componentImpl.uriUtils(), getCachedAccounts(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(),
                    componentImpl.getManifest(), completeNetworkingSignup(), (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(),
                    (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores the root and the checked state for getViewModel.
         */
        public NetworkingLinkSignupSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, NetworkingLinkSignupState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the Reset screen. It uses the shared coordinator and one manifest repository use
     * case.
     */
    public static final class ResetSubcomponentImpl implements com.stripe.android.financialconnections.features.reset.a_2 {
        public final ResetSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final ResetState initialState;

        /**
         * Unlike most helpers here, the repository comes before the configuration in this
         * constructor call.
         */
        public final com.stripe.android.financialconnections.domain.i_2 linkMoreAccounts() {
            return new com.stripe.android.financialconnections.domain.i_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * The coordinator is the scoped instance, so what this screen passes through it reaches
         * the same object the root view model holds.
         */
        @Override
        public ResetViewModel getViewModel() {
            return new ResetViewModel(initialState, linkMoreAccounts(), (NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * No work beyond storing the inputs.
         */
        public ResetSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, ResetState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the AttachPayment screen. It polls through the accounts repository and also needs
     * session sync and consumer session lookups.
     */
    public static final class AttachPaymentSubcomponentImpl implements com.stripe.android.financialconnections.features.attachpayment.a_2 {
        public final AttachPaymentSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final AttachPaymentState initialState;

        /**
         * Created fresh for each view model, over the shared accounts repository.
         */
        public final GetCachedAccounts getCachedAccounts() {
            return new GetCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        /**
         * Wraps the shared consumer session repository with the configuration.
         */
        public final com.stripe.android.financialconnections.domain.e_2 getConsumerSession() {
            return new com.stripe.android.financialconnections.domain.e_2((com.stripe.android.financialconnections.repository.b_2) componentImpl.consumerSessionRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * Needs the manifest repository, the configuration and the scoped application id. The same
         * three inputs appear in the syncSession helpers of the PartnerAuth, ManualEntry,
         * AccountPicker and Consent graphs.
         */
        public final com.stripe.android.financialconnections.domain.g_2 syncSession() {
            return new com.stripe.android.financialconnections.domain.g_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration, (String) componentImpl.applicationIdProvider.get());
        }

        /**
         * Polls through the shared accounts repository, with the configuration field.
         */
        public final PollAttachPaymentAccount pollAttachPaymentAccount() {
            return new PollAttachPaymentAccount((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        /**
         * The shared saved-to-link repository is passed second, right after the state. The logger
         * comes last, after the fresh syncSession and getConsumerSession use cases.
         */
        @Override
        public AttachPaymentViewModel getViewModel() {
            return new AttachPaymentViewModel(initialState, (SaveToLinkWithStripeSucceededRepository) componentImpl.saveToLinkWithStripeSucceededRepositoryProvider.get(),
                    pollAttachPaymentAccount(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), getCachedAccounts(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), syncSession(), getConsumerSession(),
                    (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores inputs only.
         */
        public AttachPaymentSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, AttachPaymentState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the Success screen. It reuses two root helpers rather than defining its own
     * versions.
     */
    public static final class SuccessSubcomponentImpl implements com.stripe.android.financialconnections.features.success.a_2 {
        public final SuccessSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final SuccessState initialState;

        /**
         * The only local helper here, built over the shared accounts repository.
         */
        public final GetCachedAccounts getCachedAccounts() {
            return new GetCachedAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        /**
         * Takes GetManifest and CompleteFinancialConnectionsSession straight from the root's
         * helper methods. Each call to this method therefore creates new instances of both, while
         * the repository, tracker, logger and coordinator stay shared.
         */
        @Override
        public SuccessViewModel getViewModel() {
            return new SuccessViewModel(initialState, getCachedAccounts(), componentImpl.getManifest(),
                    (SaveToLinkWithStripeSucceededRepository) componentImpl.saveToLinkWithStripeSucceededRepositoryProvider.get(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), (Logger) componentImpl.loggerProvider.get(),
                    componentImpl.completeFinancialConnectionsSession(), (NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get());
        }

        /**
         * Keeps the root and the state; the state was null-checked by the builder.
         */
        public SuccessSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, SuccessState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the PartnerAuth screen, the largest set of use cases here. Cancel, complete and
     * retrieve all share the scoped coordinator and the manifest repository.
     */
    public static final class PartnerAuthSubcomponentImpl implements com.stripe.android.financialconnections.features.partnerauth.a_2 {
        public final PartnerAuthSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final PartnerAuthState initialState;

        /**
         * Arguments are the coordinator, the manifest repository and the configuration, the same
         * order used by completeAuthorizationSession and retrieveAuthorizationSession.
         */
        public final CancelAuthorizationSession cancelAuthorizationSession() {
            return new CancelAuthorizationSession((NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get(),
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get(), componentImpl.configuration);
        }

        public final CompleteAuthorizationSession completeAuthorizationSession() {
            return new CompleteAuthorizationSession((NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get(),
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get(), componentImpl.configuration);
        }

        public final com.stripe.android.financialconnections.domain.g_2 syncSession() {
            return new com.stripe.android.financialconnections.domain.g_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration, (String) componentImpl.applicationIdProvider.get());
        }

        /**
         * The only helper here that reads financialConnectionsRepositoryProvider rather than the
         * manifest or accounts repository.
         */
        public final PollAuthorizationSessionOAuthResults pollAuthorizationSessionOAuthResults() {
            return new PollAuthorizationSessionOAuthResults((com.stripe.android.financialconnections.repository.f_2) componentImpl.financialConnectionsRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * Also takes the shared logger, placed between the repository and the configuration.
         */
        public final PostAuthSessionEvent postAuthSessionEvent() {
            return new PostAuthSessionEvent((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get(),
                    (Logger) componentImpl.loggerProvider.get(), componentImpl.configuration);
        }

        /**
         * Needs the scoped application id, as syncSession does.
         */
        public final PostAuthorizationSession postAuthorizationSession() {
            return new PostAuthorizationSession((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get(),
                    componentImpl.configuration, (String) componentImpl.applicationIdProvider.get());
        }

        public final RetrieveAuthorizationSession retrieveAuthorizationSession() {
            return new RetrieveAuthorizationSession((NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get(),
                    (com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider.get(), componentImpl.configuration);
        }

        /**
         * The application id is passed to the view model directly and also inside
         * postAuthorizationSession and syncSession. All three read the same scoped value. The
         * state comes last here, as it does for the root and InstitutionPicker view models.
         */
        @Override
        public PartnerAuthViewModel getViewModel() {
            return new PartnerAuthViewModel(completeAuthorizationSession(), postAuthorizationSession(), cancelAuthorizationSession(),
                    retrieveAuthorizationSession(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), (String) componentImpl.applicationIdProvider.get(),
                    componentImpl.uriUtils(), postAuthSessionEvent(), syncSession(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), pollAuthorizationSessionOAuthResults(),
                    (Logger) componentImpl.loggerProvider.get(), initialState);
        }

        /**
         * Stores inputs only; all helpers run when getViewModel is called.
         */
        public PartnerAuthSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, PartnerAuthState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the ManualEntrySuccess screen. It has no helpers of its own and relies on the root
     * for its completion use case.
     */
    public static final class ManualEntrySuccessSubcomponentImpl implements com.stripe.android.financialconnections.features.manualentrysuccess.a_2 {
        public final ManualEntrySuccessSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final ManualEntrySuccessState initialState;

        /**
         * Gets a fresh CompleteFinancialConnectionsSession from the root, along with the shared
         * tracker, coordinator and logger.
         */
        @Override
        public ManualEntrySuccessViewModel getViewModel() {
            return new ManualEntrySuccessViewModel(initialState, componentImpl.completeFinancialConnectionsSession(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(),
                    (NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get(), (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores the root and the checked state.
         */
        public ManualEntrySuccessSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, ManualEntrySuccessState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the ManualEntry screen. Unlike its siblings, it implements manualentry.b_2, and
     * its builder implements b_2.a_2.
     */
    public static final class ManualEntrySubcomponentImpl implements com.stripe.android.financialconnections.features.manualentry.b_2 {
        public final ManualEntrySubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final ManualEntryState initialState;

        /**
         * Same inputs as the other syncSession helpers: the manifest repository, the configuration
         * and the application id.
         */
        public final com.stripe.android.financialconnections.domain.g_2 syncSession() {
            return new com.stripe.android.financialconnections.domain.g_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration, (String) componentImpl.applicationIdProvider.get());
        }

        /**
         * Built the same way as in the AttachPayment graph, as a separate instance.
         */
        public final PollAttachPaymentAccount pollAttachPaymentAccount() {
            return new PollAttachPaymentAccount((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider.get(),
                    componentImpl.configuration);
        }

        /**
         * The coordinator is passed second, after the state. The fresh poll and sync use cases sit
         * around the shared tracker, followed by the navigation manager and the logger.
         */
        @Override
        public ManualEntryViewModel getViewModel() {
            return new ManualEntryViewModel(initialState, (NativeAuthFlowCoordinator) componentImpl.nativeAuthFlowCoordinatorProvider.get(), pollAttachPaymentAccount(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), syncSession(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores inputs only.
         */
        public ManualEntrySubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, ManualEntryState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the AccountPicker screen. Selecting and polling both go through the shared
     * accounts repository.
     */
    public static final class AccountPickerSubcomponentImpl implements com.stripe.android.financialconnections.features.accountpicker.a_2 {
        public final AccountPickerSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final AccountPickerState initialState;

        public final com.stripe.android.financialconnections.domain.g_2 syncSession() {
            return new com.stripe.android.financialconnections.domain.g_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration, (String) componentImpl.applicationIdProvider.get());
        }

        /**
         * Polls through the same accounts repository that selectAccounts writes to.
         */
        public final PollAuthorizationSessionAccounts pollAuthorizationSessionAccounts() {
            return new PollAuthorizationSessionAccounts((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * A new instance per call, with the repository first and the configuration second.
         */
        public final com.stripe.android.financialconnections.domain.q_2 selectAccounts() {
            return new com.stripe.android.financialconnections.domain.q_2((com.stripe.android.financialconnections.repository.a_2) componentImpl.accountsRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * The polling use case is the last argument, after the logger, unlike most sibling view
         * models where the logger comes last.
         */
        @Override
        public AccountPickerViewModel getViewModel() {
            return new AccountPickerViewModel(initialState, (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(),
                    selectAccounts(), syncSession(), (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(),
                    (Logger) componentImpl.loggerProvider.get(), pollAuthorizationSessionAccounts());
        }

        /**
         * Keeps the root and the state for getViewModel.
         */
        public AccountPickerSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, AccountPickerState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the InstitutionPicker screen. Both institution queries go through the one scoped
     * institutions repository.
     */
    public static final class InstitutionPickerSubcomponentImpl implements com.stripe.android.financialconnections.features.institutionpicker.a_2 {
        public final InstitutionPickerSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final InstitutionPickerState initialState;

        /**
         * Takes only the shared institutions repository.
         */
        public final com.stripe.android.financialconnections.domain.c_2 featuredInstitutions() {
            return new com.stripe.android.financialconnections.domain.c_2((com.stripe.android.financialconnections.repository.c_2) componentImpl.institutionsRepositoryProvider
                    .get());
        }

        /**
         * Shares its repository with featuredInstitutions, because the provider is scoped.
         */
        public final com.stripe.android.financialconnections.domain.p_2 searchInstitutions() {
            return new com.stripe.android.financialconnections.domain.p_2((com.stripe.android.financialconnections.repository.c_2) componentImpl.institutionsRepositoryProvider
                    .get());
        }

        /**
         * Wraps the scoped manifest repository, the same one that GetManifest reads.
         */
        public final com.stripe.android.financialconnections.domain.u_2 updateLocalManifest() {
            return new com.stripe.android.financialconnections.domain.u_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get());
        }

        /**
         * The configuration comes first and the state last, the reverse of most sibling screens.
         * The search and featured use cases are created fresh, while GetManifest comes from the
         * root.
         */
        @Override
        public InstitutionPickerViewModel getViewModel() {
            return new InstitutionPickerViewModel(componentImpl.configuration, searchInstitutions(), featuredInstitutions(), componentImpl.getManifest(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(), updateLocalManifest(),
                    (Logger) componentImpl.loggerProvider.get(), initialState);
        }

        /**
         * Stores inputs only.
         */
        public InstitutionPickerSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, InstitutionPickerState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Graph for the Consent screen. It combines consent acceptance and session sync over the
     * manifest repository with a UriUtils from the root.
     */
    public static final class ConsentSubcomponentImpl implements com.stripe.android.financialconnections.features.consent.a_2 {
        public final ConsentSubcomponentImpl subcomponentImpl = this;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;
        public final ConsentState initialState;

        /**
         * Built from the scoped manifest repository and the configuration field.
         */
        public final com.stripe.android.financialconnections.domain.a_2 acceptConsent() {
            return new com.stripe.android.financialconnections.domain.a_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration);
        }

        /**
         * Same three inputs as the other syncSession helpers, created anew on each call.
         */
        public final com.stripe.android.financialconnections.domain.g_2 syncSession() {
            return new com.stripe.android.financialconnections.domain.g_2((com.stripe.android.financialconnections.repository.e_2) componentImpl.manifestRepositoryProvider
                    .get(), componentImpl.configuration, (String) componentImpl.applicationIdProvider.get());
        }

        /**
         * The state comes first and the logger last. The navigation manager comes before the
         * tracker here, and a fresh UriUtils from the root sits between the tracker and the
         * logger.
         */
        @Override
        public ConsentViewModel getViewModel() {
            return new ConsentViewModel(initialState, acceptConsent(), syncSession(),
                    (com.stripe.android.financialconnections.navigation.b_2) componentImpl.navigationManagerProvider.get(),
                    (com.stripe.android.financialconnections.analytics.d_2) componentImpl.analyticsTrackerProvider.get(), componentImpl.uriUtils(),
                    (Logger) componentImpl.loggerProvider.get());
        }

        /**
         * Stores the root and the checked state.
         */
        public ConsentSubcomponentImpl(FinancialConnectionsSheetNativeComponentImpl componentImpl, ConsentState initialState) {
            this.componentImpl = componentImpl;
            this.initialState = initialState;
        }
    }

    /**
     * Builder for the LinkStepUpVerification graph. The state field stays null until a is called,
     * and build refuses to run while it is still null.
     */
    public static final class LinkStepUpVerificationSubcomponentBuilder
            implements com.stripe.android.financialconnections.features.linkstepupverification.a_2.a_3 {
        public LinkStepUpVerificationState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public LinkStepUpVerificationSubcomponentBuilder a(LinkStepUpVerificationState state) {
            // Preconditions.checkNotNull throws a NullPointerException on null, so a null state
            // fails here rather than at build. Calling a again replaces the stored state.
            initialState = (LinkStepUpVerificationState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.linkstepupverification.a_2 build() {
            // Throws an IllegalStateException if a was never called. Build can be called more than
            // once, and each call returns a new subcomponent with the current state.
            Preconditions.checkBuilderRequirement(initialState, LinkStepUpVerificationState.class);
            return new LinkStepUpVerificationSubcomponentImpl(componentImpl, initialState);
        }

        /**
         * The root reference is fixed at creation; only the state is set afterwards.
         */
        public LinkStepUpVerificationSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the LinkAccountPicker graph. It follows the same rules: a non-null state must be
     * set before build.
     */
    public static final class LinkAccountPickerSubcomponentBuilder implements com.stripe.android.financialconnections.features.linkaccountpicker.a_2.a_3 {
        public LinkAccountPickerState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public LinkAccountPickerSubcomponentBuilder a(LinkAccountPickerState state) {
            // A null argument throws immediately; a second call overwrites the first state.
            initialState = (LinkAccountPickerState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.linkaccountpicker.a_2 build() {
            // Fails with IllegalStateException when no state was set; otherwise it creates a new
            // subcomponent on each call.
            Preconditions.checkBuilderRequirement(initialState, LinkAccountPickerState.class);
            return new LinkAccountPickerSubcomponentImpl(componentImpl, initialState);
        }

        public LinkAccountPickerSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the NetworkingSaveToLinkVerification graph, with the same
     * require-state-then-build contract.
     */
    public static final class NetworkingSaveToLinkVerificationSubcomponentBuilder
            implements com.stripe.android.financialconnections.features.networkingsavetolinkverification.a_2.a_3 {
        public NetworkingSaveToLinkVerificationState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public NetworkingSaveToLinkVerificationSubcomponentBuilder a(NetworkingSaveToLinkVerificationState state) {
            // Rejects null immediately, through checkNotNull.
            initialState = (NetworkingSaveToLinkVerificationState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.networkingsavetolinkverification.a_2 build() {
            // Checks that a state was supplied before the subcomponent is created.
            Preconditions.checkBuilderRequirement(initialState, NetworkingSaveToLinkVerificationState.class);
            return new NetworkingSaveToLinkVerificationSubcomponentImpl(componentImpl, initialState);
        }

        public NetworkingSaveToLinkVerificationSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the NetworkingLinkVerification graph.
     */
    public static final class NetworkingLinkVerificationSubcomponentBuilder
            implements com.stripe.android.financialconnections.features.networkinglinkverification.a_2.a_3 {
        public NetworkingLinkVerificationState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public NetworkingLinkVerificationSubcomponentBuilder a(NetworkingLinkVerificationState state) {
            // Stores the non-null state and returns this builder, so calls can be chained.
            initialState = (NetworkingLinkVerificationState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.networkinglinkverification.a_2 build() {
            // Each successful call yields a separate subcomponent over the same root.
            Preconditions.checkBuilderRequirement(initialState, NetworkingLinkVerificationState.class);
            return new NetworkingLinkVerificationSubcomponentImpl(componentImpl, initialState);
        }

        public NetworkingLinkVerificationSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the NetworkingLinkLoginWarmup graph.
     */
    public static final class NetworkingLinkLoginWarmupSubcomponentBuilder
            implements com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2.a_3 {
        public NetworkingLinkLoginWarmupState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public NetworkingLinkLoginWarmupSubcomponentBuilder a(NetworkingLinkLoginWarmupState state) {
            // A null state fails here with a NullPointerException.
            initialState = (NetworkingLinkLoginWarmupState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.networkinglinkloginwarmup.a_2 build() {
            // A missing state fails here with an IllegalStateException.
            Preconditions.checkBuilderRequirement(initialState, NetworkingLinkLoginWarmupState.class);
            return new NetworkingLinkLoginWarmupSubcomponentImpl(componentImpl, initialState);
        }

        public NetworkingLinkLoginWarmupSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the NetworkingLinkSignup graph.
     */
    public static final class NetworkingLinkSignupSubcomponentBuilder
            implements com.stripe.android.financialconnections.features.networkinglinksignup.a_2.a_3 {
        public NetworkingLinkSignupState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public NetworkingLinkSignupSubcomponentBuilder a(NetworkingLinkSignupState state) {
            // Replaces any earlier state; only the last non-null value set before build is used.
            initialState = (NetworkingLinkSignupState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.networkinglinksignup.a_2 build() {
            // Checks the requirement, then hands the root and the state to a new subcomponent.
            Preconditions.checkBuilderRequirement(initialState, NetworkingLinkSignupState.class);
            return new NetworkingLinkSignupSubcomponentImpl(componentImpl, initialState);
        }

        public NetworkingLinkSignupSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the Reset graph.
     */
    public static final class ResetSubcomponentBuilder implements com.stripe.android.financialconnections.features.reset.a_2.a_3 {
        public ResetState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public ResetSubcomponentBuilder a(ResetState state) {
            // Stores the non-null state for the next build call.
            initialState = (ResetState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.reset.a_2 build() {
            // Throws if the state was never supplied.
            Preconditions.checkBuilderRequirement(initialState, ResetState.class);
            return new ResetSubcomponentImpl(componentImpl, initialState);
        }

        public ResetSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the AttachPayment graph.
     */
    public static final class AttachPaymentSubcomponentBuilder implements com.stripe.android.financialconnections.features.attachpayment.a_2.a_3 {
        public AttachPaymentState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public AttachPaymentSubcomponentBuilder a(AttachPaymentState state) {
            // A null state throws before anything is stored.
            initialState = (AttachPaymentState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.attachpayment.a_2 build() {
            // Builds a new subcomponent each time, all sharing the same root providers.
            Preconditions.checkBuilderRequirement(initialState, AttachPaymentState.class);
            return new AttachPaymentSubcomponentImpl(componentImpl, initialState);
        }

        public AttachPaymentSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the Success graph.
     */
    public static final class SuccessSubcomponentBuilder implements com.stripe.android.financialconnections.features.success.a_2.a_3 {
        public SuccessState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public SuccessSubcomponentBuilder a(SuccessState state) {
            // Stores the state after the null check.
            initialState = (SuccessState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.success.a_2 build() {
            // Requires that a was called first.
            Preconditions.checkBuilderRequirement(initialState, SuccessState.class);
            return new SuccessSubcomponentImpl(componentImpl, initialState);
        }

        public SuccessSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the PartnerAuth graph.
     */
    public static final class PartnerAuthSubcomponentBuilder implements com.stripe.android.financialconnections.features.partnerauth.a_2.a_3 {
        public PartnerAuthState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public PartnerAuthSubcomponentBuilder a(PartnerAuthState state) {
            // A null argument fails here; a non-null one replaces any earlier value.
            initialState = (PartnerAuthState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.partnerauth.a_2 build() {
            // Requires that a state was set, then creates the subcomponent.
            Preconditions.checkBuilderRequirement(initialState, PartnerAuthState.class);
            return new PartnerAuthSubcomponentImpl(componentImpl, initialState);
        }

        public PartnerAuthSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the ManualEntrySuccess graph.
     */
    public static final class ManualEntrySuccessSubcomponentBuilder implements com.stripe.android.financialconnections.features.manualentrysuccess.a_2.a_3 {
        public ManualEntrySuccessState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public ManualEntrySuccessSubcomponentBuilder a(ManualEntrySuccessState state) {
            // Stores the checked state and returns this builder.
            initialState = (ManualEntrySuccessState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.manualentrysuccess.a_2 build() {
            // Fails if no state was set; otherwise returns a new subcomponent.
            Preconditions.checkBuilderRequirement(initialState, ManualEntrySuccessState.class);
            return new ManualEntrySuccessSubcomponentImpl(componentImpl, initialState);
        }

        public ManualEntrySuccessSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the ManualEntry graph. It implements manualentry.b_2.a_2 rather than an a_2.a_3
     * interface.
     */
    public static final class ManualEntrySubcomponentBuilder implements com.stripe.android.financialconnections.features.manualentry.b_2.a_2 {
        public ManualEntryState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public ManualEntrySubcomponentBuilder a(ManualEntryState state) {
            // Null is rejected immediately.
            initialState = (ManualEntryState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.manualentry.b_2 build() {
            // Requires the state, then creates a new ManualEntry subcomponent.
            Preconditions.checkBuilderRequirement(initialState, ManualEntryState.class);
            return new ManualEntrySubcomponentImpl(componentImpl, initialState);
        }

        public ManualEntrySubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the AccountPicker graph.
     */
    public static final class AccountPickerSubcomponentBuilder implements com.stripe.android.financialconnections.features.accountpicker.a_2.a_3 {
        public AccountPickerState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public AccountPickerSubcomponentBuilder a(AccountPickerState state) {
            // Stores the non-null state.
            initialState = (AccountPickerState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.accountpicker.a_2 build() {
            // Throws an IllegalStateException if the state is missing.
            Preconditions.checkBuilderRequirement(initialState, AccountPickerState.class);
            return new AccountPickerSubcomponentImpl(componentImpl, initialState);
        }

        public AccountPickerSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the InstitutionPicker graph.
     */
    public static final class InstitutionPickerSubcomponentBuilder implements com.stripe.android.financialconnections.features.institutionpicker.a_2.a_3 {
        public InstitutionPickerState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public InstitutionPickerSubcomponentBuilder a(InstitutionPickerState state) {
            // A null argument throws; a second call replaces the first state.
            initialState = (InstitutionPickerState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.institutionpicker.a_2 build() {
            // Requires the state, then returns a fresh subcomponent bound to the root.
            Preconditions.checkBuilderRequirement(initialState, InstitutionPickerState.class);
            return new InstitutionPickerSubcomponentImpl(componentImpl, initialState);
        }

        public InstitutionPickerSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Builder for the Consent graph.
     */
    public static final class ConsentSubcomponentBuilder implements com.stripe.android.financialconnections.features.consent.a_2.a_3 {
        public ConsentState initialState;
        public final FinancialConnectionsSheetNativeComponentImpl componentImpl;

        @Override
        public ConsentSubcomponentBuilder a(ConsentState state) {
            // Rejects null and keeps the last value given.
            initialState = (ConsentState) Preconditions.checkNotNull(state);
            return this;
        }

        @Override
        public com.stripe.android.financialconnections.features.consent.a_2 build() {
            // Throws if a was never called; each successful call returns a new subcomponent.
            Preconditions.checkBuilderRequirement(initialState, ConsentState.class);
            return new ConsentSubcomponentImpl(componentImpl, initialState);
        }

        public ConsentSubcomponentBuilder(FinancialConnectionsSheetNativeComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Collects the inputs for one root component. The application, configuration and initial state
     * are required. The synchronize response may be left unset.
     */
    public static final class FinancialConnectionsSheetNativeComponentBuilder implements t0_2.a_2 {
        public SynchronizeSessionResponse synchronizeSessionResponse;
        public Application application;
        public FinancialConnectionsSheetNativeState initialState;
        public FinancialConnectionsSheet.Configuration configuration;

        @Override
        public t0_2 build() {
            // The three checks throw an IllegalStateException for the first missing input. The
            // application is checked first, then the initial state, then the configuration.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(initialState, FinancialConnectionsSheetNativeState.class);
            Preconditions.checkBuilderRequirement(configuration, FinancialConnectionsSheet.Configuration.class);
            // Creates new CoreModule and WorkContextModule objects on every build. Building twice
            // gives two independent roots, each with its own scoped instances, and both hold the
            // same inputs.
            return new FinancialConnectionsSheetNativeComponentImpl(new CoreModule(), new WorkContextModule(), synchronizeSessionResponse, application,
                    initialState, configuration);
        }

        @Override
        public FinancialConnectionsSheetNativeComponentBuilder a(Application application) {
            // A null application throws a NullPointerException here, before it can reach
            // InstanceFactory.create in initialize.
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public FinancialConnectionsSheetNativeComponentBuilder b(FinancialConnectionsSheet.Configuration configuration) {
            // The configuration is null-checked here because both the configuration field and
            // configurationProvider depend on it.
            this.configuration = (FinancialConnectionsSheet.Configuration) Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public FinancialConnectionsSheetNativeComponentBuilder d(FinancialConnectionsSheetNativeState state) {
            // Stores the non-null state that the root view model receives as its last argument.
            initialState = (FinancialConnectionsSheetNativeState) Preconditions.checkNotNull(state);
            return this;
        }

        // The synchronize response is optional, so it is stored without a null check.
        @Override
        public FinancialConnectionsSheetNativeComponentBuilder c(SynchronizeSessionResponse synchronizeSessionResponse) {
            this.synchronizeSessionResponse = synchronizeSessionResponse;
            return this;
        }

        /**
         * Starts with every input unset; each setter must be called, except c, before build.
         */
        public FinancialConnectionsSheetNativeComponentBuilder() {}
    }
}
