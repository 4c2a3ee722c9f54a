/*
 * Walks the purchase screen two ways. First, from a locked week day on the profile, checking the
 * topic, price, image and three discount codes before Buy. Second, by pushing a PurchaseController
 * for course 2 read from the app's database. In both, Buy must lead to PackStateController while
 * the item stays locked, goldPack stays false, and the course, level and topic rows stay
 * unpurchased. Database reads go through off because Room refuses main-thread queries.
 */
package app.solnefen.android.purchase;

import static app.solnefen.android.AppDriver.idle;
import static app.solnefen.android.AppDriver.later;
import static app.solnefen.android.AppDriver.launch;
import static app.solnefen.android.AppDriver.router;
import static app.solnefen.android.AppDriver.signIn;
import static app.solnefen.android.AppDriver.tap;
import static app.solnefen.android.AppDriver.texts;
import static app.solnefen.android.AppDriver.top;
import static app.solnefen.android.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.di.AppModule;
import app.solnefen.android.di.AppModule_ProvideApplicationDatabaseFactory;
import app.solnefen.android.home.model.Course;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.profile.ProfileController;
import app.solnefen.android.utils.ControllerPushManager;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The purchase screen of one topic or course, against the stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void lockedWeekDayOpensItsTopicLockedWithDiscountsAndBuyLeadsToThePacks() throws Exception {
        signIn("09126000001");
        MainActivity activity = launch();
        // The second unit's name shows that Home has loaded its course.
        waitFor("home", () -> texts(view(activity)).contains("Unit 2: Family"));
        tap(view(activity).findViewById(R.id.menu_profile));
        // Waits until the week-day list has bound rows as well as the profile being on top.
        waitFor("week days", () -> top(activity) instanceof ProfileController
                && ((RecyclerView) view(activity).findViewById(R.id.profile_week_day_rv)).getChildCount() > 0);
        RecyclerView days = view(activity).findViewById(R.id.profile_week_day_rv);
        // Scrolling first binds position 3; findViewHolderForAdapterPosition returns null for an
        // unbound position.
        days.scrollToPosition(3);
        idle();
        days.findViewHolderForAdapterPosition(3).itemView.performClick();   // week 1, day 4: "Unit 2: Family"
        idle();
        assertTrue(texts(view(activity)).contains("Buy"));
        tap(view(activity).findViewById(R.id.profile_action_start));
        waitFor("purchase screen", () -> top(activity) instanceof PurchaseController);

        View screen = view(activity);
        // A loaded background image shows that the screen has bound its item.
        waitFor("image", () -> ((ImageView) screen.findViewById(R.id.purchase_item_background_image_iv)).getDrawable() != null);
        assertTrue(texts(screen).containsAll(List.of("Unit 2: Family", "150,000 Rials", "Buy Now")));

        EditText code = screen.findViewById(R.id.discountEditText);
        code.setText("OFF10PERCENT");
        tap(screen.findViewById(R.id.discount_rv));
        // 10 percent off 150,000 gives 135000, shown here without a thousands separator.
        waitFor("discounted price", () -> texts(screen).contains("135000 Rials"));
        code.setText("SHORT");
        tap(screen.findViewById(R.id.discount_rv));
        // Asserted without waiting, so the rejection of this code is shown on the tap itself.
        assertEquals("Wrong discount code!", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHCODE");
        tap(screen.findViewById(R.id.discount_rv));
        // A well-formed but unknown code ends in the server-error toast.
        waitFor("rejected code", () -> "Error in contacting server.".equals(ShadowToast.getTextOfLatestToast()));

        // Buy works once isBought has given the payment address, and leads to the packs
        tap(screen.findViewById(R.id.purchase_item_buy_rv));
        // Lets the move to the packs screen finish.
        later(600);
        assertTrue(top(activity) instanceof PackStateController);
        // isBought answered unpaid: the item stayed locked
        assertEquals(View.VISIBLE, screen.findViewById(R.id.purchase_item_locked_iv).getVisibility());
        assertTrue(texts(screen).contains("Buy Now"));
        assertFalse(Application.getInstance().goldPack);
    }

    @Test
    public void courseTheServerCallsUnboughtUnlocksNothingInTheDatabase() throws Exception {
        signIn("09126000002");
        MainActivity activity = launch();
        waitFor("home", () -> texts(view(activity)).contains("Unit 1: Daily routine"));
        // An ApplicationDatabase from AppModule's generated provider for the running Application;
        // it is closed at the end of the test.
        ApplicationDatabase db = AppModule_ProvideApplicationDatabaseFactory.proxyProvideApplicationDatabase(
                new AppModule(), Application.getInstance());
        Course course = off(() -> db.courseDao().findById(2));
        // Opens the purchase screen directly, without going through the profile.
        ControllerPushManager.fade(router(activity), new PurchaseController(new PurchaseItem(course)));
        waitFor("purchase screen", () -> top(activity) instanceof PurchaseController);
        View screen = view(activity);
        assertTrue(texts(screen).contains("600,000 Rials"));

        // Buy asks for patience until isBought has answered, then leads to the packs
        waitFor("isBought", () -> {
            tap(screen.findViewById(R.id.purchase_item_buy_rv));
            later(600);
            return top(activity) instanceof PackStateController;
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.purchase_item_locked_iv).getVisibility());
        // Course 2, level 21 and topic 211 must all stay unpurchased.
        assertFalse(off(() -> db.courseDao().findById(2).getPurchased()));
        assertFalse(off(() -> db.levelDao().findById(21).getPurchased()));
        assertFalse(off(() -> db.topicDao().findById(211).getPurchased()));
        db.close();
    }

    private static View view(MainActivity activity) {
        return top(activity).getView();
    }

    /**
     * Runs the query on a fresh single-thread executor and blocks until its result, keeping Room
     * off the main thread.
     */
    private static <T> T off(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }
}
