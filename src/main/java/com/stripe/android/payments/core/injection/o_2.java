package com.stripe.android.payments.core.injection;

// Marker type that only selects a delegating constructor.
public abstract class o_2 {
}
