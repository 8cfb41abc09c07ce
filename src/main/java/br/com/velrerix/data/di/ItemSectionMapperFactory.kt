/*
 * Assembles an ItemSectionMapper from the scope's ItemCoverMapper, wrapped in a new
 * ItemListMapper, and its ItemDetailMapper.
 */
package br.com.velrerix.data.di

import mapping.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import section.ItemCoverMapper
import section.ItemDetailMapper
import section.ItemSectionMapper

internal object ItemSectionMapperFactory : Function2<Scope, ParametersHolder, ItemSectionMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ItemSectionMapper {
    // The cover mapper is wrapped and the detail mapper passed unwrapped, because the constructor
    // takes them in those two forms.
    return ItemSectionMapper(
      ItemListMapper(scope.get<ItemCoverMapper>()),
      scope.get<ItemDetailMapper>(),
    )
  }
}
