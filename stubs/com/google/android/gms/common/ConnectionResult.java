// Stand-in for Play services' ConnectionResult (no Play services here): why a connection failed.
package com.google.android.gms.common;

/**
 * Empty, unlike Play services' class, which carries an error code.
 */
public class ConnectionResult {
}
