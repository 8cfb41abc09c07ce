/*
 * Names two Koin qualifiers so that two bindings of one type can coexist.
 */
package br.com.velrerix.domain.di

import org.koin.core.qualifier.named

/** The home's own menu and its alternative one, both bound as GetHomeMenuUseCase. */
val homeMenuQualifier = named("homeMenu")
val homeMenuAltQualifier = named("homeMenuAlt")
