/*
 * Holds the tag string that the classes here pass to their Log calls.
 */
package jp.quatenex.camera.party;

public class AppConstants {

    public static String logTag = "QuickCamera";

}
