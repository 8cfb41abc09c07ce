/*
 * Koin definition producing a GetMenuHomeUseCase that depends only on MenuRepository and is
 * exposed through the shared GetHomeMenuUseCase type rather than its concrete class.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.home.menu.GetHomeMenuUseCase
import br.com.velrerix.domain.usecase.home.menu.GetMenuHomeUseCase
import org.koin.core.definition.Definition
import repositories.MenuRepository

internal val getMenuHomeUseCaseDefinition: Definition<GetHomeMenuUseCase> = { GetMenuHomeUseCase(get<MenuRepository>()) }
