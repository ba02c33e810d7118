/*
 * Each test calls start first and finish last. Between those calls, put writes per-test bodies
 * that the server serves over its shipped data, and load, list and tap build a screen, lay out its
 * list and click a row. Answers come back on worker threads and are posted to the main looper, so
 * every waiting method turns that looper by hand rather than blocking.
 */
package com.norbelor.ndmaalert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norbelor.ndmaalert.network.DynamicLinkNetwork;
import com.norbelor.ndmaalert.network.NetworkManager;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Runs the API stand-in (stubs/server/StubServer.java) in its own JVM, once per test JVM, and lets
 * a test lay a data file over the shipped ones. Also gives the app's network singletons a fresh
 * start, since Robolectric keeps static fields from one test to the next, and lets each test's work
 * end inside that test ({@link #finish()}).
 */
public final class StandIn {
    /**
     * The path is relative to the working directory. The server is handed it at launch, so a file
     * here answers the request path it sits under.
     */
    public static final Path OVERLAY = Path.of("target", "stub-overlay");

    private StandIn() {
    }

    /** Starts the stand-in if needed, clears the overlay and the app's network singletons. */
    public static synchronized void start() throws Exception {
        // These run on every call, before the early return, so each test starts fresh even when
        // the server is already up.
        clearOverlay();
        resetSingleton(NetworkManager.class);
        resetSingleton(DynamicLinkNetwork.class);
        // a JVM-wide mark: Robolectric's sandbox loads its own copy of this class
        if (System.getProperty("stub.started") != null) {
            return;
        }
        // This is the running JVM's own java launcher, which runs the server's single source file
        // without a compile step.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Path log = Path.of(System.getProperty("stub.dir", "target/stub"), "server.log");
        Process server = new ProcessBuilder(java, "stubs/server/StubServer.java", "stubs/server/data",
                System.getProperty("stub.dir", "target/stub"), System.getProperty("stub.addr", "127.0.0.1"),
                OVERLAY.toString()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        // Kills the server when the test JVM exits, since nothing else stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls the log every 100 ms with no time limit. The loop ends on the ready line or, if
        // the process has died, with the log's text in the error.
        while (!Files.readString(log).contains("stub server ready")) {
            if (!server.isAlive()) {
                throw new IllegalStateException("the stand-in server did not start: " + Files.readString(log));
            }
            Thread.sleep(100);
        }
        // The mark is set only after the server is ready, so a failed start is tried again by the
        // next test.
        System.setProperty("stub.started", "true");
    }

    /** Lays a data file over the shipped one at that request path, for this test only. */
    public static void put(String path, String body) throws IOException {
        // The request path maps to a file under the overlay, so api/AllPsm_arc.json becomes
        // target/stub-overlay/api/AllPsm_arc.json.
        Path file = OVERLAY.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, body);
    }

    static void clearOverlay() throws IOException {
        if (Files.exists(OVERLAY)) {
            try (Stream<Path> files = Files.walk(OVERLAY)) {
                // Reverse order puts each file before its directory, since File.delete leaves a
                // non-empty directory alone. The overlay directory itself goes too, and put
                // recreates it.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    static void resetSingleton(Class<?> type) throws ReflectiveOperationException {
        // The class needs a static field named instance; a class without one throws
        // NoSuchFieldException. Setting the field to null drops the previous test's object.
        java.lang.reflect.Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the screen and lets it load from the stand-in. */
    public static <T extends Activity> T load(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** The screen's list (id R.id.recycler), laid out so that its rows exist. */
    public static RecyclerView list(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler;
    }

    /** Taps the row at position, checks its title and returns what the app asked the system to start. */
    public static Intent tap(Activity activity, int position, String title) {
        // Rows outside the 480 by 800 area are not laid out, so their lookup gives null and this
        // line throws.
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** Whether the app's network clients still have a request on its way. */
    public static boolean pending() {
        int calls = 0;
        // A client whose instance is still null has made no request and counts as idle.
        for (Class<?> type : new Class<?>[] {NetworkManager.class, DynamicLinkNetwork.class}) {
            try {
                java.lang.reflect.Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                Object manager = instance.get(null);
                if (manager != null) {
                    okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) type.getMethod("getClient").invoke(manager)).dispatcher();
                    calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return calls > 0;
    }

    /**
     * Lets the work that this test started in the app end inside this test: its requests, AsyncTasks
     * and Picasso and Glide loads, and the answers they post to the main looper. Between tests
     * Robolectric clears the loopers and sets the clock back, so work left in flight would end in the
     * next test, on an activity of this one. Each test class calls it after each test.
     */
    public static void finish() throws InterruptedException {
        // Settles until no request is pending, no worker thread is busy and Picasso holds no
        // undelivered load.
        settle(() -> pending() || working() || loading());
    }

    /**
     * Whether a worker of the app's libraries is at work: an OkHttp call of any client (OkHttp names
     * its thread after the URL), an AsyncTask, a Glide load (an idle pool thread waits in getTask).
     */
    public static boolean working() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An active thread or a queued task means an AsyncTask is not done.
        if (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            // Glide pool threads stay alive when idle, so a thread counts as busy only when no
            // frame of its stack is getTask.
            if (name.startsWith("OkHttp http") || (name.matches("glide-.*-thread-.*")
                    && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask")))) {
                return true;
            }
        }
        return false;
    }

    /** Whether Picasso has a load of the app's that is not yet delivered (it keeps each by its target until then). */
    static boolean loading() {
        try {
            java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
            java.lang.reflect.Field actions = Picasso.class.getDeclaredField("targetToAction");
            singleton.setAccessible(true);
            actions.setAccessible(true);
            Object picasso = singleton.get(null);
            // A null singleton means no Picasso instance exists, so nothing is loading.
            return picasso != null && !((Map<?, ?>) actions.get(picasso)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until no request of the app is on its way and their answers are handled. */
    public static void settle() throws InterruptedException {
        settle(StandIn::pending);
    }

    /** Runs the main looper until the app is no longer busy and what it posted is handled. */
    private static void settle(BooleanSupplier busy) throws InterruptedException {
        // Waits until idle, then runs what the workers posted. The loop repeats because a handled
        // message can start new work, for example a response that triggers an image load.
        do {
            waitFor(() -> !busy.getAsBoolean());
            shadowOf(Looper.getMainLooper()).idle();
        } while (busy.getAsBoolean());
    }

    /**
     * Runs the main looper until the condition holds (responses arrive on other threads). The
     * clock moves on with it, so that delayed messages (Picasso's batches) come due.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the looper clock by 20 ms and runs every message due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Gives worker threads real time to progress before the next check.
            Thread.sleep(20);
        }
    }
}
