/*
 * Drives the app's home screen. It binds the drawer menu, the per-level course sections, the quote
 * cards, the banner pager and the category rows, asks HomeViewModel for data, and renders each
 * LiveData response as it arrives. onViewBound injects the view model, registers the observers,
 * hides every section and requests home page info. A successful result goes through
 * renderHomePageInfoDataState, which fills the course sections through initialRecyclerViews, opens
 * any pending deep-linked topic, then shows categories from the static cache or requests them.
 * Gift codes, the forced gold upsell, logout, update prompts and payment returns from MainActivity
 * each lead to another controller through ControllerPushManager or the router.
 */
package app.solnefen.android.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.solnefen.android.Application;
import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.model.AppearanceType;
import app.solnefen.android.home.model.Category;
import app.solnefen.android.home.model.ConsumeGiftData;
import app.solnefen.android.home.model.Course;
import app.solnefen.android.home.model.HomeControllerListener;
import app.solnefen.android.home.model.HomePageInfo;
import app.solnefen.android.home.model.Level;
import app.solnefen.android.home.model.PublicContents;
import app.solnefen.android.home.model.Quote;
import app.solnefen.android.home.model.RowType;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.notification.UpdateNotificationType;
import app.solnefen.android.notification.model.UpdateNotificationModel;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.profile.ProfileController;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.purchase.PurchaseItem;
import app.solnefen.android.support.SupportController;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.utils.FileOperations;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import es.dmoral.toasty.Toasty;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

import timber.log.Timber;

/**
 * Conductor controller whose views are bound by ButterKnife. It is passed as the listener to
 * HomeAdapter, CategoryAdapter and FlatCategoryAdapter, and it is registered with MainActivity.
 * Through HomeControllerListener it receives purchase returns (onGetPurchaseItem) and topic
 * requests (onGetTopic).
 */
public class HomeController extends ButterKnifeController implements HomeControllerListener {

    /**
     * Drawer menu container; onViewBound makes it visible after binding.
     */
    @BindView(R.id.menu_layout_fl)
    FrameLayout menuFL;

    @BindView(R.id.menu_home)
    RippleView homeMenu;

    @BindView(R.id.menu_profile)
    RippleView profileMenu;

    @BindView(R.id.menu_gold)
    RippleView goldMenu;

    /**
     * Shows the remaining gold days computed in onViewBound, and is made INVISIBLE when the
     * session has no pack expiration.
     */
    @BindView(R.id.menu_goldDaysLeft)
    TextView goldDaysLeftMenu;

    @BindView(R.id.menu_gift)
    RippleView giftMenu;
    @BindView(R.id.menu_continue)
    RippleView continueMenu;
    @BindView(R.id.menu_support)
    RippleView supportMenu;
    @BindView(R.id.menu_logout)
    RippleView logoutMenu;
    @BindView(R.id.drawerOpenImage)
    ImageView drawerOpenImage;
    @BindView(R.id.drawerOpenText)
    AppCompatTextView drawerOpenText;
    @BindView(R.id.continueImage)
    ImageView continueImage;
    /**
     * Drawer layout that holds the menu. Every menu action closes it before navigating, and
     * showGiftDialog closes it before showing the dialog.
     */
    @BindView(R.id.menu)
    DuoDrawerLayout drawer;
    /**
     * Each level has a title, a horizontal topic list and a purchase card. All of them start GONE
     * in onViewBound and are shown by initialRecyclerViews only when a course with that name and
     * at least one level arrives.
     */
    @BindView(R.id.home_starter_title_tv)
    AppCompatTextView starterTitleTV;
    @BindView(R.id.home_starter_topics_rv)
    RecyclerView starterTopicsRV;
    @BindView(R.id.home_elementary_title_tv)
    AppCompatTextView elementaryTitleTV;
    @BindView(R.id.home_elementary_topics_rv)
    RecyclerView elementaryTopicsRV;
    @BindView(R.id.home_pre_intermediate_title_tv)
    AppCompatTextView preIntermediateTitleTV;
    @BindView(R.id.home_pre_intermediate_topics_rv)
    RecyclerView preIntermediateTopicsRV;
    @BindView(R.id.home_intermediate_title_tv)
    AppCompatTextView intermediateTitleTV;
    @BindView(R.id.home_intermediate_topics_rv)
    RecyclerView intermediateTopicsRV;
    @BindView(R.id.home_upper_intermediate_title_tv)
    AppCompatTextView upperIntermediateTitleTV;
    @BindView(R.id.home_upper_intermediate_topics_rv)
    RecyclerView upperIntermediateTopicsRV;
    @BindView(R.id.home_advance_title_tv)
    AppCompatTextView advanceTitleTV;
    @BindView(R.id.home_advance_topics_rv)
    RecyclerView advanceTopicsRV;
    /**
     * Server-styled card for the first quote. initialRecyclerViews shows either this card or
     * quotePlaceOneDefaultImage, depending on the quote's background URL.
     */
    @BindView(R.id.home_quote_place_one)
    CardView quotePlaceOne;
    @BindView(R.id.home_quote_one_background_iv)
    AppCompatImageView quoteOneImageIV;
    @BindView(R.id.home_quote_one_background_color_iv)
    AppCompatImageView quoteOneImageColorIV;
    @BindView(R.id.home_quote_one_text_tv)
    AppCompatTextView quoteOneTextTV;
    @BindView(R.id.home_quote_place_one_default)
    View quotePlaceOneDefaultImage;
    /**
     * Rows holding the purchase cards. The first row becomes visible for any buyable course. The
     * second row becomes visible only for upper-intermediate, advance or advanced.
     */
    @BindView(R.id.first_three_course_purchase_item)
    LinearLayout firstThreeCoursePurchaseItems;
    @BindView(R.id.second_three_course_purchase_item)
    LinearLayout secondThreeCoursePurchaseItems;
    /**
     * Server-styled card for the second quote. It alternates with quotePlaceTwoDefaultImage the
     * same way the first quote card alternates with its default view.
     */
    @BindView(R.id.home_quote_place_two)
    CardView quotePlaceTwo;
    @BindView(R.id.home_quote_two_background_iv)
    AppCompatImageView quoteTwoImageIV;
    @BindView(R.id.home_quote_two_background_color_iv)
    AppCompatImageView quoteTwoImageColorIV;
    @BindView(R.id.home_quote_two_text_tv)
    AppCompatTextView quoteTwoTextTV;

