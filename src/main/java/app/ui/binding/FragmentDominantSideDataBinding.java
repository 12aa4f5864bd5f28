/*
 * Binds the dominant-side survey screen: two texts, three profile choice buttons, a submit button,
 * a progress bar and a toolbar under a ConstraintLayout root. inflate builds the layout and hands
 * the new root to bind. bind looks the eight children up in a fixed order and either returns them
 * all as final fields or throws, naming the first one not found. Fields are set once in the
 * private constructor, so an instance exists only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.profile.ui.custom.smallButton.CustomProfileButton;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

import androidx.viewbinding.ViewBindings;

/** The type Fragment dominant side data binding. */
public final class FragmentDominantSideDataBinding {

  /**
   * Returned by getRoot for placing the whole layout; the public fields reference views inside it.
   */
  private final ConstraintLayout rootView;

  /** The Dominant side description. */
  @NonNull public final AppCompatTextView dominantSideDescription;

  /** The Dominant side title. */
  @NonNull public final AppCompatTextView dominantSideTitle;

  /** The Left button. */
  @NonNull public final CustomProfileButton leftButton;

  /** The Na button. */
  @NonNull public final CustomProfileButton naButton;

  /** The Right button. */
  @NonNull public final CustomProfileButton rightButton;

  /** The Submit button. */
  @NonNull public final CustomButton submitButton;

  /** The Survey progress bar. */
  @NonNull public final ProgressBar surveyProgressBar;

  /** The Toolbar. */
  @NonNull public final CustomToolbar toolbar;

  private FragmentDominantSideDataBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dominantSideDescription,
      @NonNull AppCompatTextView dominantSideTitle,
      @NonNull CustomProfileButton leftButton,
      @NonNull CustomProfileButton naButton,
      @NonNull CustomProfileButton rightButton,
      @NonNull CustomButton submitButton,
      @NonNull ProgressBar surveyProgressBar,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.dominantSideDescription = dominantSideDescription;
    this.dominantSideTitle = dominantSideTitle;
    this.leftButton = leftButton;
    this.naButton = naButton;
    this.rightButton = rightButton;
    this.submitButton = submitButton;
    this.surveyProgressBar = surveyProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment dominant side data binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment dominant side data binding
   */
  @NonNull
  public static FragmentDominantSideDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout parameters from
    // parent without adding the view; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_dominant_side_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root has already been added to parent
    // whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Bind fragment dominant side data binding.
   *
   * @param rootView the root view
   * @return the fragment dominant side data binding
   */
  @NonNull
  public static FragmentDominantSideDataBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a null result it still holds the ID that failed
    // and feeds the error message.
    int id;
    // missing resource IDs will be handled below.
    id = R.id.dominant_side_description_tv;

    AppCompatTextView dominantSideDescription =
        ViewBindings.findChildViewById(rootView, id);

    // Each nested check guards the next lookup. The order is description, title, left, na, right,
    // submit, progress bar, toolbar, and the first null ends the search.
    if (dominantSideDescription != null) {
      id = R.id.dominant_side_title_tv;

      AppCompatTextView dominantSideTitle =
          ViewBindings.findChildViewById(rootView, id);

      if (dominantSideTitle != null) {
        id = R.id.left_btn;

        CustomProfileButton leftButton =
            ViewBindings.findChildViewById(rootView, id);

        if (leftButton != null) {
          id = R.id.na_btn;

          CustomProfileButton naButton =
              ViewBindings.findChildViewById(rootView, id);

          if (naButton != null) {
            id = R.id.right_btn;

            CustomProfileButton rightButton =
                ViewBindings.findChildViewById(rootView, id);

            if (rightButton != null) {
              id = R.id.submit_btn;

              CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);

              if (submitButton != null) {
                id = R.id.survey_progress_bar;

                ProgressBar surveyProgressBar =
                    ViewBindings.findChildViewById(rootView, id);

                if (surveyProgressBar != null) {
                  id = R.id.toolbar;

                  CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);

                  if (toolbar != null) {

                    // Reached only when all eight lookups succeeded; the cast requires the
                    // inflated root to be a ConstraintLayout.
                    return new FragmentDominantSideDataBinding(
                        (ConstraintLayout) rootView,
                        dominantSideDescription,
                        dominantSideTitle,
                        leftButton,
                        naButton,
                        rightButton,
                        submitButton,
                        surveyProgressBar,
                        toolbar);
                  }
                }
              }
            }
          }
        }
      }
    }

    // For example, with left_btn absent, id still equals R.id.left_btn, so the message ends with
    // that ID's full resource name and the later buttons are never looked up.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
