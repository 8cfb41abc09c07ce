/*
 * Wires the events and ticket screens with Koin: the event service and remote data source, one
 * repository assembled by hand from nested mappers, the user session, nine use cases and nine view
 * models. The service, the data source, the repository and the session are singles shared by every
 * screen. The use cases are factories made fresh for each request.
 */
package br.com.velrerix.presentation.di

import app.mapper.EventTicketEventMapper
import app.mapper.EventTicketMapper
import app.mapper.EventTransactionRequestMapper
import app.mapper.EventTransactionResponseMapper
import app.mapper.EventTransactionTicketAdditionalInfoMapper
import app.mapper.EventTransactionTicketMapper
import app.mapper.PaymentDataRequestMapper
import app.mapper.ThreeDSecureMapper
import app.service.ServiceFactory
import app.util.UserSession
import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.di.EventRemoteDataSourceDefinition
import br.com.velrerix.data.network.service.EventService
import br.com.velrerix.data.repository.EventRepositoryImpl
import br.com.velrerix.domain.di.UseCaseDefinition23
import br.com.velrerix.domain.di.UseCaseDefinition24
import br.com.velrerix.domain.di.UseCaseDefinition25
import br.com.velrerix.domain.di.UseCaseDefinition26
import br.com.velrerix.domain.di.UseCaseDefinition28
import br.com.velrerix.domain.di.UseCaseDefinition29
import br.com.velrerix.domain.di.UseCaseDefinition30
import br.com.velrerix.domain.di.UseCaseDefinition31
import br.com.velrerix.domain.di.UseCaseDefinition33
import mapper.ItemListMapper
import o3.NullableListMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.CellRepository

/** Events and tickets: the events home, calendar, filter, detail, ticket purchase and the member's tickets. */
val eventsModule = module {
    single { ServiceFactory.create(EventService::class.java) }
    single<EventRemoteDataSource>(definition = EventRemoteDataSourceDefinition)
    // EventRepositoryImpl is bound to the CellRepository type from the repositories package, so
    // anything asking for CellRepository receives this event repository.
    single<CellRepository> {
        EventRepositoryImpl(
            remoteDataSource = get(),
            transactionCreateRequestMapper = EventTransactionRequestMapper(
                ItemListMapper(EventTransactionTicketMapper(ItemListMapper(EventTransactionTicketAdditionalInfoMapper()))),
                PaymentDataRequestMapper()
            ),
            transactionResponseMapper = EventTransactionResponseMapper(
                NullableListMapper(EventTicketMapper()), EventTicketEventMapper(), ThreeDSecureMapper()
            ),
            ticketMapper = EventTicketMapper()
        )
    }
    // Koin registers the instance returned by getInstance instead of building its own, so injected
    // code and direct callers share it.
    single { UserSession.getInstance() }
    factory(definition = UseCaseDefinition23)
    factory(definition = UseCaseDefinition24)
    factory(definition = UseCaseDefinition25)
    factory(definition = UseCaseDefinition26)
    factory(definition = UseCaseDefinition28)
    factory(definition = UseCaseDefinition29)
    factory(definition = UseCaseDefinition30)
    factory(definition = UseCaseDefinition31)
    factory(definition = UseCaseDefinition33)
    viewModel(definition = EventHomeViewModelFactory)
    viewModel(definition = EventHighlightedViewModelFactory)
    viewModel(definition = EventListFragmentViewModelFactory)
    viewModel(definition = EventListPageViewModelFactory)
    viewModel(definition = EventListFilterViewModelFactory)
    viewModel(definition = EventCalendarViewModelFactory)
    viewModel(definition = EventDetailViewModelFactory)
    viewModel(definition = EventTransactionListViewModelFactory)
    viewModel(definition = EventTicketPurchaseViewModelFactory)
}
