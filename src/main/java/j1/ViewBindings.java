package j1;

import android.view.View;

/** The bindings' other name for androidx.viewbinding.ViewBindings. */
public final class ViewBindings {
  private ViewBindings() {}

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
