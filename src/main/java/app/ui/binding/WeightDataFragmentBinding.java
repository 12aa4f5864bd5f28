/*
 * Binds the fragment_weight_data layout: a toolbar, a progress bar, a title and description, a
 * MeasurementSelectorView and a submit CustomButton, all held as direct views with no nested
 * bindings. inflate creates the tree without attaching and passes it to bind. bind checks six IDs
 * one after another and throws a NullPointerException naming the first missing one. getRoot
 * returns the top-level ConstraintLayout.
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
import com.selsazo.ipa.profile.ui.custom.MeasurementSelectorView;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class WeightDataFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MeasurementSelectorView, so the layout must place that class under
   * measurement_selector; a different class there fails the cast in bind.
   */
  @NonNull
  public final MeasurementSelectorView measurementSelector;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final ProgressBar surveyProgressBar;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final AppCompatTextView weightDescription;

  @NonNull
  public final AppCompatTextView weightTitle;

  private WeightDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeasurementSelectorView measurementSelector, @NonNull CustomButton submitButton,
      @NonNull ProgressBar surveyProgressBar, @NonNull CustomToolbar toolbar,
      @NonNull AppCompatTextView weightDescription, @NonNull AppCompatTextView weightTitle) {
    this.rootView = rootView;
    this.measurementSelector = measurementSelector;
    this.submitButton = submitButton;
    this.surveyProgressBar = surveyProgressBar;
    this.toolbar = toolbar;
    this.weightDescription = weightDescription;
    this.weightTitle = weightTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached even when parent is given, and the
    // caller must attach it.
    View root = inflater.inflate(R.layout.fragment_weight_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in alphabetical ID order, from measurement_selector to weight_title_tv. When
    // several views are missing, the message names the one that comes first alphabetically.
    missingId: {
      id = R.id.measurement_selector;
      MeasurementSelectorView measurementSelector = ViewBindings.findChildViewById(rootView, id);
      if (measurementSelector == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // survey_progress_bar is required like the rest. No view in this layout is optional, so any
      // absent ID stops the binding.
      id = R.id.survey_progress_bar;
      ProgressBar surveyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weight_description_tv;
      AppCompatTextView weightDescription = ViewBindings.findChildViewById(rootView, id);
      if (weightDescription == null) {
        break missingId;
      }

      id = R.id.weight_title_tv;
      AppCompatTextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what lets every field
      // be marked NonNull.
      return new WeightDataFragmentBinding((ConstraintLayout) rootView, measurementSelector,
          submitButton, surveyProgressBar, toolbar, weightDescription, weightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
