/*
 * Supplies a dependency-free ItemCoverMapper, which ItemSectionMapperFactory wraps in an
 * ItemListMapper.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import section.ItemCoverMapper

internal object ItemCoverMapperFactory : Function2<Scope, ParametersHolder, ItemCoverMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ItemCoverMapper {
    // Each call constructs a new instance.
    return ItemCoverMapper()
  }
}
