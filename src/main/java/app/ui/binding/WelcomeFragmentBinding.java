/*
 * Binds the fragment_welcome layout: two LinearLayoutCompat wrappers, an image, a title and
 * description, and two CustomButtons. bind resolves seven IDs in alphabetical order and throws on
 * the first one it cannot find, so no field of a returned binding is null. inflate inflates
 * without attaching, adds the root to the parent if asked, then calls bind.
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
import com.selsazo.ipa.util.custom.customButton.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class WelcomeFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper fields are resolved by their own IDs, apart from the views inside them, so both a
   * wrapper and each child must be present.
   */
  @NonNull
  public final LinearLayoutCompat buttonWrapper;

  @NonNull
  public final CustomButton createAccountButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final LinearLayoutCompat logoWrapper;

  @NonNull
  public final AppCompatImageView splashLogo;

  @NonNull
  public final AppCompatTextView title;

  private WelcomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonWrapper, @NonNull CustomButton createAccountButton,
      @NonNull AppCompatTextView description, @NonNull CustomButton loginButton,
      @NonNull LinearLayoutCompat logoWrapper, @NonNull AppCompatImageView splashLogo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonWrapper = buttonWrapper;
    this.createAccountButton = createAccountButton;
    this.description = description;
    this.loginButton = loginButton;
    this.logoWrapper = logoWrapper;
    this.splashLogo = splashLogo;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params that match it. Attaching waits for the check
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_wrapper comes first in the chain, so when several views are missing the error names it
      // before any button.
      id = R.id.btn_wrapper;
      LinearLayoutCompat buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.create_account_btn;
      CustomButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // login_btn and create_account_btn are both CustomButton with different IDs. Swapping the
      // IDs in the layout would swap which field each button lands in without any error.
      id = R.id.login_btn;
      CustomButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_wrapper;
      LinearLayoutCompat logoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (logoWrapper == null) {
        break missingId;
      }

      id = R.id.splash_logo_iv;
      AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // title_tv is also used by other layouts, but only this root's descendants are searched, so
      // a match cannot come from elsewhere.
      id = R.id.title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WelcomeFragmentBinding((ConstraintLayout) rootView, buttonWrapper,
          createAccountButton, description, loginButton, logoWrapper, splashLogo, title);
    }
    // For a missing splash_logo_iv, for example, id still holds R.id.splash_logo_iv and the
    // message ends with id/splash_logo_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
