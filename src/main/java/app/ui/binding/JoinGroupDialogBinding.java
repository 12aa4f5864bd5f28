/*
 * Binds the dialog_join_group layout, which holds its own close icon, skip text and CustomButton
 * instead of an included footer, plus a title, a description and a CustomInput. bind looks up six
 * IDs in order and throws a NullPointerException naming the first that is absent. It builds the
 * binding only when all six resolve. inflate is the entry point when creating a new tree, bind
 * when a tree already exists.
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
import com.selsazo.ipa.util.custom.customInput.CustomInput;

import androidx.viewbinding.ViewBindings;

public final class JoinGroupDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final CustomInput joinGroupInput;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final AppCompatTextView title;

  private JoinGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView description,
      @NonNull CustomInput joinGroupInput, @NonNull AppCompatTextView skip,
      @NonNull CustomButton submitButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.description = description;
    this.joinGroupInput = joinGroupInput;
    this.skip = skip;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so the addView below is the only place the root is
    // attached. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinGroupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Starting at close_iv, each assignment to id comes before its lookup, so on failure id
      // points at the view that was not found.
      id = R.id.close_iv;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.join_group_ci;
      CustomInput joinGroupInput = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupInput == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type. A view of a different class under
      // submit_btn fails with ClassCastException rather than the missing-ID error.
      id = R.id.submit_btn;
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new JoinGroupDialogBinding((ConstraintLayout) rootView, closeIcon, description,
          joinGroupInput, skip, submitButton, title);
    }
    // Reached only through a break, never after a successful return, so id here always names a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
