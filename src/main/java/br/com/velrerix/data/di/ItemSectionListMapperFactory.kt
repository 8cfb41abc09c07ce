/*
 * Builds an ItemSectionListMapper whose inner ItemListMapper wraps the scope's ItemSectionMapper.
 */
package br.com.velrerix.data.di

import mapping.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import section.ItemSectionListMapper
import section.ItemSectionMapper

internal object ItemSectionListMapperFactory : Function2<Scope, ParametersHolder, ItemSectionListMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ItemSectionListMapper {
    // The ItemListMapper is created here on each call rather than resolved, while the
    // ItemSectionMapper inside it comes from Koin.
    return ItemSectionListMapper(ItemListMapper(scope.get<ItemSectionMapper>()))
  }
}
