/*
 * Binds the gender and birth survey screen: title and description texts for both sections, a birth
 * button, three gender choice buttons, a submit button, a progress bar and a toolbar under a
 * ConstraintLayout root. inflate creates the layout without attaching it, optionally adds it to
 * parent, then passes the root to bind. bind resolves eleven children in a fixed chain. It either
 * returns a binding whose final fields all reference found views or throws a NullPointerException
 * naming the first ID it could not find.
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

/** The type Fragment gender date data binding. */
public final class FragmentGenderDateDataBinding {

  /**
   * The root is held apart from the eleven public child fields and is reachable only through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  /** The Birth button. */
  @NonNull public final CustomProfileButton birthButton;

  /** The Birth description. */
  @NonNull public final AppCompatTextView birthDescription;

  /** The Birth title. */
  @NonNull public final AppCompatTextView birthTitle;

  /** The Female button. */
  @NonNull public final CustomProfileButton femaleButton;

  /** The Gender description. */
  @NonNull public final AppCompatTextView genderDescription;

  /** The Gender title. */
  @NonNull public final AppCompatTextView genderTitle;

  /** The Male button. */
  @NonNull public final CustomProfileButton maleButton;

  /** The Other button. */
  @NonNull public final CustomProfileButton otherButton;

  /** The Submit button. */
  @NonNull public final CustomButton submitButton;

  /** The Survey progress bar. */
  @NonNull public final ProgressBar surveyProgressBar;

  /** The Toolbar. */
  @NonNull public final CustomToolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, which passes in a non-null view for every
   * argument.
   */
  private FragmentGenderDateDataBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CustomProfileButton birthButton,
      @NonNull AppCompatTextView birthDescription,
      @NonNull AppCompatTextView birthTitle,
      @NonNull CustomProfileButton femaleButton,
      @NonNull AppCompatTextView genderDescription,
      @NonNull AppCompatTextView genderTitle,
      @NonNull CustomProfileButton maleButton,
      @NonNull CustomProfileButton otherButton,
      @NonNull CustomButton submitButton,
      @NonNull ProgressBar surveyProgressBar,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.birthButton = birthButton;
    this.birthDescription = birthDescription;
    this.birthTitle = birthTitle;
    this.femaleButton = femaleButton;
    this.genderDescription = genderDescription;
    this.genderTitle = genderTitle;
    this.maleButton = maleButton;
    this.otherButton = otherButton;
    this.submitButton = submitButton;
    this.surveyProgressBar = surveyProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment gender date data binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment gender date data binding
   */
  @NonNull
  public static FragmentGenderDateDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; passing false here keeps the add under
    // this method's control.
    View root = inflater.inflate(R.layout.fragment_gender_date_data, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment gender date data binding.
   *
   * @param rootView the root view
   * @return the fragment gender date data binding
   */
  @NonNull
  public static FragmentGenderDateDataBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. It is reassigned just before every findChildViewById,
    // so the error path can report whichever lookup returned null.
    int id;
    // missing resource IDs will be handled below.
    id = R.id.birth_btn;

    // The chain starts with birth_btn rather than a title. The order of the nested checks, down to
    // toolbar, decides which missing ID is reported.
    CustomProfileButton birthButton =
        ViewBindings.findChildViewById(rootView, id);

    if (birthButton != null) {
      id = R.id.birth_description_tv;

      AppCompatTextView birthDescription =
          ViewBindings.findChildViewById(rootView, id);

      if (birthDescription != null) {
        id = R.id.birth_title_tv;

        AppCompatTextView birthTitle =
            ViewBindings.findChildViewById(rootView, id);

        if (birthTitle != null) {
          id = R.id.female_btn;

          CustomProfileButton femaleButton =
              ViewBindings.findChildViewById(rootView, id);

          if (femaleButton != null) {
            id = R.id.gender_description_tv;

            AppCompatTextView genderDescription =
                ViewBindings.findChildViewById(rootView, id);

            // Halfway down the chain: if gender_description_tv is absent, the buttons already
            // found are discarded and id remains gender_description_tv.
            if (genderDescription != null) {
              id = R.id.gender_title_tv;

              AppCompatTextView genderTitle =
                  ViewBindings.findChildViewById(rootView, id);

              if (genderTitle != null) {
                id = R.id.male_btn;

                CustomProfileButton maleButton =
                    ViewBindings.findChildViewById(rootView, id);

                if (maleButton != null) {
                  id = R.id.other_btn;

                  CustomProfileButton otherButton =
                      ViewBindings.findChildViewById(rootView, id);

                  if (otherButton != null) {
                    id = R.id.submit_btn;

                    CustomButton submitButton =
                        ViewBindings.findChildViewById(rootView, id);

                    if (submitButton != null) {
                      id = R.id.survey_progress_bar;

                      ProgressBar surveyProgressBar =
                          ViewBindings.findChildViewById(rootView, id);

                      if (surveyProgressBar != null) {
                        id = R.id.toolbar;

                        CustomToolbar toolbar =
                            ViewBindings.findChildViewById(rootView, id);

                        if (toolbar != null) {

                          // Reached only after all eleven lookups returned non-null; the root cast
                          // needs a ConstraintLayout, or ClassCastException is thrown.
                          return new FragmentGenderDateDataBinding(
                              (ConstraintLayout) rootView,
                              birthButton,
                              birthDescription,
                              birthTitle,
                              femaleButton,
                              genderDescription,
                              genderTitle,
                              maleButton,
                              otherButton,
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
        }
      }
    }

    // If, for example, both male_btn and toolbar are missing, the chain stops at male_btn, so only
    // that name appears. getResourceName gives it in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);

    // Thrown before any binding is built, so no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
