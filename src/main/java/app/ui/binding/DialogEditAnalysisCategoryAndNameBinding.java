/*
 * Binds the dialog_edit_analysis_category_and_name layout, which holds a name input, a category
 * label and selected-category text, an arrow image, a category list in a scroll wrapper, two plain
 * backing views, and the shared dialog header and footer. inflate produces the view tree and
 * passes its root to bind. bind finds each ID under that root and only then builds the binding
 * through the private constructor. The root is exposed twice, through getRoot and as layoutRoot.
 * Any missing ID aborts bind with a NullPointerException, so no instance exists with an unset
 * field.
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
import com.selsazo.ipa.util.custom.customInput.CustomInput;

import androidx.viewbinding.ViewBindings;

public final class DialogEditAnalysisCategoryAndNameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final View categoryBack;

  @NonNull
  public final AppCompatTextView categoryLabelTv;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final NestedScrollView categoryWrapper;

  @NonNull
  public final DialogButtonsBinding itemFooter;

  @NonNull
  public final HeaderDialogBinding itemHeader;

  @NonNull
  public final View layoutBack;

  @NonNull
  public final CustomInput nameInput;

  /**
   * This is always the same object as rootView, because bind assigns it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView selectedCategoryTv;

  private DialogEditAnalysisCategoryAndNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull View categoryBack,
      @NonNull AppCompatTextView categoryLabelTv, @NonNull RecyclerView categoryRv,
      @NonNull NestedScrollView categoryWrapper, @NonNull DialogButtonsBinding itemFooter,
      @NonNull HeaderDialogBinding itemHeader, @NonNull View layoutBack,
      @NonNull CustomInput nameInput, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatTextView selectedCategoryTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.categoryBack = categoryBack;
    this.categoryLabelTv = categoryLabelTv;
    this.categoryRv = categoryRv;
    this.categoryWrapper = categoryWrapper;
    this.itemFooter = itemFooter;
    this.itemHeader = itemHeader;
    this.layoutBack = layoutBack;
    this.nameInput = nameInput;
    this.layoutRoot = layoutRoot;
    this.selectedCategoryTv = selectedCategoryTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAnalysisCategoryAndNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the inflated root itself for bind.
    View root = inflater.inflate(R.layout.dialog_edit_analysis_category_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical ID order, so when several views are missing the error names the
   * one whose ID sorts first, for example arrow_iv before name_input.
   */
  @NonNull
  public static DialogEditAnalysisCategoryAndNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.category_back;
      View categoryBack = ViewBindings.findChildViewById(rootView, id);
      if (categoryBack == null) {
        break missingId;
      }

      id = R.id.category_label_tv;
      AppCompatTextView categoryLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabelTv == null) {
        break missingId;
      }

      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.category_wrapper;
      NestedScrollView categoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrapper == null) {
        break missingId;
      }

      id = R.id.item_footer_dialog;
      View itemFooter = ViewBindings.findChildViewById(rootView, id);
      if (itemFooter == null) {
        break missingId;
      }
      DialogButtonsBinding binding_itemFooter = DialogButtonsBinding.bind(itemFooter);

      id = R.id.item_header_dialog;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      HeaderDialogBinding binding_itemHeader = HeaderDialogBinding.bind(itemHeader);

      id = R.id.layout_back;
      View layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.name_input;
      CustomInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup; if it is not a ConstraintLayout, this
      // throws ClassCastException before selected_category_tv is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.selected_category_tv;
      AppCompatTextView selectedCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryTv == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object already stored as layoutRoot.
      return new DialogEditAnalysisCategoryAndNameBinding((ConstraintLayout) rootView, arrowIv,
          categoryBack, categoryLabelTv, categoryRv, categoryWrapper, binding_itemFooter,
          binding_itemHeader, layoutBack, nameInput, layoutRoot, selectedCategoryTv);
    }
    // Resolves the numeric ID left in id to its resource name, such as package:id/category_rv when
    // the list is absent, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
