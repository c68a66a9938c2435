/*
 * Robolectric tests that run the app against a MockWebServer bound to the host and port in
 * R.string.api_url, so the app's requests reach it unchanged. The dispatcher answers only the
 * paths put in answers and gives status 500 to all others. This lets each test decide, request by
 * request, what succeeds, what fails and what comes back without its list. The tests check that
 * the detail screen and the Module2 and Module3 searches show a toast or no_text in these cases,
 * and that a level left empty still blocks submit.
 */
package com.valrarix.sundartyres;

import static com.valrarix.sundartyres.StubServerTest.filled;
import static com.valrarix.sundartyres.StubServerTest.pick;
import static com.valrarix.sundartyres.StubServerTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Spinner;

import com.valrarix.sundartyres.activity.DetailActivity;
import com.valrarix.sundartyres.activity.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The app against a server that fails some requests (status 500) or leaves a list out of its answer. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest {
    private final MockWebServer server = new MockWebServer();
    /** Answers by path and query; any other request gets status 500. */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so each distinct query needs its own key.
                String body = answers.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        URI api = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url));
        // Listening on the very host and port named in api_url lets the unchanged app reach this
        // server.
        server.start(InetAddress.getByName(api.getHost()), api.getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Picks the first row of a spinner, as a user may, if it has a list. */
    private static void touch(NavigationActivity activity, int spinner) {
        // A spinner whose list never loaded has no adapter, so there is nothing to pick.
        if (((Spinner) activity.findViewById(spinner)).getAdapter() != null) {
            pick(activity, spinner, 0);
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void detailScreenSurvivesAFailedRequest() throws Exception {
        // No answer is registered yet, so the Module2 detail request gets status 500 and the
        // screen must show no_text.
        Intent byDimension = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("size", "14").putExtra("dimention", "165/80").putExtra("modulename", "2");
        DetailActivity empty = Robolectric.buildActivity(DetailActivity.class, byDimension).setup().get();
        waitUntil(() -> empty.findViewById(R.id.no_text).getVisibility() == View.VISIBLE);

        // %2F is the encoded slash of 165/80, as it appears in the request path.
        answers.put("/Detail?IB=MRF&IP=ZLX&IS=14&ID=165%2F80&IT=Tube",
                "{\"DLI\":[{\"Branch\":\"Chennai\",\"Brand\":\"MRF\",\"Pattern\":\"ZLX\",\"Size\":\"14\",\"Dimension\":\"165/80\",\"Quantity\":\"2\"}]}");
        Intent fullChoice = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("brand", "MRF").putExtra("pattern", "ZLX").putExtra("size", "14")
                .putExtra("dimention", "165/80").putExtra("type", "Tube").putExtra("modulename", "1");
        DetailActivity tyre = Robolectric.buildActivity(DetailActivity.class, fullChoice).setup().get();
        // The price request has no answer and gets 500, which the screen must report as No Data
        // Available.
        tyre.findViewById(R.id.price).performClick();
        waitUntil(() -> "No Data Available".equals(toast()));
    }

    @Test
    public void searchesSurviveListsThatFailOrAreLeftOut() throws Exception {
        NavigationActivity search = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // /Brand has no answer yet, so Module1's first load fails with this toast.
        waitUntil(() -> "Please Go Back No Data Available".equals(toast()));

        answers.put("/Size_Load", "{\"SLI\":[{\"Size\":\"13\"},{\"Size\":\"14\"}]}");
        answers.put("/Dimension_Load?ILS=13", "{\"DLI\":[{\"Dimension\":\"155/80\"}]}");
        // An answer that leaves its list out, as opposed to a status 500.
        answers.put("/Dimension_Load?ILS=14", "{}");
        ((NavigationView) search.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_module2, 0);
        waitUntil(() -> filled(search.findViewById(R.id.size)));
        // Row 1 is size 13, the first in the answer, whose dimensions do load.
        pick(search, R.id.size, 1);
        waitUntil(() -> filled(search.findViewById(R.id.dimention)));
        pick(search, R.id.dimention, 1);
        // Row 2 is size 14, whose answer has no list, so a toast comes and dimension must no
        // longer count as chosen.
        pick(search, R.id.size, 2);
        waitUntil(() -> "No Data Available".equals(toast()));
        // Touching the stale dimension spinner, as a user might, must not bring back the earlier
        // 155/80 choice.
        touch(search, R.id.dimention);
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Dimension", toast());

        // For Module3 only CEAT has a size answer; the request for MRF's sizes gets 500.
        answers.put("/Brand", "{\"BI\":[{\"Brand\":\"CEAT\"},{\"Brand\":\"MRF\"}]}");
        answers.put("/Size_Brand_Load?BLS=CEAT", "{\"SBLI\":[{\"Size\":\"13\"}]}");
        ((NavigationView) search.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_module3, 0);
        waitUntil(() -> filled(search.findViewById(R.id.brands)));
        pick(search, R.id.brands, 1);
        waitUntil(() -> filled(search.findViewById(R.id.size)));
        pick(search, R.id.size, 1);
        // Clears the earlier identical toast so that the wait below sees a new one.
        ShadowToast.reset();
        // Row 2 is MRF, whose size request fails with 500.
        pick(search, R.id.brands, 2);
        waitUntil(() -> "No Data Available".equals(toast()));
        touch(search, R.id.size);
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Size", toast());
    }
}
