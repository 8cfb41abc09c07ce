package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.kids.KidsRemoteDataSourceImpl
import br.com.velrerix.data.mapper.CheckInEntityToRequestMapper
import br.com.velrerix.data.mapper.CheckInResponseToEntityMapper
import br.com.velrerix.data.mapper.CheckoutEntityToRequestMapper
import br.com.velrerix.data.mapper.CheckoutResponseToEntityMapper
import br.com.velrerix.data.mapper.ClassroomResponseToEntityMapper
import br.com.velrerix.data.mapper.GuardianEntityToRequestMapper
import br.com.velrerix.data.mapper.GuardianResponseToEntityMapper
import br.com.velrerix.data.mapper.KidCheckoutResponseToEntityMapper
import br.com.velrerix.data.mapper.KidEntityToRequestMapper
import br.com.velrerix.data.mapper.KidResponseToEntityMapper
import br.com.velrerix.data.mapper.KidsNotificationResponseToEntityMapper
import br.com.velrerix.data.mapper.KidsReservationResponseToEntityMapper
import br.com.velrerix.data.mapper.RelativeEntityToRequestMapper
import br.com.velrerix.data.mapper.RelativesEntityToRequestMapper
import br.com.velrerix.data.mapper.ReservationEntityToRequestMapper
import br.com.velrerix.data.repository.KidsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import u6.KidsRepository
import y3.DeleteAccountReasonPagedListToEntityMapper

/**
 * Only the service comes from the scope; the mappers are built here. Named arguments keep the many
 * same-shaped mappers from being swapped silently if the constructor order changes.
 */
val KidsRepositoryDefinition: (Scope, ParametersHolder) -> KidsRepository = { scope, _ ->
    val classroomMapper = ClassroomResponseToEntityMapper()
    val guardianMapper = GuardianEntityToRequestMapper()
    val kidMapper = KidResponseToEntityMapper(GuardianResponseToEntityMapper(), classroomMapper)
    val reservationMapper = KidsReservationResponseToEntityMapper(kidMapper, classroomMapper)
    KidsRepositoryImpl(
        kidsRemoteDataSource = KidsRemoteDataSourceImpl(kidsService = scope.get()),
        kidResponseListToEntityListMapper = DeleteAccountReasonPagedListToEntityMapper(kidMapper),
        kidsNotificationResponseListToEntityListMapper = DeleteAccountReasonPagedListToEntityMapper(KidsNotificationResponseToEntityMapper()),
        kidEntityToRequestMapper = KidEntityToRequestMapper(guardianMapper),
        kidResponseToEntityMapper = kidMapper,
        guardianResponseToEntityMapper = GuardianResponseToEntityMapper(),
        guardianEntityToRequestMapper = guardianMapper,
        relativesEntityToRequestMapper = RelativesEntityToRequestMapper(),
        relativesEntityToRequestDeleteMapper = RelativeEntityToRequestMapper(),
        reservationEntityToRequestMapper = ReservationEntityToRequestMapper(),
        checkInEntityToRequestMapper = CheckInEntityToRequestMapper(),
        checkoutEntityToRequestMapper = CheckoutEntityToRequestMapper(),
        kidsReservationResponseListToEntityMapper = DeleteAccountReasonPagedListToEntityMapper(reservationMapper),
        checkInResponseToEntityMapper = CheckInResponseToEntityMapper(),
        kidCheckoutResponseToEntityMapper = DeleteAccountReasonPagedListToEntityMapper(KidCheckoutResponseToEntityMapper(reservationMapper)),
        checkoutResponseToEntityMapper = CheckoutResponseToEntityMapper()
    )
}
