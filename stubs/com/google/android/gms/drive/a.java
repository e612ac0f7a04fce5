// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** The drive's entry point. */
public class a {

    public static final a h = new a();

    /** New, empty contents. */
    public PendingResult<g> a(GoogleApiClient client) {
        return new PendingResult<>(new g(new Status(true), new h()));
    }

}
