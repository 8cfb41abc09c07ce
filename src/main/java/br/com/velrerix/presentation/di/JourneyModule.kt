/*
 * Registers the journey trails in Koin. One service, mapper and repository are shared by all
 * consumers, while a trail repository and six use cases are rebuilt on each injection. View models
 * cover the available trails and the member's own trails. Two of the view models take a runtime
 * value that the screen must supply through parametersOf.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.JourneyRepositoryDefinition
import br.com.velrerix.data.network.service.JourneyService
import br.com.velrerix.domain.di.journeyTrailRepositoryDefinition
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.presentation.journey.screens.available_journey.AvailableJourneyViewModel
import br.com.velrerix.presentation.journey.screens.available_journey_detail.AvailableJourneyDetailViewModel
import br.com.velrerix.presentation.journey.screens.my_journey.MyJourneyViewModel
import br.com.velrerix.presentation.journey.screens.my_journey_detail.MyJourneyDetailViewModel
import ea.AvailableJourneyTrailUseCase
import journeymapping.JourneyTrailMapper
import journeyusecase.AbandonJourneyTrailUseCase
import journeyusecase.CompleteStepJourneyTrailUseCase
import journeyusecase.GetJourneyTrailDetailUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.JourneyRepository
import usecase.GetJourneyTrailUseCase
import usecase.StartJourneyTrailPlanUseCase

val journeyModule = module {
    single { ServiceFactory.create(JourneyService::class.java) }
    single { JourneyTrailMapper() }
    single<JourneyRepository>(definition = JourneyRepositoryDefinition)
    factory(definition = journeyTrailRepositoryDefinition)
    factory { AvailableJourneyTrailUseCase(get()) }
    factory { StartJourneyTrailPlanUseCase(get()) }
    factory { GetJourneyTrailUseCase(get()) }
    factory { GetJourneyTrailDetailUseCase(get()) }
    factory { CompleteStepJourneyTrailUseCase(get()) }
    factory { AbandonJourneyTrailUseCase(get()) }
    viewModel(definition = JourneyTrailViewModelDefinition)
    viewModel(definition = JourneyDetailViewModelFactoryDefinition)
    viewModel { AvailableJourneyViewModel(get()) }
    // The screen passes the trail with parametersOf; the parameter's type accepts a null trail.
    viewModel { (trail: AvailableJourneyTrail?) -> AvailableJourneyDetailViewModel(trail, get()) }
    viewModel { MyJourneyViewModel(get()) }
    // trailId must be given as a Long through parametersOf; the three remaining dependencies
    // resolve by type, and each use case among them is a fresh factory instance.
    viewModel { (trailId: Long) -> MyJourneyDetailViewModel(trailId, get(), get(), get()) }
}