    @BindView(R.id.home_quote_place_two_default)
    View quotePlaceTwoDefaultImage;

    @BindView(R.id.starter_course_purchase_item)
    CardView starterPurchaseItem;
    @BindView(R.id.elementary_course_purchase_item)
    CardView elementaryPurchaseItem;
    @BindView(R.id.pre_intermediate_course_purchase_item)
    CardView preIntermediatePurchaseItem;
    @BindView(R.id.intermediate_course_purchase_item)
    CardView intermediatePurchaseItem;
    @BindView(R.id.upper_intermediate_course_purchase_item)
    CardView upperIntermediatePurchaseItem;
    @BindView(R.id.advance_course_purchase_item)
    CardView advancePurchaseItem;
    /**
     * Category row layouts. showCategories reads child 0 of each as the title TextView and child 1
     * as the RecyclerView, so the layout must keep that child order.
     */
    @BindView(R.id.lyricLinearLayout)
    LinearLayout lyricLinearLayout;
    @BindView(R.id.slangLinearLayout)
    LinearLayout slangLinearLayout;
    @BindView(R.id.vocabularyLinearLayout)
    LinearLayout vocabularyLinearLayout;
    /**
     * Container for the advertisement pager. It is shown in place of defaultBannerContainer when
     * the first advertisement has a real background image.
     */
    @BindView(R.id.view_pager_container)
    FrameLayout viewPagerContainer;
    @BindView(R.id.home_introduction_vp)
    ViewPager introductionVP;
    @BindView(R.id.home_introduction_ci)
    CircleIndicator introductionCI;
    @BindView(R.id.banner_img)
    ImageView bannerImage;

    /**
     * Fallback banner shown when the first advertisement's background URL contains "DRAWABLE";
     * onViewBound makes it open the gold pack without closing the drawer.
     */
    @BindView(R.id.default_banner_container)
    FrameLayout defaultBannerContainer;
    /**
     * Static reference set by the constructor, so it always points at the most recently
     * constructed HomeController, even after that controller's view is gone.
     */
    public static HomeController instance;
    private View view;
    @Inject
    HomeViewModel viewModel;
    /**
     * Last rendered home page data. onGetTopic searches it for a topic, and while it is null,
     * topic requests are stored in deepLinkTopic instead.
     */
    private HomePageInfo homePageInfo;
    /**
     * Static cache shared by all instances. The first successful category response fills it, and
     * later renders reuse it without calling listCategories again for the rest of the process.
     */
    private static PublicContents categories;
    private PagerAdapter introductionPageAdapter;
    /**
     * Course names whose topic adapter is already attached. When loadHomePageInfo runs again, for
     * example after a gift code, this stops the RecyclerViews from being rebuilt. onViewBound
     * clears it so that a new view gets fresh adapters.
     */
    Map<String, Boolean> homeAdapterMap = new HashMap<>();
    /**
     * Usernames from the testers string array, loaded lazily the first time a matching course is
     * rendered.
     */
    Set<String> testers = new HashSet<>();

    /**
     * Registers this controller as the static instance when it is created.
     */
    public HomeController() {
        instance = this;
    }

    /**
     * Handles the forced gold check. An explicit false stores saveForceGold(false), so later
     * onViewBound calls skip the check. A true or null value replaces this screen with
     * PackStateController.
     */
    private void processForceGoldResponse(Response<Boolean> response) {
        switch (response.status) {
            case SUCCESS:
                // Only a non-null false clears the flag. A null value counts as "force" and is
                // handled below.
                if (response.data != null && !response.data) {
                    Application.getInstance().getSession().saveForceGold(false);
                }

                // Errors from navigation are printed and ignored, so a failed replace leaves the
                // home screen in place.
                try {
                    if (response.data == null || response.data) {
                        ControllerPushManager.replace(getRouter(), new PackStateController());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                }
                break;
        }
    }


    /**
     * Renders a successful home page response only while the view exists. On error, it separates
     * an expired token from a network failure.
     */
    private void processHomePageInfo(Response<HomePageInfo> response) {
        switch (response.status) {
            case SUCCESS:
                // The view field is set in inflateView. A response that arrives before the view is
                // inflated is dropped rather than rendered into unbound views.
                if (view != null) {
                    // Any exception while rendering, such as a bad color string in the data, is
                    // printed, and the screen stays partly drawn.
                    try {
                        renderHomePageInfoDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    // The server's "Invalid Token" message opens the logout dialog with its token
                    // text. Pressing yes there clears the data and returns to the introduction
                    // screen.
                    if (response.error.getMessage() != null && response.error.getMessage().equals("Invalid Token"))
                        showLogOutDialog(true);
                    else if (response.error instanceof SocketException)
                        Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.server_connection_error)).show();
                }
                break;
        }
    }

