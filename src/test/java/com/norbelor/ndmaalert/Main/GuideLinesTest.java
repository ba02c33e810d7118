/*
 * Checks the safety guideline screens: the list, how a tap routes each kind of document (a PDF
 * through a chooser, a GIF to a web view screen, an image to an image screen), what those two
 * screens load, the archive reached from the left icon, and replies of the wrong shape. Screens
 * are loaded, listed and tapped through StandIn helpers, and tap returns the intent the row
 * started.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Safety guidelines: the list, where a tap on each kind of document goes, the archive. */
@RunWith(RobolectricTestRunner.class)
public class GuideLinesTest {
    /**
     * Shared prefix of every guideline document URL, so an expected URL is this prefix plus a file
     * name.
     */
    private static final String MEDIA = "https://www.relief-portal.example/media/guidelines/";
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

    @Test
    public void listRoutesPdfGifAndImageDocuments() throws Exception {
        GuideLineActivity guidelines = StandIn.load(GuideLineActivity.class);
        assertEquals(3, StandIn.list(guidelines).getAdapter().getItemCount());

        Intent chooser = StandIn.tap(guidelines, 0, "Flood Safety Guidelines");
        // A PDF is not viewed directly: the tap starts a chooser, and the actual view intent sits
        // inside it as EXTRA_INTENT, carrying the URL and the PDF type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pdf = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(MEDIA + "flood-safety.pdf", pdf.getDataString());
        assertEquals("application/pdf", pdf.getType());

        Intent gif = StandIn.tap(guidelines, 1, "Heatwave Safety Guidelines");
        // The file kind picks the screen: a GIF goes to GuideLineGifActivity under the "gif"
        // extra, and an image goes to GuideLineImageActivity under "img".
        assertEquals(GuideLineGifActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals(MEDIA + "heatwave-safety.gif", gif.getStringExtra("gif"));

        Intent image = StandIn.tap(guidelines, 2, "Earthquake Safety Guidelines");
        assertEquals(GuideLineImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(MEDIA + "earthquake-safety.png", image.getStringExtra("img"));
    }

    @Test
    public void gifAndImageScreensShowTheirDocument() throws Exception {
        // Both screens are built from intents made here, so they are tested apart from the list.
        Intent gif = new Intent(app, GuideLineGifActivity.class).putExtra("gif", MEDIA + "heatwave-safety.gif");
        WebView web = Robolectric.buildActivity(GuideLineGifActivity.class, gif).setup().get().findViewById(R.id.guidegif);
        assertEquals(MEDIA + "heatwave-safety.gif", shadowOf(web).getLastLoadedUrl());

        Intent img = new Intent(app, GuideLineImageActivity.class).putExtra("img", MEDIA + "earthquake-safety.png");
        ImageView image = Robolectric.buildActivity(GuideLineImageActivity.class, img).setup().get().findViewById(R.id.guideimage);
        // Each poll advances the main looper by 250 ms before checking for a drawable, so a
        // delivery that waits on time still arrives. 240 is the intrinsic width the test expects
        // of the loaded image.
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));  // Picasso delivers in batches
            return image.getDrawable() != null;
        });
        assertEquals(240, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void archiveIconOpensArchivedGuidelines() throws Exception {
        GuideLineActivity guidelines = StandIn.load(GuideLineActivity.class);
        // imgLeft is the icon that opens the archive; its launch is read from the application's
        // shadow.
        guidelines.imgLeft.performClick();
        Intent archive = shadowOf(app).getNextStartedActivity();
        assertEquals(ArchivedGuideLineActivity.class.getName(), archive.getComponent().getClassName());

        ArchivedGuideLineActivity archived = StandIn.load(ArchivedGuideLineActivity.class);
        // The archive lists the same three documents and routes them the same way, checked here
        // with the GIF row.
        assertEquals(3, StandIn.list(archived).getAdapter().getItemCount());
        Intent gif = StandIn.tap(archived, 1, "Heatwave Safety Guidelines");
        assertEquals(GuideLineGifActivity.class.getName(), gif.getComponent().getClassName());
    }

    @Test
    public void aReplyOfAnotherShapeLeavesTheListEmpty() throws Exception {
        // One reply has "data" as a string and the other has no "data" at all. The reply is the
        // assertion message, so a failure shows which shape broke. Each pass puts its reply before
        // loading a fresh screen.
        for (String reply : new String[] {"{\"data\": \"none\"}", "{\"message\": \"Server error\"}"}) {
            StandIn.put("api/AllGuideline.json", reply);
            assertEquals(reply, 0, StandIn.list(StandIn.load(GuideLineActivity.class)).getAdapter().getItemCount());
        }
    }
}
