// Stand-in for Google Play services' S_2, the event-listener proxy a kind-27 handler holds.
package com.google.android.gms.internal.measurement;

public interface S_2 {
}
