package apps.healthcare.vibesdaily;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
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
    private static final List<Map<String, Object>> DOCUMENTS = FirebaseFirestore.c().b().documents;
    private static final List<Map<String, Object>> QUOTES = new ArrayList<>(DOCUMENTS);
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    @Before
    public void reset() {
        DOCUMENTS.clear();
        DOCUMENTS.addAll(QUOTES);
        Factories.component = null;
        AppStore.publish(0);
        RemoteConfigServer.published = new JSONObject();
        RemoteConfigServer.reachable = true;
        RemoteConfigServer.requests.clear();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static String shown(View switcher) {
        return ((TextView) ((TextSwitcher) switcher).getCurrentView()).getText().toString();
    }

    /** The card at position is shown, its quote sliding in from the right (1) or the left (-1). */
    private static void assertCard(MainActivity activity, int position, int from) {
        TextView day = (TextView) (activity.binding.dayLabel.getAlpha() == 1 ? activity.binding.dayLabel : activity.binding.dayLabelAlt);
        assertEquals("DAY " + QUOTES.get(position).get("day"), day.getText().toString());
        assertEquals(QUOTES.get(position).get("quote"), shown(activity.binding.quoteSwitcher));
        assertEquals(QUOTES.get(position).get("author"), shown(activity.binding.authorSwitcher));
        Animation in = ((TextSwitcher) activity.binding.quoteSwitcher).getInAnimation();
        in.initialize(1, 1, 1, 1);
        in.setStartTime(0);
        Transformation start = new Transformation();
        in.getTransformation(0, start);
        float[] matrix = new float[9];
        start.getMatrix().getValues(matrix);
        assertEquals(from, Math.signum(matrix[Matrix.MTRANS_X]), 0);
    }

    @Test
    public void launchShowsTheQuotesFontsAndBanner() {
        MainActivity activity = launch();
        assertEquals(Math.min(QUOTES.size(), today), ((RecyclerView) activity.binding.recyclerView).getAdapter().getItemCount());
        assertCard(activity, 0, 1);
        assertEquals("DejaVuSans", VibesDaily.instance.fonts.get(0).name);
        assertEquals("DejaVuSerif", VibesDaily.instance.fonts.get(1).name);
        assertTrue(((ViewGroup) activity.binding.container).getChildAt(0) instanceof AdView);
    }

    @Test
    public void sliderShowsTheCardItSettlesOn() {
        MainActivity activity = launch();
        RecyclerView slider = (RecyclerView) activity.binding.recyclerView;
        slider.getChildAt(1).performClick();
        idle();
        assertCard(activity, 1, 1);
        slider.smoothScrollToPosition(0);
        idle();
        assertCard(activity, 0, -1);
    }

    private static Map<String, Object> quote(int day) {
        return Map.of("day", day, "quote", "Quote " + day, "author", "");
    }

    @Test
    public void queryShowsTwentyQuotesUpToTodayInDayOrder() {
        DOCUMENTS.clear();
        DOCUMENTS.add(quote(today + 1));
        for (int i = 0; i < 25; i++) {
            DOCUMENTS.add(quote(today - i * 7 % 25));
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
        DOCUMENTS.clear();
        DOCUMENTS.add(quote(today + 1));
        MainActivity activity = launch();
        assertEquals(0, ((RecyclerView) activity.binding.recyclerView).getChildCount());
        assertEquals("", shown(activity.binding.quoteSwitcher));
    }

    @Test
    public void failureSkipsThenOnSuccessButNotContinueWith() {
        PendingTask failed = new PendingTask();
        PendingTask skipped = failed.thenOnSuccess(DirectExecutor.INSTANCE, task -> { throw new AssertionError(); });
        PendingTask continued = failed.continueWith(DirectExecutor.INSTANCE, task -> task.getException().getMessage());
        IOException error = new IOException("offline");
        failed.setException(error);
        assertSame(error, skipped.getException());
        assertEquals("offline", continued.getResult());
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) VibesDaily.instance.getSystemService(Context.ALARM_SERVICE));
    }

    private static List<Notification> notificationsAfterAlarm() throws Exception {
        alarms().getScheduledAlarms().get(0).operation.send();
        idle();
        return shadowOf((NotificationManager) VibesDaily.instance.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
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
        assertEquals(eight.getTimeInMillis(), alarms().getScheduledAlarms().get(0).getTriggerAtMs(), 1000);
        assertEquals(86400000L, alarms().getScheduledAlarms().get(0).getIntervalMs());
    }

    @Test
    public void alarmPostsTodaysNotificationOpeningTheApp() throws Exception {
        launch();
        Notification notification = notificationsAfterAlarm().get(0);
        assertTrue(shadowOf(notification).getContentText().toString().contains(" " + today + " "));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void iconTurnsTheDailyNotificationOffAndOn() throws Exception {
        MainActivity activity = launch();
        activity.binding.iconView.performClick();
        assertEquals("Daily notification off", ShadowToast.getTextOfLatestToast());
        assertTrue(notificationsAfterAlarm().isEmpty());
        activity.getSystemService(AlarmManager.class).cancel(alarms().getScheduledAlarms().get(0).operation);
        launch();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        activity.binding.iconView.performClick();
        assertEquals("Daily notification on", ShadowToast.getTextOfLatestToast());
    }

    private static RemoteSettings fetched(MainActivity activity) throws Exception {
        activity.remoteConfig.executor.submit(() -> { }).get();
        activity.remoteConfig.executor.submit(() -> { }).get();
        return activity.remoteConfig;
    }

    private static String active(RemoteSettings settings) throws Exception {
        return ((ConfigContainer) settings.activatedCache.get().getResult()).configs.getString("version");
    }

    @Test
    public void launchStoresDefaultsAndIntervalThenFetchesAndActivates() throws Exception {
        RemoteConfigServer.published = new JSONObject().put("version", "2");
        RemoteSettings settings = fetched(launch());
        JSONObject defaults = ((ConfigContainer) settings.defaultsCache.get().getResult()).configs;
        assertEquals(2, defaults.length());
        assertEquals("1", defaults.getString("latest_version"));
        assertEquals(3600, settings.fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", 0));
        assertEquals("BASE/1", RemoteConfigServer.requests.get(0).get("X-Firebase-RC-Fetch-Type"));
        assertEquals("2", active(settings));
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
        RemoteConfigServer.reachable = true;
        fetched(launch());
        assertEquals("1", active(settings));
        assertEquals(1, RemoteConfigServer.requests.size());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(FetchHandler.BACKOFF_DURATIONS[0]));
        fetched(launch());
        assertEquals("2", active(settings));
    }

    @Test
    public void publishedUpdateShowsRestartWhichInstallsIt() {
        AppStore.publish(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View bar = content.getChildAt(1);
        assertEquals(content.getHeight(), bar.getBottom());
        assertEquals("An update has just been downloaded.", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        Button restart = bar.findViewById(R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(activity.getColor(2131034168), restart.getCurrentTextColor());
        restart.performClick();
        assertEquals(AppStore.INSTALLED, AppStore.installStatus);
        assertEquals(1, content.getChildCount());
        controller.destroy();
        assertFalse(activity.appUpdateManager.registry.contains(activity));
    }

    @Test
    public void resumeWithDownloadedUpdateShowsOneBar() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        AppStore.download();
        controller.pause().resume();
        View first = content.getChildAt(1);
        controller.get().showUpdateSnackbar();
        assertEquals(2, content.getChildCount());
        assertNotSame(first, content.getChildAt(1));
    }

    @Test
    public void shareSendsTheShownQuoteOnlyWhenOneIsLoaded() {
        MainActivity activity = launch();
        activity.binding.actionButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Well begun is half done. - Aristotle", share.getStringExtra(Intent.EXTRA_TEXT));
        DOCUMENTS.clear();
        activity = launch();
        activity.binding.actionButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void pressOnBack(MainActivity activity, int button, String label) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Love this App?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Give your valuable feedback on Play Store", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(label, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void backAsksForARatingUntilOneIsGiven() {
        MainActivity activity = launch();
        pressOnBack(activity, AlertDialog.BUTTON_NEGATIVE, "Exit");
        assertTrue(activity.isFinishing());
        activity = launch();
        pressOnBack(activity, AlertDialog.BUTTON_POSITIVE, "Rate Now");
        assertEquals("market://details?id=apps.healthcare.vibesdaily", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
