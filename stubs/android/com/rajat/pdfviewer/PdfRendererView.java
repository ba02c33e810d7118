/*
 * Stand-in for PdfRendererView of Pdf-Viewer (io.github.afreakyelf:Pdf-Viewer 2.1.1). The registry
 * serves that library and it loads here, but it draws pages with android.graphics.pdf.PdfRenderer, a
 * native renderer that cannot run under Robolectric (on SDK 35 it fails on the main thread before the
 * view can report anything). Like the library, this view fetches the document into the cache
 * directory and reports through its StatusCallBack; instead of page images it shows one line per
 * page of the fetched file. See README.md, "Stand-ins".
 */
package com.rajat.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfRendererView extends FrameLayout {
    /**
     * Pages are counted from the file's text instead of being rendered; the lookahead keeps
     * /Pages, the page tree, out of the count.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public interface StatusCallBack {
        void onPdfLoadSuccess(String absolutePath);

        void onError(Throwable error);
    }

    private StatusCallBack statusListener;
    private final LinearLayout pages;

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pages);
        addView(scroll);
    }

    public void setStatusListener(StatusCallBack statusListener) {
        this.statusListener = statusListener;
    }

    /** Fetches the document on a worker thread; the answer comes on the main thread while the screen lives. */
    public void initWithUrl(String url, HeaderData headers, LifecycleCoroutineScope scope, Lifecycle lifecycle) {
        Handler main = new Handler(Looper.getMainLooper());
        // A plain thread takes the place of the library's coroutine, so the scope goes unused; the
        // lifecycle only decides whether the answer is delivered.
        new Thread(() -> {
            try {
                URL address = new URL(url);
                File file = new File(getContext().getCacheDir(), new File(address.getPath()).getName());
                URLConnection connection = address.openConnection();
                for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                int count = pageCount(file);
                main.post(() -> {
                    if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED && statusListener != null) {
                        // pages kept in compressed object streams are not counted: the file then shows as one line
                        for (int page = 1; page <= Math.max(count, 1); page++) {
                            TextView line = new TextView(getContext());
                            line.setPadding(32, 32, 32, 32);
                            line.setText(count == 0 ? file.getName() : file.getName() + ": page " + page + " of " + count);
                            pages.addView(line);
                        }
                        statusListener.onPdfLoadSuccess(file.getAbsolutePath());
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED && statusListener != null) {
                        statusListener.onError(e);
                    }
                });
            }
        }).start();
    }

    /** The pages of a PDF file; anything that is not a PDF cannot be opened. */
    static int pageCount(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        int count = 0;
        for (Matcher matcher = PAGE.matcher(text); matcher.find(); ) {
            count++;
        }
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        return count;
    }
}
