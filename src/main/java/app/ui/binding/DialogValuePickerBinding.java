/*
 * Binds the dialog_value_picker layout: two NumberPicker views, a title and two text views named
 * for cancel and submit, all under a ConstraintLayout root. inflate creates the layout and hands
 * its root to bind. bind finds the five children by id in order and throws with the first one that
 * is absent; otherwise it builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;

import androidx.viewbinding.ViewBindings;

public final class DialogValuePickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final NumberPicker primaryPicker;

  @NonNull
  public final NumberPicker secondaryPicker;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * primaryPicker and secondaryPicker share a type, as do the three text views, so the call in
   * bind must keep this parameter order; swapping them compiles and silently crosses the fields.
   */
  private DialogValuePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull NumberPicker primaryPicker,
      @NonNull NumberPicker secondaryPicker, @NonNull AppCompatTextView submitTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.primaryPicker = primaryPicker;
    this.secondaryPicker = secondaryPicker;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself for bind; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.dialog_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValuePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Setting id before each lookup makes it name the missing view when a break leaves the
      // block.
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.primary_picker;
      NumberPicker primaryPicker = ViewBindings.findChildViewById(rootView, id);
      if (primaryPicker == null) {
        break missingId;
      }

      id = R.id.secondary_picker;
      NumberPicker secondaryPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPicker == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogValuePickerBinding((ConstraintLayout) rootView, cancelTv, primaryPicker,
          secondaryPicker, submitTv, titleTv);
    }
    // Example: if cancel_tv and primary_picker exist but secondary_picker does not, id is
    // R.id.secondary_picker here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
