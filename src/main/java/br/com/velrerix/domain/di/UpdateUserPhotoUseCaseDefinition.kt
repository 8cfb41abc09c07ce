package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UpdateUserPhotoUseCase
import org.koin.core.definition.Definition
import repository.UserRepository

/**
 * Shares the UserRepository binding with the other user use cases.
 */
internal val updateUserPhotoUseCaseDefinition: Definition<UpdateUserPhotoUseCase> = { UpdateUserPhotoUseCase(get<UserRepository>()) }
