/*
 * Shows a slider of daily quote cards and keeps a day label, the quote text and the author text in
 * step with the card being shown. onCreate must build the view binding first, because each later
 * step reads views from it. It then registers bundled fonts, schedules a repeating daily job when
 * the "daily" preference is on, loads remote-config defaults from an XML resource and starts a
 * fetch, and queries at most 20 quotes up to today's day of the year. It also registers this
 * activity for in-app update events, and onDestroy unregisters it. showCardAt keeps
 * currentPosition so that each call can compare the new position with the last one to pick a slide
 * direction.
 */
package apps.healthcare.vibesdaily;

import alerts.AlertBuilder;

import play.ContextModule;
import play.Factories;
import play.UpdateComponent;
import play.UpdateManager;

import store.FieldCondition;
import store.FieldRef;
import store.StoreQuery;
import store.TaskStep;

import query.FetchSettings;
import query.Operator;

import jobs.Logs;
import jobs.PeriodicRequest;
import jobs.PeriodicRequestBuilder;
import jobs.Ranges;
import jobs.RequestBuilder;

import scheduling.JobManager;
import scheduling.RequestChain;

import checks.Preconditions;

import listeners.UpdateAvailabilityListener;

import support.TaskSpec;
import support.ViewFinder;

import ui.BaseActivity;
import ui.CardClickListener;
import ui.DialogClickListener;
import ui.ScrollListener;
import ui.UpdateInfoListener;
import ui.ViewClickListener;

import remote.FetchCompleteListener;
import remote.RemoteSettings;
import remote.RemoteSettingsComponent;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.vibesdaily.cards.SliderAdapter;

import databinding.ActivityMainBinding;

import com.google.android.gms.internal.ads.SnackbarManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ramotion.cardslider.CardSliderLayoutManager;

import dialog.DialogParams;

import data.FontEntry;
import data.QuoteCard;

import config.ConfigBuilder;
import config.ConfigContainer;
import config.FetchHandler;
import config.FetchMetadata;

import callbacks.RemoteTask;
import callbacks.ResultListener;

import platform.AppRegistry;

import tasks.MainExecutors;
import tasks.PendingTask;

import fetch.FetchContinuation;

import concurrent.MainThreadExecutor;

import executors.DirectExecutor;

import slider.CardSnapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import snack.ActionClickListener;
import snack.AppSnackbar;
import snack.BarCallback;
import snack.SnackRecord;

public class MainActivity extends BaseActivity implements install.InstallListener {
    public static final int ZERO = 0;
    public SliderAdapter adapter;
    public ActivityMainBinding binding;
    public UpdateManager appUpdateManager;
    /**
     * Shared with the adapter. showCardAt indexes it modulo its size, so it must hold at least one
     * card whenever that method runs.
     */
    public final ArrayList<QuoteCard> cards = new ArrayList<>();
    public CardSliderLayoutManager layoutManager;
    /**
     * Position passed to the most recent showCardAt call; the next call compares against it to
     * choose the slide direction.
     */
    public int currentPosition;
    /**
     * In showCardAt the incoming day label always ends at slideOffsetX, while slideOffsetY is
     * either its start x or the outgoing label's end x, depending on direction.
     */
    public int slideOffsetX;
    public int slideOffsetY;
    public long animationDuration;
    public SharedPreferences preferences;
    /**
     * Starts at 1 and is replaced in onCreate by the calendar's DAY_OF_YEAR before it is used as
     * the upper bound of the quotes query.
     */
    public int dayOfYear = 1;
    public StoreQuery firestoreQuery;
    public FirebaseFirestore firestore;
    public RemoteSettings remoteConfig;

    public boolean isBound = false;
    public boolean isReady = false;

