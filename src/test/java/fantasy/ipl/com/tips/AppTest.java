/*
 * Drives the real activities under Robolectric against an IplServer started in-process, and checks
 * what each screen shows. One server serves every test, and each test points ipl.url at it before
 * building any activity. Replies come on network threads and are posted to the main looper, so the
 * tests wait with await, which sleeps and advances the looper until a condition holds or about
 * five seconds pass.
 */
package fantasy.ipl.com.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import ipl.IplServer;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The app's screens as a user reaches them, against the ipl.php stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static IplServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 makes the system choose a free port, which is read back with getPort. stub.today
        // fixes the date the server takes for an empty date query, so the today-team test always
        // gets the same match.
        server = new IplServer(new File("stubs"), 0);
        System.setProperty("stub.today", "2019-03-24");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // A device creates the manifest's providers as the app starts; Robolectric leaves that to tests.
    @Before
    public void startApp() {
        Robolectric.setupContentProvider(PicassoProvider.class, "fantasy.ipl.com.tips.com.squareup.picasso");
        // Reset before every test because the failure test overwrites it. ApiClient reads it on
        // each getApiClient call, so this has to run before an activity is built.
        System.setProperty("ipl.url", "http://localhost:" + server.getPort() + "/");
    }

    @Test
    public void startOpensOnScheduleAndReachesEveryScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShows(activity, Shedule.class);
        // The cards appear only after the reply, so the count is awaited, not asserted; the test
        // expects three matches.
        await(() -> list(activity).getChildCount() == 3);
        open(activity, R.id.todayteam);
        assertShows(activity, Todayteam.class);
        await(() -> text(activity, R.id.textView).length() > 0);
        open(activity, R.id.pointsystem);
        assertShows(activity, Pointsystem.class);
        open(activity, R.id.status);
        assertShows(activity, Status.class);
        assertEquals("Status", ((TextView) fragments(activity).get(0).getView()).getText().toString());
        open(activity, R.id.shedule);
        assertShows(activity, Shedule.class);
    }

    @Test
    public void scheduleShowsOneCardPerMatch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> list(activity).getChildCount() == 3);
        View card = list(activity).getChildAt(0);
        assertEquals("CSK vs RCB", text(card, R.id.title));
        assertEquals("2019-03-23", text(card, R.id.date));
        assertEquals("Total 176.5", text(card, R.id.textView2));
        awaitImages(card);
    }

    @Test
    public void tappingACardOpensItsMatchDetails() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> list(activity).getChildCount() == 3);
        // Robolectric records the started Intent instead of launching it, so the test builds
        // ScheduleDetails from that Intent itself.
        list(activity).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleDetails.class.getName(), intent.getComponent().getClassName());

        ScheduleDetails details = Robolectric.buildActivity(ScheduleDetails.class, intent).setup().get();
        assertEquals("KKR vs MI", text(details, R.id.title));
        assertEquals("Total 182", text(details, R.id.textView2));
        await(() -> list(details).getChildCount() == 4);
        assertEquals("Eden Gardens is flat: pick the big hitters.", text(details, R.id.textView));
        assertEquals("Andre Russell", text(list(details).getChildAt(0), R.id.textView3));
        assertEquals("88", text(list(details).getChildAt(0), R.id.textView5));
    }

    @Test
    public void todayTeamShowsTheMatchOfTheDay() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Left before its answer arrives: the answer is dropped, not shown.
        shadowOf(activity).clickMenuItem(R.id.todayteam);
        activity.getSupportFragmentManager().executePendingTransactions();
        Todayteam left = (Todayteam) fragments(activity).get(0);
        shadowOf(activity).clickMenuItem(R.id.shedule);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Waiting on the left fragment's own view shows the reply has been handled before the test
        // checks that the activity still shows only Shedule.
        await(() -> text(left.rootView, R.id.textView).length() > 0);
        assertShows(activity, Shedule.class);

        open(activity, R.id.todayteam);
        await(() -> list(activity).getChildCount() == 4);
        assertEquals("Eden Gardens is flat: pick the big hitters.", text(activity, R.id.textView));
        assertEquals("KKR vs MI", text(activity, R.id.title));
        assertEquals("2019-03-24", text(activity, R.id.date));
        assertEquals("Sunil Narine", text(list(activity).getChildAt(2), R.id.textView3));
        // Today's header lies in the activity's window, so the whole decor view is searched for
        // both team images.
        awaitImages(activity.getWindow().getDecorView());
    }

    @Test
    public void imagesPutAwayFirstAndAFailedOneShowsThePlaceholder() throws Exception {
        String images = System.getProperty("ipl.url") + "img/";
        // The server has no file for the home image's name and answers 404, while the away image
        // exists.
        Intent intent = new Intent().putExtra("match_id", "1")
                .putExtra("awayimg", images + "RCB.png").putExtra("homeimg", images + "none.png");
        ScheduleDetails details = Robolectric.buildActivity(ScheduleDetails.class, intent).setup().get();
        ImageView away = details.findViewById(R.id.imageView);
        ImageView home = details.findViewById(R.id.imageView2);
        await(() -> away.getDrawable() != null && home.getDrawable() != null);
        assertEquals("PicassoDrawable", away.getDrawable().getClass().getSimpleName());
        // The failed load leaves the error drawable, identified by the resource it was created
        // from.
        assertEquals(R.drawable.ic_launcher_background, shadowOf(home.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pointSystemListsEachGroupsRules() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(activity, R.id.pointsystem);
        ExpandableListView list = activity.findViewById(R.id.laptop_list);
        // These checks read the adapter's data, so no group has to be expanded for them.
        assertEquals(6, list.getExpandableListAdapter().getGroupCount());
        assertEquals("BATTING", list.getExpandableListAdapter().getGroup(0));
        assertEquals("STRIKE RATE (EXCEPT BOWLER) Min 10 Balls To Be Played", list.getExpandableListAdapter().getGroup(5));
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(2));
        assertEquals("Catch +4", list.getExpandableListAdapter().getChild(2, 0));
        assertEquals("Below 4 runs per over +3", list.getExpandableListAdapter().getChild(4, 0));

        list.expandGroup(2);
        // With groups 0 and 1 collapsed, their headers take positions 0 and 1 and group 2's header
        // takes 2, so this is 3.
        int rule = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        // performItemClick gives true only if a listener took the click, which isChildSelectable
        // lets through.
        assertTrue(list.performItemClick(null, rule, 0));
        assertTrue(list.isGroupExpanded(2));

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        float density = activity.getResources().getDisplayMetrics().density;
        // The indicator's right edge should be 5dp in from the screen edge. At density 1.5 that is
        // the width minus Math.round(7.5), which is 8 pixels.
        assertEquals(width - Math.round(5 * density), (int) ReflectionHelpers.getField(list, "mIndicatorRight"));
    }

    @Test
    public void serverDownOrAnErrorStatusLogsAndLeavesEachScreenAsItWas() throws Exception {
        String stub = System.getProperty("ipl.url");
        // Binds a free port and closes it again, so connections to it are refused, as with a
        // server that is down.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ipl.url", "http://localhost:" + closed.getLocalPort() + "/");
        }
        assertEachScreenLogsAndStaysAsItWas();
        // Cleared so the second round counts its log entries from zero again.
        ShadowLog.clear();
        // Every request answered 404: no ipl.php under this path.
        System.setProperty("ipl.url", stub + "missing/");
        assertEachScreenLogsAndStaysAsItWas();
    }

    private static void assertEachScreenLogsAndStaysAsItWas() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One entry, from the schedule's failed request, and the list gets no adapter.
        await(() -> ShadowLog.getLogsForTag("uuuuuuuuuuu---").size() == 1);
        assertNull(list(activity).getAdapter());
        open(activity, R.id.todayteam);
        ScheduleDetails details = Robolectric.buildActivity(ScheduleDetails.class,
                new Intent().putExtra("match_id", "1").putExtra("title", "CSK vs RCB")).setup().get();
        // Two more entries, one from today's team and one from the details screen.
        await(() -> ShadowLog.getLogsForTag("uuuuuuuuuuu---").size() == 3);
        // Each screen keeps its state from before the reply: today's text stays empty, and details
        // keeps the title passed in its Intent.
        assertEquals("", text(activity, R.id.textView));
        assertNull(list(activity).getAdapter());
        assertEquals("CSK vs RCB", text(details, R.id.title));
        assertNull(list(details).getAdapter());
    }

    private static void open(MainActivity activity, int item) throws Exception {
        shadowOf(activity).clickMenuItem(item);
        // Idling runs the pending fragment transaction and any posted work, so the new screen is
        // attached when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Fragment> fragments(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments();
    }

    private static void assertShows(MainActivity activity, Class<? extends Fragment> screen) {
        assertEquals(1, fragments(activity).size());
        assertEquals(screen, fragments(activity).get(0).getClass());
    }

    // The schedule's cards, or the player rows of a match's details and of today's team.
    private static RecyclerView list(Activity activity) {
        // Every list screen uses the id recyclerview, so this finds whichever one is shown.
        return activity.findViewById(R.id.recyclerview);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // Both team images loaded from the stub, not the placeholder.
    private static void awaitImages(View header) throws Exception {
        for (int id : new int[] {R.id.imageView, R.id.imageView2}) {
            ImageView image = header.findViewById(id);
            await(() -> image.getDrawable() != null);
            assertEquals("PicassoDrawable", image.getDrawable().getClass().getSimpleName());
        }
    }

    // Network answers come on other threads and are posted to the main looper: run it till done.
    private static void await(BooleanSupplier done) throws Exception {
        // Runs at most 500 rounds of a 10 ms sleep plus 10 ms of looper time, about five seconds
        // in all. The sleep lets the network threads work, and idleFor runs what they posted. The
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
