/*
 * Wraps the custom_input layout as an object holding its root ConstraintLayout and five required
 * children, one an EditText and one a plain View, exposed as final fields. The single inflate
 * overload inflates the layout and passes the root to bind. bind checks each child before calling
 * the private constructor, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class CustomInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final AppCompatTextView infoTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final AppCompatTextView labelTv;

  private CustomInputBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableView,
      @NonNull AppCompatTextView errorTv, @NonNull AppCompatTextView infoTv,
      @NonNull EditText inputEt, @NonNull AppCompatTextView labelTv) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.errorTv = errorTv;
    this.infoTv = infoTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers pass a parent, or null, and the attach flag
   * every time.
   */
  @NonNull
  public static CustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; parent, when given, only supplies
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.custom_input, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clickable_view;
      // Declared as a plain View, so a view of any class carrying this ID is accepted without a
      // cast failure.
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      AppCompatTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.label_tv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new CustomInputBinding((ConstraintLayout) rootView, clickableView, errorTv, infoTv,
          inputEt, labelTv);
    }
    // Only a break reaches this line; id names the first child not found, e.g. R.id.error_tv when
    // clickable_view exists but error_tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
