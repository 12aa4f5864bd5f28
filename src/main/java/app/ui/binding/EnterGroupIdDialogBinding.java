/*
 * Binds the dialog_enter_group_id layout: a title, a description, a CustomInput field and an
 * included footer wrapped in DialogButtonsBinding. inflate creates the tree and calls bind. bind
 * resolves each required view in a fixed order and throws if any is missing, so a returned binding
 * has every field set.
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
import com.selsazo.ipa.util.custom.customInput.CustomInput;

import androidx.viewbinding.ViewBindings;

public final class EnterGroupIdDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final DialogButtonsBinding footer;

  @NonNull
  public final CustomInput joinGroupInput;

  @NonNull
  public final AppCompatTextView title;

  private EnterGroupIdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull DialogButtonsBinding footer,
      @NonNull CustomInput joinGroupInput, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.footer = footer;
    this.joinGroupInput = joinGroupInput;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterGroupIdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_enter_group_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterGroupIdDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_tv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      // The footer is an included layout, so it is found as a plain View and then wrapped by
      // DialogButtonsBinding.bind. A missing footer is reported as item_footer_dialog, not as any
      // of its children.
      View itemFooterDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterDialog == null) {
        break missingId;
      }
      DialogButtonsBinding footer = DialogButtonsBinding.bind(itemFooterDialog);

      id = R.id.join_group_ci;
      CustomInput joinGroupInput = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupInput == null) {
        break missingId;
      }

      // title_tv is searched for only among this root's descendants, so the same ID used in other
      // layouts does not clash here.
      id = R.id.title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EnterGroupIdDialogBinding((ConstraintLayout) rootView, description, footer,
          joinGroupInput, title);
    }
    // Turns the numeric id back into its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
