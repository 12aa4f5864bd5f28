/*
 * Wraps the fragment_posture_results layout and gives typed, non-null access to every view it
 * requires: tabs, two ConstraintLayout Groups, CustomScoreSection views, plain divider views, two
 * RecyclerViews, a scroll container, a toolbar and several text and image views. inflate creates
 * the layout and hands its root to bind. bind looks each view up by id in alphabetical id order
 * and stops at the first one that is absent. Only a complete set of views reaches the private
 * constructor, so every field of a built instance holds a view, and none is reassigned afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.posture.ui.custom.CustomScoreSection;
import com.selsazo.ipa.util.custom.CustomTab;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

/**
 * Every view field is public and final, so callers read views directly but cannot replace them
 * once bind has returned.
 */
@SuppressWarnings("ALL")
public final class FragmentPostureResultsBinding {
  /**
   * The private root is kept for getRoot. bind casts the view it receives to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * allValuesGroup and sideValuesGroup are ConstraintLayout Group helpers. Setting a Group's
   * visibility makes ConstraintLayout apply it to the views that Group references in the layout.
   */
  @NonNull
  public final Group allValuesGroup;

  /**
   * allValuesTab, imageOnlyTab and sideValuesTab are CustomTab views, and tabWrapper is a
   * LinearLayoutCompat. This class wires no click handling or selection state between them.
   */
  @NonNull
  public final CustomTab allValuesTab;

  @NonNull
  public final CustomButton backToDashboardBtn;

  @NonNull
  public final AppCompatImageView deleteIv;

  /**
   * The divider fields are typed as plain View, so without a cast only View methods are available
   * on them.
   */
  @NonNull
  public final View dividerHorizontalAnkle;

  @NonNull
  public final View dividerHorizontalHead;

  @NonNull
  public final View dividerHorizontalHip;

  @NonNull
  public final View dividerHorizontalShoulder;

  @NonNull
  public final View dividerVerticalLeftMid;

  @NonNull
  public final View dividerVerticalMain;

  @NonNull
  public final View dividerVerticalRightMid;

  @NonNull
  public final CustomTab imageOnlyTab;

  @NonNull
  public final AppCompatImageView interpretationArrowIv;

  /**
   * This class sets no adapter or layout manager on interpretationRv or sectionsRv. That is left
   * to whatever code uses the binding.
   */
  @NonNull
  public final RecyclerView interpretationRv;

  @NonNull
  public final AppCompatTextView interpretationTitleTv;

  /**
   * interpretationWrapper, scoreWrapper and titleWrapper must be ConstraintLayouts. A different
   * layout type under one of those ids fails with a cast error, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout interpretationWrapper;

  /**
   * All the left, right and total section fields share the CustomScoreSection type, and each is
   * found by its own id, for example R.id.left_arm_section for this one.
   */
  @NonNull
  public final CustomScoreSection leftArmSection;

  @NonNull
  public final CustomScoreSection leftFootSection;

  @NonNull
  public final CustomScoreSection leftHeadSection;

  @NonNull
  public final CustomScoreSection leftLegSection;

  @NonNull
  public final CustomScoreSection leftSideSection;

  @NonNull
  public final AppCompatTextView leftSideTv;

  @NonNull
  public final CustomScoreSection leftSpineSection;

