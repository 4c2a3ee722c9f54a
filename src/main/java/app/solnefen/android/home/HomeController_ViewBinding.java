/*
 * Connects the views of an inflated home layout to the fields of a HomeController, and later
 * disconnects them. The constructor first hands target and source to the
 * ButterKnifeController_ViewBinding base. It then finds each view under its resource id in source
 * and writes it into the matching target field. unbind undoes this: it clears the stored target,
 * nulls every field the constructor set, and only then lets the base class unbind. A binding
 * object supports one unbind; a second call throws.
 */
package app.solnefen.android.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

import me.relex.circleindicator.CircleIndicator;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class HomeController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which treats a null value as proof that the
   * bindings were already released.
   */
  private HomeController target;

  /**
   * source must contain every id used below. A missing id, or a view whose class does not fit,
   * throws from that lookup; fields assigned before it stay set and later ones are never reached.
   */
  public HomeController_ViewBinding(HomeController target, View source) {
    // Java forces the base call first, so the base class binds its own members from the same
    // target and source before any home field is set.
    super(target, source);

    // Kept only so unbind can reach the controller again.
    this.target = target;

    // The drawer is found under R.id.menu, not under an id named after the field. The quoted
    // description is used only in the exception message when the lookup fails.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.menu, "field 'drawer'", DuoDrawerLayout.class);
    // findRequiredViewAsType also casts to the given class, so the layout may use that class or a
    // subclass. For example, an AppCompatTextView passes the TextView lookups, but a plain
    // TextView fails the AppCompatTextView lookups.
    target.drawerOpenImage = Utils.findRequiredViewAsType(source, R.id.drawerOpenImage, "field 'drawerOpenImage'", ImageView.class);
    target.drawerOpenText = Utils.findRequiredViewAsType(source, R.id.drawerOpenText, "field 'drawerOpenText'", AppCompatTextView.class);
    target.continueImage = Utils.findRequiredViewAsType(source, R.id.continueImage, "field 'continueImage'", ImageView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImage'", ImageView.class);
    target.menuFL = Utils.findRequiredViewAsType(source, R.id.menu_layout_fl, "field 'menuFL'", FrameLayout.class);
    target.introductionCI = Utils.findRequiredViewAsType(source, R.id.home_introduction_ci, "field 'introductionCI'", CircleIndicator.class);
    target.introductionVP = Utils.findRequiredViewAsType(source, R.id.home_introduction_vp, "field 'introductionVP'", ViewPager.class);
    target.goldDaysLeftMenu = Utils.findRequiredViewAsType(source, R.id.menu_goldDaysLeft, "field 'goldDaysLeftMenu'", TextView.class);
    // The seven menu entries, home through logout, are all cast to RippleView, so each must be
    // that class or a subclass in the layout.
    target.homeMenu = Utils.findRequiredViewAsType(source, R.id.menu_home, "field 'homeMenu'", RippleView.class);
    target.profileMenu = Utils.findRequiredViewAsType(source, R.id.menu_profile, "field 'profileMenu'", RippleView.class);
    target.supportMenu = Utils.findRequiredViewAsType(source, R.id.menu_support, "field 'supportMenu'", RippleView.class);
    target.goldMenu = Utils.findRequiredViewAsType(source, R.id.menu_gold, "field 'goldMenu'", RippleView.class);
    target.giftMenu = Utils.findRequiredViewAsType(source, R.id.menu_gift, "field 'giftMenu'", RippleView.class);
    target.continueMenu = Utils.findRequiredViewAsType(source, R.id.menu_continue, "field 'continueMenu'", RippleView.class);
    target.logoutMenu = Utils.findRequiredViewAsType(source, R.id.menu_logout, "field 'logoutMenu'", RippleView.class);
    // Six pairs follow, each a RecyclerView and an AppCompatTextView, in the order starter,
    // elementary, pre-intermediate, intermediate, upper-intermediate, advance. Every id is
    // required, so none may be left out of the layout.
    target.starterTopicsRV = Utils.findRequiredViewAsType(source, R.id.home_starter_topics_rv, "field 'starterTopicsRV'", RecyclerView.class);
    target.starterTitleTV = Utils.findRequiredViewAsType(source, R.id.home_starter_title_tv, "field 'starterTitleTV'", AppCompatTextView.class);
    target.elementaryTopicsRV = Utils.findRequiredViewAsType(source, R.id.home_elementary_topics_rv, "field 'elementaryTopicsRV'", RecyclerView.class);
    target.elementaryTitleTV = Utils.findRequiredViewAsType(source, R.id.home_elementary_title_tv, "field 'elementaryTitleTV'", AppCompatTextView.class);
    target.preIntermediateTopicsRV = Utils.findRequiredViewAsType(source, R.id.home_pre_intermediate_topics_rv, "field 'preIntermediateTopicsRV'", RecyclerView.class);
    target.preIntermediateTitleTV = Utils.findRequiredViewAsType(source, R.id.home_pre_intermediate_title_tv, "field 'preIntermediateTitleTV'", AppCompatTextView.class);
    target.intermediateTopicsRV = Utils.findRequiredViewAsType(source, R.id.home_intermediate_topics_rv, "field 'intermediateTopicsRV'", RecyclerView.class);
    target.intermediateTitleTV = Utils.findRequiredViewAsType(source, R.id.home_intermediate_title_tv, "field 'intermediateTitleTV'", AppCompatTextView.class);
    target.upperIntermediateTopicsRV = Utils.findRequiredViewAsType(source, R.id.home_upper_intermediate_topics_rv, "field 'upperIntermediateTopicsRV'", RecyclerView.class);
    target.upperIntermediateTitleTV = Utils.findRequiredViewAsType(source, R.id.home_upper_intermediate_title_tv, "field 'upperIntermediateTitleTV'", AppCompatTextView.class);
    target.advanceTopicsRV = Utils.findRequiredViewAsType(source, R.id.home_advance_topics_rv, "field 'advanceTopicsRV'", RecyclerView.class);
    target.advanceTitleTV = Utils.findRequiredViewAsType(source, R.id.home_advance_title_tv, "field 'advanceTitleTV'", AppCompatTextView.class);
    // Each of the two quote cards is bound as five views: the card, a default view, a background
    // image, a background color image and the text.
    target.quotePlaceOne = Utils.findRequiredViewAsType(source, R.id.home_quote_place_one, "field 'quotePlaceOne'", CardView.class);
    // Here, and for card two, findRequiredView is used without a class, so any view type passes
    // and no cast is made.
    target.quotePlaceOneDefaultImage = Utils.findRequiredView(source, R.id.home_quote_place_one_default, "field 'quotePlaceOneDefaultImage'");
    target.quoteOneImageIV = Utils.findRequiredViewAsType(source, R.id.home_quote_one_background_iv, "field 'quoteOneImageIV'", AppCompatImageView.class);
    target.quoteOneImageColorIV = Utils.findRequiredViewAsType(source, R.id.home_quote_one_background_color_iv, "field 'quoteOneImageColorIV'", AppCompatImageView.class);
    target.quoteOneTextTV = Utils.findRequiredViewAsType(source, R.id.home_quote_one_text_tv, "field 'quoteOneTextTV'", AppCompatTextView.class);
    target.quotePlaceTwo = Utils.findRequiredViewAsType(source, R.id.home_quote_place_two, "field 'quotePlaceTwo'", CardView.class);
    target.quotePlaceTwoDefaultImage = Utils.findRequiredView(source, R.id.home_quote_place_two_default, "field 'quotePlaceTwoDefaultImage'");
    target.quoteTwoImageIV = Utils.findRequiredViewAsType(source, R.id.home_quote_two_background_iv, "field 'quoteTwoImageIV'", AppCompatImageView.class);
    target.quoteTwoImageColorIV = Utils.findRequiredViewAsType(source, R.id.home_quote_two_background_color_iv, "field 'quoteTwoImageColorIV'", AppCompatImageView.class);
    target.quoteTwoTextTV = Utils.findRequiredViewAsType(source, R.id.home_quote_two_text_tv, "field 'quoteTwoTextTV'", AppCompatTextView.class);
    // Two LinearLayout rows are bound first, then six CardView items are each looked up on their
    // own. No code here relates the cards to the rows.
    target.firstThreeCoursePurchaseItems = Utils.findRequiredViewAsType(source, R.id.first_three_course_purchase_item, "field 'firstThreeCoursePurchaseItems'", LinearLayout.class);
    target.secondThreeCoursePurchaseItems = Utils.findRequiredViewAsType(source, R.id.second_three_course_purchase_item, "field 'secondThreeCoursePurchaseItems'", LinearLayout.class);
    target.starterPurchaseItem = Utils.findRequiredViewAsType(source, R.id.starter_course_purchase_item, "field 'starterPurchaseItem'", CardView.class);
    target.elementaryPurchaseItem = Utils.findRequiredViewAsType(source, R.id.elementary_course_purchase_item, "field 'elementaryPurchaseItem'", CardView.class);
    target.preIntermediatePurchaseItem = Utils.findRequiredViewAsType(source, R.id.pre_intermediate_course_purchase_item, "field 'preIntermediatePurchaseItem'", CardView.class);
    target.intermediatePurchaseItem = Utils.findRequiredViewAsType(source, R.id.intermediate_course_purchase_item, "field 'intermediatePurchaseItem'", CardView.class);
    target.upperIntermediatePurchaseItem = Utils.findRequiredViewAsType(source, R.id.upper_intermediate_course_purchase_item, "field 'upperIntermediatePurchaseItem'", CardView.class);
    target.advancePurchaseItem = Utils.findRequiredViewAsType(source, R.id.advance_course_purchase_item, "field 'advancePurchaseItem'", CardView.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'viewPagerContainer'", FrameLayout.class);
    target.defaultBannerContainer = Utils.findRequiredViewAsType(source, R.id.default_banner_container, "field 'defaultBannerContainer'", FrameLayout.class);
    target.slangLinearLayout = Utils.findRequiredViewAsType(source, R.id.slangLinearLayout, "field 'slangLinearLayout'", LinearLayout.class);
    target.vocabularyLinearLayout = Utils.findRequiredViewAsType(source, R.id.vocabularyLinearLayout, "field 'vocabularyLinearLayout'", LinearLayout.class);
    target.lyricLinearLayout = Utils.findRequiredViewAsType(source, R.id.lyricLinearLayout, "field 'lyricLinearLayout'", LinearLayout.class);
  }

  /**
   * The first call releases every binding; any later call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    HomeController target = this.target;
    // A null target means unbind already ran; throwing here keeps a repeated call from reaching
    // super.unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its own reference to the
    // controller while the local copy finishes the work below.
    this.target = null;

    // Nulling each field the constructor set stops the controller from holding views it no longer
    // owns, so they can be garbage collected. Any field added to the constructor needs a matching
    // line here.
    target.drawer = null;
    target.drawerOpenImage = null;
    target.drawerOpenText = null;
    target.continueImage = null;
    target.bannerImage = null;
    target.menuFL = null;
    target.introductionCI = null;
    target.introductionVP = null;
    target.goldDaysLeftMenu = null;
    target.homeMenu = null;
    target.profileMenu = null;
    target.supportMenu = null;
    target.goldMenu = null;
    target.giftMenu = null;
    target.continueMenu = null;
    target.logoutMenu = null;
    target.starterTopicsRV = null;
    target.starterTitleTV = null;
    target.elementaryTopicsRV = null;
    target.elementaryTitleTV = null;
    target.preIntermediateTopicsRV = null;
    target.preIntermediateTitleTV = null;
    target.intermediateTopicsRV = null;
    target.intermediateTitleTV = null;
    target.upperIntermediateTopicsRV = null;
    target.upperIntermediateTitleTV = null;
    target.advanceTopicsRV = null;
    target.advanceTitleTV = null;
    target.quotePlaceOne = null;
    target.quotePlaceOneDefaultImage = null;
    target.quoteOneImageIV = null;
    target.quoteOneImageColorIV = null;
    target.quoteOneTextTV = null;
    target.quotePlaceTwo = null;
    target.quotePlaceTwoDefaultImage = null;
    target.quoteTwoImageIV = null;
    target.quoteTwoImageColorIV = null;
    target.quoteTwoTextTV = null;
    target.firstThreeCoursePurchaseItems = null;
    target.secondThreeCoursePurchaseItems = null;
    target.starterPurchaseItem = null;
    target.elementaryPurchaseItem = null;
    target.preIntermediatePurchaseItem = null;
    target.intermediatePurchaseItem = null;
    target.upperIntermediatePurchaseItem = null;
    target.advancePurchaseItem = null;
    target.viewPagerContainer = null;
    target.defaultBannerContainer = null;
    target.slangLinearLayout = null;
    target.vocabularyLinearLayout = null;
    target.lyricLinearLayout = null;

    // The base class is released last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
