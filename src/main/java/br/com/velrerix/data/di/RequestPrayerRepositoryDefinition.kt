/*
 * Koin definition that builds the request prayer repository from a scoped general service and a
 * new RequestPrayerMapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.repository.RequestPrayerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prayer.RequestPrayerMapper
import repository.RequestPrayerRepository

/**
 * Named arguments tie each dependency to its constructor parameter whatever the order.
 */
val RequestPrayerRepositoryDefinition: (Scope, ParametersHolder) -> RequestPrayerRepository = { scope, _ ->
    RequestPrayerRepositoryImpl(generalService = scope.get(), entityMapper = RequestPrayerMapper())
}
