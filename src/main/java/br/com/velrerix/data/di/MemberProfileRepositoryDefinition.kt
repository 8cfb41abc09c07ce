/*
 * Koin definition that builds a MemberProfileRepositoryImpl from a remote data source, a composite
 * mapper assembled from smaller mappers, and separate request and response mappers. Only the
 * remote data source's argument comes from the scope. Every mapper is constructed directly, so
 * each invocation creates a whole new mapper tree.
 */
package br.com.velrerix.data.di

import profileinfo.MemberProfileInfoMapper
import br.com.velrerix.data.data_sources.member_profile.MemberProfileRemoteDataSourceImpl
import br.com.velrerix.data.repository.MemberProfileRepositoryImpl
import locationmapping.LocationAddressMapper
import locationmapping.LocationCityMapper
import memberprofilemapping.MemberProfileCompositeMapper
import memberprofilemapping.MemberProfileContactMapper
import memberprofilemapping.MemberProfileDocumentMapper
import memberprofilemapping.MemberProfileExtraMapper
import memberprofilemapping.MemberProfilePhoneMapper
import memberprofilemapping.MemberProfileRequestMapper
import memberprofilemapping.MemberProfileResponseMapper
import mapping.ItemListMapper
import mapping.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.MemberProfileRepository

internal object MemberProfileRepositoryDefinition : (Scope, ParametersHolder) -> MemberProfileRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MemberProfileRepository {
        // MemberProfileCompositeMapper takes six positional arguments: five sub-mappers in
        // MapperWrapper and the document mapper in ItemListMapper. The contact mapper receives two
        // separate MemberProfilePhoneMapper instances, one bare and one inside ItemListMapper.
        return MemberProfileRepositoryImpl(
            MemberProfileRemoteDataSourceImpl(scope.get()),
            MemberProfileCompositeMapper(
                MapperWrapper(LocationCityMapper()),
                MapperWrapper(LocationAddressMapper()),
                MapperWrapper(
                    MemberProfileContactMapper(
                        MemberProfilePhoneMapper(),
                        ItemListMapper(MemberProfilePhoneMapper())
                    )
                ),
                MapperWrapper(MemberProfileInfoMapper()),
                ItemListMapper(MemberProfileDocumentMapper()),
                MapperWrapper(MemberProfileExtraMapper())
            ),
            MemberProfileRequestMapper(),
            MemberProfileResponseMapper()
        )
    }
}
