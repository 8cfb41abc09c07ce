/*
 * Gives an event list a DataSource getter and a setObserver hook taking a Country.
 */
package br.com.velrerix.presentation.event.adapters;

import data.DataSource;

import model.Country;

public interface EventListCallbacks {

    DataSource getDataSource();

    void setObserver(Country event);
}
