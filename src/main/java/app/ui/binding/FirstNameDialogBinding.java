/*
 * Binds the dialog_first_name layout, which nests an included header and footer alongside a
 * LinearLayout, a CustomInput and a title text view. bind resolves the views in the order
 * content_ll, first_name_ci, first_name_title_tv, item_footer_dialog, item_header_dialog. Any
 * missing view stops the process with a NullPointerException naming it. The included layouts are
 * handed to their own binding classes, and getRoot returns the top-level ConstraintLayout that
 * holds all of these.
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

public final class FirstNameDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomInput firstNameInput;

  @NonNull
  public final AppCompatTextView firstNameTitle;

  /**
   * A nested binding for the included footer, so the footer's own views are reached through this
   * object rather than through this class.
   */
  @NonNull
  public final DialogButtonsBinding footer;

  @NonNull
  public final HeaderDialogBinding header;

  private FirstNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CustomInput firstNameInput,
      @NonNull AppCompatTextView firstNameTitle, @NonNull DialogButtonsBinding footer,
      @NonNull HeaderDialogBinding header) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameTitle = firstNameTitle;
    this.footer = footer;
    this.header = header;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_name, parent, false);
    // Attaching is done by hand after inflation, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. A break skips the return and
    // falls through to the throw below, with id left at the failing ID.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_name_ci;
      CustomInput firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.first_name_title_tv;
      AppCompatTextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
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
      // The header is bound last among the nested layouts, so if both header and footer are
      // missing the message names the footer.
      HeaderDialogBinding header = HeaderDialogBinding.bind(itemHeaderDialog);

      return new FirstNameDialogBinding((ConstraintLayout) rootView, contentLayout, firstNameInput,
          firstNameTitle, footer, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
