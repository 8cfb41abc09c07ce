/*
 * Hands the preach id to the repository and returns its result unchanged.
 */
package preach

import repositories.PreachRepository

class GetPreachDetailUseCase(private val repository: PreachRepository) {
    operator fun invoke(preachId: Int) = repository.getPreachDetail(preachId)
}
