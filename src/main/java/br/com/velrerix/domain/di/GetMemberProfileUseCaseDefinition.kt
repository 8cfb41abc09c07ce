/*
 * Koin definition that builds GetMemberProfileUseCase around the MemberProfileRepository that the
 * container resolves when the definition is invoked.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.member.GetMemberProfileUseCase
import org.koin.core.definition.Definition
import repositories.MemberProfileRepository

internal val getMemberProfileUseCaseDefinition: Definition<GetMemberProfileUseCase> = { GetMemberProfileUseCase(get<MemberProfileRepository>()) }
