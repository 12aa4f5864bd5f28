/*
 * Turns the activity_main layout into an object with one final typed field per required child
 * view, plus the root ConstraintLayout returned by getRoot. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called alone on a view that is already
 * inflated. bind is the only caller of the private constructor and calls it only after every
 * lookup has succeeded, so no field of an instance is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.selsazo.ipa.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  /**
   * Same object as the view given to bind, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final FrameLayout overlayLoader;

  @NonNull
  public final AppCompatImageView overlayLoaderImageIv;

  @NonNull
  public final AppCompatTextView overlayLoaderTitleTv;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout loader,
      @NonNull FrameLayout overlayLoader, @NonNull AppCompatImageView overlayLoaderImageIv,
      @NonNull AppCompatTextView overlayLoaderTitleTv) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.overlayLoader = overlayLoader;
    this.overlayLoaderImageIv = overlayLoaderImageIv;
    this.overlayLoaderTitleTv = overlayLoaderTitleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root rather than parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView runs without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.overlay_loader;
      FrameLayout overlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      id = R.id.overlay_loader_image_iv;
      AppCompatImageView overlayLoaderImageIv = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoaderImageIv == null) {
        break missingId;
      }

      id = R.id.overlay_loader_title_tv;
      AppCompatTextView overlayLoaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoaderTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, loader,
          overlayLoader, overlayLoaderImageIv, overlayLoaderTitleTv);
    }
    // Reached only through a break, with id left at the lookup that failed: if loader is absent,
    // id equals R.id.loader and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
