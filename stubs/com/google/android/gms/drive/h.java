// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/** A file's contents: collects the bytes written to it. */
public class h {

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public OutputStream b() {
        return bytes;
    }

}
