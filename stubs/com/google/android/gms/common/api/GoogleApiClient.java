// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
// There is no service to connect or sign in to, so the client holds nothing.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
