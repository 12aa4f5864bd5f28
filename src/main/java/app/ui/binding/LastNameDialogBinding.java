/*
 * Binds the dialog_last_name layout: a LinearLayout, a CustomInput, a title, and an included
 * header and footer bound through their own classes. bind resolves content_ll, the footer, the
 * header, last_name_ci and last_name_title_tv in that order and throws on the first absent one. A
 * returned binding has all five fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.customInput.CustomInput;

import androidx.viewbinding.ViewBindings;

public final class LastNameDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DialogButtonsBinding footer;

  @NonNull
  public final HeaderDialogBinding header;

  @NonNull
  public final CustomInput lastNameInput;

  @NonNull
  public final AppCompatTextView lastNameTitle;

  private LastNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull DialogButtonsBinding footer,
      @NonNull HeaderDialogBinding header, @NonNull CustomInput lastNameInput,
      @NonNull AppCompatTextView lastNameTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.header = header;
    this.lastNameInput = lastNameInput;
    this.lastNameTitle = lastNameTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root. Attaching is left to
    // the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastNameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      // Included layouts are found as plain Views by their include ID; the nested bind then
      // resolves the views inside them.
      View itemFooterDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterDialog == null) {
        break missingId;
      }
      DialogButtonsBinding footer = DialogButtonsBinding.bind(itemFooterDialog);

      id = R.id.item_header_dialog;
      View itemHeaderDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderDialog == null) {
        break missingId;
      }
      HeaderDialogBinding header = HeaderDialogBinding.bind(itemHeaderDialog);

      // The input is checked after both nested layouts, so a missing footer is reported ahead of a
      // missing input.
      id = R.id.last_name_ci;
      CustomInput lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_title_tv;
      AppCompatTextView lastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, after all lookups have succeeded.
      return new LastNameDialogBinding((ConstraintLayout) rootView, contentLayout, footer, header,
          lastNameInput, lastNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
