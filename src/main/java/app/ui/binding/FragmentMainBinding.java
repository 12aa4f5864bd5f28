/*
 * Binds the fragment_main layout to its root ConstraintLayout and a single required
 * AppCompatImageView. inflate inflates the layout and passes the root to bind, which builds the
 * instance only if that child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashLogoIv;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashLogoIv) {
    this.rootView = rootView;
    this.splashLogoIv = splashLogoIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching to parent is done by
    // addView, and only when requested.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.splash_logo_iv;
      AppCompatImageView splashLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoIv == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, splashLogoIv);
    }
    // Reachable only when splash_logo_iv was not found, so id always equals that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
