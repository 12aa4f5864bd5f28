package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;

import androidx.viewbinding.ViewBindings;

/** The type Item medical history binding. */
public final class ItemMedicalHistoryBinding {

  private final ConstraintLayout rootView;

  /** The Title. */
  @NonNull public final AppCompatTextView title;

  private ItemMedicalHistoryBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Inflate item medical history binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item medical history binding
   */
  @NonNull
  public static ItemMedicalHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the layout root rather than parent. A
    // true attachToParent also requires a non-null parent, or the addView call throws.
    View root = inflater.inflate(R.layout.item_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item medical history binding.
   *
   * @param rootView the root view
   * @return the item medical history binding
   */
  @NonNull
  public static ItemMedicalHistoryBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so reaching the throw always means title_tv was not found.
    int id;
    // missing resource IDs will be handled below.
    id = R.id.title_tv;

    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);

    if (title != null) {

      return new ItemMedicalHistoryBinding(
          (ConstraintLayout) rootView, title);
    }

    // The full package:id/entry name of title_tv goes into the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
