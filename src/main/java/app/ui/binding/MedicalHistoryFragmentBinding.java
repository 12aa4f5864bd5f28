/*
 * Binds the fragment_medical_history layout: a ConstraintLayout root with seven required children,
 * among them a ProgressBar, a RecyclerView, a CustomButton and a CustomToolbar. inflate builds the
 * tree and delegates to bind, which finds each child by ID and throws if any is absent. The
 * resulting binding only holds view references; filling the list or reacting to the button is left
 * to its callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

public final class MedicalHistoryFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final AppCompatTextView optionsTitle;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final CustomToolbar toolbar;

  private MedicalHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView optionsRecyclerView, @NonNull AppCompatTextView optionsTitle,
      @NonNull CustomButton submitButton, @NonNull AppCompatTextView subtitle,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.progressBar = progressBar;
    this.optionsRecyclerView = optionsRecyclerView;
    this.optionsTitle = optionsTitle;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the inflated root instead of the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id naming the first
    // view that could not be found. For example, if options_rv is missing, the search stops there
    // and the later lookups never run.
    missingId: {
      id = R.id.description_tv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The progressBar field is filled from R.id.med_history_progress_bar; a rename in the layout
      // must be matched here.
      id = R.id.med_history_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.options_rv;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.options_title_tv;
      AppCompatTextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      // IDs such as submit_btn and toolbar also appear in other bindings, but each search is
      // confined to this rootView's tree, so the match comes from this layout.
      id = R.id.submit_btn;
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MedicalHistoryFragmentBinding((ConstraintLayout) rootView, description,
          progressBar, optionsRecyclerView, optionsTitle, submitButton, subtitle, toolbar);
    }
    // The missing ID is turned into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
