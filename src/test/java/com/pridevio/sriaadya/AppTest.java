/*
 * Gives the Robolectric tests a running app and a scripted server. Before each test, startServer
 * binds a JDK HttpServer to the host and port of R.string.Link and registers the default branch
 * answer; stopServer closes it afterwards. Subclasses launch the app through the manifest's
 * launcher and drive it with type, click and follow. They use await to pump the main looper until
 * the app's asynchronous answers arrive, and the remaining helpers read toasts, dialogs,
 * preferences and the app's database.
 */
package com.pridevio.sriaadya;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.pridevio.sriaadya.MobileLogin.MobileLogin_single;
import com.pridevio.sriaadya.config.ApiEndpoints;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app under Robolectric, as its launcher starts it, against a JSON server that the tests start on
 * 127.0.0.1 at the port of R.string.Link: it answers each script with the JSON given to answer(), and
 * records the requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Single quotes are turned into double quotes by answer(), so these read as JSON once
     * registered. This one offers school id 1 only.
     */
    static final String ONE_BRANCH = "{'schools':[{'school_id':'1','school_name':'Main Campus'}]}";
    static final String TWO_BRANCHES = "{'schools':[{'school_id':'1','school_name':'Main Campus'},"
            + "{'school_id':'2','school_name':'Lake View'}]}";

    /**
     * Concurrent collections are used because the server's handler thread reads answers and adds
     * requests while the test thread writes and reads them.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    Application app;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        URI link = URI.create(app.getString(R.string.Link));
        // Binding to the link's own host and port means the app's real base URL reaches this
        // server. Backlog 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress(link.getHost(), link.getPort()), 0);
        server.createContext("/", exchange -> {
            // The link's path is cut from the front. A request to the link plus changePassword.php
            // is therefore recorded and answered as changePassword.php, the same string as
            // ApiEndpoints.CHANGE_PASSWORD.
            String script = exchange.getRequestURI().getPath().substring(link.getPath().length());
            requests.add(new String[]{script, new String(exchange.getRequestBody().readAllBytes(), UTF_8)});
            String answer = answers.get(script);
            byte[] body = answer == null ? new byte[0] : answer.getBytes(UTF_8);
            // With no answer registered, the server sends 404 with length -1, meaning no body,
            // which the app sees as a failed request; otherwise it sends 200 with the exact byte
            // length.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Every test starts with one branch, so a launch finds a school to send without any setup.
        answer(ApiEndpoints.SCHOOL_BRANCHES, ONE_BRANCH);
    }

    @After
    public void stopServer() {
        // Delay 0 closes the port at once so the next test can bind it again.
        server.stop(0);
    }

    /** What the server answers to the script, in JSON whose quotes may be written ', or no answer (404) for null. */
    void answer(String script, String json) {
        if (json == null) {
            answers.remove(script);
        } else {
            // Every ' becomes ", including any inside values.
            answers.put(script, json.replace('\'', '"'));
        }
    }

    int count(String script) {
        // Counts the requests received so far, without waiting.
        return (int) requests.stream().filter(request -> request[0].equals(script)).count();
    }

    /** The body of the last request to the script so far, or null. */
    String lastBody(String script) {
        String body = null;
        for (String[] request : requests) {
            // Each match overwrites the previous one, so the latest request body wins.
            body = request[0].equals(script) ? request[1] : body;
        }
        return body;
    }

    /** The last request to the script, once it has come. */
    JSONObject request(String script) throws JSONException {
        // Fails after ten seconds if the script is never requested.
        await(script, () -> count(script) > 0);
        return new JSONObject(lastBody(script));
    }

    /** Runs the main looper, as the app's answers come in, until done. */
    static void await(String what, BooleanSupplier done) {
        // Polls every 20 ms and idles the main looper each time, so callbacks posted by background
        // work, such as onPostExecute, can run. A condition still false after 10 s fails the test
        // with the given name.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The rows of the app's SchoolParent table, each as student_id/gcm_id. */
    List<String> savedRows() {
        List<String> rows = new ArrayList<>();
        // Opens the app's SchoolParent database file directly; the table must already exist, or
        // the query throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("SchoolParent").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
             Cursor cursor = db.rawQuery("select student_id, gcm_id from SchoolParent", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "/" + cursor.getString(1));
            }
        }
        return rows;
    }

    static void awaitBranches(int screens) {
        // Waits until exactly `screens` log entries carry the tag Branches; for example, 1 after a
        // single launch.
        await("the branches", () -> ShadowLog.getLogsForTag("Branches").size() == screens);
    }

    void goOffline() {
        // A null active network makes ConnectionChecker.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the manifest's launcher activity and opens the mobile-login screen that it starts. */
    MobileLogin_single launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher is resolved from the manifest rather than named, so the tests check which
        // activity the app really starts with.
        String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup() drives the activity through create, start and resume, so SplashActivity has
        // already started the login and finished.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        return follow(splash, MobileLogin_single.class);
    }

    /** The next intent that `from` started, passing over the phone-number picker, which no app answers here. */
    static Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        } while ("com.google.android.gms".equals(next.getPackage()));
        return next;
    }

    /** Opens the activity that `from` started. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        // Compares class names before building the activity, so a wrong destination fails here,
        // showing both names.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the work the click posted to the main looper run before the
        // test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void clickDialogButton(int androidId) {
        dialog().findViewById(androidId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The inactive-account dialog, whose Call Now dials the school. */
    static void assertInactiveDialogDials(Activity activity, String message, String tel) {
        await("the dialog", () -> dialog() != null);
        assertEquals(message, dialogMessage());
        // button1 is the dialog's positive button, the Call Now of this dialog.
        clickDialogButton(android.R.id.button1);
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The school's telephone number from the OTP answer must appear as a tel: URI.
        assertEquals(tel, dial.getDataString());
    }

    /** The no-internet dialog of a login screen, whose Retry starts the app again. */
    static void assertOfflineDialogRetries(Activity login) {
        assertEquals("Internet not available, Please check your internet connectivity and try again", dialogMessage());
        clickDialogButton(android.R.id.button1);
        // Retry must start SplashActivity, which begins the login flow again.
        follow(login, SplashActivity.class);
    }
}
