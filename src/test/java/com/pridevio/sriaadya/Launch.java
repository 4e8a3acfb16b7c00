/*
 * start and describe work as a pair. start drives the activity chain and then pumps the main
 * looper in 100 ms steps, comparing each new description of the decor view with the previous one.
 * describe turns the view tree into one line per visible text view or spinner, named by its
 * resource entry.
 */
package com.pridevio.sriaadya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: `mvn -q test -Dtest=Launch`, with the
 * school's server (or its stand-in, `java stubs/SchoolServer.java`) running. It starts the manifest's launcher
 * activity, follows the activities that it opens, waits for the server's answers and prints the screen.
 * Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // setClassName gives the intent the component that open needs to load the class.
        Activity activity = open(main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name));
        // Follows the chain until an activity starts nothing more; the last one opened is the one
        // printed.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An intent without a component, such as the phone-number picker, has no class to load
            // here. It is only reported, and the chain continues from the same activity.
            if (next.getComponent() == null) {
                System.out.println("(" + activity.getClass().getSimpleName() + " asked for " + next + ", which no app here answers)");
            } else {
                activity = open(next);
            }
        }
        String screen = "";
        // The screen counts as settled once it has looked the same for 1.5 s; any change, such as
        // a server answer arriving, restarts the wait.
        for (long stableSince = System.currentTimeMillis(); System.currentTimeMillis() - stableSince < 1500; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            String now = describe(activity.getWindow().getDecorView());
            if (!now.equals(screen)) {
                screen = now;
                stableSince = System.currentTimeMillis();
            }
        }
        System.out.println("\n== " + activity.getClass().getSimpleName() + " ==\n" + screen);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so each activity is built as its
        // own type with the intent it was started with.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible texts, hints and lists of a view tree, one line a view. */
    private static String describe(View view) {
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Views without an id (NO_ID is -1) are listed with an empty name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A Spinner is handled before the generic walk because it is a ViewGroup, whose child
        // views would otherwise be listed instead of its items.
        if (view instanceof Spinner) {
            StringBuilder items = new StringBuilder();
            Spinner spinner = (Spinner) view;
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                // The selected item is set in brackets; for example, items A and B with A selected
                // give " [A]  B".
                items.append(i == spinner.getSelectedItemPosition() ? " [" : "  ").append(spinner.getAdapter().getItem(i))
                        .append(i == spinner.getSelectedItemPosition() ? "]" : "");
            }
            return "  list " + name + ":" + items + "\n";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint, and a hint is shown in parentheses. An empty text with no hint
            // leaves the view out, and this covers buttons and edit texts as well.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            return shown.isEmpty() ? "" : "  " + view.getClass().getSimpleName() + " " + name + ": " + shown + "\n";
        }
        StringBuilder children = new StringBuilder();
        // Other views contribute only through their children, in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            children.append(describe(((ViewGroup) view).getChildAt(i)));
        }
        return children.toString();
    }
}