  /**
   * Named scrollView although it is looked up with R.id.nsv, so a search of the layout for
   * scroll_view will not find it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView postureImageIv;

  @NonNull
  public final AppCompatTextView recommendationsDescriptionTv;

  @NonNull
  public final AppCompatTextView recommendationsLabelTv;

  @NonNull
  public final AppCompatTextView reviewDescriptionTv;

  @NonNull
  public final AppCompatTextView reviewTitleTv;

  @NonNull
  public final CustomScoreSection rightArmSection;

  @NonNull
  public final CustomScoreSection rightFootSection;

  @NonNull
  public final CustomScoreSection rightHeadSection;

  @NonNull
  public final CustomScoreSection rightLegSection;

  @NonNull
  public final CustomScoreSection rightSideSection;

  @NonNull
  public final AppCompatTextView rightSideTv;

  @NonNull
  public final CustomScoreSection rightSpineSection;

  @NonNull
  public final ConstraintLayout scoreWrapper;

  @NonNull
  public final RecyclerView sectionsRv;

  @NonNull
  public final AppCompatImageView selectorArrowLeftIv;

  @NonNull
  public final AppCompatImageView selectorArrowRightIv;

  @NonNull
  public final AppCompatImageView selectorEditIv;

  @NonNull
  public final AppCompatTextView selectorTitleTv;

  @NonNull
  public final Group sideValuesGroup;

  @NonNull
  public final CustomTab sideValuesTab;

  @NonNull
  public final LinearLayoutCompat tabWrapper;

  @NonNull
  public final ConstraintLayout titleWrapper;

  /**
   * Found with R.id.toolbar, the same id name FragmentPostureScoresBinding uses. Each bind
   * searches only below its own root, so the shared name does not mix the two layouts up.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final CustomScoreSection totalScoreSection;

  @NonNull
  public final AppCompatTextView understandTitleTv;

  /**
   * Parameters are positional, and many share a type, such as the CustomScoreSection,
   * AppCompatTextView and View ones. The call in bind must list them in exactly this order,
   * because a swap still compiles but puts the wrong view into a field.
   */
  private FragmentPostureResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group allValuesGroup, @NonNull CustomTab allValuesTab,
      @NonNull CustomButton backToDashboardBtn, @NonNull AppCompatImageView deleteIv,
      @NonNull View dividerHorizontalAnkle, @NonNull View dividerHorizontalHead,
      @NonNull View dividerHorizontalHip, @NonNull View dividerHorizontalShoulder,
      @NonNull View dividerVerticalLeftMid, @NonNull View dividerVerticalMain,
      @NonNull View dividerVerticalRightMid, @NonNull CustomTab imageOnlyTab,
      @NonNull AppCompatImageView interpretationArrowIv, @NonNull RecyclerView interpretationRv,
      @NonNull AppCompatTextView interpretationTitleTv, @NonNull ConstraintLayout interpretationWrapper,
      @NonNull CustomScoreSection leftArmSection, @NonNull CustomScoreSection leftFootSection,
      @NonNull CustomScoreSection leftHeadSection, @NonNull CustomScoreSection leftLegSection,
      @NonNull CustomScoreSection leftSideSection, @NonNull AppCompatTextView leftSideTv,
      @NonNull CustomScoreSection leftSpineSection, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView postureImageIv,
      @NonNull AppCompatTextView recommendationsDescriptionTv,
      @NonNull AppCompatTextView recommendationsLabelTv,
      @NonNull AppCompatTextView reviewDescriptionTv, @NonNull AppCompatTextView reviewTitleTv,
      @NonNull CustomScoreSection rightArmSection, @NonNull CustomScoreSection rightFootSection,
      @NonNull CustomScoreSection rightHeadSection, @NonNull CustomScoreSection rightLegSection,
      @NonNull CustomScoreSection rightSideSection, @NonNull AppCompatTextView rightSideTv,
      @NonNull CustomScoreSection rightSpineSection, @NonNull ConstraintLayout scoreWrapper,
      @NonNull RecyclerView sectionsRv, @NonNull AppCompatImageView selectorArrowLeftIv,
      @NonNull AppCompatImageView selectorArrowRightIv,
      @NonNull AppCompatImageView selectorEditIv, @NonNull AppCompatTextView selectorTitleTv,
      @NonNull Group sideValuesGroup, @NonNull CustomTab sideValuesTab,
      @NonNull LinearLayoutCompat tabWrapper, @NonNull ConstraintLayout titleWrapper,
      @NonNull CustomToolbar toolbar, @NonNull CustomScoreSection totalScoreSection,
      @NonNull AppCompatTextView understandTitleTv) {
    // These are plain assignments with no checks. Non-null holds because bind reaches this
    // constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.allValuesGroup = allValuesGroup;
    this.allValuesTab = allValuesTab;
    this.backToDashboardBtn = backToDashboardBtn;
    this.deleteIv = deleteIv;
    this.dividerHorizontalAnkle = dividerHorizontalAnkle;
    this.dividerHorizontalHead = dividerHorizontalHead;
    this.dividerHorizontalHip = dividerHorizontalHip;
    this.dividerHorizontalShoulder = dividerHorizontalShoulder;
    this.dividerVerticalLeftMid = dividerVerticalLeftMid;
    this.dividerVerticalMain = dividerVerticalMain;
    this.dividerVerticalRightMid = dividerVerticalRightMid;
    this.imageOnlyTab = imageOnlyTab;
    this.interpretationArrowIv = interpretationArrowIv;
    this.interpretationRv = interpretationRv;
    this.interpretationTitleTv = interpretationTitleTv;
    this.interpretationWrapper = interpretationWrapper;
    this.leftArmSection = leftArmSection;
    this.leftFootSection = leftFootSection;
    this.leftHeadSection = leftHeadSection;
    this.leftLegSection = leftLegSection;
    this.leftSideSection = leftSideSection;
    this.leftSideTv = leftSideTv;
    this.leftSpineSection = leftSpineSection;
    this.scrollView = scrollView;
    this.postureImageIv = postureImageIv;
    this.recommendationsDescriptionTv = recommendationsDescriptionTv;
    this.recommendationsLabelTv = recommendationsLabelTv;
    this.reviewDescriptionTv = reviewDescriptionTv;
    this.reviewTitleTv = reviewTitleTv;
    this.rightArmSection = rightArmSection;
    this.rightFootSection = rightFootSection;
    this.rightHeadSection = rightHeadSection;
    this.rightLegSection = rightLegSection;
    this.rightSideSection = rightSideSection;
    this.rightSideTv = rightSideTv;
    this.rightSpineSection = rightSpineSection;
    this.scoreWrapper = scoreWrapper;
    this.sectionsRv = sectionsRv;
    this.selectorArrowLeftIv = selectorArrowLeftIv;
    this.selectorArrowRightIv = selectorArrowRightIv;
    this.selectorEditIv = selectorEditIv;
    this.selectorTitleTv = selectorTitleTv;
    this.sideValuesGroup = sideValuesGroup;
    this.sideValuesTab = sideValuesTab;
    this.tabWrapper = tabWrapper;
    this.titleWrapper = titleWrapper;
    this.toolbar = toolbar;
    this.totalScoreSection = totalScoreSection;
    this.understandTitleTv = understandTitleTv;
  }

  /**
   * Returns the very view passed to bind, so changes to it show wherever that view is attached.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * inflate always routes through bind, so both public entry points enforce the same required-view
   * checks.
   */
  @NonNull
  public static FragmentPostureResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. A non-null parent only supplies layout parameters to the root,
    // and attaching happens just below when requested.
    View root = inflater.inflate(R.layout.fragment_posture_results, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout and performs no inflation itself.
   */
  @NonNull
  public static FragmentPostureResultsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in alphabetical id order and stop at the first miss. Later ids are never tried,
    // so each call reports only one missing view.
    missingId: {
      // For example, with interpretation_rv and toolbar both absent, execution passes every id
      // before interpretation_rv, breaks there, and the error names interpretation_rv only.
      id = R.id.all_values_group;
      // The generic result of findChildViewById is checked against Group at this assignment. A
      // view with this id but another type throws ClassCastException here instead of being
      // reported as missing.
      Group allValuesGroup = ViewBindings.findChildViewById(rootView, id);
      if (allValuesGroup == null) {
        break missingId;
      }

      id = R.id.all_values_tab;
      CustomTab allValuesTab = ViewBindings.findChildViewById(rootView, id);
      if (allValuesTab == null) {
        break missingId;
      }

      id = R.id.back_to_dashboard_btn;
      CustomButton backToDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToDashboardBtn == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_ankle;
      // The divider lookups keep the result as plain View, so any view type under these ids
      // passes.
      View dividerHorizontalAnkle = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontalAnkle == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_head;
      View dividerHorizontalHead = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontalHead == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_hip;
      View dividerHorizontalHip = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontalHip == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_shoulder;
      View dividerHorizontalShoulder = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontalShoulder == null) {
        break missingId;
      }

      id = R.id.divider_vertical_left_mid;
      View dividerVerticalLeftMid = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalLeftMid == null) {
        break missingId;
      }

      id = R.id.divider_vertical_main;
      View dividerVerticalMain = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalMain == null) {
        break missingId;
      }

      id = R.id.divider_vertical_right_mid;
      View dividerVerticalRightMid = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalRightMid == null) {
        break missingId;
      }

      id = R.id.image_only_tab;
      CustomTab imageOnlyTab = ViewBindings.findChildViewById(rootView, id);
      if (imageOnlyTab == null) {
        break missingId;
      }

      id = R.id.interpretation_arrow_iv;
      AppCompatImageView interpretationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (interpretationArrowIv == null) {
        break missingId;
      }

      id = R.id.interpretation_rv;
      RecyclerView interpretationRv = ViewBindings.findChildViewById(rootView, id);
      if (interpretationRv == null) {
        break missingId;
      }

      id = R.id.interpretation_title_tv;
      AppCompatTextView interpretationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (interpretationTitleTv == null) {
        break missingId;
      }

      id = R.id.interpretation_wrapper;
      ConstraintLayout interpretationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (interpretationWrapper == null) {
        break missingId;
      }

      id = R.id.left_arm_section;
      CustomScoreSection leftArmSection = ViewBindings.findChildViewById(rootView, id);
      if (leftArmSection == null) {
        break missingId;
      }

      id = R.id.left_foot_section;
      CustomScoreSection leftFootSection = ViewBindings.findChildViewById(rootView, id);
      if (leftFootSection == null) {
        break missingId;
      }

      id = R.id.left_head_section;
      CustomScoreSection leftHeadSection = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadSection == null) {
        break missingId;
      }

      id = R.id.left_leg_section;
      CustomScoreSection leftLegSection = ViewBindings.findChildViewById(rootView, id);
      if (leftLegSection == null) {
        break missingId;
      }

      id = R.id.left_side_section;
      CustomScoreSection leftSideSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSideSection == null) {
        break missingId;
      }

      id = R.id.left_side_tv;
      AppCompatTextView leftSideTv = ViewBindings.findChildViewById(rootView, id);
      if (leftSideTv == null) {
        break missingId;
      }

      id = R.id.left_spine_section;
      CustomScoreSection leftSpineSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSpineSection == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.posture_image_iv;
      AppCompatImageView postureImageIv = ViewBindings.findChildViewById(rootView, id);
      if (postureImageIv == null) {
        break missingId;
      }

      id = R.id.recommendations_description_tv;
      AppCompatTextView recommendationsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.recommendations_label_tv;
      AppCompatTextView recommendationsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsLabelTv == null) {
        break missingId;
      }

      id = R.id.review_description_tv;
      AppCompatTextView reviewDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescriptionTv == null) {
        break missingId;
      }

      id = R.id.review_title_tv;
      AppCompatTextView reviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTv == null) {
        break missingId;
      }

      id = R.id.right_arm_section;
      CustomScoreSection rightArmSection = ViewBindings.findChildViewById(rootView, id);
      if (rightArmSection == null) {
        break missingId;
      }

      id = R.id.right_foot_section;
      CustomScoreSection rightFootSection = ViewBindings.findChildViewById(rootView, id);
      if (rightFootSection == null) {
        break missingId;
      }

      id = R.id.right_head_section;
      CustomScoreSection rightHeadSection = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadSection == null) {
        break missingId;
      }

      id = R.id.right_leg_section;
      CustomScoreSection rightLegSection = ViewBindings.findChildViewById(rootView, id);
      if (rightLegSection == null) {
        break missingId;
      }

      id = R.id.right_side_section;
      CustomScoreSection rightSideSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSideSection == null) {
        break missingId;
      }

      id = R.id.right_side_tv;
      AppCompatTextView rightSideTv = ViewBindings.findChildViewById(rootView, id);
      if (rightSideTv == null) {
        break missingId;
      }

      id = R.id.right_spine_section;
      CustomScoreSection rightSpineSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSpineSection == null) {
        break missingId;
      }

      id = R.id.score_wrapper;
      ConstraintLayout scoreWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scoreWrapper == null) {
        break missingId;
      }

      id = R.id.sections_rv;
      RecyclerView sectionsRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRv == null) {
        break missingId;
      }

      id = R.id.selector_arrow_left_iv;
      AppCompatImageView selectorArrowLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (selectorArrowLeftIv == null) {
        break missingId;
      }

      id = R.id.selector_arrow_right_iv;
      AppCompatImageView selectorArrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (selectorArrowRightIv == null) {
        break missingId;
      }

      id = R.id.selector_edit_iv;
      AppCompatImageView selectorEditIv = ViewBindings.findChildViewById(rootView, id);
      if (selectorEditIv == null) {
        break missingId;
      }

      id = R.id.selector_title_tv;
      AppCompatTextView selectorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitleTv == null) {
        break missingId;
      }

      id = R.id.side_values_group;
      Group sideValuesGroup = ViewBindings.findChildViewById(rootView, id);
      if (sideValuesGroup == null) {
        break missingId;
      }

      id = R.id.side_values_tab;
      CustomTab sideValuesTab = ViewBindings.findChildViewById(rootView, id);
      if (sideValuesTab == null) {
        break missingId;
      }

      id = R.id.tab_wrapper;
      LinearLayoutCompat tabWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabWrapper == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_score_section;
      // In alphabetical order total_score_section comes after toolbar, so a layout missing both
      // reports toolbar.
      CustomScoreSection totalScoreSection = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreSection == null) {
        break missingId;
      }

      id = R.id.understand_title_tv;
      // This is the last lookup. If it succeeds, every required view was found and the constructor
      // call follows.
      AppCompatTextView understandTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (understandTitleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root cast runs only
      // after every child lookup has succeeded, and a non-ConstraintLayout root then throws
      // ClassCastException.
      return new FragmentPostureResultsBinding((ConstraintLayout) rootView, allValuesGroup,
          allValuesTab, backToDashboardBtn, deleteIv, dividerHorizontalAnkle,
          dividerHorizontalHead, dividerHorizontalHip, dividerHorizontalShoulder,
          dividerVerticalLeftMid, dividerVerticalMain, dividerVerticalRightMid, imageOnlyTab,
          interpretationArrowIv, interpretationRv, interpretationTitleTv, interpretationWrapper,
          leftArmSection, leftFootSection, leftHeadSection, leftLegSection, leftSideSection,
          leftSideTv, leftSpineSection, scrollView, postureImageIv, recommendationsDescriptionTv,
          recommendationsLabelTv, reviewDescriptionTv, reviewTitleTv, rightArmSection,
          rightFootSection, rightHeadSection, rightLegSection, rightSideSection, rightSideTv,
          rightSpineSection, scoreWrapper, sectionsRv, selectorArrowLeftIv, selectorArrowRightIv,
          selectorEditIv, selectorTitleTv, sideValuesGroup, sideValuesTab, tabWrapper, titleWrapper,
          toolbar, totalScoreSection, understandTitleTv);
    }
    // Reached only through a break, so id always holds one of the R.id values tried above.
    // getResourceName returns the package:type/entry form, for example
    // com.selsazo.ipa:id/delete_iv when delete_iv is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned or partly built on this path, so the caller gets either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
