/*
 * Wraps an existing view tree whose root is a LinearLayoutCompat and gives typed references to its
 * description and title text, its icon image, and a nested LinearLayoutCompat with its own text
 * view. Only bind is offered, so the caller inflates the layout elsewhere. bind finds the five
 * children by id in a fixed order and throws with the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selsazo.ipa.R;

import androidx.viewbinding.ViewBindings;

public final class LearnMoreBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final LinearLayoutCompat learnMoreLayout;

  @NonNull
  public final AppCompatTextView learnMoreTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * learnMoreTv, titleTv and descriptionTv share a type, so bind must pass them in this order; a
   * swap compiles and misroutes the fields.
   */
  private LearnMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView descriptionTv, @NonNull AppCompatImageView iconIv,
      @NonNull LinearLayoutCompat learnMoreLayout, @NonNull AppCompatTextView learnMoreTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.learnMoreLayout = learnMoreLayout;
    this.learnMoreTv = learnMoreTv;
    this.titleTv = titleTv;
  }

  /**
   * rootView must be a LinearLayoutCompat, not a ConstraintLayout as in the neighbouring bindings,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LearnMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.learn_more_llc;
      LinearLayoutCompat learnMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLayout == null) {
        break missingId;
      }

      id = R.id.learn_more_tv;
      AppCompatTextView learnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LearnMoreBinding((LinearLayoutCompat) rootView, descriptionTv, iconIv,
          learnMoreLayout, learnMoreTv, titleTv);
    }
    // Example: if learn_more_llc is found but learn_more_tv is not, id is R.id.learn_more_tv, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
