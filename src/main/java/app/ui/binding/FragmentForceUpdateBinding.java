package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

import androidx.viewbinding.ViewBindings;

/** The type Fragment force update binding. */
public final class FragmentForceUpdateBinding {

  /**
   * Root of fragment_force_update. bind casts it to ConstraintLayout, so the layout's top element
   * must remain one.
   */
  private final ConstraintLayout rootView;

  /** The Description. */
  @NonNull public final AppCompatTextView description;

  /** The Illustration. */
  @NonNull public final AppCompatImageView illustration;

  /** The Submit button. */
  @NonNull public final CustomButton submitButton;

  /** The Title. */
  @NonNull public final AppCompatTextView title;

  private FragmentForceUpdateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView illustration,
      @NonNull CustomButton submitButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.illustration = illustration;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment force update binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment force update binding
   */
  @NonNull
  public static FragmentForceUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself, which bind needs, and
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment force update binding.
   *
   * @param rootView the root view
   * @return the fragment force update binding
   */
  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // Remembers the ID of the current lookup so the error names the first absent view. The checks
    // run description_tv, illustration_iv, submit_btn, title_tv.
    int id;
    // missing resource IDs will be handled below.
    id = R.id.description_tv;

    AppCompatTextView description =
        ViewBindings.findChildViewById(rootView, id);

    if (description != null) {
      id = R.id.illustration_iv;

      AppCompatImageView illustration =
          ViewBindings.findChildViewById(rootView, id);

      if (illustration != null) {
        id = R.id.submit_btn;

        // A view found under submit_btn that is not a CustomButton throws ClassCastException here
        // instead of the missing-view error.
        CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);

        if (submitButton != null) {
          id = R.id.title_tv;

          AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);

          if (title != null) {

            return new FragmentForceUpdateBinding(
                (ConstraintLayout) rootView, description, illustration, submitButton, title);
          }
        }
      }
    }

    String missingId = rootView.getResources().getResourceName(id);

    // Callers get either a binding with all four views non-null or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
