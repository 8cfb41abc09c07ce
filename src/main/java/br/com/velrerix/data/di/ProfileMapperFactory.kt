/*
 * Supplies a dependency-free ProfileMapper, resolved from the scope by EventDetailMapperFactory.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileMapper

internal object ProfileMapperFactory : Function2<Scope, ParametersHolder, ProfileMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileMapper {
    return ProfileMapper()
  }
}
