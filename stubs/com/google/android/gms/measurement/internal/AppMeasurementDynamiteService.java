// Stand-in for Google Play services' AppMeasurementDynamiteService, the measurement service a kind-27 handler holds.
package com.google.android.gms.measurement.internal;

public final class AppMeasurementDynamiteService {
}
