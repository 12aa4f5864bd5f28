/*
 * Binds the dialog_dominant_side layout: a radio group with three radio buttons between a shared
 * dialog header and footer, each held in a final field. inflate builds the view tree and hands its
 * root to bind. bind searches for each ID and, once all are found, casts the root to
 * ConstraintLayout and calls the private constructor. A missing ID ends bind with a
 * NullPointerException naming that ID, so callers get either every field filled or no binding at
 * all.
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

public final class DialogDominantSideBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup contentRg;

  @NonNull
  public final DialogButtonsBinding itemFooter;

  @NonNull
  public final HeaderDialogBinding itemHeader;

  /**
   * leftRb, naRb and rightRb are found by their own IDs under the root rather than read from
   * contentRg's children.
   */
  @NonNull
  public final RadioButton leftRb;

  @NonNull
  public final RadioButton naRb;

  @NonNull
  public final RadioButton rightRb;

  private DialogDominantSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup contentRg, @NonNull DialogButtonsBinding itemFooter,
      @NonNull HeaderDialogBinding itemHeader, @NonNull RadioButton leftRb,
      @NonNull RadioButton naRb, @NonNull RadioButton rightRb) {
    this.rootView = rootView;
    this.contentRg = contentRg;
    this.itemFooter = itemFooter;
    this.itemHeader = itemHeader;
    this.leftRb = leftRb;
    this.naRb = naRb;
    this.rightRb = rightRb;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDominantSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view equal to the
    // inflated layout rather than the parent, which bind needs in order to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_dominant_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDominantSideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_rg;
      RadioGroup contentRg = ViewBindings.findChildViewById(rootView, id);
      if (contentRg == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      View itemFooter = ViewBindings.findChildViewById(rootView, id);
      if (itemFooter == null) {
        break missingId;
      }
      // The footer is wrapped as soon as it is found, so an exception thrown by
      // DialogButtonsBinding.bind leaves this method directly, before the header and radio buttons
      // are checked.
      DialogButtonsBinding binding_itemFooter = DialogButtonsBinding.bind(itemFooter);

      id = R.id.item_header_dialog;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      HeaderDialogBinding binding_itemHeader = HeaderDialogBinding.bind(itemHeader);

      id = R.id.left_rb;
      RadioButton leftRb = ViewBindings.findChildViewById(rootView, id);
      if (leftRb == null) {
        break missingId;
      }

      id = R.id.na_rb;
      RadioButton naRb = ViewBindings.findChildViewById(rootView, id);
      if (naRb == null) {
        break missingId;
      }

      id = R.id.right_rb;
      RadioButton rightRb = ViewBindings.findChildViewById(rootView, id);
      if (rightRb == null) {
        break missingId;
      }

      return new DialogDominantSideBinding((ConstraintLayout) rootView, contentRg, binding_itemFooter,
          binding_itemHeader, leftRb, naRb, rightRb);
    }
    // Worked case: if content_rg and the footer exist but the header is absent, id holds
    // R.id.item_header_dialog here, and the message ends with its resource name in
    // package:id/item_header_dialog form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
