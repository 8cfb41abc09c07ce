/*
 * Supplies a dependency-free ProfileListMapper, which EventFeedMapperFactory resolves from the
 * scope.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileListMapper

internal object ProfileListMapperFactory : Function2<Scope, ParametersHolder, ProfileListMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileListMapper {
    // Both arguments are ignored.
    return ProfileListMapper()
  }
}
