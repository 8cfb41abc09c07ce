/*
 * Supplies a dependency-free EventListMapper, which EventDetailMapperFactory resolves from the
 * scope.
 */
package br.com.velrerix.data.di

import event.EventListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventListMapperFactory : Function2<Scope, ParametersHolder, EventListMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EventListMapper {
    // The arguments are unused, giving a new instance per call.
    return EventListMapper()
  }
}
