// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.drive;

/** A new file's metadata. */
public class o {

    final String title;

    o(String title) {
        this.title = title;
    }

}
