/*
 * Koin definition for GetMenuMoreUseCase; unlike the other menu definitions, its MenuRepository
 * and FeatureFlagRepository are the types imported from package u6.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.home.menu.GetMenuMoreUseCase
import org.koin.core.definition.Definition
import u6.FeatureFlagRepository
import u6.MenuRepository

internal val getMenuMoreUseCaseDefinition: Definition<GetMenuMoreUseCase> = {
    GetMenuMoreUseCase(
        get<MenuRepository>(),
        get<FeatureFlagRepository>(),
    )
}
