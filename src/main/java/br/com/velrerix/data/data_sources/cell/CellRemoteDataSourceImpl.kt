/*
 * Wraps CellService calls for cell lists, materials, members and memberships. Every method runs
 * inside safeApiCall and follows one pattern. A non-2xx status is thrown as HttpException, list
 * calls turn a missing body or objects list into an empty list, and single-object calls require a
 * body.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellDetailResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.network.util.safeApiCall
import retrofit2.HttpException
import cellmanagement.CellMemberUpdateRequest

class CellRemoteDataSourceImpl(private val service: CellService) {

    suspend fun getCellList(): Result<List<CellResponse>> = safeApiCall {
        val response = service.getCellList()
        if (!response.isSuccessful) throw HttpException(response)
        // A success with no body still gives an empty list, not an error.
        Result.Success(response.body()?.objects.orEmpty())
    }

    /** The material at its address (its resource uri). */
    suspend fun getCellMaterial(materialId: String): Result<CellMaterialResponse> = safeApiCall {
        // One leading slash is stripped, so "/a/b/" is requested as "a/b/"; a uri without one is
        // passed as is.
        val response = service.getCellMaterial(materialId.removePrefix("/"))
        if (!response.isSuccessful) throw HttpException(response)
        // Here and in the other single-object calls, a success with no body throws
        // NullPointerException inside the block.
        Result.Success(response.body()!!)
    }

    /** The cell's materials of a period (current, next, previous). */
    suspend fun getCellMaterials(cellId: Long, period: String): Result<List<CellMaterialResponse>> = safeApiCall {
        val response = service.getCellMaterials(cellId, period)
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()?.objects.orEmpty())
    }

    suspend fun updateCellMember(cellId: Int, request: CellMemberUpdateRequest): Result<CellMemberProfileResponse> = safeApiCall {
        val response = service.updateCellMember(cellId, request)
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()!!)
    }

    suspend fun deleteCellMembership(membershipId: Int): Result<Unit> = safeApiCall {
        val response = service.deleteCellMembership(membershipId)
        if (!response.isSuccessful) throw HttpException(response)
        // Only the status matters; any body is ignored and Unit is returned.
        Result.Success(Unit)
    }

    suspend fun getCell(cellId: Int): Result<CellDetailResponse> = safeApiCall {
        val response = service.getCell(cellId)
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()!!)
    }

    suspend fun getCellMemberProfiles(
        cellId: String, searchTerm: String, cellResourceUri: String, size: Long, page: Long, expand: Int
    ): Result<List<CellMemberProfileResponse>> = safeApiCall {
        // The arguments pass through unchanged and in the same order; this layer does no paging or
        // search handling of its own.
        val response = service.getCellMemberProfiles(cellId, searchTerm, cellResourceUri, size, page, expand)
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()?.objects.orEmpty())
    }

    suspend fun addCellMember(cellId: String, tertiaryGroupId: String, memberId: String): Result<CellMemberProfileResponse> = safeApiCall {
        // The new membership is posted as a map of the tertiary_group and member ids, both as
        // strings.
        val response = service.addCellMember(cellId, mapOf("tertiary_group" to tertiaryGroupId, "member" to memberId))
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()!!)
    }
}
