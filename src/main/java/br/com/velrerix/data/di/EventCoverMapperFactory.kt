/*
 * Supplies a dependency-free EventCoverMapper, which EventCoverListMapperFactory then resolves
 * from the scope.
 */
package br.com.velrerix.data.di

import event.EventCoverMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventCoverMapperFactory : Function2<Scope, ParametersHolder, EventCoverMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EventCoverMapper {
    // Each call constructs a new instance.
    return EventCoverMapper()
  }
}
