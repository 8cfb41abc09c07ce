/*
 * Receives a tapped preach series with both of its positions, and supplies the series content
 * source.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_list;

import content.ContentSource;
import preach.PreachSeries;

public interface PreachSeriesListListener {

    void onPreachSeriesClicked(PreachSeries preachSeries, int position, int seriesPosition);

    ContentSource getPreachSeriesSource();
}
