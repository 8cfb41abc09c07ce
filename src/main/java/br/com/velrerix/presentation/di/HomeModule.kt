/*
 * Registers the home's services, repositories, use cases and view models in Koin. Koin builds each
 * one lazily on first request, so the order of the lines does not matter. Services, mappers and
 * most repositories are single, one instance shared by every consumer. Use cases and the
 * feature-flag and app-update repositories are factory, rebuilt on each injection. View models are
 * scoped to the screen that asks for them, and every get() resolves a constructor parameter by its
 * type from the modules loaded into the same container.
 */
package br.com.velrerix.presentation.di

import android.content.Context
import app.service.ServiceFactory
import br.com.velrerix.data.di.FeatureFlagRepositoryDefinition
import br.com.velrerix.data.network.service.FeatureFlagService
import br.com.velrerix.domain.di.AppUpdateRepositoryDefinition
import br.com.velrerix.domain.di.getMenuDrawerUseCaseDefinition
import br.com.velrerix.domain.di.getMenuHomeUseCaseDefinition
import br.com.velrerix.domain.di.homeMenuAltQualifier
import br.com.velrerix.domain.di.homeMenuQualifier
import br.com.velrerix.domain.di.menuItemNomenclatureProcessorDefinition
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import repository.FeatureFlagRepository
import br.com.velrerix.data.data_sources.home.main.HomeRemoteDataSource
import br.com.velrerix.data.data_sources.home.main.HomeRemoteDataSourceImpl
import br.com.velrerix.data.di.HomeRepositoryDefinition
import br.com.velrerix.data.di.ShareRepositoryDefinition
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.service.ShareService
import br.com.velrerix.domain.di.AppSettingsRepositoryDefinition
import br.com.velrerix.domain.di.UseCaseDefinition2
import br.com.velrerix.domain.usecase.home.GetHomeShortcutsUseCase
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.pro.components.shortcuts.ShortcutsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preach.PreachResponseToEntityMapper
import repository.HomeRepository
import repository.ShareRepository

/** The home: its page, shortcuts and the share of the donation page; the starter home's menus and feature flags. */
val homeModule = module {
    single { ServiceFactory.create(GeneralService::class.java) }
    single { ServiceFactory.create(ShareService::class.java) }
    single { PreachResponseToEntityMapper() }
    single<HomeRepository>(definition = HomeRepositoryDefinition)
    // The data source's only dependency comes from get(), matched by the type of its constructor
    // parameter.
    single<HomeRemoteDataSource> { HomeRemoteDataSourceImpl(get()) }
    single<ShareRepository>(definition = ShareRepositoryDefinition)
    single(definition = AppSettingsRepositoryDefinition)
    factory(definition = UseCaseDefinition2)
    factory { UpdateUserUseCase() }
    factory { GetHomeShortcutsUseCase(get()) }
    viewModel(definition = HomeProViewModelDefinition)
    viewModel { ShortcutsViewModel(get()) }
    single { ServiceFactory.create(FeatureFlagService::class.java) }
    factory<FeatureFlagRepository>(definition = FeatureFlagRepositoryDefinition)
    factory(definition = menuItemNomenclatureProcessorDefinition)
    // Both menu use cases are keyed by a qualifier, so a consumer must request them with that same
    // qualifier; an unqualified get() does not reach them.
    factory(homeMenuQualifier, definition = getMenuHomeUseCaseDefinition)
    factory(homeMenuAltQualifier, definition = getMenuDrawerUseCaseDefinition)
    // Needs a Context registered at Koin startup; as a factory, each consumer gets a new update
    // manager.
    factory { AppUpdateManagerFactory.create(get<Context>()) }
    factory(definition = AppUpdateRepositoryDefinition)
    viewModel(definition = HomeStarterViewModelDefinition)
    // Here this is the resolving scope and it carries the parameters the caller passed with
    // parametersOf; both are handed on unchanged to the factory function.
    viewModel { HomeProRadioViewModelFactory.invoke(this, it) }
}
