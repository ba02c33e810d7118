/*
 * Checks the contacts screen: after StandIn settles the load, the list holds six rows, row 1 shows
 * its name, number and location, and tapping the row starts a dial intent for that number. StandIn
 * is started before and finished after each test, so no state carries over between tests.
 */
package com.norbelor.ndmaalert.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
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
    public void listsTheStandInsContactsAndARowTapDialsItsNumber() throws Exception {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        StandIn.settle();
        RecyclerView list = activity.contactList;
        assertEquals(6, list.getAdapter().getItemCount());
        // Exact 480 by 2000 specs force a real measure and layout, so the holder at position 1
        // exists when it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Rescue 1122", ((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("1122", ((TextView) row.findViewById(R.id.numberTextView)).getText().toString());
        assertEquals("Nationwide", ((TextView) row.findViewById(R.id.locationTextView)).getText().toString());

        // The tap opens the dialer rather than placing a call: the intent is ACTION_DIAL with a
        // tel: URI built from the number text, here "tel:1122".
        row.performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1122", dial.getDataString());
    }
}
