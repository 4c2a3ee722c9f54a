/*
 * Shows one purchasable item and switches the screen between locked and unlocked states depending
 * on ownership. On bind, if the item isn't owned, it observes the view model's ownership and
 * discount replies and asks for the ownership status. The ownership reply supplies the payment
 * URL, and the buy button requires it. The billing callbacks also lock or unlock the screen and
 * report purchases to the view model. Unlocking an item whose attached object converts to a Topic
 * with sessions replaces this screen with the topic detail screen.
 */
package app.solnefen.android.purchase;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.Application;
import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.ivianuu.contributer.conductor.ConductorInjection;

import es.dmoral.toasty.Toasty;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.text.DecimalFormat;
import java.util.Objects;

import javax.inject.Inject;

public class PurchaseController extends ButterKnifeController implements IPurchaseController {

    @Inject
    PurchaseViewModel viewModel;


    @BindView(R.id.buy_now_btn)
    AppCompatTextView buyNowBtn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.purchase_item_background_image_iv)
    AppCompatImageView backgroundIV;

    @BindView(R.id.purchase_item_name_layout_fl)
    LinearLayout nameContainer;

    @BindView(R.id.purchase_item_name_tv)
    AppCompatTextView nameTV;

    @BindView(R.id.purchase_item_amount_tv)
    AppCompatTextView amountTV;

    @BindView(R.id.purchase_item_description_tv)
    AppCompatTextView descriptionTV;

    @BindView(R.id.purchase_item_locked_iv)
    AppCompatImageView lockedIV;

    @BindView(R.id.purchase_item_buy_rv)
    RippleView purchaseRV;


    @BindView(R.id.discount_btn)
    AppCompatTextView discountBtn;

    @BindView(R.id.discount_rv)
    RippleView discountRV;

    @BindView(R.id.discountComponents)
    LinearLayout discountComponents;

    @BindView(R.id.discountEditText)
    EditText discountEditText;

    /**
     * Null until inflateView runs; the reply handlers check it before touching views.
     */
    private View view;

    /**
     * Null when built with the empty constructor, yet onViewBound and initUi dereference it.
     */
    private PurchaseItem purchaseItem;

    /**
     * Stays null until an ownership reply carries a payment URL; purchase refuses to continue
     * while it is null.
     */
    private String purchaseURL;

    /**
     * Set when a discount check is sent and copied into appliedDiscountCode only when the server
     * returns a discounted amount.
     */
    private String checkingDiscountCode;
    private String appliedDiscountCode;

    public PurchaseController() {
        // Empty constructor for system.
    }

    public PurchaseController(PurchaseItem purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.purchase, container, false);
        return view;
    }


    /**
     * On success, only the purchased flag from the reply is copied into the held item before
     * redrawing. On error, the screen is relocked.
     */
    private void processResponse(Response<PurchaseItem> response) {
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    try {
                        renderDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    lock();
                    response.error.printStackTrace();
                }
                break;
            case LOADING:
                break;
        }
    }

    private void processBoughtResponse(Response<AuthorityStatus> response) {
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    try {
                        if (response.data != null && response.data.getPaymentUrl() != null) {
                           purchaseURL = response.data.getPaymentUrl() + (!response.data.getPaymentUrl().contains("skipApproval") ? "&skipApproval=true" : "") + "&redirect=pp://cour.se/callback";
                            if (purchaseURL.contains("/payment/buyStart")) {
                                purchaseURL = purchaseURL.replace("/payment/buyStart", "/payment-api/rest/v1/selling/buyStart");
                            }
                        }
                        // Redraws from the held item, so the reply's own purchased state isn't
                        // applied here.
                        renderDataState(purchaseItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    lock();
                    response.error.printStackTrace();
                }
                break;
            case LOADING:
                break;
        }
    }


    /**
     * A non-null value is the discounted amount, shown without thousands grouping (150000 appears
     * as "150000 Rials", not "150,000 Rials"). A null value means the code was rejected.
     */
    private void getDiscountedResponse(Response<Integer> response) {
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    if (response.data != null) {
                        amountTV.setText(String.valueOf(response.data) + " Rials");
                        appliedDiscountCode = checkingDiscountCode;
                    } else {
                        Toasty.info(MainActivity.getInstance(), "Invalid discount code", 5000).show();
                    }
                } else {
                    Toasty.info(MainActivity.getInstance(), "Error in contacting server.", 5000).show();
                }
                break;
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    // A failed check relocks the screen, which re-enables the buy and discount
                    // controls.
                    lock();
                    Toasty.info(MainActivity.getInstance(), "Error in contacting server.", 5000).show();
                }
                break;
            case LOADING:
                break;
        }
    }


    /**
     * Copies only the purchased flag into the held item, which keeps its other fields, then
     * redraws the whole screen.
     */
    private void renderDataState(PurchaseItem purchaseItem) {
        this.purchaseItem.setPurchased(purchaseItem.getPurchased());
        initUi();
    }

    @Override
    protected void onViewBound(View view) {
        // Injection has to come before anything touches viewModel.
        ConductorInjection.inject(this);

        initUi();
        // A null purchased flag counts as not owned. Owned items register no observers and send no
        // ownership request, so purchaseURL stays null.
        if (purchaseItem.getPurchased() == null || !purchaseItem.getPurchased()) {
            lock();
            viewModel.boughtResponse().observe(this, this::processBoughtResponse);
            viewModel.getDiscountedResponse().observe(this, this::getDiscountedResponse);
            viewModel.isBought(purchaseItem, false);
        }
    }


    /**
     * Runs on bind and after each successful reply or purchase. Each run tracks the analytics
     * event again and replaces both ripple listeners.
     */
    private void initUi() {

        AdTrace.trackEvent(new AdTraceEvent("fiyq54"));

        // The image is loaded only when the activity exists and is not destroyed, since Glide
        // refuses to start a load for a destroyed activity.
        if (purchaseItem.getImageUrl() != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
            GlideApp.with(MainActivity.getInstance()).load(Uri.parse(purchaseItem.getImageUrl())).fitCenter().into(backgroundIV);
        }
        title.setText(R.string.purchase_toolbar_title);

        nameTV.setText(purchaseItem.getName());
        nameTV.setTextColor(Util.parseColor(purchaseItem.getTextColor()));

        // Groups thousands by the default locale, e.g. 1500000 becomes "1,500,000 Rials".
        DecimalFormat formatter = new DecimalFormat("#,###");
        String yourFormattedString = formatter.format(purchaseItem.getAmount());

        amountTV.setText(String.format("%s Rials", yourFormattedString));
        amountTV.setTextColor(Util.parseColor(purchaseItem.getTextColor()));
        descriptionTV.setText(purchaseItem.getDescription());
        nameContainer.setBackgroundColor(Util.parseColor(purchaseItem.getBackgroundColor()));

        if (purchaseItem.getPurchased() != null && purchaseItem.getPurchased()) {
            unlock();
        } else {
            lock();
        }
        purchaseRV.setOnRippleCompleteListener(this::purchase);
        discountRV.setOnRippleCompleteListener(this::discount);

    }

    /**
     * The locked state shows the lock icon and enables buying and the discount input.
     */
    private void lock() {
        lockedIV.setVisibility(View.VISIBLE);
        purchaseRV.setEnabled(true);
        purchaseRV.setClickable(true);
        buyNowBtn.setText("Buy Now");

        discountRV.setEnabled(true);
        discountRV.setClickable(true);

        discountEditText.setEnabled(true);

    }

    /**
     * The unlocked state hides the lock icon and disables the buy and discount controls.
     */
    private void unlock() {
        lockedIV.setVisibility(View.GONE);
        purchaseRV.setEnabled(false);
        purchaseRV.setClickable(false);
        buyNowBtn.setText("Bought");

        discountRV.setEnabled(false);
        discountRV.setClickable(false);

        discountEditText.setEnabled(false);

        if (purchaseItem.getObject() != null) {
            try {
                Gson gson = new Gson();
                // Serializing and then parsing turns the loosely typed object into a Topic. The
                // object is cleared afterwards, so a later unlock won't navigate again, but it
                // stays set if parsing throws.
                Topic mTopic = gson.fromJson(gson.toJson(purchaseItem.getObject()), Topic.class);
                if (mTopic.getSessions() != null && !mTopic.getSessions().isEmpty()) {
                    ControllerPushManager.replace(getRouter(), new TopicDetailController(mTopic));
                }
                purchaseItem.setObject(null);
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Codes of five characters or fewer are rejected locally: "ABCDE" shows a toast, while
     * "ABCDEF" is sent along with the amount converted to int.
     */
    private void discount(RippleView rv) {
        String discountCode = discountEditText.getText().toString();
        if (discountCode.length() > 5) {
            checkingDiscountCode = discountCode;
            viewModel.getDiscounted((int) purchaseItem.getAmount().longValue(), discountCode);
        } else {
            Toasty.info(MainActivity.getInstance(), "Wrong discount code!", 3000).show();
        }
    }

    /**
     * The checks run in this order: the gold pack blocks buying, a missing payment URL means the
     * status is still pending, and an owned item is refused.
     */
    private void purchase(RippleView rv) {
        if (Application.getInstance().goldPack) {
            Toasty.info(MainActivity.getInstance(), "You have gold pack, No need to purchase more!").show();
        } else if (purchaseURL != null) {
            if (purchaseItem.getPurchased() != null && purchaseItem.getPurchased()) {
                Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_purchased_befor), 1000).show();
            } else {
                gotoBuyURL();
            }
        } else {
            Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_please_wait_for_status), 1000).show();
        }
    }


    @Override
    public void checkPurchaseBazaarResponse(PurchaseItem purchaseItem, boolean Success, boolean StartToBuy) {

        if (Success) {
            unlock();
            viewModel.purchase(purchaseItem, true);
        } else {
            lock();
        }
        if (StartToBuy) {
            purchaseBazaar();
        }
    }

