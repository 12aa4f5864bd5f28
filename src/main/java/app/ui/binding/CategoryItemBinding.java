/*
 * Gives typed access to the item_category layout: an image view, two text views, a
 * ConstraintLayout and a LinearLayoutCompat container, a RecyclerView, and an included sub-layout
 * bound through DiseaseItemBinding. bind resolves the required IDs one by one and either returns a
 * binding with every field set or throws, so no field is null after construction. inflate creates
 * the tree and funnels into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selsazo.ipa.R;

import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final ConstraintLayout categoryWrapper;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final RecyclerView diseaseList;

  @NonNull
  public final LinearLayoutCompat diseaseWrapper;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's children are reached
   * as naItem's own fields.
   */
  @NonNull
  public final DiseaseItemBinding naItem;

  private CategoryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView category,
      @NonNull ConstraintLayout categoryWrapper, @NonNull AppCompatTextView counter,
      @NonNull RecyclerView diseaseList, @NonNull LinearLayoutCompat diseaseWrapper,
      @NonNull DiseaseItemBinding naItem) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.category = category;
    this.categoryWrapper = categoryWrapper;
    this.counter = counter;
    this.diseaseList = diseaseList;
    this.diseaseWrapper = diseaseWrapper;
    this.naItem = naItem;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root still gets layout params from a
    // non-null parent, and it is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this block leaves id
    // naming the first view that was not found. Checks run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.category_tv;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_wrapper;
      ConstraintLayout categoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrapper == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.disease_rv;
      RecyclerView diseaseList = ViewBindings.findChildViewById(rootView, id);
      if (diseaseList == null) {
        break missingId;
      }

      id = R.id.disease_wrapper;
      LinearLayoutCompat diseaseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (diseaseWrapper == null) {
        break missingId;
      }

      id = R.id.na_item;
      View naItem = ViewBindings.findChildViewById(rootView, id);
      if (naItem == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; resolving its children is left to
      // DiseaseItemBinding.bind.
      DiseaseItemBinding binding_naItem = DiseaseItemBinding.bind(naItem);

      return new CategoryItemBinding((LinearLayoutCompat) rootView, arrow, category,
          categoryWrapper, counter, diseaseList, diseaseWrapper, binding_naItem);
    }
    // For a missing counter_tv, id still holds R.id.counter_tv, and getResourceName gives a
    // "package:id/counter_tv" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
