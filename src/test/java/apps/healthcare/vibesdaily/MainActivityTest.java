package apps.healthcare.vibesdaily;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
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
}
