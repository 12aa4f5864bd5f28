/*
 * Binds one interpretation item: a divider view, a title, a description and an illustration image
 * under a ConstraintLayout root. inflate creates the item layout detached, adds it to parent only
 * on request, then calls bind. bind looks the four children up in order and throws, naming the
 * first one it cannot find.
 */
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

import androidx.viewbinding.ViewBindings;

/** The type Interpretation item binding. */
public final class InterpretationItemBinding {

  private final ConstraintLayout rootView;

  /** The Divider. */
  @NonNull public final View divider;

  /** The Interpretation description. */
  @NonNull public final AppCompatTextView interpretationDescription;

  /** The Interpretation illustration. */
  @NonNull public final AppCompatImageView interpretationIllustration;

  /** The Interpretation title. */
  @NonNull public final AppCompatTextView interpretationTitle;

  private InterpretationItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatTextView interpretationDescription,
      @NonNull AppCompatImageView interpretationIllustration,
      @NonNull AppCompatTextView interpretationTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.interpretationDescription = interpretationDescription;
    this.interpretationIllustration = interpretationIllustration;
    this.interpretationTitle = interpretationTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate interpretation item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the interpretation item binding
   */
  @NonNull
  public static InterpretationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can compute layout parameters; when attachToParent is
    // true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind interpretation item binding.
   *
   * @param rootView the root view
   * @return the interpretation item binding
   */
  @NonNull
  public static InterpretationItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so the error path after the nested checks names the view
    // that was missing.
    int id;
    // missing resource IDs will be handled below.
    id = R.id.divider;

    // The divider is typed as a plain View, so any view class with this ID satisfies the lookup.
    View divider = ViewBindings.findChildViewById(rootView, id);

    if (divider != null) {
      id = R.id.interpretation_description_tv;

      AppCompatTextView interpretationDescription =
          ViewBindings.findChildViewById(rootView, id);

      if (interpretationDescription != null) {
        id = R.id.interpretation_illustration_iv;

        AppCompatImageView interpretationIllustration =
            ViewBindings.findChildViewById(rootView, id);

        if (interpretationIllustration != null) {
          id = R.id.interpretation_title_tv;

          AppCompatTextView interpretationTitle =
              ViewBindings.findChildViewById(rootView, id);

          if (interpretationTitle != null) {

            // All four children were found; the root must be a ConstraintLayout for this cast to
            // succeed.
            return new InterpretationItemBinding(
                (ConstraintLayout) rootView,
                divider,
                interpretationDescription,
                interpretationIllustration,
                interpretationTitle);
          }
        }
      }
    }

    // For instance, if the divider and description are present but interpretation_illustration_iv
    // is not, id is that illustration ID and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
