package j1;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The bindings' minified name for androidx.viewbinding.ViewBindings.findChildViewById. */
public final class a_2 {
  private a_2() {}

  public static <T extends View> T a(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
