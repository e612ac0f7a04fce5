// Stand-in for the cloud drive client library (see README): the drive is a local folder.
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
