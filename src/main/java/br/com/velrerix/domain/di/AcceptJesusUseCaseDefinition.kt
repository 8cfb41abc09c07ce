/*
 * Koin definition that builds AcceptJesusUseCase, resolving its acceptJesusRepository argument
 * from the container through get().
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import v6.AcceptJesusUseCase

internal val AcceptJesusUseCaseDefinition: Definition<AcceptJesusUseCase> = { AcceptJesusUseCase(acceptJesusRepository = get()) }
