/*
 * Binds the fragment_service_unavailable layout: a title, a description, an illustration image and
 * a submit button under a ConstraintLayout root. inflate builds the view tree and hands its root
 * to bind. bind looks up the four IDs and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent one.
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
import com.selsazo.ipa.util.custom.customButton.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentServiceUnavailableBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatImageView illustrationIv;

  @NonNull
  public final CustomButton submitBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only bind calls this, with each view already checked for presence, so the final fields hold
   * found views from the moment the object exists.
   */
  private FragmentServiceUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTv, @NonNull AppCompatImageView illustrationIv,
      @NonNull CustomButton submitBtn, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.illustrationIv = illustrationIv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than parent; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_service_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceUnavailableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.illustration_iv;
      AppCompatImageView illustrationIv = ViewBindings.findChildViewById(rootView, id);
      if (illustrationIv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new FragmentServiceUnavailableBinding((ConstraintLayout) rootView, descriptionTv,
          illustrationIv, submitBtn, titleTv);
    }
    // If only title_tv is absent, the earlier three lookups succeed and id reaches this line as
    // R.id.title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
