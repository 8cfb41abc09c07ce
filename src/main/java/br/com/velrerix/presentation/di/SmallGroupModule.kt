/*
 * Registers small groups in Koin. One service, mapper and repository are shared by all consumers.
 * Five use cases for listing, joining and leaving groups are built on each injection, and one view
 * model serves the screen.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.SmallGroupRepositoryDefinition
import br.com.velrerix.data.network.service.SmallGroupService
import br.com.velrerix.presentation.smallgroup.screen.SmallGroupsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.SmallGroupRepository
import smallgroupmapping.ModelMapper
import usecase.AssociateSmallGroupUseCase
import usecase.DisassociateSmallGroupUseCase
import usecase.GetApprovedSmallGroupsUseCase
import usecase.GetAvailableSmallGroupsUseCase
import usecase.GetPendingSmallGroupsUseCase

val smallGroupModule = module {
    single { ServiceFactory.create(SmallGroupService::class.java) }
    single { ModelMapper() }
    single<SmallGroupRepository>(definition = SmallGroupRepositoryDefinition)
    factory { GetAvailableSmallGroupsUseCase(get()) }
    factory { GetPendingSmallGroupsUseCase(get()) }
    factory { GetApprovedSmallGroupsUseCase(get()) }
    factory { AssociateSmallGroupUseCase(get()) }
    factory { DisassociateSmallGroupUseCase(get()) }
    // The five get() calls are matched by the constructor's parameter types; wherever that type is
    // a use case, the view model receives a new factory instance.
    viewModel { SmallGroupsViewModel(get(), get(), get(), get(), get()) }
}
