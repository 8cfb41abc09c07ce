/*
 * Assembles a HomeSource from five sources in the scope, wrapping three in ItemListMapper and two
 * in MapperWrapper.
 */
package br.com.velrerix.data.di

import home.ChurchSource
import home.DetailSource
import home.EventSource
import home.GroupSource
import home.HomeSource
import home.LocalSource
import mapping.ItemListMapper
import mapping.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeSourceFactory : Function2<Scope, ParametersHolder, HomeSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): HomeSource {
    // Each source gets the adapter that its constructor slot takes; all five are resolved with
    // scope.get, so each needs its own definition.
    return HomeSource(
      ItemListMapper(scope.get<ChurchSource>()),
      MapperWrapper(scope.get<GroupSource>()),
      ItemListMapper(scope.get<EventSource>()),
      MapperWrapper(scope.get<DetailSource>()),
      ItemListMapper(scope.get<LocalSource>()),
    )
  }
}
