/*
 * Binds the fragment_pain_assessment layout: a ConstraintLayout root with eight required children,
 * including an image view, a WebView, several text views, a CustomButton and a CustomToolbar.
 * inflate creates the view tree and passes it to bind; bind resolves each child by ID and either
 * returns a complete binding or throws naming the first child it could not find. Callers then work
 * with the views directly through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

public final class PainAssessmentFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView body;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView leftSide;

  @NonNull
  public final WebView painWebView;

  @NonNull
  public final AppCompatTextView resetValues;

  @NonNull
  public final AppCompatTextView rightSide;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final CustomToolbar toolbar;

  private PainAssessmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView body, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView leftSide, @NonNull WebView painWebView,
      @NonNull AppCompatTextView resetValues, @NonNull AppCompatTextView rightSide,
      @NonNull CustomButton submitButton, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.description = description;
    this.leftSide = leftSide;
    this.painWebView = painWebView;
    this.resetValues = resetValues;
    this.rightSide = rightSide;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PainAssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets it supply layout params while keeping
    // the inflated root as the value bind receives. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pain_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PainAssessmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id and then searches, so a break leaves id naming the missing
    // view. For example, if body is found but description_tv is not, id ends as
    // R.id.description_tv and the remaining six lookups are skipped.
    missingId: {
      id = R.id.body;
      AppCompatImageView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.left_side_tv;
      AppCompatTextView leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      // The WebView is required like every other child; its absence fails the whole bind with the
      // same exception rather than leaving the field null.
      id = R.id.pain_web_view;
      WebView painWebView = ViewBindings.findChildViewById(rootView, id);
      if (painWebView == null) {
        break missingId;
      }

      id = R.id.reset_values_tv;
      AppCompatTextView resetValues = ViewBindings.findChildViewById(rootView, id);
      if (resetValues == null) {
        break missingId;
      }

      id = R.id.right_side_tv;
      AppCompatTextView rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new PainAssessmentFragmentBinding((ConstraintLayout) rootView, body, description,
          leftSide, painWebView, resetValues, rightSide, submitButton, toolbar);
    }
    // Only a break reaches this point; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
