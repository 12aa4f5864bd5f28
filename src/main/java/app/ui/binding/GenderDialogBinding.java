/*
 * Binds the dialog_gender layout: a RadioGroup, three RadioButtons, and an included header and
 * footer wrapped in their own bindings. bind checks each required ID in turn and throws on the
 * first one it cannot find, so the returned object never has a null field. inflate just creates
 * the view tree and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;

import androidx.viewbinding.ViewBindings;

public final class GenderDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed separately from the buttons, so callers can read or set the checked button at group
   * level.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final DialogButtonsBinding footer;

  @NonNull
  public final HeaderDialogBinding header;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton otherButton;

  private GenderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup genderGroup, @NonNull RadioButton femaleButton,
      @NonNull DialogButtonsBinding footer, @NonNull HeaderDialogBinding header,
      @NonNull RadioButton maleButton, @NonNull RadioButton otherButton) {
    this.rootView = rootView;
    this.genderGroup = genderGroup;
    this.femaleButton = femaleButton;
    this.footer = footer;
    this.header = header;
    this.maleButton = maleButton;
    this.otherButton = otherButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_rg;
      // The buttons below are searched from the root, not from this group, so they are found
      // wherever they sit in the tree.
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.female_rb;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      View itemFooterDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterDialog == null) {
        break missingId;
      }
      // The footer is checked before the header, so a layout missing both reports
      // item_footer_dialog.
      DialogButtonsBinding footer = DialogButtonsBinding.bind(itemFooterDialog);

      id = R.id.item_header_dialog;
      View itemHeaderDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderDialog == null) {
        break missingId;
      }
      HeaderDialogBinding header = HeaderDialogBinding.bind(itemHeaderDialog);

      id = R.id.male_rb;
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      // other_rb is checked last. If only it is missing, every earlier lookup, including both
      // nested binds, has already run before the throw.
      id = R.id.other_rb;
      RadioButton otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      return new GenderDialogBinding((ConstraintLayout) rootView, genderGroup, femaleButton, footer,
          header, maleButton, otherButton);
    }
    // getResourceName turns the int back into a readable "package:id/entry" name; for a missing
    // male_rb, for example, the message ends in id/male_rb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
