package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.domain.di.UseCaseDefinition32
import br.com.velrerix.domain.repository.CellManagementRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cellModule = module {
    single { ServiceFactory.create(CellService::class.java) }
    single<CellManagementRepository> { CellManagementRepositoryImpl(CellMeetingRemoteDataSourceImpl(get())) }
    factory(definition = UseCaseDefinition32)
    viewModel(definition = ReportCellMeetingCancelViewModelDefinition)
}
