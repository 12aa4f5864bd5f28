/*
 * Binds the fragment_login layout to an object holding the root ConstraintLayout and thirteen
 * required descendants, including two CustomInput views, a CustomButton, a CustomToolbar and a
 * nested ConstraintLayout. inflate inflates the layout and hands its root to bind. bind resolves
 * each ID against the root in a fixed order and builds the instance only when all thirteen are
 * found. That order decides which ID the exception names when several are absent, and every field
 * is final and set once in the private constructor.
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

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;
import com.selsazo.ipa.util.custom.customInput.CustomInput;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final LinearLayoutCompat buttonWrapper;

  @NonNull
  public final CustomInput emailInput;

  @NonNull
  public final AppCompatTextView forgotPasswordLabelTv;

  /**
   * A ConstraintLayout located by ID below the root, so it is a separate view from rootView even
   * though the two share a type.
   */
  @NonNull
  public final ConstraintLayout googleLogin;

  /**
   * Found from the root like every other child, so its lookup works whether or not it sits inside
   * googleLogin.
   */
  @NonNull
  public final AppCompatImageView googleLogo;

  @NonNull
  public final AppCompatTextView googleTv;

  @NonNull
  public final AppCompatTextView noAccountTv;

  @NonNull
  public final AppCompatTextView orLabelTv;

  @NonNull
  public final CustomInput passwordInput;

  @NonNull
  public final CustomButton submitBtn;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final View topPlaceholder;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomPlaceholder, @NonNull LinearLayoutCompat buttonWrapper,
      @NonNull CustomInput emailInput, @NonNull AppCompatTextView forgotPasswordLabelTv,
      @NonNull ConstraintLayout googleLogin, @NonNull AppCompatImageView googleLogo,
      @NonNull AppCompatTextView googleTv, @NonNull AppCompatTextView noAccountTv,
      @NonNull AppCompatTextView orLabelTv, @NonNull CustomInput passwordInput,
      @NonNull CustomButton submitBtn, @NonNull CustomToolbar toolbar,
      @NonNull View topPlaceholder) {
    this.rootView = rootView;
    this.bottomPlaceholder = bottomPlaceholder;
    this.buttonWrapper = buttonWrapper;
    this.emailInput = emailInput;
    this.forgotPasswordLabelTv = forgotPasswordLabelTv;
    this.googleLogin = googleLogin;
    this.googleLogo = googleLogo;
    this.googleTv = googleTv;
    this.noAccountTv = noAccountTv;
    this.orLabelTv = orLabelTv;
    this.passwordInput = passwordInput;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.topPlaceholder = topPlaceholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent, if non-null, only shapes
    // its layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_placeholder;
      View bottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.button_wrapper;
      LinearLayoutCompat buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.email_input;
      // findChildViewById returns its generic type through an unchecked cast, so a view with this
      // ID that is not a CustomInput fails with ClassCastException at this assignment instead of
      // being treated as absent.
      CustomInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_label_tv;
      AppCompatTextView forgotPasswordLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLabelTv == null) {
        break missingId;
      }

      id = R.id.google_login;
      ConstraintLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.google_logo;
      AppCompatImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.google_tv;
      AppCompatTextView googleTv = ViewBindings.findChildViewById(rootView, id);
      if (googleTv == null) {
        break missingId;
      }

      id = R.id.no_account_tv;
      AppCompatTextView noAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTv == null) {
        break missingId;
      }

      id = R.id.or_label_tv;
      AppCompatTextView orLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (orLabelTv == null) {
        break missingId;
      }

      id = R.id.password_input;
      // Same type as emailInput but a different ID; if both IDs were absent, only email_input
      // would be reported, since it is checked first.
      CustomInput passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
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

      id = R.id.top_placeholder;
      View topPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceholder == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomPlaceholder, buttonWrapper,
          emailInput, forgotPasswordLabelTv, googleLogin, googleLogo, googleTv, noAccountTv,
          orLabelTv, passwordInput, submitBtn, toolbar, topPlaceholder);
    }
    // Reached only by a break; e.g. with toolbar absent and the eleven IDs checked before it
    // present, id is R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
