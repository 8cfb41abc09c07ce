/*
 * Empty type; passing null for it selects LinkAnalyticsSubcomponentBuilder's delegating
 * constructor.
 */
package com.stripe.android.paymentsheet.flowcontroller;

public abstract class ConfigMarkerD {}
