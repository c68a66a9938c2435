/*
 * Robolectric tests of the Module2 search, which goes by size then dimension, and the Module3
 * search, which goes by brand then size. open switches the drawer entry and waits until the
 * Module1 type spinner is gone and the first list is filled. submit follows the started intent
 * into DetailActivity and checks that Price and Stock are hidden for these modules. The tests
 * cover the listed rows, the toast for the first unchosen level, and the block on submit when a
 * level fails to load offline.
 */
package com.valrarix.sundartyres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.valrarix.sundartyres.activity.DetailActivity;
import com.valrarix.sundartyres.activity.NavigationActivity;
import com.valrarix.sundartyres.model.Module2dimention;
import com.valrarix.sundartyres.model.Module3size;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class Module2And3SearchTest extends StubServerTest {

    /** Opens the searches, picks one in the drawer and waits for its first list. */
    private static NavigationActivity open(int entry, int firstList) throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        // Waiting for type to vanish matters for Module3, whose first list, brands, Module1 also
        // fills; without it the wait could pass while the old fragment is still shown.
        waitUntil(() -> activity.findViewById(R.id.type) == null && filled(activity.findViewById(firstList)));
        return activity;
    }

    /** Submits the search and gives the detail list once it holds as many rows as expected. */
    private static RecyclerView submit(NavigationActivity search, String modulename, int expectedRows) throws Exception {
        search.findViewById(R.id.submit).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(modulename, intent.getStringExtra("modulename"));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.stock).getVisibility());
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == expectedRows && rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void sizeAndDimensionListEveryMatchingTyre() throws Exception {
        NavigationActivity search = open(R.id.nav_module2, R.id.size);
        choose(search, R.id.size, 2, R.id.dimention);        // 14
        // The last choice waits on dimention itself, as no spinner follows it.
        choose(search, R.id.dimention, 1, R.id.dimention);   // 165/80
        // The spinner holds Module2dimention.DLI rows, so the check reads getDimension.
        assertEquals("165/80", ((Module2dimention.DLI) ((Spinner) search.findViewById(R.id.dimention)).getSelectedItem()).getDimension());
        // Five rows are expected for 14 and 165/80, but only the first is read.
        RecyclerView rows = submit(search, "2", 5);
        assertEquals("Chennai (Branch name)", text(rows.getChildAt(0), R.id.branch));
        // A Module2 row is checked by brand, size and dimension only.
        assertEquals("MRF 14 165/80", text(rows.getChildAt(0), R.id.brand) + " " + text(rows.getChildAt(0), R.id.size)
                + " " + text(rows.getChildAt(0), R.id.dimention));
    }

    @Test
    public void brandAndSizeListEveryMatchingTyre() throws Exception {
        NavigationActivity search = open(R.id.nav_module3, R.id.brands);
        choose(search, R.id.brands, 2, R.id.size);           // CEAT
        choose(search, R.id.size, 1, R.id.size);             // 13
        assertEquals("13", ((Module3size.SBLI) ((Spinner) search.findViewById(R.id.size)).getSelectedItem()).getSize());
        // Exactly one row is expected: CEAT size 13 in Chennai, with quantity 15.
        RecyclerView rows = submit(search, "3", 1);
        assertEquals("Chennai (Branch name)", text(rows.getChildAt(0), R.id.branch));
        assertEquals("CEAT Milaze 13 15", text(rows.getChildAt(0), R.id.brand) + " " + text(rows.getChildAt(0), R.id.pattern)
                + " " + text(rows.getChildAt(0), R.id.size) + " " + text(rows.getChildAt(0), R.id.quantitiy));
    }

    @Test
    public void submitNamesTheFirstLevelStillUnchosen() throws Exception {
        NavigationActivity search = open(R.id.nav_module2, R.id.size);
        // Nothing is chosen yet, so submit names Size, the first Module2 level.
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Size", ShadowToast.getTextOfLatestToast());
        choose(search, R.id.size, 1, R.id.dimention);
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Dimension", ShadowToast.getTextOfLatestToast());

        // open builds a new NavigationActivity, so Module3 starts with nothing chosen.
        search = open(R.id.nav_module3, R.id.brands);
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Brand", ShadowToast.getTextOfLatestToast());
        choose(search, R.id.brands, 1, R.id.size);
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Size", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLevelThatCannotLoadBlocksSubmit() throws Exception {
        NavigationActivity sizes = open(R.id.nav_module2, R.id.size);
        choose(sizes, R.id.size, 2, R.id.dimention);
        choose(sizes, R.id.dimention, 1, R.id.dimention);
        goOffline();
        // Offline, the dimensions for the newly picked size cannot load, so dimension counts as
        // unchosen even though 165/80 was picked before.
        pick(sizes, R.id.size, 1);                           // another size, whose dimensions can't come
        sizes.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Dimension", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        NavigationActivity offline = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ((NavigationView) offline.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_module2, 0);
        // Offline nothing ever fills size, so the test only drains the main looper to let the
        // fragment swap finish instead of waiting on a list.
        shadowOf(offline.getMainLooper()).idle();
        offline.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Size", ShadowToast.getTextOfLatestToast());
    }
}
