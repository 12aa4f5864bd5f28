/*
 * Binds the title row of a dialog header. bind finds the single required text view under
 * header_dialog_title_tv and throws naming that id if it is absent. The constructor then stores
 * that one view under three public names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class HeaderDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerDialogTitleTv;

  // The names the dialogs use for the title view
  public final AppCompatTextView title;
  /**
   * descriptionTv references the same view as title and headerDialogTitleTv. Text set through
   * descriptionTv therefore replaces the title text.
   */
  public final AppCompatTextView descriptionTv;

  private HeaderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerDialogTitleTv) {
    this.rootView = rootView;
    this.headerDialogTitleTv = headerDialogTitleTv;
    this.title = headerDialogTitleTv;
    this.descriptionTv = headerDialogTitleTv;
  }

  @NonNull
  public static HeaderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.header_dialog_title_tv;
      AppCompatTextView headerDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerDialogTitleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new HeaderDialogBinding((ConstraintLayout) rootView, headerDialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
