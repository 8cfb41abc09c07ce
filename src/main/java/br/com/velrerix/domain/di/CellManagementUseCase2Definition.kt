/*
 * Koin definition that creates CellManagementUseCase2, with its only constructor argument looked
 * up through get().
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import w6.CellManagementUseCase2

internal val CellManagementUseCase2Definition: Definition<CellManagementUseCase2> = { CellManagementUseCase2(get()) }
