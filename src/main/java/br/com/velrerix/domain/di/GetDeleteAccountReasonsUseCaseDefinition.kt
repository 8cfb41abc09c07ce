package br.com.velrerix.domain.di

import usecase.GetDeleteAccountReasonsUseCase
import org.koin.core.definition.Definition

/**
 * Renaming repository in the constructor breaks this named argument.
 */
internal val getDeleteAccountReasonsUseCaseDefinition: Definition<GetDeleteAccountReasonsUseCase> = {
    GetDeleteAccountReasonsUseCase(repository = get())
}
