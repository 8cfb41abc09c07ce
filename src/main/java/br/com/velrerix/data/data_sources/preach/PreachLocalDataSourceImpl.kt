/*
 * Saving joins the list with newlines under one session key, and reading splits it back and drops
 * empty entries. For example, ["A","B"] is stored as "A\nB" and read back as ["A","B"].
 */
package br.com.velrerix.data.data_sources.preach

import app.util.UserSession

/** Keeps the filters in the session, one per line. */
class PreachLocalDataSourceImpl : PreachLocalDataSource {
    override fun saveFilters(filterList: List<String>) {
        UserSession.getInstance().putString(FILTERS_KEY, filterList.joinToString("\n"))
    }

    /**
     * With nothing saved, the default "" splits into one empty string, which the filter removes,
     * so the result is an empty list.
     */
    override fun getFilters(): List<String> =
        UserSession.getInstance().getString(FILTERS_KEY, "").split("\n").filter { it.isNotEmpty() }

    private companion object {
        const val FILTERS_KEY = "br.com.velrerix.preach_series_filters"
    }
}
