// Stand-in for Play services' ConnectionResult: the outcome of connecting to Play services (a type only).
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
