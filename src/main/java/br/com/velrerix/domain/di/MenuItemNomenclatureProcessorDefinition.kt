/*
 * Koin definition for MenuItemNomenclatureProcessor, built from GetNomenclatureValueUseCase; the
 * drawer and profile menu definitions resolve this processor in turn, forming a dependency chain.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.home.menu.MenuItemNomenclatureProcessor
import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import org.koin.core.definition.Definition

internal val menuItemNomenclatureProcessorDefinition: Definition<MenuItemNomenclatureProcessor> = { MenuItemNomenclatureProcessor(get<GetNomenclatureValueUseCase>()) }
