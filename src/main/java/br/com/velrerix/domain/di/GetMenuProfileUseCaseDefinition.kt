/*
 * Koin definition for GetMenuProfileUseCase, which takes the menu repository plus the
 * MenuItemNomenclatureProcessor, so that processor's own definition must be resolvable from the
 * same container.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.home.menu.GetMenuProfileUseCase
import br.com.velrerix.domain.usecase.home.menu.MenuItemNomenclatureProcessor
import org.koin.core.definition.Definition
import repositories.MenuRepository

internal val getMenuProfileUseCaseDefinition: Definition<GetMenuProfileUseCase> = {
    GetMenuProfileUseCase(
        get<MenuRepository>(),
        get<MenuItemNomenclatureProcessor>(),
    )
}
