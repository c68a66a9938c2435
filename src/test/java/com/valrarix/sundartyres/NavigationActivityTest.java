/*
 * Checks that NavigationActivity opens on Module1, and that each drawer entry, chosen through the
 * menu as a tap would be, puts its own search into content_frame with its first list filled.
 * Choosing Module1 last shows that a new Module1 is built again after the others.
 */
package com.valrarix.sundartyres;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.Spinner;

import com.valrarix.sundartyres.activity.NavigationActivity;
import com.valrarix.sundartyres.fragment.Module1;
import com.valrarix.sundartyres.fragment.Module2;
import com.valrarix.sundartyres.fragment.Module3;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationActivityTest extends StubServerTest {

    /**
     * Waits on both the fragment class and a filled first list, because the fragment is committed
     * before its list arrives.
     */
    private static void assertShows(NavigationActivity activity, Class<? extends Fragment> search, int firstList) throws Exception {
        waitUntil(() -> search.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame))
                && filled(activity.findViewById(firstList)));
    }

    @Test
    public void opensOnModule1AndEachEntryShowsItsSearch() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertShows(activity, Module1.class, R.id.brands);
        // Four rows are expected in the brand spinner after the first load.
        assertEquals(4, ((Spinner) activity.findViewById(R.id.brands)).getAdapter().getCount());

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_module2, 0);
        assertShows(activity, Module2.class, R.id.size);
        navigation.getMenu().performIdentifierAction(R.id.nav_module3, 0);
        assertShows(activity, Module3.class, R.id.brands);
        navigation.getMenu().performIdentifierAction(R.id.nav_module1, 0);
        assertShows(activity, Module1.class, R.id.brands);
    }
}
