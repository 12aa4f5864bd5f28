/*
 * Binds the fragment_posture_intro layout: a ConstraintLayout root with five required children,
 * namely two text views, an image view, a CustomButton and a CustomToolbar. inflate builds the
 * tree and hands it to bind, which resolves each child by ID and throws if any is absent, so a
 * returned binding always has all five fields set.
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
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.selsazo.ipa.util.custom.customButton.CustomButton;

public final class PostureIntroFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CustomToolbar toolbar;

  private PostureIntroFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView illustration,
      @NonNull CustomButton submitButton, @NonNull AppCompatTextView title,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.illustration = illustration;
    this.submitButton = submitButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the inflated root rather than the parent; the parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_posture_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a null result breaks out with id naming that view. For
    // example, if only title_tv is missing, the first three lookups succeed, id becomes
    // R.id.title_tv, and toolbar is never searched.
    missingId: {
      id = R.id.description_tv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.illustration_iv;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PostureIntroFragmentBinding((ConstraintLayout) rootView, description, illustration,
          submitButton, title, toolbar);
    }
    // The unresolved ID is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
