/*
 * Binds the custom_score_section layout: a ConstraintLayout root and three required text views,
 * obtained through inflate or through bind on an existing root. Unlike the text views, container
 * is not looked up; it is the root itself, so container and the private rootView hold the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;

public final class CustomScoreSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView previousValue;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final ConstraintLayout container;

  private CustomScoreSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView previousValue, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView value, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.previousValue = previousValue;
    this.title = title;
    this.value = value;
    this.container = container;
  }

  @NonNull
  public static CustomScoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new view, not the parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_score_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomScoreSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and a null result breaks out with id still naming the missing
    // view. For example, if only custom_score_value_tv is absent, the first two lookups succeed
    // and id ends as R.id.custom_score_value_tv.
    missingId: {
      id = R.id.custom_score_previous_tv;
      AppCompatTextView previousValue = ViewBindings.findChildViewById(rootView, id);
      if (previousValue == null) {
        break missingId;
      }

      id = R.id.custom_score_title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.custom_score_value_tv;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at views
      // below rootView and never returns rootView itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CustomScoreSectionBinding((ConstraintLayout) rootView, previousValue, title,
          value, container);
    }
    // Reached only through a break; the resource name of the unresolved ID becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
