/*
 * Binds the item_category_na layout, a checkbox with a title, and returns typed references after
 * checking that both children exist. The root ConstraintLayout is exposed twice, through getRoot
 * and as itemLayout, and both refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;

import androidx.viewbinding.ViewBindings;

public final class CategoryNaItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView title;

  private CategoryNaItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryNaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_na, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryNaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is checked first, so if both children are absent the error names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root layout doubles as the item layout
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // itemLayout is taken by cast just above, so a root of another type fails with
      // ClassCastException before title is looked up.
      id = R.id.title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // itemLayout and rootView are the same object, so changes made through either field affect
      // the same view.
      return new CategoryNaItemBinding((ConstraintLayout) rootView, checkbox, itemLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