    /**
     * Moving to a lower position counts as leftward; an equal or higher position takes the
     * rightward branch. For example, with currentPosition 3, position 1 selects the second pair of
     * switcher animations and position 5 keeps the first pair.
     */
    public final void showCardAt(int position) {
        int outAnim;
        int inAnim;
        boolean isLeft = position < currentPosition;

        // Default in/out animation resources for a rightward move; both entries are overwritten
        // for a leftward one.
        int[] directions = new int[]{2130772019, 2130772020};
        if (isLeft) {
            directions[0] = 2130772016;
            directions[1] = 2130772023;
        }

        inAnim = directions[0];
        outAnim = directions[1];

        // The modulo wraps positions past the end: with 20 cards, position 23 shows card 3,
        // labelled "DAY " plus that card's day.
        String s = "DAY " + cards.get(position % cards.size()).getDay();

        TextView outgoingView, incomingView;
        // Whichever label is more opaque counts as visible, so the two labels trade roles on every
        // call. When both alphas are equal, dayLabelAlt is treated as outgoing.
        if (binding.dayLabel.getAlpha() > binding.dayLabelAlt.getAlpha()) {
            outgoingView = binding.dayLabel;
            incomingView = binding.dayLabelAlt;
        } else {
            outgoingView = binding.dayLabelAlt;
            incomingView = binding.dayLabel;
        }

        int incomingViewStartX, outgoingViewEndX;

        // A leftward move places the incoming label at x 0 and sends the outgoing one to
        // slideOffsetY. A rightward move mirrors this, starting the incoming label at slideOffsetY
        // and sending the outgoing one to 0.
        if (isLeft) {
            incomingViewStartX = 0;
            incomingView.setX(incomingViewStartX);
            outgoingViewEndX = slideOffsetY;
        } else {
            incomingViewStartX = slideOffsetY;
            incomingView.setX(incomingViewStartX);
            outgoingViewEndX = 0;
        }

        incomingView.setText(s);
        // Given a single target value, each animator runs from the property's current value, so
        // the outgoing label fades from whatever alpha it has now.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(incomingView, "alpha", 1f);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(outgoingView, "alpha", 0f);

        ObjectAnimator translationIn = ObjectAnimator.ofFloat(incomingView, "x", slideOffsetX);
        ObjectAnimator translationOut = ObjectAnimator.ofFloat(outgoingView, "x", outgoingViewEndX);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaIn, alphaOut, translationIn, translationOut);
        animatorSet.setDuration(animationDuration);
        animatorSet.start();

        // TextSwitcher applies its in/out animations when setText swaps views, so the
        // direction-specific animations must be set before the text changes below.
        binding.quoteSwitcher.setInAnimation(this, inAnim);
        binding.quoteSwitcher.setOutAnimation(this, outAnim);

        // Concatenating with "" turns each value into a String, so a null quote or author is shown
        // as the text "null".
        binding.quoteSwitcher.setText(cards.get(position % cards.size()).getQuote() + "");
        binding.authorSwitcher.setText(cards.get(position % cards.size()).getAuthor() + "");

