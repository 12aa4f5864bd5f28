/*
 * Holds final references to the twenty-two child views of the fragment_camera layout under its
 * ConstraintLayout root: a CameraView, a TimerSelectorBar, text and image views, a nested
 * ConstraintLayout and eight plain View objects. inflate creates the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * throwing with its resource name; otherwise it builds the binding through the private
 * constructor.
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

import com.selsazo.ipa.R;
import com.selsazo.ipa.posture.ui.custom.TimerSelectorBar;

import io.fotoapparat.view.CameraView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCameraBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autoTv;

  /**
   * Typed as ConstraintLayout, so the view with id buttons_wrapper must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonsWrapper;

  /**
   * CameraView comes from the io.fotoapparat library; the binding only holds the reference.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final AppCompatTextView counterTv;

  /**
   * Plain View fields accept any view class, so these lookups cannot fail on type, only on
   * absence.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final AppCompatImageView flipCameraIv;

  @NonNull
  public final AppCompatImageView indicatorBottom;

  @NonNull
  public final AppCompatImageView indicatorLeft;

  @NonNull
  public final AppCompatImageView indicatorRight;

  @NonNull
  public final AppCompatImageView indicatorTop;

  @NonNull
  public final AppCompatImageView infoIv;

  @NonNull
  public final AppCompatTextView manualTv;

  @NonNull
  public final View markerBottom;

  @NonNull
  public final View markerLeft;

  @NonNull
  public final View markerRight;

  @NonNull
  public final View markerTop;

  @NonNull
  public final AppCompatImageView speechIv;

  @NonNull
  public final AppCompatImageView takePictureIv;

  @NonNull
  public final TimerSelectorBar timerBar;

  /**
   * Twenty-three positional parameters, eight of type View and several of AppCompatImageView and
   * AppCompatTextView, so the order in bind's constructor call must match exactly; swapping, say,
   * dividerTop and dividerBottom still compiles but wires each field to the other view.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autoTv, @NonNull ConstraintLayout buttonsWrapper,
      @NonNull CameraView cameraView, @NonNull AppCompatTextView counterTv,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull View dividerLeft,
      @NonNull View dividerRight, @NonNull AppCompatImageView flipCameraIv,
      @NonNull AppCompatImageView indicatorBottom, @NonNull AppCompatImageView indicatorLeft,
      @NonNull AppCompatImageView indicatorRight, @NonNull AppCompatImageView indicatorTop,
      @NonNull AppCompatImageView infoIv, @NonNull AppCompatTextView manualTv,
      @NonNull View markerBottom, @NonNull View markerLeft, @NonNull View markerRight,
      @NonNull View markerTop, @NonNull AppCompatImageView speechIv,
      @NonNull AppCompatImageView takePictureIv, @NonNull TimerSelectorBar timerBar) {
    this.rootView = rootView;
    this.autoTv = autoTv;
    this.buttonsWrapper = buttonsWrapper;
    this.cameraView = cameraView;
    this.counterTv = counterTv;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.flipCameraIv = flipCameraIv;
    this.indicatorBottom = indicatorBottom;
    this.indicatorLeft = indicatorLeft;
    this.indicatorRight = indicatorRight;
    this.indicatorTop = indicatorTop;
    this.infoIv = infoIv;
    this.manualTv = manualTv;
    this.markerBottom = markerBottom;
    this.markerLeft = markerLeft;
    this.markerRight = markerRight;
    this.markerTop = markerTop;
    this.speechIv = speechIv;
    this.takePictureIv = takePictureIv;
    this.timerBar = timerBar;
  }

  /**
   * Returns the layout root that bind received, never the parent given to inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root, which bind needs, while
    // parent can still shape its layout params; attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. Each child
   * is cast to its declared variable type as it is found, so a view of another class under one of
   * these ids fails the same way.
   */
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it is the id that was not found.
      id = R.id.auto_tv;
      AppCompatTextView autoTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTv == null) {
        break missingId;
      }

      id = R.id.buttons_wrapper;
      ConstraintLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      AppCompatTextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      // The field names drop a word from the ids: divider_horizontal_bottom feeds dividerBottom,
      // divider_vertical_left feeds dividerLeft, and so on for all four dividers.
      id = R.id.divider_horizontal_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_vertical_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_vertical_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.flip_camera_iv;
      AppCompatImageView flipCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (flipCameraIv == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      AppCompatImageView indicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.indicator_left;
      AppCompatImageView indicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLeft == null) {
        break missingId;
      }

      id = R.id.indicator_right;
      AppCompatImageView indicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRight == null) {
        break missingId;
      }

      id = R.id.indicator_top;
      AppCompatImageView indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }

      id = R.id.info_iv;
      AppCompatImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.manual_tv;
      AppCompatTextView manualTv = ViewBindings.findChildViewById(rootView, id);
      if (manualTv == null) {
        break missingId;
      }

      id = R.id.marker_bottom;
      View markerBottom = ViewBindings.findChildViewById(rootView, id);
      if (markerBottom == null) {
        break missingId;
      }

      id = R.id.marker_left;
      View markerLeft = ViewBindings.findChildViewById(rootView, id);
      if (markerLeft == null) {
        break missingId;
      }

      id = R.id.marker_right;
      View markerRight = ViewBindings.findChildViewById(rootView, id);
      if (markerRight == null) {
        break missingId;
      }

      id = R.id.marker_top;
      View markerTop = ViewBindings.findChildViewById(rootView, id);
      if (markerTop == null) {
        break missingId;
      }

      id = R.id.speech_iv;
      AppCompatImageView speechIv = ViewBindings.findChildViewById(rootView, id);
      if (speechIv == null) {
        break missingId;
      }

      id = R.id.take_picture_iv;
      AppCompatImageView takePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (takePictureIv == null) {
        break missingId;
      }

      id = R.id.timer_bar;
      TimerSelectorBar timerBar = ViewBindings.findChildViewById(rootView, id);
      if (timerBar == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views.
      return new FragmentCameraBinding((ConstraintLayout) rootView, autoTv, buttonsWrapper,
          cameraView, counterTv, dividerBottom, dividerTop, dividerLeft, dividerRight,
          flipCameraIv, indicatorBottom, indicatorLeft, indicatorRight, indicatorTop, infoIv,
          manualTv, markerBottom, markerLeft, markerRight, markerTop, speechIv, takePictureIv,
          timerBar);
    }
    // Example: if every lookup through marker_top succeeds but speech_iv is absent, id equals
    // R.id.speech_iv, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so a caller never gets a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
