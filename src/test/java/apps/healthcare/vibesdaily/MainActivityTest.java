/*
 * Robolectric tests that launch MainActivity against the stubbed quote store, app store,
 * remote-config server and ad banner, checking the cards and their slide direction, the daily
 * alarm and notification, config fetching with interval and back-off, the update bar, sharing and
 * the rating dialog. Several tests launch more than once to see what persists between launches,
 * and PendingTask's failure rules are checked on their own.
 */
package apps.healthcare.vibesdaily;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import appstore.AppStore;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.FirebaseFirestore;
import config.ConfigCache;
import config.ConfigContainer;
import config.FetchHandler;
import executors.DirectExecutor;
import play.Factories;
import remoteconfig.RemoteConfigServer;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Live document list of the stubbed quote collection; tests edit it, and QUOTES is a copy
     * taken at class load so reset can restore it.
     */
    private static final List<Map<String, Object>> DOCUMENTS = FirebaseFirestore.getInstance().quotes().documents;
    private static final List<Map<String, Object>> QUOTES = List.copyOf(DOCUMENTS);
    private final int today = LocalDate.now().getDayOfYear();

    @Before
    public void reset() throws Exception {
        // Static stub state outlives a test, so each starts from the bundled quotes, version 0
        // with install status 0, config version 1 and an empty request log; reachable is not
        // reset, so a test that clears it must set it back.
        DOCUMENTS.clear();
        DOCUMENTS.addAll(QUOTES);
        Factories.component = null;
        AppStore.publish(0);
        RemoteConfigServer.published = new JSONObject().put("version", "1");
        RemoteConfigServer.requests.clear();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs main-looper work due within five seconds, so snaps, animations and delayed messages
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Card shown, sliding in from the right (1) or left (-1). */
    private static void assertCard(MainActivity activity, int position, int from) {
        var binding = activity.binding;
        Map<String, Object> quote = QUOTES.get(position);
        assertEquals("DAY " + quote.get("day"), text(binding.dayLabel.getAlpha() == 1 ? binding.dayLabel : binding.dayLabelAlt));
        assertEquals(quote.get("quote"), text(binding.quoteSwitcher.getCurrentView()));
        assertEquals(quote.get("author"), text(binding.authorSwitcher.getCurrentView()));
        // Samples the in-animation at its start on a 1x1 view; matrix entry 2 is the x
        // translation, so from 1 needs a positive start offset and from -1 a negative one.
        var in = binding.quoteSwitcher.getInAnimation();
        in.initialize(1, 1, 1, 1);
        in.setStartTime(0);
        var start = new Transformation();
        in.getTransformation(0, start);
        float[] matrix = new float[9];
        start.getMatrix().getValues(matrix);
        assertTrue(matrix[2] * from > 0);
    }

    @Test
    public void launchShowsTheQuotesFontsAndBanner() {
        MainActivity activity = launch();
        // Expects at most four cards, fewer early in the year, e.g. three on day 3.
        assertEquals(Math.min(4, today), activity.adapter.getItemCount());
        assertCard(activity, 0, 1);
        assertEquals("DejaVuSerif", VibesDaily.instance.fonts.get(1).name());
        assertTrue(activity.binding.container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void sliderShowsTheCardItSettlesOn() {
        MainActivity activity = launch();
        RecyclerView slider = activity.binding.recyclerView;
        // Tapping the second visible card and idling lets the slider settle on card 1, which
        // enters from the right; scrolling back must bring card 0 in from the left.
        slider.getChildAt(1).performClick();
        idle();
        assertCard(activity, 1, 1);
        slider.smoothScrollToPosition(0);
        idle();
        assertCard(activity, 0, -1);
    }

    /** Quotes from today + last down to today + first. */
    private void onlyQuotes(int last, int first) {
        DOCUMENTS.clear();
        // Adds documents in descending day order, so the activity must sort them; e.g.
        // onlyQuotes(1, -24) adds 26 documents, from tomorrow back to 24 days ago.
        for (int day = last; day >= first; day--) {
            DOCUMENTS.add(Map.of("day", today + day, "quote", "", "author", ""));
        }
    }

    @Test
    public void queryShowsTwentyQuotesUpToTodayInDayOrder() {
        // Tomorrow's document is dropped; of the 25 left, the 20 earliest are kept in ascending
        // order, days today-24 through today-5.
        onlyQuotes(1, -24);
        MainActivity activity = launch();
        assertEquals(20, activity.cards.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(today - 24 + i, activity.cards.get(i).getDay());
        }
    }

    @Test
    public void failureSkipsThenOnSuccessButNotContinueWith() {
        PendingTask failed = new PendingTask();
        // Both continuations are attached before completion; on the error, thenOnSuccess skips its
        // function and passes the error on, while continueWith still runs and here returns the
        // error as its result.
        PendingTask skipped = failed.thenOnSuccess(DirectExecutor.INSTANCE, task -> 1);
        PendingTask continued = failed.continueWith(DirectExecutor.INSTANCE, PendingTask::getException);
        Exception error = new Exception();
        failed.complete(null, error);
        assertSame(error, skipped.getException());
        assertSame(error, continued.getResult());
    }

    private static List<org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(VibesDaily.instance.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static List<android.app.Notification> notificationsAfterAlarm() throws Exception {
        // Fires the first scheduled alarm's PendingIntent, runs the resulting looper work and
        // returns every notification posted so far.
        alarms().get(0).operation.send();
        idle();
        return shadowOf(VibesDaily.instance.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dailyAlarmAtEightTomorrowPostsTodaysNotification() throws Exception {
        launch();
        launch();
        long eight = LocalDate.now().plusDays(1).atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // Two launches must still leave a single alarm.
        assertEquals(1, alarms().size());
        // Trigger must be 8:00 tomorrow in the device zone within one second; 86400000 ms is a
        // one-day repeat.
        assertEquals(eight * 1000, alarms().get(0).getTriggerAtMs(), 1000);
        assertEquals(86400000, alarms().get(0).getIntervalMs());
        var notification = notificationsAfterAlarm().get(0);
        // The text must hold today's day number with a space on each side, e.g. " 42 " on day 42.
        assertTrue(shadowOf(notification).getContentText().toString().contains(" " + today + " "));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void iconTurnsTheDailyNotificationOffAndOn() throws Exception {
        MainActivity activity = launch();
        // With no stored flag, the first click turns notifications off, so the fired alarm posts
        // nothing.
        activity.binding.iconView.performClick();
        assertEquals("Daily notification off", ShadowToast.getTextOfLatestToast());
        assertTrue(notificationsAfterAlarm().isEmpty());
        // Cancelling by hand lets the next assert show that a launch while off schedules no alarm.
        activity.getSystemService(AlarmManager.class).cancel(alarms().get(0).operation);
        launch();
        assertTrue(alarms().isEmpty());
        activity.binding.iconView.performClick();
        assertEquals("Daily notification on", ShadowToast.getTextOfLatestToast());
    }

    private static MainActivity fetched(MainActivity activity) throws Exception {
        // Waits on two empty tasks submitted in turn to the config executor, so that, if it runs
        // tasks in order, fetch work queued before each submit has finished.
        activity.remoteConfig.executor.submit(() -> { }).get();
        activity.remoteConfig.executor.submit(() -> { }).get();
        return activity;
    }

    private static JSONObject configs(ConfigCache cache) {
        // Reads the cache task's result directly, so the cache must already have loaded.
        return ((ConfigContainer) cache.get().getResult()).configs();
    }

    @Test
    @Config(instrumentedPackages = "fetch")
    public void remoteConfigTakesDefaultsAndFetchesWithIntervalAndBackOff() throws Exception {
        // First launch: two defaults including latest_version 1, a stored one-hour minimum
        // interval, a BASE/1 fetch and activation of server version 1.
        var settings = fetched(launch()).remoteConfig;
        assertEquals(2, configs(settings.defaultsCache).length());
        assertEquals("1", configs(settings.defaultsCache).get("latest_version"));
        assertEquals(3600, settings.fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", 0));
        assertEquals("BASE/1", RemoteConfigServer.requests.get(0).get("X-Firebase-RC-Fetch-Type"));
        assertEquals("1", configs(settings.activatedCache).get("version"));
        fetched(launch());
        assertEquals(1, RemoteConfigServer.requests.size());
        // Two hours on, the interval has passed but the server is down, so the fetch fails; the
        // next launch, with the server back, sends nothing and keeps version 1 because the failure
        // started a back-off.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        RemoteConfigServer.reachable = false;
        RemoteConfigServer.published.put("version", "2");
        fetched(launch());
        RemoteConfigServer.reachable = true;
        fetched(launch());
        assertEquals("1", configs(settings.activatedCache).get("version"));
        assertEquals(1, RemoteConfigServer.requests.size());
        // After the first back-off period, a launch fetches version 2, which the first launch's
        // activated cache also shows.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(FetchHandler.BACKOFF_DURATIONS[0]));
        fetched(launch());
        assertEquals("2", configs(settings.activatedCache).get("version"));
    }

    @Test
    public void publishedUpdateShowsOneRestartBarWhichInstallsIt() {
        ViewGroup content = launch().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // A higher version code makes the next launch add the update bar as content's second
        // child.
        AppStore.publish(2);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        View first = content.getChildAt(1);
        // Pausing and resuming must replace the bar, not stack a second one.
        controller.pause().resume();
        idle();
        assertEquals(2, content.getChildCount());
        assertNotSame(first, content.getChildAt(1));
        View bar = content.getChildAt(1);
        assertEquals(content.getHeight(), bar.getBottom());
        assertEquals("An update has just been downloaded.", text(bar.findViewById(R.id.snackbar_text)));
        TextView restart = bar.findViewById(R.id.snackbar_action);
        assertEquals("RESTART", text(restart));
        assertEquals(activity.getColor(2131034168), restart.getCurrentTextColor());
        // Restart installs the update and removes the bar; destroying the activity must unregister
        // it from the update manager.
        restart.performClick();
        assertEquals(AppStore.INSTALLED, AppStore.installStatus);
        assertEquals(1, content.getChildCount());
        controller.destroy();
        assertFalse(activity.appUpdateManager.registry.contains(activity));
    }

    @Test
    public void shareSendsTheShownQuoteAndNothingWhenNoQuoteMatches() {
        MainActivity activity = launch();
        activity.binding.actionButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Well begun is half done. - Aristotle", share.getStringExtra(Intent.EXTRA_TEXT));
        // With only tomorrow's quote there is no card, so the share click must start nothing.
        onlyQuotes(1, 1);
        activity = launch();
        assertEquals(0, activity.adapter.getItemCount());
        activity.binding.actionButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void pressOnBack(MainActivity activity, int button, String label) {
        // Back opens the rating dialog; the chosen button is checked by label, clicked, and its
        // follow-up work run.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Love this App?", text(dialog.findViewById(R.id.alertTitle)));
        assertEquals("Give your valuable feedback on Play Store", text(dialog.findViewById(android.R.id.message)));
        assertEquals(label, text(dialog.getButton(button)));
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void backAsksForARatingUntilOneIsGiven() {
        MainActivity activity = launch();
        // Exit finishes without a rating, so the next launch asks again; once Rate Now has opened
        // the store page, back finishes at once.
        pressOnBack(activity, AlertDialog.BUTTON_NEGATIVE, "Exit");
        assertTrue(activity.isFinishing());
        activity = launch();
        pressOnBack(activity, AlertDialog.BUTTON_POSITIVE, "Rate Now");
        assertEquals("market://details?id=apps.healthcare.vibesdaily", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
