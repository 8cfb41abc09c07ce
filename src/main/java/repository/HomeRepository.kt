/*
 * Home content by HomeType; page is optional and defaults to null.
 */
package repository

import br.com.velrerix.data.network.model.home.HomeType
import model.HomeData

interface HomeRepository {
    suspend fun getHome(type: HomeType, page: Int? = null): HomeData
}
