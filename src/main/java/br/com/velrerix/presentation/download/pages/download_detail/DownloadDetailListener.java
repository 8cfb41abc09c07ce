/*
 * Asks the implementer whether a given Download may be downloaded.
 */
package br.com.velrerix.presentation.download.pages.download_detail;

import br.com.velrerix.domain.model.download.Download;

public interface DownloadDetailListener {

    boolean isDownloadAllowed(Download download);
}
