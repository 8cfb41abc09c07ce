/*
 * Supplies a dependency-free ItemDetailMapper that ItemSectionMapperFactory passes straight into
 * ItemSectionMapper.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import section.ItemDetailMapper

internal object ItemDetailMapperFactory : Function2<Scope, ParametersHolder, ItemDetailMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ItemDetailMapper {
    // The scope and parameters are ignored.
    return ItemDetailMapper()
  }
}
