/*
 * Assembles a DownloadFolderMapper from two mappers resolved in the calling Koin scope.
 */
package br.com.velrerix.data.di

import download.CountryListMapper
import download.DownloadFolderMapper
import downloadmapping.DownloadFolderResponseToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFolderMapperFactory : Function2<Scope, ParametersHolder, DownloadFolderMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadFolderMapper {
    // Both dependencies come from scope.get, so Koin must hold definitions for CountryListMapper
    // and DownloadFolderResponseToEntityMapper, or resolution fails at this call.
    return DownloadFolderMapper(
      scope.get<CountryListMapper>(),
      scope.get<DownloadFolderResponseToEntityMapper>(),
    )
  }
}
