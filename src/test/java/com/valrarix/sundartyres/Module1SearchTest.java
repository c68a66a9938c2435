/*
 * Robolectric tests of the Module1 search and the DetailActivity it opens. chooseFullTyre fills
 * the five dependent spinners in order from brand to type, each choice loading the next, and
 * submit then starts DetailActivity with the choices and modulename "1". Other tests check that
 * submit names the first level still unchosen and that a level which cannot load blocks submit.
 * They also check that Price and Stock each open a two-row dialog, and that an empty answer shows
 * no_text.
 */
package com.valrarix.sundartyres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.valrarix.sundartyres.activity.DetailActivity;
import com.valrarix.sundartyres.activity.NavigationActivity;
import com.valrarix.sundartyres.model.PatternModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Module1SearchTest extends StubServerTest {

    /**
     * The five spinners in the order in which each choice fills the next;
     * submitNamesTheHighestLevelStillUnchosen walks them by index.
     */
    private static final int[] LEVELS = {R.id.brands, R.id.pattern, R.id.size, R.id.dimention, R.id.type};

    /**
     * Opens DetailActivity directly with the five choice extras and modulename "1", without going
     * through the search screen.
     */
    private static DetailActivity detail(String brand, String pattern, String size, String dimention, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("brand", brand).putExtra("pattern", pattern).putExtra("size", size)
                .putExtra("dimention", dimention).putExtra("type", type).putExtra("modulename", "1");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** Clicks Price or Stock and gives the rows of the dialog that opens. */
    private static RecyclerView dialogRows(DetailActivity activity, int button, String header) throws Exception {
        activity.findViewById(button).performClick();
        // The wanted dialog appears only after its answer arrives, so the test waits for a support
        // AlertDialog and not for any dialog, which could still be the progress dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(header, text(dialog.getWindow().getDecorView(), R.id.header));
        RecyclerView rows = dialog.findViewById(R.id.stocklist);
        // Rows are laid out some time after the adapter is set, so the test waits for both
        // children before returning.
        waitUntil(() -> rows.getChildCount() == 2);
        return rows;
    }

    /** Opens the searches and chooses MRF, ZLX, 14, 165/80, Tubeless. */
    private static NavigationActivity chooseFullTyre() throws Exception {
        NavigationActivity search = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The brand list loads asynchronously when the activity starts, so the test waits for it
        // to fill before choosing.
        waitUntil(() -> filled(search.findViewById(R.id.brands)));
        // Choices go strictly in order because each spinner's list depends on the one above; the
        // type choice waits on type itself, as no spinner follows it.
        choose(search, R.id.brands, 3, R.id.pattern);        // MRF
        choose(search, R.id.pattern, 2, R.id.size);          // ZLX
        choose(search, R.id.size, 2, R.id.dimention);        // 14
        choose(search, R.id.dimention, 1, R.id.type);        // 165/80
        choose(search, R.id.type, 2, R.id.type);             // Tubeless
        return search;
    }

    @Test
    public void fullChoiceListsTheTyreInEachBranch() throws Exception {
        NavigationActivity search = chooseFullTyre();
        // The spinner holds Gson row objects, so the selected pattern is read through getPattern
        // rather than as a string.
        assertEquals("ZLX", ((PatternModel.Pattern) ((Spinner) search.findViewById(R.id.pattern)).getSelectedItem()).getPattern());
        search.findViewById(R.id.submit).performClick();

        // The click only records the intent; the test builds DetailActivity from it to follow the
        // flow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("modulename"));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        // Two branches are expected for this tyre, so the list is awaited at two children.
        waitUntil(() -> rows.getChildCount() == 2);
        View first = rows.getChildAt(0);
        assertEquals("Chennai (Branch name)", text(first, R.id.branch));
        // Joins the five shown fields so one assertion covers brand, pattern, size, dimension and
        // the quantity 12.
        assertEquals("MRF ZLX 14 165/80 12", text(first, R.id.brand) + " " + text(first, R.id.pattern) + " "
                + text(first, R.id.size) + " " + text(first, R.id.dimention) + " " + text(first, R.id.quantitiy));
        assertEquals("Madurai (Branch name)", text(rows.getChildAt(1), R.id.branch));
        // Price is visible for module 1, while Module2And3SearchTest expects it gone for the other
        // modules.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.price).getVisibility());
    }

    @Test
    public void submitNamesTheHighestLevelStillUnchosen() throws Exception {
        NavigationActivity search = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitUntil(() -> filled(search.findViewById(R.id.brands)));
        // Copied exactly from the toasts, including the lower-case "pattern".
        String[] names = {"Brand", "pattern", "Size", "Dimension", "Type"};
        // At each level submit must name that level, and choosing row 1 then unlocks the next;
        // Math.min keeps the last step's index in range, where type waits on itself.
        for (int level = 0; level < LEVELS.length; level++) {
            search.findViewById(R.id.submit).performClick();
            assertEquals("Please Select a " + names[level], ShadowToast.getTextOfLatestToast());
            choose(search, LEVELS[level], 1, LEVELS[Math.min(level + 1, LEVELS.length - 1)]);
        }
    }

    @Test
    public void aLevelThatCannotLoadBlocksSubmit() throws Exception {
        NavigationActivity search = chooseFullTyre();
        goOffline();
        // With the network gone, the new brand's patterns cannot load, so pattern counts as
        // unchosen even though it held ZLX before.
        pick(search, R.id.brands, 1);                        // another brand, whose patterns can't come
        search.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a pattern", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // An activity started offline never fills brands, so submit names Brand.
        NavigationActivity offline = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        offline.findViewById(R.id.submit).performClick();
        assertEquals("Please Select a Brand", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceButtonListsThePrices() throws Exception {
        RecyclerView rows = dialogRows(detail("MRF", "ZLX", "14", "165/80", "Tubeless"), R.id.price, "Price");
        // Reading from rows itself finds its first stockname, the one in the first row.
        assertEquals("Prices = 4200", text(rows, R.id.stockname));
        assertEquals("Prices = 4250", text(rows.getChildAt(1), R.id.stockname));
    }

    @Test
    public void stockButtonListsTheTransferredStock() throws Exception {
        RecyclerView rows = dialogRows(detail("MRF", "ZLX", "14", "165/80", "Tubeless"), R.id.stock, "Transferred Stock");
        assertEquals("Transferred Stock = 3", text(rows, R.id.stockname));
        assertEquals("Transferred Stock = 1", text(rows.getChildAt(1), R.id.stockname));
    }

    @Test
    public void emptyAnswerShowsTheNoDataText() throws Exception {
        // Size 13 with Tube is a choice whose answer lists no tyres, so no_text shows and no rows
        // are laid out.
        DetailActivity activity = detail("MRF", "ZLX", "13", "165/80", "Tube");
        waitUntil(() -> activity.findViewById(R.id.no_text).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildCount());
    }
}
