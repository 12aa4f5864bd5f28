/*
 * Binds the dashboard layout: a scroll view, toolbar, chart area and six included sections. Each
 * section is found as a plain View and then handed to its own binding class, which checks that
 * section's children. inflate creates the tree from R.layout.fragment_dashboard and calls bind.
 * bind walks the ids in order and either throws for the first missing one or builds the instance.
 * A failure inside a nested bind escapes from here unchanged, so the reported id can belong to a
 * section's child rather than to this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.selsazo.ipa.R;
import com.selsazo.ipa.dashboard.ui.custom.PreviousAnalysisChart;
import com.selsazo.ipa.util.custom.CustomToolbar;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. Its views are reached through this object, and
   * completeProfile and joinGroup follow the same pattern.
   */
  @NonNull
  public final InfoItemBinding aboutUs;

  /**
   * The only section bound with InfoDialogBinding, so the included layout under
   * R.id.analyze_posture must carry every child that class requires.
   */
  @NonNull
  public final InfoDialogBinding analyzePosture;

  /**
   * Found under R.id.chart_container_cl.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final AppCompatTextView chartDescriptionTv;

  @NonNull
  public final AppCompatTextView chartTitleTv;

  @NonNull
  public final InfoItemBinding completeProfile;

  @NonNull
  public final InfoItemBinding joinGroup;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LearnMoreBinding ourTechnology;

  @NonNull
  public final LearnMoreBinding postureScores;

  /**
   * A custom view class looked up by the camel-case id R.id.previousAnalysisChart. The lookup
   * casts to PreviousAnalysisChart, so another view class under that id throws ClassCastException.
   */
  @NonNull
  public final PreviousAnalysisChart previousAnalysisChart;

  @NonNull
  public final CustomToolbar toolbar;

  private DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull InfoItemBinding aboutUs,
      @NonNull InfoDialogBinding analyzePosture, @NonNull ConstraintLayout chartContainer,
      @NonNull AppCompatTextView chartDescriptionTv, @NonNull AppCompatTextView chartTitleTv,
      @NonNull InfoItemBinding completeProfile, @NonNull InfoItemBinding joinGroup,
      @NonNull NestedScrollView nsv, @NonNull LearnMoreBinding ourTechnology,
      @NonNull LearnMoreBinding postureScores,
      @NonNull PreviousAnalysisChart previousAnalysisChart, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.analyzePosture = analyzePosture;
    this.chartContainer = chartContainer;
    this.chartDescriptionTv = chartDescriptionTv;
    this.chartTitleTv = chartTitleTv;
    this.completeProfile = completeProfile;
    this.joinGroup = joinGroup;
    this.nsv = nsv;
    this.ourTechnology = ourTechnology;
    this.postureScores = postureScores;
    this.previousAnalysisChart = previousAnalysisChart;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.about_us;
      // Kept as a plain View because only its existence is checked here. The line after the null
      // check turns it into a typed binding.
      View aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }
      // InfoItemBinding.bind runs its own lookups. If a child of this section is missing, it
      // throws with that child's name, and the id set above is never reported. The remaining
      // lookups below then do not run.
      InfoItemBinding binding_aboutUs = InfoItemBinding.bind(aboutUs);

      id = R.id.analyze_posture;
      View analyzePosture = ViewBindings.findChildViewById(rootView, id);
      if (analyzePosture == null) {
        break missingId;
      }
      // A failure inside this nested bind also stops the whole dashboard bind before the chart and
      // toolbar are checked.
      InfoDialogBinding binding_analyzePosture = InfoDialogBinding.bind(analyzePosture);

      id = R.id.chart_container_cl;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chart_description_tv;
      AppCompatTextView chartDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (chartDescriptionTv == null) {
        break missingId;
      }

      id = R.id.chart_title_tv;
      AppCompatTextView chartTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTitleTv == null) {
        break missingId;
      }

      id = R.id.complete_profile;
      View completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }
      // InfoItemBinding.bind is applied to three different sections: about_us, complete_profile
      // and join_group. Each of those included layouts must provide every child it looks for.
      InfoItemBinding binding_completeProfile = InfoItemBinding.bind(completeProfile);

      id = R.id.join_group;
      View joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }
      InfoItemBinding binding_joinGroup = InfoItemBinding.bind(joinGroup);

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // ourTechnology and postureScores are both bound with LearnMoreBinding. Each section must
      // therefore carry every child that binding expects.
      id = R.id.our_technology;
      View ourTechnology = ViewBindings.findChildViewById(rootView, id);
      if (ourTechnology == null) {
        break missingId;
      }
      LearnMoreBinding binding_ourTechnology = LearnMoreBinding.bind(ourTechnology);

      id = R.id.posture_scores;
      View postureScores = ViewBindings.findChildViewById(rootView, id);
      if (postureScores == null) {
        break missingId;
      }
      LearnMoreBinding binding_postureScores = LearnMoreBinding.bind(postureScores);

      // Reached only after all six section bindings succeeded, since any nested failure throws
      // before this point.
      id = R.id.previousAnalysisChart;
      PreviousAnalysisChart previousAnalysisChart = ViewBindings.findChildViewById(rootView, id);
      if (previousAnalysisChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the section bindings, not the raw section views, so callers never see the six
      // included roots directly except through those bindings.
      return new DashboardBinding((ConstraintLayout) rootView, binding_aboutUs,
          binding_analyzePosture, chartContainer, chartDescriptionTv, chartTitleTv,
          binding_completeProfile, binding_joinGroup, nsv, binding_ourTechnology,
          binding_postureScores, previousAnalysisChart, toolbar);
    }
    // Reached only by a break from this method's own lookups. Nested binding failures throw from
    // inside their own bind with their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
