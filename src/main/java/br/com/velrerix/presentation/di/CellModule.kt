/*
 * Registers with Koin what the cell-management screens need: the cell and nomenclature services
 * built by ServiceFactory, one repository over two remote data sources, the use cases and the view
 * models. A single is shared for the app's life, a factory gives a new instance on every request,
 * and viewModel entries follow their screens. Koin resolves each get() by type only when an
 * instance is built, so the order of the entries does not matter.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.data.di.NomenclatureRepositoryDefinition
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.network.service.NomenclatureService
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.domain.di.CellManagementUseCaseADefinition
import br.com.velrerix.domain.di.CellManagementUseCaseBDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseCDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseDDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseEDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseFDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseGDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseHDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseIDefinition
import br.com.velrerix.domain.di.CellManagementUseCaseJDefinition
import br.com.velrerix.domain.di.AddNewMemberToCellUseCaseDefinition
import br.com.velrerix.domain.di.GetNomenclatureValueUseCaseDefinition
import br.com.velrerix.domain.di.RefreshNomenclatureUseCaseDefinition
import br.com.velrerix.domain.di.UseCaseDefinition32
import br.com.velrerix.domain.repository.CellManagementRepository
import cellmanagement.CellDashboardUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cellModule = module {
    single { ServiceFactory.create(CellService::class.java) }
    single { ServiceFactory.create(NomenclatureService::class.java) }
    // The repository is bound to the CellManagementRepository interface, so everything that asks
    // for that type gets this one shared instance.
    single<CellManagementRepository> { CellManagementRepositoryImpl(CellRemoteDataSourceImpl(get()), CellMeetingRemoteDataSourceImpl(get())) }
    single(definition = NomenclatureRepositoryDefinition)
    factory(definition = UseCaseDefinition32)
    // CellDashboardUseCase is a factory, so each search view model gets its own.
    factory { CellDashboardUseCase(get()) }
    factory(definition = RefreshNomenclatureUseCaseDefinition)
    factory(definition = GetNomenclatureValueUseCaseDefinition)
    viewModel(definition = ReportCellMeetingCancelViewModelDefinition)
    viewModel(definition = DashboardCellViewModelDefinition)
    factory(definition = CellManagementUseCaseADefinition)
    factory(definition = CellManagementUseCaseBDefinition)
    factory(definition = CellManagementUseCaseCDefinition)
    viewModel(definition = ReportCellMeetingViewModelDefinition)
    factory(definition = CellManagementUseCaseDDefinition)
    factory(definition = CellManagementUseCaseEDefinition)
    factory(definition = CellManagementUseCaseFDefinition)
    factory(definition = CellManagementUseCaseGDefinition)
    // ReportCellMeetingRegisterViewModel's constructor takes use cases D, E, F and G, all
    // registered above as factories, so each view model gets fresh instances.
    viewModel(definition = ReportCellMeetingRegisterViewModelDefinition)
    factory(definition = CellManagementUseCaseHDefinition)
    // The add-member view model needs AddNewMemberToCellUseCase, and the search view model needs
    // CellDashboardUseCase and use case H, all registered in this module.
    factory(definition = AddNewMemberToCellUseCaseDefinition)
    // These two view models take their parameters from the screen. Both activities pass a member
    // status and the meeting through parametersOf, and that reaches the factory here as it.
    viewModel { ReportCellMeetingRegisterSearchMemberViewModelFactory.invoke(this, it) }
    viewModel { ReportCellMeetingRegisterAddMemberViewModelFactory.invoke(this, it) }
    viewModel(definition = ReportCellMeetingDetailViewModelDefinition)
    factory(definition = CellManagementUseCaseIDefinition)
    viewModel(definition = MaterialCellDetailViewModelDefinition)
    factory(definition = CellManagementUseCaseJDefinition)
    viewModel(definition = MaterialCellViewModelDefinition)
}
