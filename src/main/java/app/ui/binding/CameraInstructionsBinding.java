/*
 * Gives typed references to the views of the camera instructions layout, so callers avoid repeated
 * id lookups. inflate builds the view tree from R.layout.fragment_camera_instructions and passes
 * its root to bind. bind finds each required child by id in a fixed order, stops at the first one
 * that is absent and throws an exception naming it. Otherwise bind hands all eleven views to the
 * private constructor. The two static methods are the only way to get an instance, and every field
 * is final once set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;
import androidx.viewbinding.ViewBindings;

public final class CameraInstructionsBinding {
  /**
   * The top view of the inflated tree. bind casts it to ConstraintLayout, so the layout's root
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.checkbox rather than an id that matches the field name, so renaming that id
   * in the layout must be mirrored in bind.
   */
  @NonNull
  public final CheckBox dontShowCheckbox;

  @NonNull
  public final AppCompatTextView dontShowTv;

  @NonNull
  public final AppCompatImageView image1Iv;

  @NonNull
  public final AppCompatImageView image2Iv;

  @NonNull
  public final ConstraintLayout item1Wrapper;

  @NonNull
  public final ConstraintLayout item2Wrapper;

  /**
   * Found under R.id.next_btn, not an id named after the field.
   */
  @NonNull
  public final CustomButton nextButton;

  @NonNull
  public final AppCompatTextView stepDescription1Tv;

  @NonNull
  public final AppCompatTextView stepDescription2Tv;

  @NonNull
  public final AppCompatTextView stepLabelTv;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Called only from bind, after every lookup has returned a view, so none of these arguments is
   * null here.
   */
  private CameraInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox dontShowCheckbox, @NonNull AppCompatTextView dontShowTv,
      @NonNull AppCompatImageView image1Iv, @NonNull AppCompatImageView image2Iv,
      @NonNull ConstraintLayout item1Wrapper, @NonNull ConstraintLayout item2Wrapper,
      @NonNull CustomButton nextButton, @NonNull AppCompatTextView stepDescription1Tv,
      @NonNull AppCompatTextView stepDescription2Tv, @NonNull AppCompatTextView stepLabelTv,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.dontShowCheckbox = dontShowCheckbox;
    this.dontShowTv = dontShowTv;
    this.image1Iv = image1Iv;
    this.image2Iv = image2Iv;
    this.item1Wrapper = item1Wrapper;
    this.item2Wrapper = item2Wrapper;
    this.nextButton = nextButton;
    this.stepDescription1Tv = stepDescription1Tv;
    this.stepDescription2Tv = stepDescription2Tv;
    this.stepLabelTv = stepLabelTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. Passing parent still
    // lets the inflater build layout params that fit it, and the attach is done separately below.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_camera_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CameraInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // id is assigned before each search, so when a break leaves the block, id holds exactly the
    // lookup that failed. The order below therefore decides which view is reported when several
    // are missing. For example, if both the checkbox and the toolbar are absent, only
    // R.id.checkbox is named.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches rootView's descendants, not rootView itself. Its generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking.
      CheckBox dontShowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowCheckbox == null) {
        break missingId;
      }

      id = R.id.dont_show_tv;
      AppCompatTextView dontShowTv = ViewBindings.findChildViewById(rootView, id);
      if (dontShowTv == null) {
        break missingId;
      }

      id = R.id.image_1_iv;
      AppCompatImageView image1Iv = ViewBindings.findChildViewById(rootView, id);
      if (image1Iv == null) {
        break missingId;
      }

      id = R.id.image_2_iv;
      AppCompatImageView image2Iv = ViewBindings.findChildViewById(rootView, id);
      if (image2Iv == null) {
        break missingId;
      }

      id = R.id.item_1_wrapper;
      ConstraintLayout item1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (item1Wrapper == null) {
        break missingId;
      }

      id = R.id.item_2_wrapper;
      ConstraintLayout item2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (item2Wrapper == null) {
        break missingId;
      }

      id = R.id.next_btn;
      CustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.step_description_1_tv;
      AppCompatTextView stepDescription1Tv = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription1Tv == null) {
        break missingId;
      }

      id = R.id.step_description_2_tv;
      AppCompatTextView stepDescription2Tv = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription2Tv == null) {
        break missingId;
      }

      id = R.id.step_label_tv;
      AppCompatTextView stepLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (stepLabelTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new CameraInstructionsBinding((ConstraintLayout) rootView, dontShowCheckbox,
          dontShowTv, image1Iv, image2Iv, item1Wrapper, item2Wrapper, nextButton,
          stepDescription1Tv, stepDescription2Tv, stepLabelTv, toolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // toolbar gives a name ending in id/toolbar, which is readable in a crash log where the raw
    // integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view surfaces as this NullPointerException. A caller that must survive
    // a layout without one of these views has to catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
