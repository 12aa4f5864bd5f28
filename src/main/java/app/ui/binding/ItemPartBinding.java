/*
 * Binds the item_part layout to its root ConstraintLayout and five fields. Four of them are found
 * by ID, and one, partLayout, is taken from the root itself. inflate inflates the layout and
 * passes the root to bind, which fills the fields in order and calls the private constructor only
 * when every ID lookup has succeeded.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class ItemPartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView diagnoseRv;

  @NonNull
  public final AppCompatImageView partArrowIv;

  /**
   * Always the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout partLayout;

  @NonNull
  public final AppCompatTextView partTitleTv;

  @NonNull
  public final NestedScrollView partWrapper;

  private ItemPartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView diagnoseRv,
      @NonNull AppCompatImageView partArrowIv, @NonNull ConstraintLayout partLayout,
      @NonNull AppCompatTextView partTitleTv, @NonNull NestedScrollView partWrapper) {
    this.rootView = rootView;
    this.diagnoseRv = diagnoseRv;
    this.partArrowIv = partArrowIv;
    this.partLayout = partLayout;
    this.partTitleTv = partTitleTv;
    this.partWrapper = partWrapper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; addView below attaches it
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.diagnose_rv;
      RecyclerView diagnoseRv = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseRv == null) {
        break missingId;
      }

      id = R.id.part_arrow_iv;
      AppCompatImageView partArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (partArrowIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // view it is given and would not return the root for its own ID; no null check is needed.
      ConstraintLayout partLayout = (ConstraintLayout) rootView;

      id = R.id.part_title_tv;
      AppCompatTextView partTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partTitleTv == null) {
        break missingId;
      }

      id = R.id.part_wrapper;
      NestedScrollView partWrapper = ViewBindings.findChildViewById(rootView, id);
      if (partWrapper == null) {
        break missingId;
      }

      return new ItemPartBinding((ConstraintLayout) rootView, diagnoseRv, partArrowIv, partLayout,
          partTitleTv, partWrapper);
    }
    // id is never R.id.part_layout here, since that entry is not resolved by lookup; it names one
    // of the four searched IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
