/*
 * Wraps the dialog_basic layout: inflate builds its views, and bind finds the description text,
 * footer and header under the root, wrapping the footer and header in their own bindings. Each
 * found view is exposed as a final field, and header and footer give second names to itemHeader
 * and itemFooter. bind either returns a fully filled binding or throws, so no partly filled
 * instance exists.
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

import androidx.viewbinding.ViewBindings;

public final class DialogBasicBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final DialogButtonsBinding itemFooter;

  @NonNull
  public final HeaderDialogBinding itemHeader;

  // The names LogoutDialog uses for the header and footer
  public final HeaderDialogBinding header;
  public final DialogButtonsBinding footer;

  private DialogBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTv, @NonNull DialogButtonsBinding itemFooter,
      @NonNull HeaderDialogBinding itemHeader) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.itemFooter = itemFooter;
    this.itemHeader = itemHeader;
    // header and footer get the same references as itemHeader and itemFooter, so either name
    // reaches the same views.
    this.header = itemHeader;
    this.footer = itemFooter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left false here and done below only when asked.
    View root = inflater.inflate(R.layout.dialog_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block by break skips the return and falls to the throw below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      View itemFooter = ViewBindings.findChildViewById(rootView, id);
      if (itemFooter == null) {
        break missingId;
      }
      DialogButtonsBinding binding_itemFooter = DialogButtonsBinding.bind(itemFooter);

      id = R.id.item_header_dialog;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      HeaderDialogBinding binding_itemHeader = HeaderDialogBinding.bind(itemHeader);

      return new DialogBasicBinding((ConstraintLayout) rootView, descriptionTv, binding_itemFooter,
          binding_itemHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
