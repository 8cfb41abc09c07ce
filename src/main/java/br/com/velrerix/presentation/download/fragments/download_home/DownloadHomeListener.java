/*
 * Two no-argument callbacks, onRefresh and onRetry, for download home actions.
 */
package br.com.velrerix.presentation.download.fragments.download_home;

public interface DownloadHomeListener {

    void onRefresh();

    void onRetry();
}
