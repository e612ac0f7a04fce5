// Stand-in for the cloud drive client library (see README): the drive is a local folder.
// There is no service to connect or sign in to, so the client holds nothing.
package com.google.android.gms.common.api;

/**
 * Concrete and empty here, while the library's GoogleApiClient is abstract and has connect and
 * disconnect.
 */
public class GoogleApiClient {
}
