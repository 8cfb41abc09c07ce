/*
 * Koin definition that assembles a GetMenuDrawerUseCase from three resolved dependencies, passed
 * positionally in the order its constructor takes them.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.home.menu.GetHomeMenuUseCase
import br.com.velrerix.domain.usecase.home.menu.GetMenuDrawerUseCase
import br.com.velrerix.domain.usecase.home.menu.MenuItemNomenclatureProcessor
import org.koin.core.definition.Definition
import repository.FeatureFlagRepository
import repositories.MenuRepository

/**
 * Typed as GetHomeMenuUseCase, so callers of this definition see only that type, the same one
 * getMenuHomeUseCaseDefinition produces.
 */
internal val getMenuDrawerUseCaseDefinition: Definition<GetHomeMenuUseCase> = {
    GetMenuDrawerUseCase(
        get<MenuRepository>(),
        get<FeatureFlagRepository>(),
        get<MenuItemNomenclatureProcessor>(),
    )
}
