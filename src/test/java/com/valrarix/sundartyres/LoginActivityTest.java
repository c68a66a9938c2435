/*
 * Robolectric tests of LoginActivity. A correct login starts NavigationActivity, toasts the
 * server's message and stores the credentials. A wrong password toasts the server's message and
 * keeps the screen open. A blank field sets an error and opens no dialog, and when offline a
 * snackbar offers Refresh. Each test drives the screen through logIn and waits with waitUntil from
 * StubServerTest, because answers arrive asynchronously.
 */
package com.valrarix.sundartyres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valrarix.sundartyres.activity.LoginActivity;
import com.valrarix.sundartyres.activity.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StubServerTest {

    /**
     * Builds a fresh LoginActivity through its full lifecycle, types both fields and clicks login;
     * anything the click starts asynchronously must be awaited by the caller.
     */
    private LoginActivity logIn(String number, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.number)).setText(number);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void rightNumberAndPasswordOpenTheSearches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = logIn("9876543210", "tyres123");
        // The login answer arrives later, so the test waits for the activity to finish before
        // reading the started intent.
        waitUntil(activity::isFinishing);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logged In Successfully", ShadowToast.getTextOfLatestToast());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // These keys show where a login stores the number, the password, an "unauth" flag of "no"
        // and the user id returned by the server.
        assertEquals("9876543210", preferences.getString("mobileno", null));
        assertEquals("tyres123", preferences.getString("password", null));
        assertEquals("no", preferences.getString("unauth", null));
        assertEquals("U101", preferences.getString("uid", null));
    }

    @Test
    public void wrongPasswordToastsTheServersMessage() throws Exception {
        LoginActivity activity = logIn("9876543210", "wrong");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and starts no other activity.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void blankFieldIsRefusedAndNothingIsSent() {
        LoginActivity activity = logIn("", "tyres123");
        assertEquals("This feild cannot be blank", ((EditText) activity.findViewById(R.id.number)).getError());

        activity = logIn("9876543210", "");
        assertEquals("This feild cannot be blank", ((EditText) activity.findViewById(R.id.password)).getError());
        // No dialog of any kind, not even a progress dialog, is taken as proof that the blank
        // check stopped the request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineShowsTheNoInternetSnackbar() throws Exception {
        goOffline();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits until the snackbar's text view can be found in the activity before reading it.
        waitUntil(() -> activity.findViewById(R.id.snackbar_text) != null);

        assertEquals("No Internet Connection", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString().trim());
        assertEquals("Refresh", ((TextView) activity.findViewById(R.id.snackbar_action)).getText().toString());
        assertTrue(activity.findViewById(R.id.snackbar_text).isShown());
    }
}
