/*
 * Checks the version fetcher against the StandIn server: main prints the version from the shipped
 * store page, and a page without the expected marker makes getLatestVersionFromPlayStore throw.
 */
package com.norbelor.ndmaalert.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.norbelor.ndmaalert.StandIn;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class PlayStoreVersionFetcherTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void printsTheStoreVersion() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // main prints to System.out, so its output is captured here and System.out is restored in
        // finally, even if main throws.
        System.setOut(new PrintStream(out));
        try {
            PlayStoreVersionFetcher.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        assertEquals("Latest version name: 1.0", out.toString().trim());
    }

    @Test
    public void pageWithoutTheMarkerIsAnIOException() throws Exception {
        // This page has a version number but not the marker the fetcher searches for.
        StandIn.put("play.google.com/store/apps/details.html", "<html><span class=\"htlgb\">2.0</span></html>");
        IOException e = assertThrows(IOException.class,
                () -> PlayStoreVersionFetcher.getLatestVersionFromPlayStore("com.norbelor.ndmaalert"));
        assertEquals("Could not find the version info", e.getMessage());
    }
}
