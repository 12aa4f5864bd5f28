/*
 * Gives typed access to a title text, a description text and a submit button under a
 * ConstraintLayout root. Callers pass an already inflated view to bind, which resolves the three
 * children once and throws with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

import androidx.viewbinding.ViewBindings;

/** The type Description submit binding. */
public final class DescriptionSubmitBinding {

  private final ConstraintLayout rootView;

  /** The Description. */
  @NonNull public final AppCompatTextView description;

  /** The Submit button. */
  @NonNull public final CustomButton submitButton;

  /** The Title. */
  @NonNull public final AppCompatTextView title;

  private DescriptionSubmitBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description,
      @NonNull CustomButton submitButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind description submit binding.
   *
   * @param rootView the root view
   * @return the description submit binding
   */
  @NonNull
  public static DescriptionSubmitBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so when a lookup returns null it still names that
    // view for the error below.
    int id;
    // missing resource IDs will be handled below.
    id = R.id.description_tv;

    AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);

    if (description != null) {
      id = R.id.submit_btn;

      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);

      if (submitButton != null) {
        id = R.id.title_tv;

        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);

        if (title != null) {

          // The cast requires the layout root to be a ConstraintLayout; any other root type throws
          // ClassCastException here.
          return new DescriptionSubmitBinding(
              (ConstraintLayout) rootView, description, submitButton, title);
        }
      }
    }

    // Reached only after a lookup returned null. The checks run description, submit button, title,
    // so if both the button and the title are absent only the button's name is reported.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
