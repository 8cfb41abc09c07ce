/*
 * Registers the member profile in Koin. Each backend service is a single, and every repository is
 * a single built over its service, either through a definition value or with its data source
 * created inline. Use cases are factories, so every consumer gets new instances, and view models
 * are tied to their screen. Lookups go by type, so which repository a use case receives depends
 * only on its constructor's parameter types.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.data_sources.member_profile.MemberProfileRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.profile.ProfileFlowRemoteDataSourceImpl
import br.com.velrerix.data.di.LocationRepositoryDefinition
import br.com.velrerix.data.di.MenuRepositoryDefinition
import br.com.velrerix.data.di.TertiaryGroupRepositoryDefinition
import br.com.velrerix.data.network.service.LocationService
import br.com.velrerix.data.network.service.MemberDocumentService
import br.com.velrerix.data.network.service.MemberProfileService
import br.com.velrerix.data.network.service.TertiaryGroupService
import br.com.velrerix.data.repository.MemberProfileRepositoryImpl
import br.com.velrerix.data.repository.ProfileFlowRepositoryImpl
import br.com.velrerix.domain.di.CreateDocumentFileUseCaseDefinition
import br.com.velrerix.domain.di.GetLocationsUseCaseDefinition
import br.com.velrerix.domain.di.GetMemberDocumentsUseCaseDefinition
import br.com.velrerix.domain.di.SearchLocationsUseCaseDefinition
import br.com.velrerix.domain.di.UpdateDocumentFileUseCaseDefinition
import br.com.velrerix.domain.di.UpdateMemberProfileUseCaseDefinition
import br.com.velrerix.domain.di.getMemberProfileUseCaseDefinition
import br.com.velrerix.domain.di.getMenuProfileUseCaseDefinition
import br.com.velrerix.domain.di.locationUseCaseDefinition
import br.com.velrerix.domain.di.getProfileFlowUseCaseDefinition
import br.com.velrerix.domain.di.searchTertiaryGroupsUseCaseDefinition
import br.com.velrerix.domain.di.unlinkUserFlowUseCaseDefinition
import br.com.velrerix.domain.di.unlinkUserUseCaseDefinition
import br.com.velrerix.domain.di.updateUserPhotoUseCaseDefinition
import br.com.velrerix.domain.usecase.profile.ProfileUpdater
import br.com.velrerix.presentation.profile.ProfileViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import g7.ValidateCpfUseCase
import org.koin.dsl.module
import repositories.LocationRepository
import repositories.MemberProfileRepository
import repositories.MenuRepository
import repositories.ReportRepository
import repository.ProfileFlowRepository

/**
 * The profile: the profile tab and menu, the member's photo, the member's record and its sections, its confirmation,
 * the choice of the member's group; the flow of each section filled step by step, with the member's documents and
 * the places an address or a birth is in.
 */
val profileModule = module {
    single { ServiceFactory.create(MemberProfileService::class.java) }
    single { ServiceFactory.create(MemberDocumentService::class.java) }
    single<MenuRepository>(definition = MenuRepositoryDefinition)
    // The data sources are constructed inline inside their repositories, so they are not Koin
    // definitions; get() here resolves each data source's dependency by its parameter type.
    single<MemberProfileRepository> { MemberProfileRepositoryImpl(MemberProfileRemoteDataSourceImpl(get())) }
    single<ProfileFlowRepository> { ProfileFlowRepositoryImpl(ProfileFlowRemoteDataSourceImpl(get())) }
    factory(definition = getMenuProfileUseCaseDefinition)
    // ProfileUpdater takes no dependencies; as a factory, each consumer gets its own instance.
    factory { ProfileUpdater() }
    factory(definition = updateUserPhotoUseCaseDefinition)
    factory(definition = getMemberProfileUseCaseDefinition)
    factory(definition = getProfileFlowUseCaseDefinition)
    factory(definition = unlinkUserUseCaseDefinition)
    factory(definition = unlinkUserFlowUseCaseDefinition)
    // androidApplication() requires the context passed at Koin startup to be the Application; the
    // other four dependencies resolve by type.
    viewModel { ProfileViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel(definition = ProfileMenuViewModelDefinition)
    viewModel(definition = ProfileHomeViewModelDefinition)
    viewModel(definition = ConfirmProfileViewModelDefinition)
    single { ServiceFactory.create(TertiaryGroupService::class.java) }
    // Keyed as ReportRepository, so consumers must request that type rather than a tertiary-group
    // type.
    single<ReportRepository>(definition = TertiaryGroupRepositoryDefinition)
    factory(definition = searchTertiaryGroupsUseCaseDefinition)
    // Registered from a view model definition value, so its key is that definition's return type.
    viewModel(definition = ChooseTertiaryGroupViewModelFactory)
    // The location service and repository follow the same single-instance rule, so every location
    // use case below shares one repository.
    single { ServiceFactory.create(LocationService::class.java) }
    single<LocationRepository>(definition = LocationRepositoryDefinition)
    factory(definition = locationUseCaseDefinition)
    factory(definition = GetLocationsUseCaseDefinition)
    factory(definition = SearchLocationsUseCaseDefinition)
    factory(definition = UpdateMemberProfileUseCaseDefinition)
    factory(definition = CreateDocumentFileUseCaseDefinition)
    factory(definition = UpdateDocumentFileUseCaseDefinition)
    factory(definition = GetMemberDocumentsUseCaseDefinition)
    // ValidateCpfUseCase takes no dependencies; the factory still gives each consumer a fresh
    // instance.
    factory { ValidateCpfUseCase() }
    // Although the flow view model comes last, Koin resolves lazily, so it may depend on any
    // definition above regardless of order.
    viewModel(definition = ProfileFlowViewModelDefinition)
}
