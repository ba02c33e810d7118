/*
 * Runs the app as one Robolectric test and prints what a user would see. run() prepares the
 * package manager and permissions and opens the first screen, either directly or from the intent
 * of a notification that push() has the messaging service post, then works through the taps. After
 * every open or tap, settle() runs the main looper until the screen is quiet, follow() opens the
 * activities the app started for itself and prints intents meant for other apps, and show() prints
 * texts and toasts and saves a screenshot. The screens deque is the shared state: its top is the
 * current screen, roots() adds that screen's dialogs, and tapping, text collection and the
 * screenshot all work from those roots.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.norbelor.ndmaalert.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command's device (tools/start.sh): Robolectric hosts the app. Starts the launcher
 * activity, or the one named by -Dstart.activity, prints each screen's visible texts, saves a
 * screenshot of it under target/screens, and does the taps of -Dstart.taps ("|" between them): a view
 * id name, a visible text, either with "#N" for its Nth match, or "back". With -Ddevice.location set
 * the device holds the location permission and answers the app's permission requests with a grant.
 * With -Dstart.push ("key=value;..."), the push service delivers that message first and the
 * notification's tap opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-hdpi")
public class AppStart {
    /**
     * Both location permissions, granted before the first activity is built so its first
     * permission check already sees them held.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Opened activities with the newest on top; peek() is the current screen, and follow() pops
     * finished ones but always keeps the bottom one.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * True when -Ddevice.location is non-empty; it decides grant or deny for every permission
     * request the app makes.
     */
    private final boolean placed = !System.getProperty("device.location", "").isEmpty();
    /**
     * Running number put in front of screenshot names, so the files sort in the order the screens
     * were shown.
     */
    private int shot;
    /**
     * How many toasts have been printed so far; show() prints only those shown since its last
     * call.
     */
    private int toasts;
    /**
     * The last permission request that got an answer, kept because getLastRequestedPermission
     * keeps returning the same request on later calls.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        StandIn.start();
        // the device has an app that views PDF documents (some screens ask whether one exists)
        ComponentName viewer = new ComponentName("device.viewer", "device.viewer.PdfActivity");
        // Registering the activity and then its filter lets the package manager resolve VIEW
        // intents for https PDF data to it, so the app finds a handler.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("https");
        pdf.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        // and the Maps app, which shows https links such as directions
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, web);
        // Granted before the activity is opened, so a check in onCreate already sees the
        // permissions held.
        if (placed) {
            shadowOf(app).grantPermissions(LOCATION);
        }
        String name = System.getProperty("start.activity", "");
        String push = System.getProperty("start.push", "");
        // With no -Dstart.activity this is the launcher intent of the app's own package; otherwise
        // activityClass turns the short name into a class.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, activityClass(name));
        // A push replaces the chosen intent: the screen opened is whatever the notification's tap
        // would send.
        if (!push.isEmpty()) {
            intent = push(push);
        }
        // Only the app's own components can be built as activities here; an intent for another
        // app, or one with no component, is printed and the run ends with no screen.
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            open(intent);
        } else {
            System.out.println("--- asks the system to handle: " + intent + " data=" + intent.getDataString());
            return;
        }
        show();
        String taps = System.getProperty("start.taps", "");
        // The pipe is escaped because split takes a regex; an empty property gives no taps instead
        // of one empty tap from "".split.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\|")) {
            System.out.println("\n>>> tap " + tap);
            // A tap that matches nothing ends the run instead of showing the unchanged screen
            // again.
            if (!tap(tap.trim())) {
                System.out.println("--- nothing on the screen is named \"" + tap + "\"; stopped");
                return;
            }
            // The order matters: settle lets the tap's work finish before follow looks for started
            // activities, and show comes last so it prints the final state.
            settle();
            follow();
            show();
        }
    }

    /**
     * Does the push service's part: hands the app's messaging service a message with the data
     * "key=value;key=value", prints the notification it posts, and returns the intent a tap on it
     * sends.
     */
    @SuppressWarnings("unchecked")
    private Intent push(String data) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com");
        // Each pair splits at its first '=' and both sides are trimmed, so "id = 7;a=b=c" gives id
        // with value 7 and a with value b=c.
        for (String pair : data.split(";")) {
            message.addData(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
        }
        Class<? extends Service> type = (Class<? extends Service>) Class.forName("com.norbelor.ndmaalert.Service.MyFirebaseMessagingService");
        // setupService creates the service, running its onCreate, before the message is handed to
        // onMessageReceived.
        Service service = Robolectric.setupService(type);
        type.getMethod("onMessageReceived", RemoteMessage.class).invoke(service, message.build());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Takes the first notification posted; if the service posted none, get(0) throws and the
        // run stops.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        System.out.println("=== notification (channel " + notification.getChannelId() + ") ===");
        System.out.println("  " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("  " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("\n>>> tap the notification");
        // getSavedIntent gives the intent held by the notification's PendingIntent, which run()
        // then opens like a launch intent.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private Class<?> activityClass(String name) throws ClassNotFoundException {
        // Tries the name as given, then under the app package, then under its Main package; for
        // example "Alerts" is tried as Alerts, com.norbelor.ndmaalert.Alerts, then
        // com.norbelor.ndmaalert.Main.Alerts, and the first that loads wins.
        for (String prefix : new String[] {"", "com.norbelor.ndmaalert.", "com.norbelor.ndmaalert.Main."}) {
            try {
                return Class.forName(prefix + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before settle runs; the new activity becomes the current screen.
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        // settle before follow, so activities the new screen starts while loading are opened too;
        // follow can call open again, which walks down chains of starts.
        settle();
        follow();
    }

    /** Opens the app's own activities that were started; prints the intents meant for other apps. */
    private void follow() throws Exception {
        // Answered first, because the permission-request intent is skipped in the loop below and
        // the result must still reach the activity that asked.
        answerPermissionRequest();
        Intent next;
        // Each call removes one intent from Robolectric's queue of started activities, so the loop
        // drains it, including intents added by nested opens.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Intent target = next;
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                continue;  // answered by answerPermissionRequest
            }
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                // The chooser wraps the intent that matters in EXTRA_INTENT; that inner intent
                // decides whether it opens here or is printed.
                target = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("--- the system's chooser: " + next.getStringExtra(Intent.EXTRA_TITLE));
            }
            if (target.getComponent() != null && target.getComponent().getPackageName().equals(app.getPackageName())) {
                open(target);
            } else {
                System.out.println("--- asks the system to handle: " + target + " data=" + target.getDataString()
                        + (target.getExtras() != null ? " extras=" + target.getExtras() : ""));
            }
        }
        // Finished screens come off the top, but the bottom one stays so peek() always has a
        // screen; a finished screen beneath a live one is left in place.
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            screens.pop();
        }
    }

    private void answerPermissionRequest() {
        // The identity check against answered stops the same request from being answered again on
        // every follow() call.
        ShadowActivity.PermissionsRequest request = shadowOf(screens.peek()).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same answer; with device.location set, a
        // request for both location permissions gets GRANTED, GRANTED.
        java.util.Arrays.fill(results, placed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (placed) {
            // Granted in the app too, so later permission checks agree with the result handed to
            // the activity.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        System.out.println("--- the device " + (placed ? "grants" : "denies") + " " + String.join(", ", request.requestedPermissions));
        screens.peek().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs what the result handler posted on the main looper before follow reads the started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's requests and for the screen to stop changing. */
    private void settle() throws Exception {
        StandIn.settle();
        String before = "";
        int same = 0;
        // Up to 100 rounds, ending once 15 rounds in a row saw the same screen with nothing
        // pending; a screen that stops changing ends about 15 rounds later, and one that never
        // settles ends after 100 rounds, about 10 s of real time.
        for (int i = 0; i < 100 && same < 15; i++) {
            // idleFor moves the paused main looper's clock on and runs tasks that fall due; the
            // real sleep gives worker threads, such as network fetches, wall-clock time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // The texts are joined with the view and image counts of the top root, so a list
            // filling in or an image loading counts as a change even when no text changes.
            String now = String.join("\n", texts(roots())) + views(roots().get(0));
            // A change, a pending or working StandIn, or a spinning bar resets the count to 0.
            same = now.equals(before) && !StandIn.pending() && !spinning(roots()) && !StandIn.working() ? same + 1 : 0;
            before = now;
        }
    }

    /** How many views are shown, and how many of the images have content. */
    private String views(View view) {
        int shown = 0;
        int images = 0;
        // Depth-first walk over the whole tree, hidden views included; it returns for example "
        // 42/3" for 42 views of which 3 are ImageViews with a drawable.
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(view));
        while (!todo.isEmpty()) {
            View v = todo.pop();
            shown++;
            images += v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null ? 1 : 0;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                todo.push(((ViewGroup) v).getChildAt(i));
            }
        }
        return " " + shown + "/" + images;
    }

    /** Whether a spinning progress bar is on the screen (the app waits for an answer of its own). */
    private boolean spinning(List<View> views) {
        for (View view : views) {
            // Only shown, indeterminate bars count, so a determinate progress bar does not hold
            // settle back; children are searched only under shown groups.
            if (view.isShown() && (view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate()
                    || view instanceof ViewGroup && spinning(children((ViewGroup) view)))) {
                return true;
            }
        }
        return false;
    }

    private static List<View> children(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The current screen's decor view comes first; settle and show rely on index 0 being that
        // view.
        if (!screens.isEmpty()) {
            roots.add(screens.peek().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing and owned by the current screen, so dialogs of screens
            // beneath stay out of texts, taps and screenshots.
            if (dialog.isShowing() && owner(dialog) == screens.peek()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // Unwraps ContextWrappers, such as a dialog's themed context, down to the Activity; with
        // none in the chain the result is null and the dialog matches no screen.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private List<String> texts(List<View> roots) {
        List<String> out = new ArrayList<>();
        for (View root : roots) {
            collect(root, out);
        }
        return out;
    }

    private void collect(View view, List<String> out) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown()) {
            return;
        }
        // A text view with text is listed with its line breaks shown as " / "; a clickable leaf
        // with an id but no text is listed as [id name], so it can still be named in a tap.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace("\n", " / "));
        } else if (view.isClickable() && view.getId() != View.NO_ID && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            out.add("[" + idName(view) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        try {
            // An id with no resource entry, such as one generated at run time, throws here and
            // falls back to the decimal id.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private void show() throws Exception {
        Activity activity = screens.peek();
        System.out.println("\n=== " + activity.getClass().getName() + " ===");
        for (String text : texts(roots())) {
            System.out.println("  " + text);
        }
        while (ShadowToast.shownToastCount() > toasts) {
            toasts++;
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        View decor = activity.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero width or height, which a decor not
        // yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so areas the decor leaves transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // Each dialog gets a translucent black dim over everything already drawn, then is centred
        // and clipped to its own size; a 300 by 200 dialog on a 600 by 1200 bitmap is drawn at
        // 150, 500.
        for (View root : roots().subList(1, roots().size())) {
            canvas.save();
            canvas.drawColor(0x88000000);
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
            canvas.clipRect(0, 0, root.getWidth(), root.getHeight());
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            canvas.restore();
        }
        // A two-digit running number and the activity's simple name, so the fourth screenshot,
        // taken of an activity X, is 03-X.png.
        File file = new File("target/screens", String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }

    private boolean tap(String tap) {
        // "back" goes through the current screen's back dispatcher, so the app's own back
        // callbacks run; the cast needs a ComponentActivity.
        if (tap.equalsIgnoreCase("back")) {
            ((ComponentActivity) screens.peek()).getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        int nth = 1;
        String wanted = tap;
        // "Details#2" looks for "Details" and takes its second match; with no suffix the first
        // match is taken.
        if (tap.matches(".*#\\d+")) {
            nth = Integer.parseInt(tap.substring(tap.lastIndexOf('#') + 1));
            wanted = tap.substring(0, tap.lastIndexOf('#'));
        }
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        // Roots are searched last to first, so matches in dialogs, which sit on top, come before
        // matches on the screen beneath.
        for (int i = roots.size() - 1; i >= 0; i--) {
            find(roots.get(i), normal(wanted), found);
        }
        if (found.size() < nth) {
            return false;
        }
        View view = found.get(nth - 1);
        // A matched text inside a clickable row climbs to the nearest clickable ancestor; with
        // none, the click goes to the topmost view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return true;
    }

    private void find(View view, String wanted, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        // A view matches by its id name or by its text, both compared after normal(), so "Save
        // Alert" finds a button reading "save alert"; matches are listed in tree order.
        if ((view.getId() != View.NO_ID && normal(idName(view)).equals(wanted))
                || (view instanceof TextView && normal(((TextView) view).getText().toString()).equals(wanted))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), wanted, found);
            }
        }
    }

    private static String normal(String text) {
        // Collapses whitespace runs, trims and lower-cases, so "  Open\n Map " becomes "open map".
        return text.replaceAll("\\s+", " ").trim().toLowerCase();
    }
}