//    ***************************************** Bazaar ************************************************


    private void purchaseBazaar() {
        // Passes this controller as the callback target, so the billing manager's result arrives
        // in purchaseBazaarResponse.
        MainActivity.getInstance().getIabManager().purchase(getActivity(), this, purchaseItem);
    }

    @Override
    public void purchaseBazaarResponse(PurchaseItem purchaseItem, boolean Success) {
        if (Success) {
            purchaseItem.setPurchased(true);
            viewModel.purchase(purchaseItem, true);
            Toasty.success(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_purchased_successful), 1000).show();
            initUi();
        } else {
            Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_purchased_not_successful), 1000).show();
        }
    }


    private void showPurchaseDialog() {
        final Dialog dialog = new Dialog(MainActivity.getInstance());
        dialog.setContentView(R.layout.yes_no_dialog);
        dialog.setTitle("Purchase");
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ((TextView) dialog.findViewById(R.id.textDialogYesNoMessage)).setText(R.string.are_you_sure);

        ((AppCompatImageView) dialog.findViewById(R.id.btnDialogYes)).setOnClickListener(v -> {
            // Without a payment URL, pressing yes does nothing and the dialog stays open.
            if (purchaseURL != null) {
                dialog.dismiss();
                gotoBuyURL();
            }
        });
        AppCompatImageView btnNo = dialog.findViewById(R.id.btnDialogNo);
        btnNo.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void gotoBuyURL() {
        // Pushes the pack-state screen after 500 ms without passing purchaseURL. Handler() binds
        // to the calling thread's looper, so this has to run on a looper thread such as the UI
        // thread.
        new Handler().postDelayed(() -> ControllerPushManager.fade(getRouter(), new PackStateController()), 500);
    }


}
