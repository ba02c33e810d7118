/*
 * Robolectric tests for the projection lists in six languages, their archive lists, the detail
 * screen and the gif screen. launch(type) builds a screen and lets StandIn settle so its list has
 * arrived. launch(type, intent) builds a screen from an intent captured from a tap. titles reads
 * the titles of the rows the RecyclerView has laid out, and tapRow clicks one of them and consumes
 * the intent it starts.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProjectionActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.finish();
    }

    private static <T extends Activity> T launch(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        StandIn.settle();
        return activity;
    }

    /**
     * No settle here; the tests using this read only values the intent carried.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> titles(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        List<String> titles = new ArrayList<>();
        // getChildCount counts the attached rows, not the adapter's items, so the result holds
        // only rows on screen.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static Intent tapRow(Activity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTileOpensTheEnglishListWithOneRowPerProjection() throws Exception {
        // A saved location answer, so the home screen does not ask the location question.
        ApplicationProvider.getApplicationContext().getSharedPreferences("User", Context.MODE_PRIVATE)
                .edit().putString("Locationpermission", "no").commit();
        MainLayoutone home = Robolectric.buildActivity(MainLayoutone.class).setup().get();
        home.binding.projection.performClick();
        assertEquals(ProjectionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A fresh ProjectionActivity is launched rather than following the captured intent, since
        // launch(type) waits for the list.
        ProjectionActivity activity = launch(ProjectionActivity.class);
        assertEquals(Arrays.asList("Monsoon flood outlook", "Heatwave projection", "Rainfall animation"), titles(activity));
    }

    @Test
    public void pdfRowOpensTheDetailWithItsTitleAndDescription() throws Exception {
        // Row 1, "Heatwave projection", must open ProjectionDetail, and the detail must show that
        // row's title and description.
        Intent intent = tapRow(launch(ProjectionActivity.class), 1);
        assertEquals(ProjectionDetail.class.getName(), intent.getComponent().getClassName());
        ProjectionDetail detail = launch(ProjectionDetail.class, intent);
        assertEquals("Heatwave projection", text(detail, R.id.tv_proj_title));
        assertEquals("Day temperatures are projected to stay 4 to 6 degrees above normal across the southern plains for the coming week.",
                text(detail, R.id.tv_proj_details));

        // Tapping the image must open AlertImageActivity with the row's image address in the "url"
        // extra.
        detail.findViewById(R.id.prjimage).performClick();
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlertImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://www.relief-portal.example/media/projections/heat.png", image.getStringExtra("url"));
    }

    @Test
    public void otherRowOpensTheGifScreenOnItsUrl() throws Exception {
        // Row 2, "Rainfall animation", must open the gif screen, whose WebView guidegif loads the
        // row's address.
        Intent intent = tapRow(launch(ProjectionActivity.class), 2);
        assertEquals(ProjectionGifActivity.class.getName(), intent.getComponent().getClassName());
        ProjectionGifActivity gif = launch(ProjectionGifActivity.class, intent);
        assertEquals("https://www.relief-portal.example/media/projections/rain.gif",
                shadowOf((WebView) gif.findViewById(R.id.guidegif)).getLastLoadedUrl());
    }

    @Test
    public void languageRadioSavesTheChoiceAndOpensThatLanguagesList() throws Exception {
        ProjectionActivity activity = launch(ProjectionActivity.class);
        activity.findViewById(R.id.language).performClick();
        // radia_id4 must open the Sindhi list and save "Sindhi" under "language".
        activity.findViewById(R.id.radia_id4).performClick();
        assertEquals(SindhiProjectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Sindhi", activity.preferences.getString("language", null));
    }

    @Test
    public void pashtoRadioOpensPashtoFromEveryLanguage() throws Exception {
        // radia_id3 must lead to Pashto from all six lists, the Pashto list included.
        for (Class<? extends Activity> type : Arrays.asList(ProjectionActivity.class, UrduProjectionActivity.class,
                PashtoProjectionActivity.class, SindhiProjectionActivity.class, PunjabiProjectionActivity.class,
                BalochiProjectionActivity.class)) {
            Activity activity = launch(type);
            activity.findViewById(R.id.language).performClick();
            activity.findViewById(R.id.radia_id3).performClick();
            assertEquals(type.getSimpleName(), PashtoProjectionActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void archiveIconOpensTheArchiveListWithItsRows() throws Exception {
        ProjectionActivity activity = launch(ProjectionActivity.class);
        activity.findViewById(R.id.archieve).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArchieveProjectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("Drought outlook", "Past rainfall animation"), titles(launch(ArchieveProjectionActivity.class)));
    }

    @Test
    public void eachLanguageAndEachArchiveListsItsOwnRecords() throws Exception {
        // Each row gives a language's list screen, its archive screen and the suffix that
        // language's titles carry, e.g. "Heatwave projection (Urdu)".
        Object[][] screens = {
                {UrduProjectionActivity.class, UrduArchieveProjectionActivity.class, "Urdu"},
                {PashtoProjectionActivity.class, PashtoArchieveProjectionActivity.class, "Pashto"},
                {SindhiProjectionActivity.class, SindhiArchieveProjectionActivity.class, "Sindhi"},
                {PunjabiProjectionActivity.class, PunjabiArchieveProjectionActivity.class, "Punjabi"},
                {BalochiProjectionActivity.class, BalochiArchieveProjectionActivity.class, "Balochi"}};
        for (Object[] screen : screens) {
            String language = (String) screen[2];
            // The cast is unchecked because the table holds plain Objects.
            Activity current = launch((Class<? extends Activity>) screen[0]);
            assertEquals(Arrays.asList("Monsoon flood outlook (" + language + ")", "Heatwave projection (" + language + ")",
                    "Rainfall animation (" + language + ")"), titles(current));
            current.findViewById(R.id.archieve).performClick();
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
            Activity archive = launch((Class<? extends Activity>) screen[1]);
            assertEquals(Arrays.asList("Drought outlook (" + language + ")", "Past rainfall animation (" + language + ")"), titles(archive));
        }
    }

    @Test
    public void detailBackReturnsToTheListNamedByProjection() {
        // The "projection" extra alone decides where the detail returns, e.g.
        // "urduarchiveprojection" leads to UrduArchieveProjectionActivity.
        Object[][] targets = {
                {"projection", ProjectionActivity.class}, {"urduprojection", UrduProjectionActivity.class},
                {"pashtoprojection", PashtoProjectionActivity.class}, {"sindhiprojection", SindhiProjectionActivity.class},
                {"punjabiprojection", PunjabiProjectionActivity.class}, {"balochiprojection", BalochiProjectionActivity.class},
                {"urduarchiveprojection", UrduArchieveProjectionActivity.class},
                {"pashtoarchiveprojection", PashtoArchieveProjectionActivity.class},
                {"sindhiarchiveprojection", SindhiArchieveProjectionActivity.class},
                {"punjabiarchiveprojection", PunjabiArchieveProjectionActivity.class},
                {"balochiarchiveprojection", BalochiArchieveProjectionActivity.class},
                {"archiveprojection", ArchieveProjectionActivity.class}};
        for (Object[] target : targets) {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProjectionDetail.class)
                    .putExtra("projection", (String) target[0]);
            ProjectionDetail detail = launch(ProjectionDetail.class, intent);
            detail.findViewById(R.id.back).performClick();
            assertEquals((String) target[0], ((Class<?>) target[1]).getName(),
                    shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
            // The system back must reach the same list as the back icon did.
            detail.getOnBackPressedDispatcher().onBackPressed();
            assertEquals((String) target[0], ((Class<?>) target[1]).getName(),
                    shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aReplyOfAnotherShapeLeavesTheListsEmpty() throws Exception {
        // A data field that is not an array, or no data at all, must leave both the English list
        // and the Pashto archive with zero rows.
        for (String reply : new String[] {"{\"data\": \"none\"}", "{\"message\": \"Server error\"}"}) {
            StandIn.put("api/ProjectionImpact_eng.json", reply);
            StandIn.put("api/ProjectionImpact_pashto_arc.json", reply);
            assertEquals(reply, 0, titles(launch(ProjectionActivity.class)).size());
            assertEquals(reply, 0, titles(launch(PashtoArchieveProjectionActivity.class)).size());
        }
    }
}
