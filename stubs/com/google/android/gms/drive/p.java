// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.drive;

/** Builds an o. */
public class p {

    private String title;

    public p a(String title) {
        this.title = title;
        return this;
    }

    public o a() {
        return new o(title);
    }

}
