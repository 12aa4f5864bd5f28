/*
 * Collects typed references to the seventeen required child views of the account creation layout:
 * the name, email and password inputs, the Google sign-up row, the submit button, the toolbar, and
 * wrappers and placeholders. Control runs from inflate, which creates the tree from
 * R.layout.fragment_create_account, to bind. bind resolves each child in turn and either throws
 * for the first missing id or builds the instance through the private constructor. getRoot then
 * exposes the top ConstraintLayout that holds them all.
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
import androidx.core.widget.NestedScrollView;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;
import com.selsazo.ipa.util.custom.customInput.CustomInput;
import androidx.viewbinding.ViewBindings;

public final class CreateAccountBinding {
  /**
   * bind sets this by casting the view it was given, so the root element of the layout must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under R.id.bottom_placeholder passes the lookup.
   * The same holds for topPlaceholder.
   */
  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final LinearLayoutCompat buttonWrapper;

  /**
   * emailInput, firstNameInput, lastNameInput and passwordInput all share the CustomInput type.
   * Only the id given to each lookup in bind tells them apart, so swapping two ids in bind would
   * silently swap the fields.
   */
  @NonNull
  public final CustomInput emailInput;

  @NonNull
  public final AppCompatTextView explanationTv;

  @NonNull
  public final CustomInput firstNameInput;

  @NonNull
  public final AppCompatImageView googleLogo;

  /**
   * The Google sign-up row, looked up as a ConstraintLayout. googleLogo and googleTv are found
   * separately by their own ids, even though they may sit inside it.
   */
  @NonNull
  public final ConstraintLayout googleSignup;

  @NonNull
  public final AppCompatTextView googleTv;

  @NonNull
  public final AppCompatTextView haveAccountTv;

  @NonNull
  public final CustomInput lastNameInput;

  @NonNull
  public final LinearLayoutCompat nameWrapper;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final AppCompatTextView orLabelTv;

  @NonNull
  public final CustomInput passwordInput;

  /**
   * Found under R.id.submit_btn.
   */
  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final View topPlaceholder;

  /**
   * Private, so an instance always comes from bind and holds a non-null view in every field.
   */
  private CreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomPlaceholder, @NonNull LinearLayoutCompat buttonWrapper,
      @NonNull CustomInput emailInput, @NonNull AppCompatTextView explanationTv,
      @NonNull CustomInput firstNameInput, @NonNull AppCompatImageView googleLogo,
      @NonNull ConstraintLayout googleSignup, @NonNull AppCompatTextView googleTv,
      @NonNull AppCompatTextView haveAccountTv, @NonNull CustomInput lastNameInput,
      @NonNull LinearLayoutCompat nameWrapper, @NonNull NestedScrollView nsv,
      @NonNull AppCompatTextView orLabelTv, @NonNull CustomInput passwordInput,
      @NonNull CustomButton submitButton, @NonNull CustomToolbar toolbar,
      @NonNull View topPlaceholder) {
    this.rootView = rootView;
    this.bottomPlaceholder = bottomPlaceholder;
    this.buttonWrapper = buttonWrapper;
    this.emailInput = emailInput;
    this.explanationTv = explanationTv;
    this.firstNameInput = firstNameInput;
    this.googleLogo = googleLogo;
    this.googleSignup = googleSignup;
    this.googleTv = googleTv;
    this.haveAccountTv = haveAccountTv;
    this.lastNameInput = lastNameInput;
    this.nameWrapper = nameWrapper;
    this.nsv = nsv;
    this.orLabelTv = orLabelTv;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.topPlaceholder = topPlaceholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params for it, but attachment is left
    // to the explicit addView below. If attachToParent is true with a null parent, the addView
    // call fails.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a bind failure leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The lookups go in alphabetical order of field name. If, for example, both R.id.email_input
    // and R.id.toolbar are missing, the first break happens at email_input and only that id is
    // reported.
    missingId: {
      id = R.id.bottom_placeholder;
      // findChildViewById returns null both when no descendant has this id and when rootView is
      // not a ViewGroup. Either case takes the break.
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
      CustomInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.explanation_tv;
      AppCompatTextView explanationTv = ViewBindings.findChildViewById(rootView, id);
      if (explanationTv == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      CustomInput firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.google_logo;
      AppCompatImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.google_signup;
      ConstraintLayout googleSignup = ViewBindings.findChildViewById(rootView, id);
      if (googleSignup == null) {
        break missingId;
      }

      id = R.id.google_tv;
      AppCompatTextView googleTv = ViewBindings.findChildViewById(rootView, id);
      if (googleTv == null) {
        break missingId;
      }

      id = R.id.have_account_tv;
      AppCompatTextView haveAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountTv == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      CustomInput lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      LinearLayoutCompat nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.or_label_tv;
      AppCompatTextView orLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (orLabelTv == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomInput passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // The id is submit_btn while the field is submitButton, so a search for the field name in
      // the layout will not find this view.
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new CreateAccountBinding((ConstraintLayout) rootView, bottomPlaceholder, buttonWrapper,
          emailInput, explanationTv, firstNameInput, googleLogo, googleSignup, googleTv,
          haveAccountTv, lastNameInput, nameWrapper, nsv, orLabelTv, passwordInput, submitButton,
          toolbar, topPlaceholder);
    }
    // Converts the failed id into its package:type/entry resource name, for example one ending in
    // id/top_placeholder when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
