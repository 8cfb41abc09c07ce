/*
 * Supplies an EventMapper with no dependencies, which EventFeedMapperFactory obtains through the
 * scope.
 */
package br.com.velrerix.data.di

import event.EventMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventMapperFactory : Function2<Scope, ParametersHolder, EventMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EventMapper {
    return EventMapper()
  }
}
