/*
 * Builds an EventCoverListMapper on top of the EventCoverMapper registered in the same Koin scope.
 */
package br.com.velrerix.data.di

import event.EventCoverListMapper
import event.EventCoverMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventCoverListMapperFactory : Function2<Scope, ParametersHolder, EventCoverListMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EventCoverListMapper {
    // If no EventCoverMapper definition is reachable from this scope, scope.get throws here.
    return EventCoverListMapper(
      scope.get<EventCoverMapper>()
    )
  }
}
