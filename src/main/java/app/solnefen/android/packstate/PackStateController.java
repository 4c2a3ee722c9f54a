/*
 * Runs the pack purchase screen. On bind it asks the view model for the pack list. The reply
 * stores the packs, labels up to two purchase buttons and builds one purchase URL per pack; if any
 * pack is bought, that state is saved to the session and the screen routes home. A discount code
 * is priced pack by pack: each reply rewrites that pack's amount and sends the next request, and
 * once the last pack is done the code is added to purchase URLs. A purchase opens its URL through
 * a view intent, while store billing results arrive through the IPurchaseController methods.
 */
package app.solnefen.android.packstate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.Application;
import app.solnefen.android.GlideApp;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.purchase.IPurchaseController;
import app.solnefen.android.purchase.ProductType;
import app.solnefen.android.purchase.PurchaseItem;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.utils.FileOperations;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.ivianuu.contributer.conductor.ConductorInjection;

import es.dmoral.toasty.Toasty;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PackStateController extends ButterKnifeController implements IPurchaseController {

    /**
     * Root of the inflated layout; response handlers use it to find the buttons and skip UI work
     * when it is null.
     */
    private View view;

    @Inject
    PackStateViewModel viewModel;

    @BindView(R.id.pack_image)
    AppCompatImageView packImage;

    @BindView(R.id.discountEditText)
    EditText discountEditText;
    @BindView(R.id.discount_rv)
    RippleView discountRV;
    /**
     * Packs from the last successful load, in server order; index 0 feeds the first button and
     * index 1 the second, and discount replies overwrite their amounts in place.
     */
    private List<PackInfo> packInfo;
    /**
     * Code whose per-pack checks are under way; a different code typed later restarts the walk
     * from pack 0.
     */
    private String checkingDiscountCode;
    /**
     * Set only after every pack has been priced with the code, and then appended to the purchase
     * URL.
     */
    private String appliedDiscountCode;
    /**
     * Built from packInfo after a load; null until then, which purchase treats as not ready.
     */
    private List<String> purchaseURLs;
    /**
     * Index of the pack whose discounted price is awaited, or null when no pass is running.
     */
    private Integer checkingPackIndexForResponse = null;

    public PackStateController() {
        System.out.println();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.pack_state, container, false);
        return view;
    }

    @Override
    protected void onViewBound(View view) {
        // Injection must come first, since the next lines use viewModel.
        ConductorInjection.inject(this);
        // Resetting here means a fresh view starts with no packs, URLs or discount codes until the
        // load answers.
        packInfo = null;
        purchaseURLs = null;
        checkingDiscountCode = null;
        appliedDiscountCode = null;
        // Observers are attached before the load request so its reply reaches
        // processPackInfoResponse.
        viewModel.allPackInfoResponse().observe(this, this::processPackInfoResponse);
        viewModel.getDiscountedResponse().observe(this, this::getDiscountedResponse);
        viewModel.allPackInfo();
        initUi();
        AdTrace.trackEvent(new AdTraceEvent("ADTRACE_EVENT_TOKEN_PACK_VIEW"));
    }

    private void goHome() {
        ControllerPushManager.replace(getRouter(), new HomeController());
    }


    /**
     * Called after a pack list arrives. When a pack reports bought, the session stores the bought
     * state with its expiry and the gold flag is set. The purchase event fires only on a change
     * into bought, so a reload for an account already marked bought does not track it again. The
     * screen then goes home.
     */
    private void renderDataState() {
        initUi();
        PackInfo boughtPack = boughtPackage();
        if (boughtPack != null) {
            Timber.i("amount: %s", boughtPack.getAmount());
            Timber.i("buy expiration epoch: %s", boughtPack.getBuyExpirationEpoch());
            if (boughtPack.isBought()) {
                PackState oldPackState = Application.getInstance().getSession().getPackState();
                Application.getInstance().getSession().savePackState(PackState.bought, boughtPack.getBuyExpirationEpoch());
                Application.getInstance().goldPack = true;
                if (oldPackState != PackState.bought)
                    AdTrace.trackEvent(new AdTraceEvent("ADTRACE_EVENT_TOKEN_PACK_BOUGHT"));
                goHome();
            }
        }
    }

    /**
     * First pack marked bought, or null when none is or nothing is loaded.
     */
    private PackInfo boughtPackage() {
        if (packInfo == null) return null;
        for (PackInfo pack : packInfo) {
            if (pack.isBought())
                return pack;
        }
        return null;
    }

    @Override
    protected void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
    }

    /**
     * A bought pack sends the user home. Otherwise the offer banner is loaded when both the
     * activity and the image view exist, and the discount button is wired. The appStartTime query
     * value gives the URL a new form on each app start, so Glide does not serve a banner cached
     * from an earlier run.
     */
    private void initUi() {
        PackInfo boughtPackage = boughtPackage();
        if ((boughtPackage != null && boughtPackage.isBought())) {
            unlock();
        } else {
            if (MainActivity.getInstance() != null && !MainActivity.getInstance().isDestroyed()) {
                if (packImage != null) {
                    GlideApp.with(MainActivity.getInstance()).load(Uri.parse("https://sso.appserver.example/public/offer/offer_banner.jpg?key=" + Application.appStartTime)).centerInside().into(packImage);
                    packImage.setVisibility(View.VISIBLE);
                }
            }
            discountRV.setOnRippleCompleteListener(this::discount);
        }
    }

    /**
     * Runs once per pack in a discount pass: first from the button, then again from
     * getDiscountedResponse after each reply. Codes of five or fewer characters are refused. With
     * two packs and code SPRING25, the first call asks the price of pack 0. Its reply calls back
     * in for pack 1, and that reply ends the pass by saving the code as applied. The field stays
     * disabled while requests are pending.
     */
    private void discount(RippleView rippleView) {
        String discountCode = discountEditText.getText().toString();
        discountEditText.setEnabled(false);
        if (discountCode.length() > 5) {
            // Typing a new code between taps drops the old position, so the new code starts at
            // pack 0.
            if (checkingDiscountCode != null && !discountCode.equals(checkingDiscountCode)) {
                checkingPackIndexForResponse = null;
            }
            checkingDiscountCode = discountCode;

            // null becomes 0, and any number moves on one pack.
            checkingPackIndexForResponse = checkingPackIndexForResponse != null ? checkingPackIndexForResponse + 1 : 0;
            if (checkingPackIndexForResponse >= packInfo.size()) {
                checkingPackIndexForResponse = null;
                return;
            }
            AdTrace.trackEvent(new AdTraceEvent("ADTRACE_EVENT_TOKEN_DISCOUNT"));
            viewModel.getDiscounted(packInfo.get(checkingPackIndexForResponse).getAmount(), discountCode);
        } else {
            discountEditText.setEnabled(true);
            Toasty.info(MainActivity.getInstance(), "Wrong discount code!", 3000).show();
        }
    }

    /**
     * Handles one pack's discount reply: a value becomes that pack's new amount, and a null value
     * means the code was rejected.
     */
    private void getDiscountedResponse(Response<Integer> response) {
        switch (response.status) {
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    discountEditText.setEnabled(true);
                    Toasty.info(MainActivity.getInstance(), "Error in contacting server.", 5     * 1000).show();
                }
                break;
            case SUCCESS:
                if (view != null) {
                    if (response.data != null) {
                        // The index still names the pack this reply belongs to, since the next
                        // request is only sent below.
                        packInfo.get(checkingPackIndexForResponse).setAmount(response.data);
                        Toasty.info(MainActivity.getInstance(), packInfo.get(checkingPackIndexForResponse).getTitle() + "\nDiscount Applied. New Price:" + String.valueOf(response.data) + " Rials", 5  * 2000).show();
                        // Request the discounted price for the next pack until all packs are checked
                        if (checkingPackIndexForResponse < packInfo.size() - 1)
                            discount(null);
                        else {
                            appliedDiscountCode = checkingDiscountCode;
                            discountEditText.setEnabled(true);
                        }
                        // Button labels are rebuilt so the new amounts show; the empty runnable
                        // adds nothing after a tap.
                        showPurchaseButtons(view, () -> {
                        });
                    } else {
                        discountEditText.setEnabled(true);
                        Toasty.info(MainActivity.getInstance(), "Invalid discount code", 5  * 1000).show();
                    }
                } else {
                    discountEditText.setEnabled(true);
                    Toasty.info(MainActivity.getInstance(), "Error in contacting server.", 5  * 1000).show();
                }
        }
    }


    private void unlock() {
        goHome();
    }

    private void processForceGoldResponse(Response<Boolean> response) {
        switch (response.status) {
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                }
                break;
            case SUCCESS:
                if (response.data != null && !response.data) {
                    Application.getInstance().getSession().saveForceGold(false);
                    Application.getInstance().getSession().savePackState(PackState.old, null);
                }
                if (view != null) {
                    try {
                        if (response.data != null && !response.data) {
                            unlock();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Stores the pack list and shows its buttons, then builds one purchase URL per pack before
     * renderDataState checks for a bought pack. Buttons can appear before the URLs exist, and
     * until then purchase shows a please-wait message.
     */
    private void processPackInfoResponse(Response<List<PackInfo>> response) {
        switch (response.status) {
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                }
                break;
            case SUCCESS:
                if (response.data != null) {
                    packInfo = response.data;
                    showPurchaseButtons(view, () -> {
                    });
                }
                if (view != null) {
                    try {
                        if (response.data != null) {
                            purchaseURLs = new ArrayList<>();
                            for (int i = 0; i < packInfo.size(); i++) {
                                PackInfo pack = packInfo.get(i);
                                // Adds skipApproval when absent, then always adds the callback
                                // redirect; a URL whose path contains /payment/buyStart is then
                                // moved to /payment-api/rest/v1/selling/buyStart with the same
                                // added query.
                                purchaseURLs.add(pack.getPurchaseURL() + (!pack.getPurchaseURL().contains("skipApproval") ? "&skipApproval=true" : "") + "&redirect=pp://callback.example/callback");
                                if (pack.getPurchaseURL().contains("/payment/buyStart")) {
                                    if (purchaseURLs.size() <= i) purchaseURLs.add("");
                                    purchaseURLs.set(i, purchaseURLs.get(i).replace("/payment/buyStart", "/payment-api/rest/v1/selling/buyStart"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    renderDataState();
                }
                break;
        }
    }

    private PurchaseItem getPurchaseItem(PackInfo pack) {
        return new PurchaseItem(pack.getTitle(),
                pack.getDescription(),
                pack.isBought(),
                (long) pack.getAmount(),
                pack.getId(),
                null,
                ProductType.FULL_PACK,
                null,
                null,
                null,
                null);

    }

    private void showPackTypes() {
        final Dialog dialog = new Dialog(MainActivity.getInstance());
        dialog.setContentView(R.layout.packs_dialog);
        dialog.setTitle("Choose Package Type");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showPurchaseButtons(dialog, dialog::dismiss);
        AppCompatImageView btnDialogNo = dialog.findViewById(R.id.btnDialogNo);
        btnDialogNo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Takes either a Dialog or a View as the place to search. Button one shows pack 0 and button
     * two pack 1, each labelled with title and amount in Rials. A button is hidden when its pack
     * is missing, so a one-pack list shows only the first. The discount block is shown only for a
     * View.
     */
    private void showPurchaseButtons(Object view, Runnable onclick) {
        AppCompatButton pack0Button = view instanceof Dialog ? ((Dialog) view).findViewById(R.id.btnPack1) : ((View) view).findViewById(R.id.btnPack1);
        if (packInfo != null && packInfo.size() > 0) {
            pack0Button.setText(String.format("%s - %d ریال", packInfo.get(0).getTitle(), packInfo.get(0).getAmount()));
            pack0Button.setOnClickListener(v -> {
                purchase(0);
                onclick.run();
            });
            pack0Button.setVisibility(View.VISIBLE);
        } else {
            pack0Button.setVisibility(View.INVISIBLE);
        }

        AppCompatButton pack1Button = view instanceof Dialog ? ((Dialog) view).findViewById(R.id.btnPack2) : ((View) view).findViewById(R.id.btnPack2);
        if (packInfo != null && packInfo.size() > 1) {
            pack1Button.setText(String.format("%s - %d ریال", packInfo.get(1).getTitle(), packInfo.get(1).getAmount()));
            pack1Button.setOnClickListener(v -> {
                purchase(1);
                onclick.run();
            });
            pack1Button.setVisibility(View.VISIBLE);
        } else {
            pack1Button.setVisibility(View.INVISIBLE);
        }

        if (view instanceof View)
            ((View) view).findViewById(R.id.discountComponents).setVisibility(View.VISIBLE);
    }

    /**
     * Refuses while the URL for this position is not yet built, and refuses any purchase once a
     * pack is already bought.
     */
    private void purchase(int pos) {
        AdTrace.trackEvent(new AdTraceEvent("ADTRACE_EVENT_TOKEN_PURCHASE"));
        if (purchaseURLs == null || purchaseURLs.size() <= pos || purchaseURLs.get(pos) == null) {
            Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_please_wait_for_status), 1000).show();
            return;
        }
        if (boughtPackage() == null) {
            gotoBuyURL(pos);
        } else {
            Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_purchased_befor), 1000).show();
        }
    }

    @Override
    public void checkPurchaseBazaarResponse(PurchaseItem purchaseItem, boolean userState, boolean forcePurchase) {
        if (userState) {
            unlock();
            viewModel.purchase(purchaseItem, true);
        } else {
            if (forcePurchase) {
                purchaseBazaar(purchaseItem);
            }
        }
    }

    private void purchaseBazaar(PurchaseItem purchaseItem) {
        MainActivity.getInstance().getIabManager().purchase(getActivity(), this, purchaseItem);
    }

    @Override
    public void purchaseBazaarResponse(PurchaseItem purchaseItem, boolean userState) {
        if (userState) {
            purchaseItem.setPurchased(true);
            viewModel.purchase(purchaseItem, true);
            Toasty.success(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_purchased_successful), 1000).show();
            initUi();
        } else {
            Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.item_purchased_not_successful), 1000).show();
        }
    }

    /**
     * Writes a packState marker file before leaving, then opens the pack's URL with an ACTION_VIEW
     * intent. The discount code is added only once a whole pass has finished.
     */
    private void gotoBuyURL(int pos) {
        if (getActivity() != null) {
            FileOperations.write(getActivity(), "packState", "packState");
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(purchaseURLs.get(pos) + ((appliedDiscountCode != null ? ("&discountCode=" + appliedDiscountCode) : "")))));
    }
}
