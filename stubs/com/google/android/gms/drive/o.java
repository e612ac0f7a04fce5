// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
package com.google.android.gms.drive;

/** A new file's metadata. */
public class o {

    final String title;

    o(String title) {
        this.title = title;
    }

}
