package apps.healthcare.vibesdaily;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import appstore.AppStore;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.FirebaseFirestore;
import config.ConfigContainer;
import config.FetchHandler;
import executors.DirectExecutor;
import play.Factories;
import remote.RemoteSettings;
import remoteconfig.RemoteConfigServer;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final List<Map<String, Object>> QUOTES = new ArrayList<>(documents());
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    private static List<Map<String, Object>> documents() {
        return FirebaseFirestore.c().b().documents;
    }

    @Before
    public void reset() {
        documents().clear();
        documents().addAll(QUOTES);
        Factories.component = null;
        AppStore.publish(0);
        RemoteConfigServer.published = new JSONObject();
        RemoteConfigServer.reachable = true;
        RemoteConfigServer.requests.clear();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String shown(View switcher) {
        return ((TextView) ((TextSwitcher) switcher).getCurrentView()).getText().toString();
    }

    private static float translationX(Animation animation, long time) {
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(time, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Card shown, with the slide direction: -1 in from the left and out to the right, 1 the other way. */
    private static void assertCard(MainActivity activity, int position, int direction) {
        Map<String, Object> quote = QUOTES.get(position);
        assertEquals("DAY " + quote.get("day"), ((TextView) activity.binding.dayLabel).getAlpha() == 1
                ? ((TextView) activity.binding.dayLabel).getText() : ((TextView) activity.binding.dayLabelAlt).getText());
        assertEquals(quote.get("quote"), shown(activity.binding.quoteSwitcher));
        assertEquals(quote.get("author"), shown(activity.binding.authorSwitcher));
        TextSwitcher switcher = (TextSwitcher) activity.binding.quoteSwitcher;
        assertEquals(direction, Math.signum(translationX(switcher.getInAnimation(), 0)), 0);
        assertEquals(-direction, Math.signum(translationX(switcher.getOutAnimation(), 300)), 0);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    // Main screen

    @Test
    public void launchShowsTheQuotesFontsAndBanner() {
        MainActivity activity = launch();
        assertEquals(Math.min(QUOTES.size(), today), activity.cards.size());
        assertEquals(activity.cards.size(), ((RecyclerView) activity.binding.recyclerView).getAdapter().getItemCount());
        assertCard(activity, 0, 1);
        assertEquals(2, VibesDaily.instance.fonts.size());
        assertEquals("DejaVuSans", VibesDaily.instance.fonts.get(0).name);
        assertEquals("DejaVuSerif", VibesDaily.instance.fonts.get(1).name);
        assertTrue(((ViewGroup) activity.binding.container).getChildAt(0) instanceof AdView);
    }

    @Test
    public void movingBetweenCardsFollowsTheSlider() {
        MainActivity activity = launch();
        RecyclerView slider = (RecyclerView) activity.binding.recyclerView;
        slider.getChildAt(1).performClick();
        settle();
        assertCard(activity, 1, 1);
        slider.smoothScrollToPosition(0);
        settle();
        assertCard(activity, 0, -1);
    }

    // Quotes query

    private static Map<String, Object> quote(int day) {
        return Map.of("day", day, "quote", "Quote " + day, "author", "Author " + day);
    }

    @Test
    public void queryShowsAtMostTwentyQuotesUpToTodayInDayOrder() {
        documents().clear();
        documents().add(quote(today + 1));
        for (int i = 0; i < 25; i++) {
            documents().add(quote(today - (i * 7) % 25));
        }
        MainActivity activity = launch();
        assertEquals(20, activity.cards.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(today - 24 + i, activity.cards.get(i).getDay());
        }
        assertEquals("Quote " + (today - 24), shown(activity.binding.quoteSwitcher));
    }

    @Test
    public void noMatchingQuoteLeavesTheScreenEmpty() {
        documents().clear();
        documents().add(quote(today + 1));
        MainActivity activity = launch();
        assertTrue(activity.cards.isEmpty());
        assertEquals(0, ((RecyclerView) activity.binding.recyclerView).getChildCount());
        assertEquals("", shown(activity.binding.quoteSwitcher));
    }

    @Test
    public void failurePassesThenOnSuccessAndRunsContinueWith() {
        PendingTask failed = new PendingTask();
        PendingTask skipped = failed.thenOnSuccess(DirectExecutor.INSTANCE, task -> { throw new AssertionError(); });
        PendingTask continued = failed.continueWith(DirectExecutor.INSTANCE, task -> task.getException().getMessage());
        IOException error = new IOException("offline");
        failed.setException(error);
        assertSame(error, skipped.getException());
        assertEquals("offline", continued.getResult());
    }

    // Daily notification

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) VibesDaily.instance.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void launchSchedulesOneDailyAlarmForEightTomorrow() {
        launch();
        launch();
        Calendar eight = Calendar.getInstance();
        eight.add(Calendar.DAY_OF_MONTH, 1);
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(eight.getTimeInMillis(), alarm.getTriggerAtMs(), 1000);
        assertEquals(86400000L, alarm.getIntervalMs());
    }

    @Test
    public void deliveredAlarmPostsTodaysNotification() throws Exception {
        launch();
        alarms().getScheduledAlarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) VibesDaily.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(notification).getContentText().toString().contains(" " + today + " "));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void iconTurnsTheDailyNotificationOffAndOn() throws Exception {
        MainActivity activity = launch();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        activity.binding.iconView.performClick();
        assertEquals("Daily notification off", ShadowToast.getTextOfLatestToast());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        launch();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        activity.binding.iconView.performClick();
        assertEquals("Daily notification on", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.preferences.getBoolean("daily", false));
    }

    // Remote config

    private static RemoteSettings fetched(MainActivity activity) throws Exception {
        for (int i = 0; i < 2; i++) {
            activity.remoteConfig.executor.submit(() -> { }).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity.remoteConfig;
    }

    private static JSONObject active(RemoteSettings settings) {
        return ((ConfigContainer) settings.activatedCache.get().getResult()).configs;
    }

    @Test
    public void launchStoresDefaultsAndIntervalThenFetchesAndActivates() throws Exception {
        RemoteConfigServer.published = new JSONObject().put("greeting", "hello");
        RemoteSettings settings = fetched(launch());
        JSONObject defaults = ((ConfigContainer) settings.defaultsCache.get().getResult()).configs;
        assertEquals(2, defaults.length());
        assertEquals("1", defaults.getString("latest_version"));
        assertEquals(3600L, settings.fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", 0));
        assertEquals("BASE/1", RemoteConfigServer.requests.get(0).get("X-Firebase-RC-Fetch-Type"));
        assertEquals("hello", active(settings).getString("greeting"));
    }

    @Test
    public void fetchWithinTheIntervalKeepsTheCachedConfig() throws Exception {
        fetched(launch());
        fetched(launch());
        assertEquals(1, RemoteConfigServer.requests.size());
    }

    @Test
    @Config(instrumentedPackages = "fetch")
    public void failedFetchKeepsTheActiveConfigAndBacksOff() throws Exception {
        RemoteConfigServer.published = new JSONObject().put("version", "1");
        fetched(launch());
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        RemoteConfigServer.reachable = false;
        RemoteConfigServer.published = new JSONObject().put("version", "2");
        RemoteSettings settings = fetched(launch());
        assertEquals("1", active(settings).getString("version"));
        RemoteConfigServer.reachable = true;
        fetched(launch());
        assertEquals(1, RemoteConfigServer.requests.size());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(FetchHandler.BACKOFF_DURATIONS[0]));
        fetched(launch());
        assertEquals(2, RemoteConfigServer.requests.size());
        assertEquals("2", active(settings).getString("version"));
    }

    // In-app update

    @Test
    public void publishedUpdateShowsRestartWhichInstallsIt() {
        AppStore.publish(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View bar = content.getChildAt(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity);
        assertEquals("An update has just been downloaded.",
                ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        Button restart = bar.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(activity.getColor(2131034168), restart.getCurrentTextColor());
        restart.performClick();
        assertEquals(AppStore.INSTALLED, AppStore.installStatus);
        assertEquals(1, content.getChildCount());
        controller.pause().stop().destroy();
        assertFalse(activity.appUpdateManager.registry.contains(activity));
    }

    @Test
    public void resumeWithDownloadedUpdateShowsOneBar() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        AppStore.publish(2);
        AppStore.download();
        controller.pause().resume();
        View first = content.getChildAt(1);
        controller.get().showUpdateSnackbar();
        assertEquals(2, content.getChildCount());
        assertNotSame(first, content.getChildAt(1));
    }

    // Share button and rate dialog

    @Test
    public void shareSendsTheShownQuoteOnlyWhenOneIsLoaded() {
        MainActivity activity = launch();
        activity.binding.actionButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Well begun is half done. - Aristotle", share.getStringExtra(Intent.EXTRA_TEXT));
        documents().clear();
        MainActivity empty = launch();
        empty.binding.actionButton.performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    private static AlertDialog backDialog(MainActivity activity) {
        activity.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int which, String label) {
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksForARatingUntilOneIsGiven() {
        MainActivity activity = launch();
        AlertDialog dialog = backDialog(activity);
        assertEquals("Love this App?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertEquals("Give your valuable feedback on Play Store",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE, "Exit");
        assertTrue(activity.isFinishing());
        MainActivity rated = launch();
        press(backDialog(rated), DialogInterface.BUTTON_POSITIVE, "Rate Now");
        assertTrue(rated.preferences.getBoolean("review", false));
        assertEquals("market://details?id=apps.healthcare.vibesdaily",
                shadowOf(rated).getNextStartedActivity().getDataString());
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }
}
