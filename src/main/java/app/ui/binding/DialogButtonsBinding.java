/*
 * Wraps a two-button row used in dialogs: a cancel text view and a submit text view. bind is the
 * only factory. It looks up cancel_tv and then submit_tv, and throws naming the first one missing.
 * The constructor then adds aliases: cancelButton points at the cancel view, and three more names
 * point at the same submit view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView submitTv;

  // The names the dialogs use for the two buttons
  public final AppCompatTextView cancelButton;
  /**
   * confirmButton, saveButton and submitButton all reference submitTv. A click listener set
   * through one of them replaces a listener set through any other, and text set through one shows
   * through all.
   */
  public final AppCompatTextView confirmButton;
  public final AppCompatTextView saveButton;
  public final AppCompatTextView submitButton;

  private DialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView submitTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.submitTv = submitTv;
    // Aliases copy references, not views, so cancelButton and cancelTv are one object.
    this.cancelButton = cancelTv;
    this.confirmButton = submitTv;
    this.saveButton = submitTv;
    this.submitButton = submitTv;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout.
      return new DialogButtonsBinding((ConstraintLayout) rootView, cancelTv, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
