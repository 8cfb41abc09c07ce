/*
 * Assembles an EventFeedMapper from the scope's ProfileListMapper and EventMapper.
 */
package br.com.velrerix.data.di

import event.EventFeedMapper
import event.EventMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileListMapper

internal object EventFeedMapperFactory : Function2<Scope, ParametersHolder, EventFeedMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EventFeedMapper {
    // Both come from scope.get, so whether they are shared or rebuilt depends on their own Koin
    // definitions.
    return EventFeedMapper(
      scope.get<ProfileListMapper>(),
      scope.get<EventMapper>(),
    )
  }
}
