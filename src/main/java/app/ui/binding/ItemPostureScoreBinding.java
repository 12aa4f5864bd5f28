/*
 * Binds the item_posture_score layout to its root ConstraintLayout and seven required children:
 * six AppCompatTextViews and one AppCompatImageView. inflate inflates the layout and hands the
 * root to bind, which looks up each ID below the root in order and builds the instance only after
 * all seven are found. The private constructor is reached only from bind, so callers get either a
 * fully populated binding or a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class ItemPostureScoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryTv;

  @NonNull
  public final AppCompatTextView dateTv;

  /**
   * The only image child; its type differs from the text fields, so a TextView given this ID would
   * fail with ClassCastException rather than be reported as missing.
   */
  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatTextView healthScoreTv;

  @NonNull
  public final AppCompatTextView previousHealthScoreDiffTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemPostureScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryTv, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatImageView deleteIv, @NonNull AppCompatTextView descriptionTv,
      @NonNull AppCompatTextView healthScoreTv,
      @NonNull AppCompatTextView previousHealthScoreDiffTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.dateTv = dateTv;
    this.deleteIv = deleteIv;
    this.descriptionTv = descriptionTv;
    this.healthScoreTv = healthScoreTv;
    this.previousHealthScoreDiffTv = previousHealthScoreDiffTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostureScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root for bind; parent, if given, only
    // supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.item_posture_score, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostureScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.category_tv;
      AppCompatTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.health_score_tv;
      AppCompatTextView healthScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreTv == null) {
        break missingId;
      }

      id = R.id.previous_health_score_diff_tv;
      AppCompatTextView previousHealthScoreDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (previousHealthScoreDiffTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with all seven children non-null; the cast needs the root to be a
      // ConstraintLayout.
      return new ItemPostureScoreBinding((ConstraintLayout) rootView, categoryTv, dateTv, deleteIv,
          descriptionTv, healthScoreTv, previousHealthScoreDiffTv, titleTv);
    }
    // id is left at the failed lookup; e.g. with date_tv absent, category_tv passes, the break
    // follows date_tv, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
