/*
 * Checks the DM plans menu and its lists: current and archived plans, advisories and
 * infrastructure advisories. Each test loads a screen with StandIn.load, reads its list with
 * StandIn.list, and taps a row by position and expected title with StandIn.tap. tap returns the
 * intent that was started, or null when nothing started. A tap's result takes one of two shapes,
 * checked by assertViews (a PDF view intent) and assertOpens (a launch of another screen). Plans
 * and archived plans both read the "api/AllPlans.json" reply, so a put on it changes both lists.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.maps.ArchivePlansActivity;

/** The DM Plans menu and its lists: plans (current and archived), advisories, infrastructure advisories. */
@RunWith(RobolectricTestRunner.class)
public class DmPlansTest {
    /**
     * Shared prefix of every plan document URL, so an expected URL is this prefix plus a file
     * name.
     */
    private static final String MEDIA = "https://www.relief-portal.example/media/plans/";
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    /**
     * A document tap must hand the file to another app: ACTION_VIEW, the full URL as data (for
     * "monsoon-plan.pdf", the prefix plus that name) and the type application/pdf.
     */
    private static void assertViews(String document, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MEDIA + document, intent.getDataString());
        assertEquals("application/pdf", intent.getType());
    }

    /**
     * Clicks the view and checks the next launch recorded on the application. Each call uses up
     * one launch, so back-to-back calls each check their own click, in order.
     */
    private void assertOpens(Class<?> screen, View view) {
        view.performClick();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuChipsOpenTheirLists() {
        ActivityPlansMenu menu = Robolectric.buildActivity(ActivityPlansMenu.class).setup().get();
        assertOpens(PlansActivity.class, menu.plansChip);
        assertOpens(AdvisoryActivity.class, menu.advisoriesChip);
        assertOpens(IapdActivity.class, menu.iapdChip);
    }

    @Test
    public void plansListAndATapViewsThePlan() throws Exception {
        PlansActivity plans = StandIn.load(PlansActivity.class);
        assertEquals(2, StandIn.list(plans).getAdapter().getItemCount());
        assertViews("monsoon-plan.pdf", StandIn.tap(plans, 1, "Monsoon Contingency Plan"));
    }

    @Test
    public void archiveIconOpensArchivedPlans() throws Exception {
        PlansActivity plans = StandIn.load(PlansActivity.class);
        assertOpens(ArchivePlansActivity.class, plans.findViewById(R.id.archieve));
        ArchivePlansActivity archive = StandIn.load(ArchivePlansActivity.class);
        assertEquals(2, StandIn.list(archive).getAdapter().getItemCount());
        assertViews("national-plan.pdf", StandIn.tap(archive, 0, "National Disaster Management Plan"));
    }

    @Test
    public void anArchivedPlanWithoutADocumentOpensNothing() throws Exception {
        // This plan has an image but no document field; tapping it is expected to start nothing.
        StandIn.put("api/AllPlans.json", "{\"data\":[{\"id\":\"3\",\"title\":\"Draft Plan\",\"date\":\"2024-02-01\","
                + "\"image\":\"" + MEDIA + "plan.png\"}]}");
        assertNull(StandIn.tap(StandIn.load(ArchivePlansActivity.class), 0, "Draft Plan"));
    }

    @Test
    public void advisoriesListAndATapViewsTheAdvisory() throws Exception {
        // the device has an app that views PDF documents
        ComponentName viewer = new ComponentName("device.viewer", "device.viewer.PdfActivity");
        // An activity with a filter for https PDF views lets the view intent resolve. The next
        // test has no such activity, so the same kind of tap ends in a toast instead.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("https");
        pdf.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        AdvisoryActivity advisories = StandIn.load(AdvisoryActivity.class);
        assertEquals(2, StandIn.list(advisories).getAdapter().getItemCount());
        assertViews("flood-advisory.pdf", StandIn.tap(advisories, 1, "Flood Advisory"));
    }

    @Test
    public void advisoryWithNoViewerShowsAToast() throws Exception {
        AdvisoryActivity advisories = StandIn.load(AdvisoryActivity.class);
        // With no activity able to view the PDF, tap returns null and the screen shows the
        // fallback toast.
        assertNull(StandIn.tap(advisories, 0, "Heatwave Advisory"));
        assertEquals("No app can handle this action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infrastructureAdvisoriesListAndATapViewsTheDocument() throws Exception {
        IapdActivity iapd = StandIn.load(IapdActivity.class);
        assertEquals(1, StandIn.list(iapd).getAdapter().getItemCount());
        assertViews("bridges-advisory.pdf", StandIn.tap(iapd, 0, "Bridges and Roads Advisory"));
    }

    @Test
    public void unparseableOrMissingDataLeavesEmptyLists() throws Exception {
        // Three shapes that are not a list under "data": a string, an object, and no "data" key at
        // all. Each must leave the list empty rather than crash the screen.
        StandIn.put("api/AllPlans.json", "{\"data\": \"none\"}");
        StandIn.put("api/iapdapi.json", "{\"data\": {\"id\": \"1\"}}");
        StandIn.put("api/AllAdvisory.json", "{\"message\": \"no advisories\"}");
        assertEquals(0, StandIn.list(StandIn.load(PlansActivity.class)).getAdapter().getItemCount());
        assertEquals(0, StandIn.list(StandIn.load(ArchivePlansActivity.class)).getAdapter().getItemCount());
        assertEquals(0, StandIn.list(StandIn.load(IapdActivity.class)).getAdapter().getItemCount());
        assertEquals(0, StandIn.list(StandIn.load(AdvisoryActivity.class)).getAdapter().getItemCount());
        // The advisory screen is loaded again with "data" as a string, after the missing-key case
        // above.
        StandIn.put("api/AllAdvisory.json", "{\"data\": \"none\"}");
        assertEquals(0, StandIn.list(StandIn.load(AdvisoryActivity.class)).getAdapter().getItemCount());
        // A plans reply with no "data" is checked on the archive screen; the string case above
        // already covered both plan screens.
        StandIn.put("api/AllPlans.json", "{\"message\": \"no plans\"}");
        assertEquals(0, StandIn.list(StandIn.load(ArchivePlansActivity.class)).getAdapter().getItemCount());
    }
}
