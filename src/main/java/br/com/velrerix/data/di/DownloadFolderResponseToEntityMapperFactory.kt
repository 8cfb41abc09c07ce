/*
 * Supplies Koin with a DownloadFolderResponseToEntityMapper, which DownloadFolderMapperFactory
 * pulls from the scope.
 */
package br.com.velrerix.data.di

import downloadmapping.DownloadFolderResponseToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFolderResponseToEntityMapperFactory : Function2<Scope, ParametersHolder, DownloadFolderResponseToEntityMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadFolderResponseToEntityMapper {
    // No scope lookups or parameters are used, so this definition has no dependencies of its own.
    return DownloadFolderResponseToEntityMapper()
  }
}
