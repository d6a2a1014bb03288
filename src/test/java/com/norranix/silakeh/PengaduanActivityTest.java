/*
 * Robolectric tests of the complaint list screen against the stub server that ServerTest starts
 * for each test, logged in at level 4. They cover the rows shown after a load, search by title or
 * type, refresh under a query, and scrolling during a reload. They also cover the back paths and
 * their animation, the toasts for a refused token and a stopped server, and the add button's level
 * and location-permission gates. Answers arrive only while waitUntil runs the main looper, so
 * every check on loaded data waits through it.
 */
package com.norranix.silakeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PengaduanActivityTest extends ServerTest {

    /**
     * setup runs create, start and resume, so the first load has already been sent when this
     * returns.
     */
    static PengaduanActivity open() {
        return Robolectric.buildActivity(PengaduanActivity.class).setup().get();
    }

    @Test
    public void listShowsPostedComplaints() throws Exception {
        PengaduanActivity activity = openWithTwo().get();
        // Rows keep posting order, and new complaints carry status "0", shown as Menunggu.
        assertEquals(Arrays.asList("Jalan berlubang|Budi|Infrastruktur|Menunggu", "Sampah menumpuk|Budi|Kebersihan|Menunggu"), rows(activity));
    }

    @Test
    public void searchFiltersByTitleOrTypeAndEmptyShowsAll() throws Exception {
        PengaduanActivity activity = openWithTwo().get();
        SearchView search = activity.findViewById(R.id.SearchView);
        // Matching ignores case: "JALAN" finds a title and "kebersihan" a type; each check polls
        // rather than asserting at once.
        search.setQuery("JALAN", false);
        waitUntil(() -> rows(activity).size() == 1 && rows(activity).get(0).startsWith("Jalan berlubang"));
        search.setQuery("kebersihan", false);
        waitUntil(() -> rows(activity).size() == 1 && rows(activity).get(0).startsWith("Sampah menumpuk"));
        // An empty query brings every row back.
        search.setQuery("", false);
        waitUntil(() -> rows(activity).size() == 2);
    }

    @Test
    public void refreshReloadsTheListUnderTheCurrentSearch() throws Exception {
        post("Jalan berlubang", "1");
        PengaduanActivity activity = open();
        waitUntil(() -> rows(activity).size() == 1);
        ((SearchView) activity.findViewById(R.id.SearchView)).setQuery("sampah", false);
        post("Sampah menumpuk", "2");
        // Only the new complaint may show, because the reloaded list is filtered by the query
        // still in the box.
        activity.onRefresh();
        waitUntil(() -> rows(activity).equals(Arrays.asList("Sampah menumpuk|Budi|Kebersihan|Menunggu")));
    }

    @Test
    public void scrollingWhileAReloadIsInFlightKeepsTheShownRows() throws Exception {
        for (int i = 1; i <= 20; i++) {
            post("Aduan " + i, "1");
        }
        PengaduanActivity activity = open();
        waitUntil(() -> rows(activity).size() > 0);
        // Nothing runs the looper between the refresh and the scroll, so the reload's answer has
        // not arrived; the old rows must stay bound for the scroll to reach the twentieth.
        activity.onRefresh();
        RecyclerView list = activity.findViewById(R.id.listData);
        list.scrollBy(0, 5000);
        // rows sees only laid-out children, so finding the last complaint proves the scroll
        // reached the end.
        assertTrue(rows(activity).contains("Aduan 20|Budi|Infrastruktur|Menunggu"));
    }

    @Test
    public void backCardAndBackKeyCloseTheScreenRightToLeft() {
        PengaduanActivity activity = open();
        activity.findViewById(R.id.cardBack).performClick();
        assertTrue(activity.isFinishing());
        // The card is checked for the entering half and the back key for the leaving half of the
        // same right-to-left transition.
        assertEquals(maes.tech.intentanim.R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        PengaduanActivity other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertEquals(maes.tech.intentanim.R.anim.slide_out_left, shadowOf(other).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void refusedTokenAndStoppedServerToast() throws Exception {
        // The stub refuses any token but its own, and the screen then toasts "Data not found".
        login("salah", "4", "7");
        open();
        waitUntil(() -> "Data not found".equals(ShadowToast.getTextOfLatestToast()));

        login(TOKEN, "4", "7");
        // With the stub stopped the call fails outright; the @After stop later runs again on the
        // ended process.
        stopServer();
        open();
        waitUntil(() -> "Gagal Terhubung Ke Server !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addButtonHiddenBelowLevelFour() {
        // Level "2" hides the button, while the level "4" saved by ServerTest shows it.
        login(TOKEN, "2", "7");
        assertEquals(View.GONE, open().findViewById(R.id.btnAdd).getVisibility());
    }

    @Test
    public void addButtonAsksForLocationAndOpensAddScreenOnlyWhenGranted() {
        PengaduanActivity activity = open();
        activity.findViewById(R.id.btnAdd).performClick();
        // Coarse and fine location are requested together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Earlier starts are cleared so the null check below covers only the denied answer.
        shadowOf(activity).clearNextStartedActivities();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(PengaduanActivity.REQUEST_ID_MULTIPLE_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions, refused);
        assertEquals("FlagUp Requires Access to Camara.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // grantLocation makes the app hold the permissions as well as reporting them granted in
        // the result.
        grantLocation();
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(PengaduanActivity.REQUEST_ID_MULTIPLE_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions, granted);
        // Only the granted answer opens the add screen.
        assertEquals(PengaduanAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
