/*
 * Binds one diagnosis list item: arrow, icon and image views, label, name and description texts,
 * and two wrappers around them. inflate creates the item from R.layout.item_diagnose and calls
 * bind. bind looks up the children in order, stopping at the first missing id. Unlike a child
 * view, the container field is not looked up at all: it is the root itself, cast to
 * ConstraintLayout. The same object is therefore stored both as the private root and as public
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class DiagnoseItemBinding {
  /**
   * Same object as container. getRoot and the container field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView diagnoseArrowIv;

  /**
   * Not found by id: bind assigns the root view here, so this is the item's top element.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView diagnoseDescriptionTv;

  @NonNull
  public final AppCompatImageView diagnoseIconIv;

  @NonNull
  public final AppCompatImageView diagnoseImageIv;

  @NonNull
  public final AppCompatTextView diagnoseLabelTv;

  @NonNull
  public final AppCompatTextView diagnoseNameTv;

  /**
   * A ConstraintLayout found by id below the root, distinct from container.
   */
  @NonNull
  public final ConstraintLayout diagnoseWrapper;

  /**
   * A FrameLayout looked up under R.id.image_wrapper.
   */
  @NonNull
  public final FrameLayout imageWrapper;

  private DiagnoseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView diagnoseArrowIv, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView diagnoseDescriptionTv, @NonNull AppCompatImageView diagnoseIconIv,
      @NonNull AppCompatImageView diagnoseImageIv, @NonNull AppCompatTextView diagnoseLabelTv,
      @NonNull AppCompatTextView diagnoseNameTv, @NonNull ConstraintLayout diagnoseWrapper,
      @NonNull FrameLayout imageWrapper) {
    this.rootView = rootView;
    this.diagnoseArrowIv = diagnoseArrowIv;
    this.container = container;
    this.diagnoseDescriptionTv = diagnoseDescriptionTv;
    this.diagnoseIconIv = diagnoseIconIv;
    this.diagnoseImageIv = diagnoseImageIv;
    this.diagnoseLabelTv = diagnoseLabelTv;
    this.diagnoseNameTv = diagnoseNameTv;
    this.diagnoseWrapper = diagnoseWrapper;
    this.imageWrapper = imageWrapper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching. addView below does the attach, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the first child that
    // could not be found.
    missingId: {
      id = R.id.diagnose_arrow_iv;
      AppCompatImageView diagnoseArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseArrowIv == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is obtained by casting. If the
      // root is not a ConstraintLayout, this throws ClassCastException before any later id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If the arrow is found but this view is missing, the reported name ends in
      // id/diagnose_description_tv.
      id = R.id.diagnose_description_tv;
      AppCompatTextView diagnoseDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseDescriptionTv == null) {
        break missingId;
      }

      id = R.id.diagnose_icon_iv;
      AppCompatImageView diagnoseIconIv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseIconIv == null) {
        break missingId;
      }

      id = R.id.diagnose_image_iv;
      AppCompatImageView diagnoseImageIv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseImageIv == null) {
        break missingId;
      }

      id = R.id.diagnose_label_tv;
      AppCompatTextView diagnoseLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseLabelTv == null) {
        break missingId;
      }

      id = R.id.diagnose_name_tv;
      AppCompatTextView diagnoseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseNameTv == null) {
        break missingId;
      }

      id = R.id.diagnose_wrapper;
      ConstraintLayout diagnoseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseWrapper == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      // container is passed twice, as the root and as the container field, so both fields share
      // one reference. The eight lookups before this line supply the remaining arguments.
      return new DiagnoseItemBinding(container, diagnoseArrowIv, container,
          diagnoseDescriptionTv, diagnoseIconIv, diagnoseImageIv, diagnoseLabelTv, diagnoseNameTv,
          diagnoseWrapper, imageWrapper);
    }
    // Looks up the resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
