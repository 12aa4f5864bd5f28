/*
 * Binds the dialog_units layout: a RadioGroup, two RadioButtons for metric and imperial, and an
 * included header and footer that are each wrapped in their own binding class. inflate creates the
 * layout and passes its root to bind. bind looks up five children by id in order and builds the
 * nested DialogButtonsBinding and HeaderDialogBinding from the included views. If any child is
 * missing, it throws with the first id it could not find.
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

public final class DialogUnitsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup contentGroup;

  @NonNull
  public final RadioButton imperialButton;

  /**
   * Holds the binding built from the item_footer_dialog view, rather than the raw view.
   */
  @NonNull
  public final DialogButtonsBinding footer;

  @NonNull
  public final HeaderDialogBinding header;

  @NonNull
  public final RadioButton metricButton;

  private DialogUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup contentGroup, @NonNull RadioButton imperialButton,
      @NonNull DialogButtonsBinding footer, @NonNull HeaderDialogBinding header,
      @NonNull RadioButton metricButton) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.imperialButton = imperialButton;
    this.footer = footer;
    this.header = header;
    this.metricButton = metricButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind must receive; attaching
    // is done just below if requested.
    View root = inflater.inflate(R.layout.dialog_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.content_rg;
      RadioGroup contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.imperial_rb;
      RadioButton imperialButton = ViewBindings.findChildViewById(rootView, id);
      if (imperialButton == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any exception it throws propagates
      // before the header and metric_rb lookups run.
      DialogButtonsBinding binding_footer = DialogButtonsBinding.bind(footer);

      id = R.id.item_header_dialog;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderDialogBinding binding_header = HeaderDialogBinding.bind(header);

      id = R.id.metric_rb;
      RadioButton metricButton = ViewBindings.findChildViewById(rootView, id);
      if (metricButton == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new DialogUnitsBinding((ConstraintLayout) rootView, contentGroup, imperialButton,
          binding_footer, binding_header, metricButton);
    }
    // id still holds the last id tried; for example, a missing metric_rb yields a message ending
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
