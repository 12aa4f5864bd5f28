/*
 * Wraps the dialog_add_new_analysis_category layout and gives typed access to a CustomInput and
 * two included layouts, which are bound through DialogButtonsBinding and HeaderDialogBinding.
 * Callers either inflate the layout through inflate, which delegates to bind, or pass an already
 * inflated root to bind. Both paths end in the private constructor, so a built object holds every
 * required view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.customInput.CustomInput;

@SuppressWarnings("ALL")
public final class DialogAddNewAnalysisCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomInput categoryInput;

  @NonNull
  public final DialogButtonsBinding itemFooterDialog;

  @NonNull
  public final HeaderDialogBinding itemHeaderDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootView and rootLayout receive the same ConstraintLayout, so getRoot and the rootLayout field
   * refer to one object.
   */
  private DialogAddNewAnalysisCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomInput categoryInput, @NonNull DialogButtonsBinding itemFooterDialog,
      @NonNull HeaderDialogBinding itemHeaderDialog, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.categoryInput = categoryInput;
    this.itemFooterDialog = itemFooterDialog;
    this.itemHeaderDialog = itemHeaderDialog;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewAnalysisCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. The view is added by hand only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_new_analysis_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewAnalysisCategoryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.category_input;
      CustomInput categoryInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      View itemFooterDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterDialog == null) {
        break missingId;
      }
      // The footer root goes to DialogButtonsBinding.bind before the header is looked up. Any
      // failure inside that call therefore surfaces first, and the header check never runs.
      DialogButtonsBinding binditemFooterDialog = DialogButtonsBinding.bind(itemFooterDialog);

      id = R.id.item_header_dialog;
      View itemHeaderDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderDialog == null) {
        break missingId;
      }
      HeaderDialogBinding binditemHeaderDialog = HeaderDialogBinding.bind(itemHeaderDialog);

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even after every child was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogAddNewAnalysisCategoryBinding(rootLayout, categoryInput,
          binditemFooterDialog, binditemHeaderDialog, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
