/*
 * Koin module declaring EmailChangeRepository as a single, so one instance is shared.
 */
package br.com.velrerix.domain.di

import android.content.Context
import org.koin.dsl.module
import t7.EmailChangeRepository

internal val validatorModules = module {
    // Resolves android.content.Context, so a Context definition must exist in the container before
    // this single is first created.
    single { EmailChangeRepository(get<Context>()) }
}
