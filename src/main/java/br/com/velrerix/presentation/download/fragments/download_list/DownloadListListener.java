/*
 * Supplies a download list's DataSource, decides per download and list model whether selection is
 * allowed, and receives removals.
 */
package br.com.velrerix.presentation.download.fragments.download_list;

import br.com.velrerix.domain.model.download.Download;

import data.DataSource;

public interface DownloadListListener {
    DataSource getDataSource();
    boolean canSelect(Download download, DownloadListModel listModel);
    void onDownloadRemoved(Download download);
}