    /**
     * Shows the result of a gift code. A product whose URL contains "pack/" leads to the pack
     * screen after 1.5 s. Any other product reloads the home page so that the newly owned content
     * is drawn. A missing product, missing data or any exception is reported as an invalid code.
     */
    private void processConsumeGift(Response<ConsumeGiftData> response) {
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    try {
                        if (response.data != null) {
                            if (response.data.getProduct() != null) {
                                // The toast stays for 20000 ms. It adds a hint about opening the
                                // course only when the product name contains "course", compared
                                // without case.
                                Toasty.info(MainActivity.getInstance(), "You own " + response.data.getProduct().getName() + "(" + response.data.getProduct().getPrice() + " Rials) as a gift! " + (response.data.getProduct().getName().toLowerCase().contains("course") ? "Open the Course to free all its topics." : ""), 20000).show();
                                if (response.data.getProduct().getUrl().contains("pack/")) {
                                    // The 1.5 s delay lets the toast appear before the fade
                                    // transition starts.
                                    new Handler().postDelayed(() -> ControllerPushManager.fade(getRouter(), new PackStateController()), 1500);

                                } else {
                                    // Reloading triggers processHomePageInfo again. homeAdapterMap
                                    // keeps the existing topic adapters rather than rebuilding
                                    // them.
                                    viewModel.loadHomePageInfo();
                                }
                            } else {
                                Toasty.error(MainActivity.getInstance(), "Code is invalid for you!", 2000).show();
                            }
                        } else {
                            Toasty.error(MainActivity.getInstance(), "Code is invalid for you!", 2000).show();
                        }
                    } catch (Exception e) {
                        Toasty.error(MainActivity.getInstance(), "Code is invalid for you!", 2000).show();
                        Timber.e(e);
                    }
                }
                break;
            case ERROR:
                if (response.error != null) {
                    // A SocketException gets the server connection message. Every other error is
                    // shown as an invalid code and logged.
                    if (response.error instanceof SocketException)
                        Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.server_connection_error)).show();
                    else
                        Toasty.error(MainActivity.getInstance(), "Code is invalid for you!", 2000).show();

                    Timber.e(response.error);
                }
                break;
        }
    }

    /**
     * Fills the screen from one home page response. It sets homePageInfo first, so that the
     * deep-link handling further down can find topics through onGetTopic.
     */
    private void renderHomePageInfoDataState(HomePageInfo homePageInfo) {
        this.homePageInfo = homePageInfo;
        // The banner loads from a fixed application URL and skips Glide's memory cache.
        GlideApp.with(MainActivity.getInstance())
                .load(Uri.parse(Application.BANNER_OFFER_URL))
                .fitCenter()
                .skipMemoryCache(true)
                .into(bannerImage);
        // Every course is offered to every level slot. initialRecyclerViews acts only when the
        // course name matches the slot, so each course fills just its own section.
        for (Course course : homePageInfo.getCourses()) {
            initialRecyclerViews(course, null, "starter", starterTopicsRV, starterTitleTV, starterPurchaseItem);
            // The first quote is drawn only when the elementary course is rendered, and the second
            // quote only with the last level slot (advance here, or intermediate in the other
            // branch).
            initialRecyclerViews(course, homePageInfo.getFirstQuote(), "elementary", elementaryTopicsRV, elementaryTitleTV, elementaryPurchaseItem);
            initialRecyclerViews(course, null, "pre-intermediate", preIntermediateTopicsRV, preIntermediateTitleTV, preIntermediatePurchaseItem);
            // With openAllPacks true, intermediate, upper-intermediate and advance each get a
            // section and the second quote goes with advance. Otherwise the second quote goes with
            // intermediate.
            if(openAllPacks()) {
                initialRecyclerViews(course, null, "intermediate", intermediateTopicsRV, intermediateTitleTV, intermediatePurchaseItem);
                initialRecyclerViews(course, null, "upper-intermediate", upperIntermediateTopicsRV, upperIntermediateTitleTV, upperIntermediatePurchaseItem);
                initialRecyclerViews(course, homePageInfo.getSecondQuote(), "advance", advanceTopicsRV, advanceTitleTV, advancePurchaseItem);

            } else {
                initialRecyclerViews(course, homePageInfo.getSecondQuote(), "intermediate", intermediateTopicsRV, intermediateTitleTV, intermediatePurchaseItem);
            }
        }

        // A missing or empty advertise list changes neither banner container. Both stay as
        // onViewBound left them.
        if (homePageInfo.getAdvertise() != null && !homePageInfo.getAdvertise().isEmpty()) {
            // A "DRAWABLE" marker in the first advertisement's background URL selects the built-in
            // banner. Any other URL shows the pager built from the whole list.
            if (homePageInfo.getAdvertise().isEmpty() || (homePageInfo.getAdvertise().get(0).getBackgroundImageUrl() != null && homePageInfo.getAdvertise().get(0).getBackgroundImageUrl().contains("DRAWABLE"))) {
                defaultBannerContainer.setVisibility(View.VISIBLE);
                viewPagerContainer.setVisibility(View.INVISIBLE);
            } else {
                defaultBannerContainer.setVisibility(View.INVISIBLE);
                viewPagerContainer.setVisibility(View.VISIBLE);
                introductionPageAdapter = new HomeBannerPageAdapter(getApplicationContext(), homePageInfo.getAdvertise());
                introductionVP.setAdapter(introductionPageAdapter);
                introductionCI.setViewPager(introductionVP);
                introductionVP.setCurrentItem(0);
            }
        }
        // A topic saved to the "deepLink" file is read once and the file is deleted, so it opens a
        // single time.
        if (deepLinkTopic == null) {
            Activity activity = getActivity();
            if (activity != null) {
                deepLinkTopic = FileOperations.read(activity, "deepLink", Topic.class);
                if (deepLinkTopic != null) {
                    FileOperations.delete(activity, "deepLink");
                }
            }
        }
        if (deepLinkTopic != null) {
            // homePageInfo is already set at this point, so onGetTopic searches the courses
            // instead of storing the topic again. The field is then cleared.
            onGetTopic(deepLinkTopic);
            deepLinkTopic = null;
        }

        // Categories are requested only when the static cache is empty. The response arrives
        // through listOfCategoriesReceived, which fills the cache.
        if (categories == null) {
            viewModel.listCategories();
        }else
            showCategories(categories);

    }

    /**
     * Sets up one level section when course matches courcseName and has at least one level. It
     * draws the attached quote, shows the purchase rows and card, attaches the topic adapter once
     * per name and colors the title. For any other course it does nothing.
     */
    private void initialRecyclerViews(Course course, Quote quote, String courcseName, RecyclerView recyclerView, AppCompatTextView title, CardView purchaseItem) {
        {
            // Names are compared in lower case. The "advance" slot also accepts a course named
            // "advanced". For example, a course "Advanced" lowers to "advanced" and matches the
            // "advance" slot.
            if ((course.getName().toLowerCase().equals(courcseName) ||
                    (courcseName.equalsIgnoreCase("advance") && course.getName().toLowerCase().equals("advanced"))) &&
                    !course.getLevels().isEmpty()) {
                if (quote != null) {
                    // These options (16 px rounded corners, 30 dp size) are built here but are not
                    // passed to the Glide calls below.
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(16))
                            .override(Util.dpToPx(30), Util.dpToPx(30));

                    switch (quote.getType()) {
                        case HOME_PAGE_QUOTE_ONE:
                            // A "DRAWABLE" marker means the built-in image view is shown and the
                            // styled card is hidden. Otherwise the card gets its image, colors and
                            // text from the quote.
                            if (quote.getBackgroundImageUrl() != null && quote.getBackgroundImageUrl().contains("DRAWABLE")) {
                                quotePlaceOneDefaultImage.setVisibility(View.VISIBLE);
                                quotePlaceOne.setVisibility(View.GONE);

                            } else {
                                quotePlaceOneDefaultImage.setVisibility(View.GONE);
                                quotePlaceOne.setVisibility(View.VISIBLE);
                                // Glide is started only while MainActivity exists and is not
                                // destroyed, because loading with a destroyed activity fails.
                                if (quote.getBackgroundImageUrl() != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
                                    GlideApp.with(MainActivity.getInstance())
                                            .load(Uri.parse(quote.getBackgroundImageUrl()))
                                            .skipMemoryCache(true)
                                            .into(quoteOneImageIV);
                                }
                                // Colors are applied only when present, so missing values keep the
                                // layout's defaults.
                                if (quote.getBackgroundColor() != null) {
                                    quoteOneImageColorIV.setBackgroundColor(Util.parseColor(quote.getBackgroundColor()));
                                }
                                if (quote.getTextColor() != null) {
                                    quoteOneTextTV.setTextColor(Util.parseColor(quote.getTextColor()));
                                }
                                quoteOneTextTV.setText(quote.getText());
                            }
                            break;

                        case HOME_PAGE_QUOTE_TWO:
                            if (quote.getBackgroundImageUrl() != null && quote.getBackgroundImageUrl().contains("DRAWABLE")) {

                                quotePlaceTwoDefaultImage.setVisibility(View.VISIBLE);
                                quotePlaceTwo.setVisibility(View.GONE);

                            } else {
                                quotePlaceTwoDefaultImage.setVisibility(View.GONE);
                                quotePlaceTwo.setVisibility(View.VISIBLE);
                                if (quote.getBackgroundImageUrl() != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
                                    GlideApp.with(MainActivity.getInstance())
                                            .load(Uri.parse(quote.getBackgroundImageUrl()))
                                            .skipMemoryCache(true)
                                            .into(quoteTwoImageIV);
                                }
                                if (quote.getBackgroundColor() != null) {
                                    quoteTwoImageColorIV.setBackgroundColor(Util.parseColor(quote.getBackgroundColor()));
                                }
                                if (quote.getTextColor() != null) {
                                    quoteTwoTextTV.setTextColor(Util.parseColor(quote.getTextColor()));
                                }
                                quoteTwoTextTV.setText(quote.getText());
                            }
                            break;
                    }
                }
                // The testers set is filled on first use from the R.array.testers resource. If the
                // activity is gone it stays empty, and loading is tried again on the next call.
                if (testers.isEmpty()) {
                    if (getActivity() != null && getActivity().getResources() != null) {
                        String[] testersArray = getActivity().getResources().getStringArray(R.array.testers);
                        Collections.addAll(testers, testersArray);
                    }
                }

                boolean buyable;
                // A course is buyable when its slot name is one of the listed level names, or when
                // the session username is in testers.
                if (Objects.equals(courcseName, "starter") ||
                        Objects.equals(courcseName, "elementary") ||
                        Objects.equals(courcseName, "pre-intermediate") ||
                        Objects.equals(courcseName, "intermediate") ||
                        Objects.equals(courcseName, "upper-intermediate") ||
                        Objects.equals(courcseName, "advance") ||
                        Objects.equals(courcseName, "advanced") ||
                        testers.contains(Application.getInstance().getSession().getUserName())) {
                    buyable = true;
                } else {
                    buyable = false;
                }

                if (buyable) {
                    firstThreeCoursePurchaseItems.setVisibility(View.VISIBLE);
                }

                if (Objects.equals(courcseName, "upper-intermediate") ||
                        Objects.equals(courcseName, "advance") ||
                        Objects.equals(courcseName, "advanced")) {
                    secondThreeCoursePurchaseItems.setVisibility(View.VISIBLE);
                }
                // The card is always shown here. Its click leads to the pack screen until the
                // session pack state is bought, and to the course purchase screen after that.
                purchaseItem.setVisibility(View.VISIBLE);
                if (buyable) {
                    purchaseItem.setOnClickListener(view -> {
                        if (Application.getInstance().getSession().getPackState() != PackState.bought) {
                            ControllerPushManager.push(getRouter(), new PackStateController());
                        } else {
                            ControllerPushManager.fade(getRouter(), new PurchaseController(new PurchaseItem(course)));
                        }
                    });
                } else {
                    // A course that is not buyable shows a "Coming soon" toast instead of
                    // navigating.
                    purchaseItem.setOnClickListener(view -> Toasty.info(MainActivity.getInstance(), "Coming soon !").show());
                }
                recyclerView.setVisibility(View.VISIBLE);

                // Builds the expandable topic adapter only once per course name for this view.
                // Group 0 is expanded before attaching so that the topics appear without a tap.
                if (homeAdapterMap.get(courcseName) == null || !homeAdapterMap.get(courcseName)) {
                    RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // The last argument tells HomeAdapter whether the course is not buyable.
                    recyclerView.setAdapter(expandableItemManager.createWrappedAdapter(new HomeAdapter(course, expandableItemManager, this, !buyable)));
                    expandableItemManager.expandGroup(0);
                    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    expandableItemManager.attachRecyclerView(recyclerView);
                    homeAdapterMap.put(courcseName, true);
                }
                title.setVisibility(View.VISIBLE);
                // The title takes the course's background and text colors through Util.parseColor.
                title.setBackgroundColor(Util.parseColor(course.getColor()));
                title.setTextColor(Util.parseColor(course.getTextColor()));
            }
        }
    }

    private static void showBazaarPurchaseNotice(View view) {
        Toasty.info(MainActivity.getInstance(), "Purchasing for courses (including all units of a course) will be added to Bazaar version very soon.").show();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        Activity activity = getActivity();
        if (activity != null) {
            Glide.get(activity).setMemoryCategory(MemoryCategory.LOW);
            Glide.get(activity).clearMemory();
        }
        System.gc();

        return view = inflater.inflate(R.layout.home, container, false);
    }


    @Override
    protected void onViewBound(View view) {
        ConductorInjection.inject(this);
        // Whichever home shows (also one set up after login) receives the payment return.
        MainActivity.getInstance().setHomeControllerListener(this);
        // The toggle links the drawer to its open and close strings. syncState matches its
        // indicator to the drawer's current state.
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(
                MainActivity.getInstance(),
                drawer,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        drawer.setDrawerListener(drawerToggle);

        drawerToggle.syncState();
        drawerOpenImage.setOnClickListener(v -> drawer.openDrawer());
        drawerOpenText.setOnClickListener(v -> drawer.openDrawer());
        continueImage.setOnClickListener(v -> goToContinue(false));

        Long goldExpirationEpoch = Application.getInstance().getSession().getPackExpirationEpoch();
        if (goldExpirationEpoch != null) {
            // Whole days left, truncated, plus one. For example, an expiration 36 hours ahead
            // gives 36/24 = 1, shown as "Gold: 2 Days". A pack that expired 10 hours ago gives 0,
            // shown as "1 Days".
            long goldDaysLeft = (goldExpirationEpoch - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
            goldDaysLeftMenu.setText("Gold: " + (goldDaysLeft + 1) + " Days");
            goldDaysLeftMenu.setVisibility(View.VISIBLE);
        } else {
            goldDaysLeftMenu.setVisibility(View.INVISIBLE);
        }

        homeMenu.setOnRippleCompleteListener(this::goToHome);
        profileMenu.setOnRippleCompleteListener(this::goToProfile);
        goldMenu.setOnRippleCompleteListener(this::goToGoldPack);
        defaultBannerContainer.setOnClickListener(this::goToGoldPack2);
        giftMenu.setOnRippleCompleteListener(this::showGiftDialog);
        supportMenu.setOnRippleCompleteListener(this::goToSupport);
        logoutMenu.setOnRippleCompleteListener(this::logout);
        continueMenu.setOnRippleCompleteListener(rippleView -> goToContinue(true));
        viewModel.homePageInfoResponse().observe(this, this::processHomePageInfo);
        viewModel.consumeGiftResponse().observe(this, this::processConsumeGift);
        viewModel.listCategoriesResponse().observe(this, this::listOfCategoriesReceived);
        // Clearing the map makes initialRecyclerViews attach adapters to this view's new
        // RecyclerViews.
        homeAdapterMap.clear();
        viewModel.loadHomePageInfo();
        menuFL.setVisibility(View.VISIBLE);
        drawer.closeDrawer();
        // Every section starts hidden and is shown only when matching data arrives through
        // renderHomePageInfoDataState.
        starterTitleTV.setVisibility(View.GONE);
        starterTopicsRV.setVisibility(View.GONE);
        elementaryTopicsRV.setVisibility(View.GONE);
        elementaryTitleTV.setVisibility(View.GONE);
        preIntermediateTopicsRV.setVisibility(View.GONE);
        preIntermediateTitleTV.setVisibility(View.GONE);
        intermediateTopicsRV.setVisibility(View.GONE);
        intermediateTitleTV.setVisibility(View.GONE);
        upperIntermediateTopicsRV.setVisibility(View.GONE);
        upperIntermediateTitleTV.setVisibility(View.GONE);
        advanceTopicsRV.setVisibility(View.GONE);
        advanceTitleTV.setVisibility(View.GONE);
        quotePlaceOne.setVisibility(View.GONE);
        quotePlaceTwo.setVisibility(View.GONE);
        secondThreeCoursePurchaseItems.setVisibility(View.GONE);
        firstThreeCoursePurchaseItems.setVisibility(View.GONE);
        advancePurchaseItem.setVisibility(View.GONE);
        upperIntermediatePurchaseItem.setVisibility(View.GONE);
        intermediatePurchaseItem.setVisibility(View.GONE);
        preIntermediatePurchaseItem.setVisibility(View.GONE);
        elementaryPurchaseItem.setVisibility(View.GONE);
        starterPurchaseItem.setVisibility(View.GONE);
        viewPagerContainer.setVisibility(View.GONE);
        checkAppUpdate();

        // The forced gold check runs only when the stored flag is null or true and the pack is not
        // bought. Its observer is registered just for that case.
        Boolean forceGold = Application.getInstance().getSession().getForceGold();
        PackState packState = Application.getInstance().getSession().getPackState();
        if (forceGold == null || forceGold) {
            if (packState != PackState.bought) {
                viewModel.forceGoldResponse().observe(this, this::processForceGoldResponse);
                viewModel.forceGold(Application.getInstance().getSession().getUserName());
            }
        }
          AdTrace.trackEvent(new AdTraceEvent("fiyq54"));
    }

    /**
     * Sets all four margins in pixels and requests a new layout. It does nothing when the view's
     * layout params do not support margins.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Stores and shows a successful category response while the view exists. Exceptions, such as a
     * bad row color, are logged without rethrowing.
     */
    private void listOfCategoriesReceived(Response<PublicContents> response) {
        switch (response.status) {
            case SUCCESS:

                if (view != null) {
                    try {
                        if (response.data != null)
                        {
                            // The static cache is filled before drawing, so the next render reuses
                            // it even if drawing throws.
                            categories = response.data;
                            showCategories(response.data);

                        }

                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                break;
            case ERROR:
                if (response.error != null) {
                    Timber.e(response.error);
                }
                break;
        }
    }

    /**
     * Splits the categories into slang, vocabulary and lyrics lists and picks the row type for
     * each. Categories of other types are ignored.
     */
    private void showCategories(PublicContents categories) {
        List<Category> slangCategories = new ArrayList<>();
        List<Category> lyricsCategories = new ArrayList<>();
        List<Category> vocabularyCategories = new ArrayList<>();
        for (Category category : categories.getCategories()) {
            switch (category.getType()) {
                case Slang: {
                    slangCategories.add(category);
                    break;
                }
                case Vocabulary: {
                    vocabularyCategories.add(category);
                    break;
                }
                case Lyrics: {
                    lyricsCategories.add(category);
                    break;
                }
            }
        }

        RowType slangRowType = null;
        RowType lyricsRowType = null;
        RowType vocabularyRowType = null;
        // Row type ids 1, 2 and 3 map to slang, lyrics and vocabulary. If an id appears twice, the
        // later one wins.
        for (RowType rowType : categories.getRowTypes()) {
            if (rowType.getId() == 1) {
                slangRowType = rowType;
            }

            if (rowType.getId() == 2) {
                lyricsRowType = rowType;
            }
            if (rowType.getId() == 3) {
                vocabularyRowType = rowType;
            }
        }

        // A section is drawn only when it has at least one category and its row type. Other
        // sections keep their layout visibility.
        if(!slangCategories.isEmpty() && slangRowType != null){
            showCategories(slangLinearLayout, slangRowType, slangCategories);
        }

        if(!vocabularyCategories.isEmpty() && vocabularyRowType != null){
            showCategories(vocabularyLinearLayout, vocabularyRowType, vocabularyCategories);
        }

        if(!lyricsCategories.isEmpty() && lyricsRowType != null){
            showCategories(lyricLinearLayout, lyricsRowType, lyricsCategories);
        }
    }

    /**
     * Draws one category row from its row type. Expandable rows use CategoryAdapter with group 0
     * expanded. All other appearance types use FlatCategoryAdapter in a horizontal list.
     */
    private void showCategories(LinearLayout rowLayout, RowType rowType, List<Category> rowCategories) {
        AppCompatTextView titleTv = (AppCompatTextView) rowLayout.getChildAt(0);
        // A blank title hides the header with INVISIBLE, so it keeps its space. Otherwise the row
        // color is parsed with Color.parseColor, which throws on a malformed string.
        if (rowType.getTitle().trim().length() > 0) {
            titleTv.setBackgroundColor(Color.parseColor(rowType.getColor()));
            titleTv.setText(rowType.getTitle());
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.INVISIBLE);
        }

        RecyclerView rv = (RecyclerView) rowLayout.getChildAt(1);
        if (rowType.getAppearanceType() == AppearanceType.REGULAREXPANDABLE) {
            RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
            rv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(expandableItemManager.createWrappedAdapter(new CategoryAdapter(rowCategories, expandableItemManager, this)));
            expandableItemManager.expandGroup(0);
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
            expandableItemManager.attachRecyclerView(rv);
        } else {
            LinearLayoutManager ll = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            FlatCategoryAdapter adapter = new FlatCategoryAdapter(rowType, rowCategories, this);
            rv.setAdapter(adapter);
            // Square appearance types drop the list's margins so the items reach the row edges.
            if (rowType.getAppearanceType() == AppearanceType.FULLSQUARE ||
                    rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUARE ||
                    rowType.getAppearanceType() == AppearanceType.ROUNDEDSQUAREWITHPADDING) {
                setMargins(rv, 0, 0, 0, 0);
            }
            rv.setLayoutManager(ll);
        }
        // The row becomes visible only after its adapter and layout manager are set.
        rowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The user is already on the home screen, so this item only closes the drawer.
     */
    private void goToHome(RippleView view) {
        drawer.closeDrawer();
    }

    private void goToProfile(RippleView view) {
        drawer.closeDrawer();
        ControllerPushManager.push(getRouter(), new ProfileController());
    }

    /**
     * Opens the pack screen unless the session pack state is already bought, in which case it only
     * shows a toast. drawerClosing is false when the call comes from the banner.
     */
    private void goToGoldPack(boolean drawerClosing) {
        if (drawerClosing) {
            drawer.closeDrawer();
        }
        if (Application.getInstance().getSession().getPackState() == PackState.bought) {
            Toasty.info(MainActivity.getInstance(), "You are gold currently!").show();
        } else {
            ControllerPushManager.push(getRouter(), new PackStateController());
        }
    }

    /**
     * Menu entry point: closes the drawer, then opens the gold pack.
     */
    private void goToGoldPack(RippleView view) {
        goToGoldPack(true);
    }

    /**
     * Banner entry point: the drawer is not involved, so it is left as it is.
     */
    private void goToGoldPack2(View view) {
        goToGoldPack(false);
    }

    private void goToSupport(RippleView view) {
        drawer.closeDrawer();
        ControllerPushManager.push(getRouter(), new SupportController());
    }

    /**
     * Set while a continue action is being handled; goToContinue clears it after two seconds.
     */
    private boolean continueInProgress = false;
    /**
     * Limits onGetPurchaseItem to one automatic redirect for the life of this controller.
     */
    private boolean autoBoughtMoved = false;
    /**
     * A topic waiting for home page data. It is set by onGetTopic or read from the "deepLink"
     * file, and cleared once it has been opened.
     */
    private Topic deepLinkTopic;

    private void goToContinue(boolean drawerIsOpen) {
        // ignore repeated taps for two seconds
        if (continueInProgress) {
            return;
        }
        // The reset is scheduled before the flag is set. Both happen on the main thread, so the
        // reset cannot run first.
        new Handler().postDelayed(() -> continueInProgress = false, 2000);
        continueInProgress = true;

        if (drawerIsOpen) {
            drawer.closeDrawer();
        }

        // LastTopic is read from the default shared preferences, and -1 means that no unit has
        // been opened yet.
        int lastTopic = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("LastTopic", -1);
        if (lastTopic == -1) {
            Toasty.info(Application.getInstance(), "No Unit Visited Yet").show();
        } else {
            // The topic lookup runs on a background thread. The push is posted back to the UI
            // thread, and nothing happens if no topic with that id is found.
            AsyncTask.execute(() -> {
                Topic topic = viewModel.getTopic(lastTopic);
                if (topic != null) {
                    getActivity().runOnUiThread(() -> ControllerPushManager.push(getRouter(),new TopicDetailController(topic)));
                }
            });
        }
    }
    private void logout(RippleView view) {
        drawer.closeDrawer();
        showLogOutDialog(false);
    }

    /**
     * Confirms logout. is401 selects the token-problem message instead of the ordinary quit
     * question. Pressing yes clears the application data and Prefs, then makes
     * IntroductionController the new router root.
     */
    public void showLogOutDialog(boolean is401) {
        final Dialog dialog = new Dialog(MainActivity.getInstance());
        dialog.setContentView(R.layout.yes_no_dialog);
        dialog.setTitle("LogOut");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = dialog.findViewById(R.id.textDialogYesNoMessage);
        message.setText(getActivity().getString(is401 ? R.string.token_problem : R.string.are_you_sure_to_quit));

        AppCompatImageView yesButton = dialog.findViewById(R.id.btnDialogYes);
        yesButton.setOnClickListener(v -> {
            Application.getInstance().clearApplicationData();
            Prefs.clear();
            getRouter().setRoot(RouterTransaction.with(new IntroductionController()));
            dialog.dismiss();
        });

        AppCompatImageView noButton = dialog.findViewById(R.id.btnDialogNo);
        noButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Asks for a gift code. Codes shorter than 6 characters are rejected here. Longer codes go to
     * consumeGift, and the result is handled by processConsumeGift.
     */
    private void showGiftDialog(RippleView view) {
        final Dialog content = new Dialog(MainActivity.getInstance());
        content.setContentView(R.layout.gift_code_dialog);
        content.setTitle("Gift");
        content.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = content.findViewById(R.id.textDialogYesNoMessage);
        message.setText(getActivity().getString(R.string.enter_gift_code));

        AppCompatImageView yesButton = content.findViewById(R.id.btnDialogYes);
        yesButton.setOnClickListener(v -> {
            EditText editText = content.findViewById(R.id.etGiftCode);
            if (editText.getText().length() < 6) {
                Toasty.error(MainActivity.getInstance(), "Wrong Gift Code").show();
            } else {
                viewModel.consumeGift(editText.getText().toString());
                content.dismiss();
            }
        });

        AppCompatImageView noButton = content.findViewById(R.id.btnDialogNo);
        noButton.setOnClickListener(v -> content.dismiss());

        drawer.closeDrawer();
        content.show();
    }

    /**
     * Shows an update dialog when a stored update notification exists and its version differs from
     * the hard-coded one. Otherwise the stored notification is removed.
     */
    private void checkAppUpdate() {
        UpdateNotificationModel updateNotification = getUpdateNotificationModel();

        if (updateNotification != null && !"1.5.8".equals(updateNotification.getVersion())) {
            String positiveBtnText = getResources().getString(R.string.get_from_google_play);
            UpdateNotificationType type = UpdateNotificationType.GOOGLE_PLAY;

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
            // A forced update cannot be cancelled and has no "later" button.
            builder.setCancelable(!updateNotification.isForce())
                    .setPositiveButton(positiveBtnText, (dialog1, which) -> {
                    });

            if (updateNotification.isForce()) {
                builder.setMessage(R.string.essential_update_message);
            } else {
                builder.setMessage(R.string.normal_update_message)
                        .setNegativeButton(R.string.later, (dialogInterface, i) -> {
                        });
            }

            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(getResources().getColor(R.color.colorAccent)));
            // The button listeners are replaced after show(), because getButton returns the
            // buttons only once the dialog is shown. Replacing the positive listener also stops
            // that button from dismissing a forced dialog.
            dialog.show();

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                openDownloadApp(type);
                if (!updateNotification.isForce()) {
                    dialog.dismiss();
                }
            });

            if (!updateNotification.isForce()) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> dialog.dismiss());
            }
            // The key listener returns true for every key. Back finishes MainActivity for a forced
            // update and only dismisses the dialog otherwise.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (updateNotification.isForce()) {
                        MainActivity.getInstance().finish();
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }

                return true;
            });
        } else {
            removeUpdateNotificationModel();
        }
    }

    /**
     * Parses the stored JSON with Gson. checkAppUpdate treats a null result as "no pending
     * update".
     */
    private UpdateNotificationModel getUpdateNotificationModel() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("update_notification_file", Context.MODE_PRIVATE);
        String updateNotificationModel = sharedPreferences.getString("update_notification_key", "");
        return new Gson().fromJson(updateNotificationModel, UpdateNotificationModel.class);
    }

    /**
     * Opens the app's store page in a new task and limits the intent to the chosen store's
     * package. Only GOOGLE_PLAY and CAFE_BAZAAR set data and a package.
     */
    private void openDownloadApp(UpdateNotificationType type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (type == UpdateNotificationType.GOOGLE_PLAY) {
            intent.setData(
                    Uri.parse(
                            "market://details?id=" +
                                    getApplicationContext().getPackageName()));
            intent.setPackage("com.android.vending");
            Timber.i("open app in google play");

        } else if (type == UpdateNotificationType.CAFE_BAZAAR) {

            intent.setData(Uri.parse("bazaar://details?id=" + getApplicationContext().getPackageName()));
            intent.setPackage("com.farsitel.bazaar");
            Timber.i("open app in cafe bazaar");
        }

        startActivity(intent);
    }

    /**
     * Deletes the stored update notification asynchronously with apply().
     */
    private void removeUpdateNotificationModel() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("update_notification_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("update_notification_key");
        editor.apply();
        Timber.i("update notification removed");
    }

    @Override
    public void onGetPurchaseItem(PurchaseItem item) {

        if (item != null && !autoBoughtMoved) {
            autoBoughtMoved = true;
            FileOperations.delete(getActivity(), "purchase");
            new Handler().postDelayed(() ->
                    ControllerPushManager.fade(getRouter(), new PurchaseController(item)), 1500);
        } else {
            String packState = FileOperations.read(getActivity(), "packState", String.class);
            if (packState != null && !autoBoughtMoved) {
                FileOperations.delete(getActivity(), "packState");
                autoBoughtMoved = true;
                new Handler().postDelayed(() ->
                        ControllerPushManager.fade(getRouter(), new PackStateController()), 1500);

            }
        }

        // Deleting both files here means a return is acted on only once, even when autoBoughtMoved
        // blocked the redirect.
        FileOperations.delete(getActivity(), "purchase");
        FileOperations.delete(getActivity(), "packState");
    }
    @Override
    public void onGetTopic(Topic topic) {
        if (homePageInfo != null) {
            for (Course course : homePageInfo.getCourses()) {
                for (Level level : course.getLevels()) {
                    for (Topic courseTopic : level.getTopics()) {
                        // The local copy found in homePageInfo is pushed, not the topic that was
                        // passed in, so the screen gets the course's own sessions.
                        if (courseTopic.getId().equals(topic.getId())) {
                            if (courseTopic.getSessions() == null || courseTopic.getSessions().isEmpty()) {
                                Toasty.info(MainActivity.getInstance(), "Coming soon !").show();

                            } else {
                                ControllerPushManager.push(getRouter(), new TopicDetailController(courseTopic));
                            }
                            return;
                        }
                    }
                }
            }
        } else {
            deepLinkTopic = topic;
        }
    }
    /**
     * Returns true, so renderHomePageInfoDataState always takes the branch that draws
     * intermediate, upper-intermediate and advance separately.
     */
    private boolean openAllPacks() {
        return true;
    }

}
