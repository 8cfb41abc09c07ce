/*
 * Provides an event adapter's DataSource and a setObserver hook taking a Country.
 */
package br.com.velrerix.presentation.event.adapters;

import data.DataSource;

import model.Country;

public interface EventAdapterCallbacks {
    DataSource getDataSource();

    void setObserver(Country event);
}
