/*
 * Binds the fragment_height_data layout, whose name differs from the class name, to its root
 * ConstraintLayout and six required children. Among those children are a MeasurementSelectorView,
 * a CustomButton, a CustomToolbar and a ProgressBar. inflate inflates that layout and passes the
 * root to bind. bind checks the six IDs in order and calls the private constructor only when all
 * are present, so no field is ever null.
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

public final class HeightDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView heightDescriptionTv;

  @NonNull
  public final AppCompatTextView heightTitleTv;

  @NonNull
  public final MeasurementSelectorView measurementSelector;

  @NonNull
  public final CustomButton submitBtn;

  @NonNull
  public final ProgressBar surveyProgressBar;

  @NonNull
  public final CustomToolbar toolbar;

  private HeightDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView heightDescriptionTv, @NonNull AppCompatTextView heightTitleTv,
      @NonNull MeasurementSelectorView measurementSelector, @NonNull CustomButton submitBtn,
      @NonNull ProgressBar surveyProgressBar, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.heightDescriptionTv = heightDescriptionTv;
    this.heightTitleTv = heightTitleTv;
    this.measurementSelector = measurementSelector;
    this.submitBtn = submitBtn;
    this.surveyProgressBar = surveyProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_height_data, parent, false);
    // True here requires a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.height_description_tv;
      AppCompatTextView heightDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (heightDescriptionTv == null) {
        break missingId;
      }

      id = R.id.height_title_tv;
      AppCompatTextView heightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTitleTv == null) {
        break missingId;
      }

      id = R.id.measurement_selector;
      // The lookup uses an unchecked generic cast, so a view with this ID of another class throws
      // ClassCastException here instead of breaking out.
      MeasurementSelectorView measurementSelector = ViewBindings.findChildViewById(rootView, id);
      if (measurementSelector == null) {
        break missingId;
      }

      // submit_btn and toolbar are resolved only within this root, so other layouts using the same
      // ID names do not interfere.
      id = R.id.submit_btn;
      CustomButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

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

      // The root cast requires the layout root to be a ConstraintLayout.
      return new HeightDataBinding((ConstraintLayout) rootView, heightDescriptionTv, heightTitleTv,
          measurementSelector, submitBtn, surveyProgressBar, toolbar);
    }
    // id holds the failed lookup: with survey_progress_bar absent and the four IDs before it
    // found, the message names survey_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
