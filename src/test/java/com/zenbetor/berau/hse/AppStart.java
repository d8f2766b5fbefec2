package com.zenbetor.berau.hse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.SplashScreenActivity;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.ui.prominent.ProminentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The one shared test helper: starts the stand-in servers, does what Android itself would do for the app
 * (content providers, WorkManager), and walks the program from its launcher activity: first-run privacy sheet and
 * permission steps, splash, sign-in, Main. Also the small view helpers the walks need.
 */
public final class AppStart {

    public static final String USER = "SID1001";
    public static final String PASSWORD = "andi1001";

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private AppStart() {
    }

    /** Starts (or resets) the stand-in server and sets up what Robolectric does not install from the manifest. */
    public static StubServer server() {
        StubServer server = StubServer.start();
        server.reset();
        try (Realm realm = Realm.getDefaultInstance()) {     // the Realm stand-in lives as long as the JVM
            realm.executeTransaction(Realm::deleteAll);
        }
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);       // Firebase's own init provider does this on a device
        }
        // A new application per test, but WorkManager keeps its instance statically and initialize() would hand back
        // the previous test's one (its application, session and work): that one's work is cancelled and a new one is
        // made for this application, in its default process (Robolectric leaves ApplicationInfo.processName unset,
        // and WorkManager then runs no work), on a validated network (what the CONNECTED constraint asks for).
        WorkManagerImpl previous = WorkManagerImpl.getInstance();
        if (previous != null) {
            previous.cancelAllWork();
        }
        Configuration work = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, work, new WorkManagerTaskExecutor(work.getTaskExecutor())));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // FileProvider keeps its roots per authority statically; a new process would read this test's folders.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Creates the launcher activity the manifest names, as the system starts the app. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        return start(intent);
    }

    /** Creates the activity an intent names, resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity comes back to the front (the one it started has finished). */
    public static void resume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    /** The next activity the given one started, created and resumed; fails when it is not of the expected class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("an activity was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Walks the first launch: privacy sheet, the permission steps (the user grants each), back to the splash. */
    public static SplashScreenActivity firstLaunch() {
        SplashScreenActivity splash = (SplashScreenActivity) launch();
        wait(Duration.ofSeconds(2));
        DialogFragment privacy = (DialogFragment) visibleDialog(splash);
        click(privacy.requireView().findViewById(R.id.rbCheck));
        click(privacy.requireView().findViewById(R.id.btNext));
        ProminentActivity prominent = next(splash, ProminentActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        for (int step = 0; step < 4 && !prominent.isFinishing(); step++) {
            click(byText(prominent, step < 3 ? "Next" : "FINISH"));
        }
        assertEquals(true, prominent.isFinishing());
        return splash;
    }

    /** From the launcher to the login screen (first launch done). */
    public static LoginActivity toLogin() {
        SplashScreenActivity splash = firstLaunch();
        resume(splash);
        return waitForNext(splash, LoginActivity.class);
    }

    /** Types user and password on the login screen and taps sign in. */
    public static void typeAndSignIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.bt_login));
    }

    /** The whole start: first launch, splash, sign-in as the given user, Main. */
    public static MainActivity signIn(String user, String password) {
        SplashScreenActivity splash = firstLaunch();
        resume(splash);
        LoginActivity login = waitForNext(splash, LoginActivity.class);
        typeAndSignIn(login, user, password);
        waitUntil(login::isFinishing);
        shadowOf(splash).receiveResult(new Intent(splash, LoginActivity.class), shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());
        return next(splash, MainActivity.class);
    }

    public static MainActivity signIn() {
        return signIn(USER, PASSWORD);
    }

    /** Lets the clock run while the app waits for timers and the server, until the activity starts another. */
    public static <T extends Activity> T waitForNext(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** Runs the main looper and lets background work (the server calls) finish until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Advances the app's clock (its postDelayed timers) by the given time. */
    public static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; the main looper is idled after it (ButterKnife's click guard re-arms there). */
    public static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        idle();
    }

    /** Taps the shown text: the nearest view at or above it that reacts to a tap. */
    public static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view with text " + text + " among " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Opens a Home menu tile by its title, through the "All Category" sheet when the tile is not among the first
     * ones on Home.
     */
    public static void openTile(MainActivity main, String title) {
        View decor = main.findViewById(R.id.rvMenuHome);     // not the other pages' texts (Profile has a BeRecord tab)
        if (findText(decor, title) == null) {
            decor = main.getWindow().getDecorView();
            tap(decor, "All Category");
            decor = ((DialogFragment) visibleDialog(main)).requireDialog().getWindow().getDecorView();
        }
        tap(decor, title);
    }

    static View findText(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The first visible view whose text is the given one. */
    public static View byText(Activity activity, String text) {
        for (View v : views(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view with text " + text + " among " + texts(activity.getWindow().getDecorView()));
    }

    /** Every text shown in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The dialog fragment the activity shows now. */
    public static Fragment visibleDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /** Lets the learning-system sign-in that Main sends on start come back (its user id and token stored). */
    public static void waitForLearningSignIn(MainActivity main) {
        waitUntil(() -> !main.getSessionManager().getMoodleToken().isEmpty());
    }

    /** The shown texts of each row of a list, scrolling through it as the user does. */
    public static List<List<String>> rows(androidx.recyclerview.widget.RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            wait(Duration.ofMillis(50));
            out.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    /**
     * Taps a field that opens a picker screen for a result, waits until the picker lists the row, touches it, and
     * hands the picker's result back to the screen that opened it (as the system does when the picker finishes).
     */
    public static <T extends Activity> T pick(Activity from, View field, Class<T> picker, String row) {
        return pick(from, field, picker, null, row);
    }

    /** The same, first typing a query that narrows the list into the picker's search field (when not null). */
    public static <T extends Activity> T pick(Activity from, View field, Class<T> picker, String query, String row) {
        click(field);
        T started = next(from, picker);
        View root = started.getWindow().getDecorView();
        for (View v : views(root)) {
            if (query != null && v instanceof androidx.appcompat.widget.SearchView) {
                androidx.recyclerview.widget.RecyclerView.Adapter<?> list = null;
                for (View w : views(root)) {
                    if (w instanceof androidx.recyclerview.widget.RecyclerView && list == null) {
                        list = ((androidx.recyclerview.widget.RecyclerView) w).getAdapter();
                    }
                }
                androidx.recyclerview.widget.RecyclerView.Adapter<?> shown = list;
                waitUntil(() -> shown.getItemCount() > 0);
                int before = shown.getItemCount();
                ((androidx.appcompat.widget.SearchView) v).setIconified(false);
                ((androidx.appcompat.widget.SearchView) v).setQuery(query, false);
                waitUntil(() -> shown.getItemCount() != before);   // the filter runs on its own thread
                wait(Duration.ofMillis(50));                         // and the list lays its rows out again
            }
        }
        waitUntil(() -> texts(root).contains(row));
        View text = findText(root, row);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float x = at[0] + text.getWidth() / 2f;
        float y = at[1] + text.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("the picker finished", true, started.isFinishing());
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
        return started;
    }

    /** The activity is re-created as on a turn of the phone; returns the new instance. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** After sign-in Home downloads the offline master data; the forms read it. */
    public static MainActivity signedInWithMasterData() {
        MainActivity main = AppStart.signIn();
        AppStart.waitUntil(() -> main.getSessionManager().isDownloadData());
        return main;
    }

    /** Taps the form's photo, shoots (see {@link #shoot}) and waits until the form has encoded the crop. */
    public static void takePhoto(Activity form, View image) throws IOException {
        AppStart.click(image);
        shoot(form);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        AppStart.waitUntil(() -> app.getPhoto().getImageBase64() != null);
    }

    /**
     * The picker the screen opened asks the device camera, which writes a JPEG where it was told; the picked photo
     * goes to the crop screen, whose crop comes back to the screen.
     */
    public static void shoot(Activity form) throws IOException {
        ImagePickerActivity picker = AppStart.next(form, ImagePickerActivity.class);
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();
        CropImageActivity crop = AppStart.next(form, CropImageActivity.class);
        AppStart.tap(crop.getWindow().getDecorView(), "Crop");
        shadowOf(form).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * From now on records the URL of each HttpURLConnection request, through a ResponseCache that caches nothing;
     * the caller ends it with {@code ResponseCache.setDefault(null)}.
     */
    public static List<String> recordUrls() {
        List<String> fetched = new CopyOnWriteArrayList<>();
        ResponseCache.setDefault(new ResponseCache() {
            @Override public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                fetched.add(uri.toString());
                return null;
            }
            @Override public CacheRequest put(URI uri, URLConnection connection) {
                return null;
            }
        });
        return fetched;
    }

    /** Taps a button of the alert dialog shown last. */
    public static void answer(int button) {
        AppStart.click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown view with the id (the form's steps reuse ids). */
    public static View shown(Activity activity, int id) {
        for (View v : AppStart.views(root(activity))) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }
}
