/*
 * Filters travel as plain strings and are saved and read as one whole list.
 */
package preachseries

/** The series filters the member saved: the series lists and the filter screen read and write them. */
interface PreachSeriesListRepository {
    fun saveFilters(filterList: List<String>)

    fun getFilters(): List<String>
}
