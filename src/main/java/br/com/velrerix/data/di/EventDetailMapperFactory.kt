/*
 * Assembles an EventDetailMapper from a ProfileMapper and an EventListMapper, both looked up in
 * the calling scope.
 */
package br.com.velrerix.data.di

import event.EventDetailMapper
import event.EventListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileMapper

internal object EventDetailMapperFactory : Function2<Scope, ParametersHolder, EventDetailMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EventDetailMapper {
    // Either lookup throws if its type has no Koin definition.
    return EventDetailMapper(
      scope.get<ProfileMapper>(),
      scope.get<EventListMapper>(),
    )
  }
}
