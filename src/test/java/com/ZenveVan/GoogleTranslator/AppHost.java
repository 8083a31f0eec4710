/*
 * Drives MainActivity under Robolectric for the test classes, much as a device would. boot starts
 * the local endpoint once per JVM and routes HTTP through it with the proxy properties. It then
 * clears cached singletons, registers a voice engine as the default, builds the activity, fires
 * the splash surface callbacks and reports engine init success. The other helpers click, read and
 * write views, switch the network and pump the main looper. endpointPort and controller are shared
 * static state, so helpers that use controller need a boot first.
 */
package com.ZenveVan.GoogleTranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.SurfaceHolder;
import android.view.View;

import com.ZenveVan.cache.AttentionList;
import com.ZenveVan.cache.QuestionCache;
import com.ZenveVan.cache.VoiceCache;
import com.ZenveVan.util.PreferenceStore;

import net.youmi.android.offers.PointsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import endpoint.TranslateEndpoint;

/**
 * The host's part, as a device plays it: the endpoint stand-in behind the proxy setting, media that
 * plays, a voice engine, the splash surface's callbacks and the engine's init callback.
 */
public final class AppHost {
    static int endpointPort = -1;
    static ActivityController<MainActivity> controller;

    private AppHost() {
    }

    /** Boots MainActivity past the splash with the given voice engine package as the default. */
    public static MainActivity boot(String ttsEngine) throws Exception {
        return boot(ttsEngine, splash -> { });
    }

    /** Boots as above, and lets the user act on the splash before its surface exists. */
    static MainActivity boot(String ttsEngine, Consumer<ActivityController<MainActivity>> onSplash) throws Exception {
        // endpointPort starts at -1, so the endpoint is started on the first boot in this JVM and
        // its port is reused by every later boot.
        if (endpointPort < 0) {
            endpointPort = TranslateEndpoint.start();
        }
        useEndpoint(endpointPort);
        // Nulls the static field named instance in each listed class before the activity is built,
        // so this boot does not reuse the object an earlier boot in the same JVM set up.
        for (Class<?> single : new Class<?>[] { QuestionCache.class, VoiceCache.class, AttentionList.class,
                PreferenceStore.class, PointsManager.class }) {
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
        ((java.util.List<?>) ReflectionHelpers.getStaticField(com.iflytek.ui.RecognizerDialog.class, "utterances")).clear();
        // Every media source reports a 400 ms duration and no preparation delay, so players the
        // app creates can prepare and play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // Registers the engine package as a service that answers the TTS service intent in the
        // default category, then names it as the default synthesizer in secure settings.
        ComponentName service = new ComponentName(ttsEngine, ttsEngine + ".Service");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service, filter);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.TTS_DEFAULT_SYNTH, ttsEngine);

        // setup takes the activity through create, start, resume and visible; onSplash then runs
        // while the splash is still on screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        onSplash.accept(controller);
        MainActivity activity = controller.get();
        // The splash is the first child of the content frame. Its surface callbacks are called
        // here by hand so the splash can hand over to the main screen.
        View splash = activity.findViewById(android.R.id.content);
        WelcomeView welcome = (WelcomeView) ((android.view.ViewGroup) splash).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow
                .extract(welcome)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        // Once the looper has drained, the activity's TextToSpeech exists. Its init listener is
        // called with SUCCESS as an engine would, and the second idle runs whatever that posts.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        return activity;
    }

    /** Points the app's fixed URLs at the port through the JVM's proxy setting. */
    static void useEndpoint(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Points the app's URLs at a loopback port where nothing listens. */
    static void useNoEndpoint() throws java.io.IOException {
        // Binding port 0 takes a free port, and closing the socket at the end of the try leaves
        // nothing listening there, so requests through the proxy cannot connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            useEndpoint(socket.getLocalPort());
        }
    }

    static void setNetwork(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With true, a connected Wi-Fi network becomes the active one; with false, the active
        // network info is null.
        shadowOf(manager).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(MainActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static void setText(MainActivity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Presses Send with the text and waits until the screen leaves the busy state. */
    static void translate(MainActivity activity, String text) throws InterruptedException {
        setText(activity, R.id.tran_input_EditText, text);
        activity.findViewById(R.id.tran_input_SendBtn).performClick();
        // The input field is disabled while a request is busy, so its being enabled again marks
        // the end of the translation.
        waitFor(() -> activity.findViewById(R.id.tran_input_EditText).isEnabled());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background threads answer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 500 rounds of 10 ms, about five seconds, and drains the main looper each
        // round so results posted from background threads are handled. It does not fail on
        // timeout; the caller's assertions catch that. The final idle runs anything posted after
        // the last check.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }
}
