/*
 * Saving replaces the whole stored list, and reading returns it in saved order.
 */
package br.com.velrerix.data.data_sources.preach

/** The preach series filters the member chose, kept on the device. */
interface PreachLocalDataSource {
    fun saveFilters(filterList: List<String>)

    fun getFilters(): List<String>
}
