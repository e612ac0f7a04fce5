/*
 * main runs the nested Launch class through JUnitCore so that RobolectricTestRunner builds the
 * Android environment, and it turns the outcome into exit code 0 or 1. launch gets the app's
 * launch intent from the package manager, drives that activity through setup with the same intent,
 * and prints its title and the view tree under the content frame. print walks that tree depth
 * first, one line per view, adding two spaces of indent per level.
 */
package jp.quatenex.camera.party;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's launcher activity in Robolectric and prints what its screen shows. A runner,
 * not a test: see the README.
 */
public class StartApp {

    public static void main(String[] args) {
        // An exception in launch, such as a null launch intent when no activity is a launcher, is
        // recorded as a failure and gives exit code 1.
        boolean ok = JUnitCore.runClasses(Launch.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            System.out.println(launcher.getSimpleName() + ": " + activity.getTitle());
            print(activity.findViewById(android.R.id.content), "");
        }

        private static void print(View view, String indent) {
            String line = indent + view.getClass().getSimpleName();
            // A view without an id has View.NO_ID, which is -1, so it prints only its class name.
            if (view.getId() > 0) {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            }
            // Buttons and EditTexts extend TextView, so their text is printed too.
            if (view instanceof TextView) {
                line += " \"" + ((TextView) view).getText() + "\"";
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