        // Updated only after the animations start, so the comparison at the top of this method
        // always saw the previous position.
        currentPosition = position;
    }

    /**
     * Builds an indefinite snackbar with a "RESTART" action and places it in the shared
     * SnackbarManager queue directly, under the queue lock.
     */
    public final void showUpdateSnackbar() {
        View view = binding.root;
        ViewGroup parent = null;
        // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout seen
        while (true) {
            // A CoordinatorLayout or the android.R.id.content frame ends the search at once. Any
            // other FrameLayout is only remembered while climbing, so the highest such frame wins
            // if neither stopping view is found.
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            // The root's parent is not a View, so the walk ends there. If no FrameLayout or
            // CoordinatorLayout was met on the way, parent stays null and the method throws.
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Two theme attributes are read. When both resolve to resources the first layout is
        // inflated, otherwise the second one is.
        TypedArray styled = context.obtainStyledAttributes(AppSnackbar.STYLE_ATTRS);
        int firstStyle = styled.getResourceId(0, -1);
        int secondStyle = styled.getResourceId(1, -1);
        styled.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(firstStyle != -1 && secondStyle != -1
                ? 2131427429 : 2131427374, parent, false);

        AppSnackbar snackbar = new AppSnackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");

        // The value -2 serves as both the snackbar duration and the starting timeout passed to the
        // queue.
        int timeout = -2;
        snackbar.duration = -2;
        ViewClickListener restartListener = new ViewClickListener(this, 2);
        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // With a non-empty label, the action button is shown, and a click goes through an
        // ActionClickListener wrapping both the snackbar and restartListener.
        if (!TextUtils.isEmpty("RESTART")) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("RESTART");
            actionView.setOnClickListener(new ActionClickListener(snackbar, restartListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }

        int color = getResources().getColor(2131034168);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);

        SnackbarManager queue = SnackbarManager.getInstance();
        int duration = snackbar.duration;
        // For other durations on API 29 and later, the AccessibilityManager returns a recommended
        // timeout for text and icons (3), adding controls (4) when an action exists. Older
        // versions keep the duration unless an action is present and touch exploration is on, in
        // which case the timeout stays -2.
        if (duration != -2) {
            AccessibilityManager manager = snackbar.accessibilityManager;
            if (Build.VERSION.SDK_INT >= 29) {
                timeout = manager.getRecommendedTimeoutMillis(duration, (snackbar.hasAction ? 4 : 0) | 3);
            } else if (!snackbar.hasAction || !manager.isTouchExplorationEnabled()) {
                timeout = duration;
            }
        }

        BarCallback callback = snackbar.managerCallback;
        // The queue is changed only while holding its lock. If this snackbar's callback is already
        // current, its duration is updated and its timeout rescheduled. Otherwise the pending next
        // record is reused or replaced.
        synchronized (queue.lock) {
            if (queue.isCurrent(callback)) {
                SnackRecord current = queue.current;
                current.duration = timeout;
                // Pending messages tokened by the current record are removed first, so a stale
                // timeout cannot dismiss the snackbar before the new one fires.
                queue.handler.removeCallbacksAndMessages(current);
                queue.scheduleTimeout(queue.current);
            } else {
                SnackRecord next = queue.next;
                if (next != null && callback != null && next.callback.get() == callback) {
                    queue.next.duration = timeout;
                } else {
                    queue.next = new SnackRecord(timeout, callback);
                }
                SnackRecord current = queue.current;
                // When there is no current record, or cancelling it returns false, the queue is
                // cleared and the next record is shown right away. A successful cancel leaves the
                // new record waiting in next.
                if (current == null || !queue.cancel(current, 4)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    }

    /**
     * Order matters here: the binding must exist before setContentView and before the container,
     * slider, buttons and icon are wired. Remote config, the quotes query and the update check all
     * start from here asynchronously.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131427359, null, false);
        ConstraintLayout mainLayout = (ConstraintLayout) view;
        int viewId;
        // Each lookup sets viewId before searching. A missing view therefore breaks to the throw
        // with that view's ID, while success breaks out of bound and skips the throw.
        bound:
        {
            missing:
            {
                viewId = 2131230803;
                FrameLayout firstFrame = (FrameLayout) ViewFinder.findChild(view, viewId);
                if (firstFrame == null) {
                    break missing;
                }
                viewId = 2131230823;
                TextSwitcher firstSwitcher = (TextSwitcher) ViewFinder.findChild(view, viewId);
                if (firstSwitcher == null) {
                    break missing;
                }
                viewId = 2131230889;
                FrameLayout secondFrame = (FrameLayout) ViewFinder.findChild(view, viewId);
                if (secondFrame == null) {
                    break missing;
                }
                viewId = 2131230891;
                if (ViewFinder.findChild(view, viewId) == null) {
                    break missing;
                }
                viewId = 2131230892;
                ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewFinder.findChild(view, viewId);
                if (fab == null) {
                    break missing;
                }
                viewId = 2131230900;
                TextView firstLabel = (TextView) ViewFinder.findChild(view, viewId);
                if (firstLabel == null) {
                    break missing;
                }
                viewId = 2131230901;
                TextView secondLabel = (TextView) ViewFinder.findChild(view, viewId);
                if (secondLabel == null) {
                    break missing;
                }
                viewId = 2131230972;
                FrameLayout thirdFrame = (FrameLayout) ViewFinder.findChild(view, viewId);
                if (thirdFrame == null) {
                    break missing;
                }
                viewId = 2131230990;
                if (ViewFinder.findChild(view, viewId) == null) {
                    break missing;
                }
                viewId = 2131231068;
                ImageView imageView = (ImageView) ViewFinder.findChild(view, viewId);
                if (imageView == null) {
                    break missing;
                }
                viewId = 2131231117;
                if (ViewFinder.findChild(view, viewId) == null) {
                    break missing;
                }
                viewId = 2131231176;
                TextSwitcher secondSwitcher = (TextSwitcher) ViewFinder.findChild(view, viewId);
                if (secondSwitcher == null) {
                    break missing;
                }
                viewId = 2131231180;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(view, viewId);
                if (recyclerView == null) {
                    break missing;
                }
                binding = new ActivityMainBinding(mainLayout, mainLayout, firstFrame, firstSwitcher, secondFrame,
                        fab, firstLabel, secondLabel, thirdFrame, imageView, secondSwitcher, recyclerView);
                break bound;
            }
            // The numeric ID is resolved to its resource name, so the exception names the missing
            // view.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(mainLayout);

        // Register every font bundled under assets/fonts, keyed by file name without extension
        VibesDaily app = VibesDaily.instance;
        // If listing the folder fails, the error is logged and fonts are skipped, and a null
        // typeface is skipped too. A file "quote.ttf" is stored as "quote", while a name without a
        // dot is kept whole.
        try {
            String[] fontFiles = app.assets.list("fonts");
            if (fontFiles != null) {
                for (int i = 0; i < fontFiles.length; i++) {
                    Typeface typeface = Typeface.createFromAsset(app.getAssets(), "fonts/" + fontFiles[i]);
                    if (typeface != null) {
                        String name = fontFiles[i];
                        if (name != null) {
                            int dot = name.lastIndexOf(".");
                            if (dot != -1) {
                                name = name.substring(0, dot);
                            }
                        }
                        app.fonts.add(new FontEntry(name, typeface));
                    }
                }
            }
        } catch (IOException e) {
            Log.v("List error:", "can't listfonts");
        }

        preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // An absent "daily" value counts as true, so the job is scheduled unless the preference is
        // explicitly off.
        if (preferences.getBoolean("daily", true)) {
            // The first run is set for 08:00:00 on the following day, even when 08:00 today is
            // still ahead. For example, at 21:30 the delay is 10.5 hours (37,800,000 ms), and at
            // 06:00 it is 26 hours.
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();

            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            long initialDelay = calendar.getTimeInMillis() - currentTime;
            final TimeUnit repeatIntervalTimeUnit = TimeUnit.DAYS;
            Preconditions.checkNotNull("repeatIntervalTimeUnit", repeatIntervalTimeUnit);
            RequestBuilder workBuilder = new PeriodicRequestBuilder(1, DailyNotifyWorker.class);

            TaskSpec spec = workBuilder.spec;
            // One day is 86,400,000 ms, which is above the 900,000 ms minimum. Both interval and
            // flex therefore stay one day, and coercing flex into [300000, interval] leaves it
            // unchanged.
            long intervalMillis = repeatIntervalTimeUnit.toMillis(1L);
            String tag = TaskSpec.TAG;
            if (intervalMillis < 900000L) {
                Logs.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            long interval = intervalMillis < 900000L ? 900000L : intervalMillis;
            long flex = intervalMillis < 900000L ? 900000L : intervalMillis;
            if (interval < 900000L) {
                Logs.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            spec.intervalDuration = interval >= 900000L ? interval : 900000L;
            if (flex < 300000L) {
                Logs.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
            }
            if (flex > spec.intervalDuration) {
                Logs.get().warning(tag, "Flex duration greater than interval duration; Changed to " + interval);
            }
            spec.flexDuration = Ranges.coerceIn(flex, 300000L, spec.intervalDuration);

            final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Preconditions.checkNotNull("timeUnit", timeUnit);
            workBuilder.spec.initialDelay = timeUnit.toMillis(initialDelay);

            // This rejects a delay that would overflow a long once added to the current time in
            // milliseconds.
            long periodInMillis = Long.MAX_VALUE - System.currentTimeMillis();
            if (periodInMillis <= workBuilder.spec.initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }

            PeriodicRequest dailyRequest = (PeriodicRequest) workBuilder.build();
            JobManager workManager = JobManager.getInstance(this);
            new RequestChain(workManager, "VD DAILY Update", 2, Collections.singletonList(dailyRequest)).enqueue();
        }
        setupContainer(binding.container);

        // Applies a minimum fetch interval of 3600 seconds (one hour) by copying it into a fresh
        // FetchSettings and running the update on the remote config's executor.
        remoteConfig = AppRegistry.getInstance().get(RemoteSettingsComponent.class).getDefault();
        FetchSettings settingsBuilder = new FetchSettings();
        settingsBuilder.minimumFetchInterval = 3600L;
        FetchSettings settings = new FetchSettings();
        settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
        RemoteTask applySettings = new RemoteTask(remoteConfig, 1, settings);
        Factories.call(remoteConfig.executor, applySettings);

        Context context = remoteConfig.context;

        // Read the key/value defaults from the bundled XML resource
        HashMap entries = new HashMap();
        // The event codes are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG and
        // 4 TEXT. Each closing "entry" commits the collected key and value only if both are set,
        // then resets them. Clearing tag on every end tag makes the parser ignore text between
        // elements, and a repeated key overwrites the earlier value.
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                XmlPullParser parser = resources.getXml(2132017156);

                int eventType = parser.getEventType();

                String tag = null;
                String key = null;
                String value = null;

                while (eventType != 1) {
                    if (eventType == 2) {
                        tag = parser.getName();
                    } else if (eventType == 3) {
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                entries.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == 4 && tag != null) {
                        switch (tag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                    eventType = parser.next();
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // The parsed map becomes a JSONObject inside a config container that is put into the
        // defaults cache. A JSONException is logged and does not stop onCreate.
        try {
            ConfigBuilder configBuilder = ConfigContainer.newBuilder();
            configBuilder.configs = new JSONObject(entries);
            ConfigContainer defaults = configBuilder.build();
            PendingTask putTask = remoteConfig.defaultsCache.put(defaults);
            putTask.thenOnSuccess(DirectExecutor.INSTANCE, new TaskStep(26));

        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            Factories.forResult(null);
        }
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;
        // The stored minimum fetch interval is read, falling back to the handler default. The
        // custom headers are copied into a new map, so adding the fetch-type header leaves the
        // handler's own map unchanged.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        HashMap headers = new HashMap(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The fetch continues from the fetched cache's result on the handler's executor. The
        // resulting task then notifies FetchCompleteListener on the remote config executor.
        PendingTask task = fetchHandler.fetchedCache.get().continueWith(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval, headers)).thenOnSuccess(DirectExecutor.INSTANCE, new TaskStep(27));

        FetchCompleteListener listener = new FetchCompleteListener(remoteConfig);
        task.thenOnSuccess(remoteConfig.executor, listener);

        binding.iconView.setOnClickListener(new ViewClickListener(this, 0));
        // The adapter receives the list itself together with its size as read at this moment.
        adapter = new SliderAdapter(this, cards, cards.size(), new CardClickListener(0, this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new ScrollListener(0, this));

        // The cast requires the RecyclerView's layout manager to be a CardSliderLayoutManager;
        // CardSnapper is then attached to the same RecyclerView.
        layoutManager = (CardSliderLayoutManager) binding.recyclerView.getLayoutManager();
        new CardSnapper().attach(binding.recyclerView);

        firestore = FirebaseFirestore.getInstance();

        dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Requests documents whose FieldRef.defaultPath() value is at most today's day of year,
        // capped at 20. For example, on 1 February (day 32) it asks for up to 20 documents with a
        // value of 32 or less. Results reach ResultListener on the main thread.
        StoreQuery query = firestore.quotes().query();
        FieldRef field = FieldRef.defaultPath();
        PendingTask queryTask = query.where(new FieldCondition(field, Operator.LESS_THAN_OR_EQUAL, dayOfYear)).limit(20L).get();
        ResultListener resultListener = new ResultListener(this, true, 2);
        MainThreadExecutor mainExecutor = MainExecutors.MAIN_THREAD;
        queryTask.addListener(mainExecutor, resultListener);
        binding.actionButton.setOnClickListener(new ViewClickListener(this, 1));

        UpdateComponent component;
        // The update component is created lazily under the Factories class lock so that only one
        // instance is shared. It uses the application context when available and falls back to
        // this activity.
        synchronized (Factories.class) {
            if (Factories.component == null) {
                Context appContext = getApplicationContext();
                ContextModule module = new ContextModule(appContext == null ? this : appContext, 0, false);
                Factories.component = new UpdateComponent(module);
            }
            component = Factories.component;
        }

        // Registering works because this class implements InstallListener. The first update check
        // is delivered on the main thread.
        appUpdateManager = component.managerProvider.get();
        appUpdateManager.registerListener(this);
        appUpdateManager.getUpdateInfo().addListener(mainExecutor, new UpdateAvailabilityListener(this));
    }

    @Override
    public final void onDestroy() {
        // Removes this activity from the manager's registry while holding the manager's lock,
        // undoing the registerListener call made in onCreate.
        UpdateManager manager = appUpdateManager;
        synchronized (manager) {
            manager.registry.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks for update info again on every resume, this time delivering the result to an
        // UpdateInfoListener on the main thread.
        appUpdateManager.getUpdateInfo().addListener(MainExecutors.MAIN_THREAD, new UpdateInfoListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // A true "review" preference lets back behave normally. Otherwise, because the value
        // defaults to false, a dialog is shown whose two buttons use DialogClickListener codes 0
        // and 1.
        if (preferences.getBoolean("review", false)) {
            super.onBackPressed();
        } else {

            AlertBuilder alertDialogBuilder = new AlertBuilder(this);
            DialogParams params = alertDialogBuilder.params;
            params.title = "Love this App?";
            params.message = "Give your valuable feedback on Play Store";
            DialogClickListener rateListener = new DialogClickListener(this, 0);
            params.positiveText = "Rate Now";
            params.positiveListener = rateListener;
            DialogClickListener exitListener = new DialogClickListener(this, 1);
            params.negativeText = "Exit";
            params.negativeListener = exitListener;
            alertDialogBuilder.create().show();
        }
    }
}
