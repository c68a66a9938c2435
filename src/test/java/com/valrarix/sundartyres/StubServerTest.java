/*
 * Base class for Robolectric tests that drive the app against a local Python dealer API script,
 * run as a child process once per test class. startServer blocks until the script prints its first
 * line, and stopServer kills it. The helpers pick spinner rows, cut the network, read text and
 * poll the main looper. choose pairs a pick with waitUntil on the dependent spinner, while pick
 * only runs what is already due.
 */
package com.valrarix.sundartyres;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the dealer API stand-in in stubs/, started on the port of
 * the app's api_url for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    /**
     * Shared by every test in the class: set in startServer and destroyed in stopServer.
     */
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Stderr is discarded, and only the first line of stdout is ever read.
        server = new ProcessBuilder("python3", "stubs/dealer_api.py")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The stand-in prints its address once it listens.
        assertNotNull("the API stand-in did not start",
                new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Waiting for exit means the next test class does not start its server while this one
        // still holds the port.
        server.waitFor();
    }

    static boolean filled(Spinner spinner) {
        // A null view or adapter counts as not filled, and so does an adapter with a single row.
        return spinner != null && spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1;
    }

    /** Picks a row of a spinner, then waits until the list below it is filled from the server. */
    protected static void choose(Activity activity, int spinner, int position, int next) throws InterruptedException {
        // Robolectric's one-argument form calls the listener itself and again at layout, as on a
        // device, so each pick would be sent twice; the two-argument form leaves it to the layout.
        ((Spinner) activity.findViewById(spinner)).setSelection(position, false);
        // The check is on the next spinner, not the one just picked.
        waitUntil(() -> filled(activity.findViewById(next)));
    }

    /** Takes the network away, so the app's next requests fail with no answer. */
    protected static void goOffline() {
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** Picks a row of a spinner and runs what is due now, with no wait for an answer. */
    protected static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position, false);
        // idle runs only tasks that are already due; it does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, as answers come in on OkHttp's threads, until done holds. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each advancing looper time by 20 ms (10 s in all) and sleeping 10 ms
        // of real time (at least 5 s in all).
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // The real sleep gives OkHttp's threads time to post their answers to the looper.
            Thread.sleep(10);
        }
        // fail throws an AssertionError, so the test stops here.
        fail("timed out waiting for the app");
    }
}
