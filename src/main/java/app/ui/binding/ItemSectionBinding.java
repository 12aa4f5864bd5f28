/*
 * Binds the item_section layout to its root ConstraintLayout and ten fields. Nine are descendants
 * found by ID, among them a RecyclerView and a LinearLayoutCompat, and the tenth, sectionLayout,
 * is the root itself. inflate inflates the layout and passes the root to bind. bind resolves the
 * IDs in a fixed order and calls the private constructor only when each lookup has returned
 * non-null, and that order decides which ID the exception reports.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class ItemSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bodyPartsRv;

  @NonNull
  public final AppCompatTextView healthScoreTv;

  @NonNull
  public final AppCompatTextView injuriesLabelTv;

  @NonNull
  public final LinearLayoutCompat injuriesWrapper;

  @NonNull
  public final AppCompatTextView scoreLabelTv;

  @NonNull
  public final AppCompatImageView sectionArrowIv;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final AppCompatImageView sectionIllustrationIv;

  @NonNull
  public final AppCompatTextView sectionRiskTv;

  @NonNull
  public final AppCompatTextView sectionTitleTv;

  private ItemSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodyPartsRv, @NonNull AppCompatTextView healthScoreTv,
      @NonNull AppCompatTextView injuriesLabelTv, @NonNull LinearLayoutCompat injuriesWrapper,
      @NonNull AppCompatTextView scoreLabelTv, @NonNull AppCompatImageView sectionArrowIv,
      @NonNull ConstraintLayout sectionLayout,
      @NonNull AppCompatImageView sectionIllustrationIv, @NonNull AppCompatTextView sectionRiskTv,
      @NonNull AppCompatTextView sectionTitleTv) {
    this.rootView = rootView;
    this.bodyPartsRv = bodyPartsRv;
    this.healthScoreTv = healthScoreTv;
    this.injuriesLabelTv = injuriesLabelTv;
    this.injuriesWrapper = injuriesWrapper;
    this.scoreLabelTv = scoreLabelTv;
    this.sectionArrowIv = sectionArrowIv;
    this.sectionLayout = sectionLayout;
    this.sectionIllustrationIv = sectionIllustrationIv;
    this.sectionRiskTv = sectionRiskTv;
    this.sectionTitleTv = sectionTitleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; parent, if
    // non-null, only provides layout params.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    // When true, parent must be non-null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.body_parts_rv;
      RecyclerView bodyPartsRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartsRv == null) {
        break missingId;
      }

      // health_score_tv is also an ID name in item_posture_score; each binding searches only its
      // own root, so the two do not mix.
      id = R.id.health_score_tv;
      AppCompatTextView healthScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreTv == null) {
        break missingId;
      }

      id = R.id.injuries_label_tv;
      AppCompatTextView injuriesLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (injuriesLabelTv == null) {
        break missingId;
      }

      id = R.id.injuries_wrapper;
      LinearLayoutCompat injuriesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (injuriesWrapper == null) {
        break missingId;
      }

      id = R.id.score_label_tv;
      AppCompatTextView scoreLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabelTv == null) {
        break missingId;
      }

      id = R.id.section_arrow_iv;
      AppCompatImageView sectionArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionArrowIv == null) {
        break missingId;
      }

      // Taken by cast instead of findChildViewById, which looks only below the given view and so
      // cannot return the root for its own ID; this step cannot break out.
      ConstraintLayout sectionLayout = (ConstraintLayout) rootView;

      id = R.id.section_illustration_iv;
      AppCompatImageView sectionIllustrationIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionIllustrationIv == null) {
        break missingId;
      }

      id = R.id.section_risk_tv;
      AppCompatTextView sectionRiskTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRiskTv == null) {
        break missingId;
      }

      id = R.id.section_title_tv;
      AppCompatTextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      // sectionLayout and the first argument are the same root object; the cast requires it to be
      // a ConstraintLayout or throws ClassCastException.
      return new ItemSectionBinding((ConstraintLayout) rootView, bodyPartsRv, healthScoreTv,
          injuriesLabelTv, injuriesWrapper, scoreLabelTv, sectionArrowIv, sectionLayout,
          sectionIllustrationIv, sectionRiskTv, sectionTitleTv);
    }
    // id still holds the last lookup tried and is never R.id.section_layout; e.g. with the first
    // six found and section_illustration_iv absent, the message names section_illustration_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
