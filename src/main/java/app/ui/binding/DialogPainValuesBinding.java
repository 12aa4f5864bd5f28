/*
 * Gives typed, final references to the eighteen child views of the dialog_pain_values layout, plus
 * its ConstraintLayout root, so callers reach them without repeated lookups. Callers use inflate
 * to create the layout and bind it in one step, or call bind to wrap a view tree that already
 * exists. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find; when all are found it hands them to the private constructor. The references are set once
 * and never change, so a binding keeps pointing at the views found when it was made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomTab;
import com.selsazo.ipa.util.custom.customButton.CustomButton;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, because the constructor is private; inflate also ends in
 * bind.
 */
public final class DialogPainValuesBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final AppCompatTextView frequencyDescriptionTv;

  @NonNull
  public final AppCompatTextView frequencyTitleTv;

  @NonNull
  public final LinearLayoutCompat frequencyWrapper;

  @NonNull
  public final AppCompatTextView intensityCurrentValueTv;

  @NonNull
  public final AppCompatTextView intensityDescriptionTv;

  @NonNull
  public final AppCompatTextView intensityMaxValueTv;

  @NonNull
  public final AppCompatTextView intensityMinValueTv;

  @NonNull
  public final AppCompatTextView intensityMinusTv;

  @NonNull
  public final AppCompatTextView intensityPlusTv;

  @NonNull
  public final Slider intensitySlider;

  @NonNull
  public final AppCompatTextView intensityTitleTv;

  @NonNull
  public final CustomTab mediumTab;

  @NonNull
  public final CustomTab oftenTab;

  @NonNull
  public final CustomTab rarelyTab;

  @NonNull
  public final CustomButton saveButton;

  @NonNull
  public final AppCompatTextView subtitleTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only stores its arguments. Eleven parameters are AppCompatTextView and several others share a
   * type, so the positional call in bind must list them in exactly this order; a swap still
   * compiles and wires a field to the wrong view.
   */
  private DialogPainValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cancelButton, @NonNull AppCompatTextView frequencyDescriptionTv,
      @NonNull AppCompatTextView frequencyTitleTv,
      @NonNull LinearLayoutCompat frequencyWrapper,
      @NonNull AppCompatTextView intensityCurrentValueTv,
      @NonNull AppCompatTextView intensityDescriptionTv,
      @NonNull AppCompatTextView intensityMaxValueTv,
      @NonNull AppCompatTextView intensityMinValueTv,
      @NonNull AppCompatTextView intensityMinusTv,
      @NonNull AppCompatTextView intensityPlusTv, @NonNull Slider intensitySlider,
      @NonNull AppCompatTextView intensityTitleTv, @NonNull CustomTab mediumTab,
      @NonNull CustomTab oftenTab, @NonNull CustomTab rarelyTab, @NonNull CustomButton saveButton,
      @NonNull AppCompatTextView subtitleTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.frequencyDescriptionTv = frequencyDescriptionTv;
    this.frequencyTitleTv = frequencyTitleTv;
    this.frequencyWrapper = frequencyWrapper;
    this.intensityCurrentValueTv = intensityCurrentValueTv;
    this.intensityDescriptionTv = intensityDescriptionTv;
    this.intensityMaxValueTv = intensityMaxValueTv;
    this.intensityMinValueTv = intensityMinValueTv;
    this.intensityMinusTv = intensityMinusTv;
    this.intensityPlusTv = intensityPlusTv;
    this.intensitySlider = intensitySlider;
    this.intensityTitleTv = intensityTitleTv;
    this.mediumTab = mediumTab;
    this.oftenTab = oftenTab;
    this.rarelyTab = rarelyTab;
    this.saveButton = saveButton;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the layout root held since construction; after inflate with attachToParent true, this
   * is the child that was added to parent, not parent itself.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_pain_values and binds it. When attachToParent is true, a parent is required,
   * since it receives the new root through addView.
   */
  @NonNull
  public static DialogPainValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from parent
    // but return the layout root itself; with true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_pain_values, parent, false);
    // Attaching happens here, after inflation, so the root added to parent is the same object that
    // bind wraps.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; otherwise the cast at the end throws
   * ClassCastException, and only after every lookup has succeeded. Each found view is cast to its
   * declared variable type, so a view of another class carrying one of these ids also throws
   * ClassCastException.
   */
  @NonNull
  public static DialogPainValuesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // id is updated before each lookup so that, after any break, it holds exactly the id that
      // was not found.
      id = R.id.cancel_btn;
      CustomButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.frequency_description_tv;
      AppCompatTextView frequencyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.frequency_title_tv;
      AppCompatTextView frequencyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleTv == null) {
        break missingId;
      }

      id = R.id.frequency_wrapper;
      LinearLayoutCompat frequencyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWrapper == null) {
        break missingId;
      }

      id = R.id.intensity_current_value_tv;
      AppCompatTextView intensityCurrentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityCurrentValueTv == null) {
        break missingId;
      }

      id = R.id.intensity_description_tv;
      AppCompatTextView intensityDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityDescriptionTv == null) {
        break missingId;
      }

      id = R.id.intensity_max_value_tv;
      AppCompatTextView intensityMaxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityMaxValueTv == null) {
        break missingId;
      }

      id = R.id.intensity_min_value_tv;
      AppCompatTextView intensityMinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityMinValueTv == null) {
        break missingId;
      }

      id = R.id.intensity_minus_tv;
      AppCompatTextView intensityMinusTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityMinusTv == null) {
        break missingId;
      }

      id = R.id.intensity_plus_tv;
      AppCompatTextView intensityPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityPlusTv == null) {
        break missingId;
      }

      id = R.id.intensity_slider;
      Slider intensitySlider = ViewBindings.findChildViewById(rootView, id);
      if (intensitySlider == null) {
        break missingId;
      }

      id = R.id.intensity_title_tv;
      AppCompatTextView intensityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (intensityTitleTv == null) {
        break missingId;
      }

      id = R.id.medium_tab;
      CustomTab mediumTab = ViewBindings.findChildViewById(rootView, id);
      if (mediumTab == null) {
        break missingId;
      }

      id = R.id.often_tab;
      CustomTab oftenTab = ViewBindings.findChildViewById(rootView, id);
      if (oftenTab == null) {
        break missingId;
      }

      id = R.id.rarely_tab;
      CustomTab rarelyTab = ViewBindings.findChildViewById(rootView, id);
      if (rarelyTab == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CustomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new DialogPainValuesBinding((ConstraintLayout) rootView, cancelButton,
          frequencyDescriptionTv, frequencyTitleTv, frequencyWrapper, intensityCurrentValueTv,
          intensityDescriptionTv, intensityMaxValueTv, intensityMinValueTv, intensityMinusTv,
          intensityPlusTv, intensitySlider, intensityTitleTv, mediumTab, oftenTab, rarelyTab,
          saveButton, subtitleTv, titleTv);
    }
    // Example: if cancel_btn and frequency_description_tv are found but frequency_title_tv is not,
    // the break leaves id equal to R.id.frequency_title_tv, and getResourceName turns it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
