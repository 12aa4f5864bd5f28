/*
 * Binds the fragment_reset_password layout: a toolbar, a description text, an email input, a
 * submit button and a second text view, all held as final fields. inflate creates the views and
 * passes the root to bind. bind finds the five IDs in order and, when all exist, casts the root to
 * ConstraintLayout for the private constructor. A missing ID throws a NullPointerException naming
 * it, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;
import com.selsazo.ipa.util.custom.customInput.CustomInput;

import androidx.viewbinding.ViewBindings;

public final class FragmentResetPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final CustomInput emailInput;

  @NonNull
  public final AppCompatTextView rememberedTv;

  @NonNull
  public final CustomButton submitBtn;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTv, @NonNull CustomInput emailInput,
      @NonNull AppCompatTextView rememberedTv, @NonNull CustomButton submitBtn,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.emailInput = emailInput;
    this.rememberedTv = rememberedTv;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root (attach false) rather than parent lets bind cast it, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Other bindings here also use the ID names description_tv, submit_btn and toolbar; the
      // search is limited to this root, so views from other layouts are not picked up.
      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.email_input;
      CustomInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.remembered_tv;
      AppCompatTextView rememberedTv = ViewBindings.findChildViewById(rootView, id);
      if (rememberedTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, descriptionTv, emailInput,
          rememberedTv, submitBtn, toolbar);
    }
    // Example: a layout lacking remembered_tv passes the first two lookups, breaks with id set to
    // R.id.remembered_tv, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
