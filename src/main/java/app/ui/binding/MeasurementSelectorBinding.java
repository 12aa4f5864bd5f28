/*
 * Binds the measurement_selector layout: a ConstraintLayout root with nine required children,
 * namely two CustomTab views, two pairs of text views, and three LinearLayoutCompat wrappers.
 * inflate creates the tree and delegates to bind, which looks up each child by ID and builds the
 * binding only if all nine are present. The binding only holds references to views; it sets no
 * text, state or listeners, so callers read and change those through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomTab;

public final class MeasurementSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at R.id.imperial_tab must be a CustomTab or a subclass, because the generic result of
   * findChildViewById is cast where it is assigned and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final CustomTab imperialTab;

  @NonNull
  public final CustomTab metricTab;

  @NonNull
  public final AppCompatTextView primaryUnit;

  @NonNull
  public final AppCompatTextView primaryValue;

  @NonNull
  public final LinearLayoutCompat primaryWrapper;

  @NonNull
  public final AppCompatTextView secondaryUnit;

  @NonNull
  public final AppCompatTextView secondaryValue;

  @NonNull
  public final LinearLayoutCompat secondaryWrapper;

  @NonNull
  public final LinearLayoutCompat selectorWrapper;

  private MeasurementSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTab imperialTab, @NonNull CustomTab metricTab,
      @NonNull AppCompatTextView primaryUnit, @NonNull AppCompatTextView primaryValue,
      @NonNull LinearLayoutCompat primaryWrapper, @NonNull AppCompatTextView secondaryUnit,
      @NonNull AppCompatTextView secondaryValue, @NonNull LinearLayoutCompat secondaryWrapper,
      @NonNull LinearLayoutCompat selectorWrapper) {
    this.rootView = rootView;
    this.imperialTab = imperialTab;
    this.metricTab = metricTab;
    this.primaryUnit = primaryUnit;
    this.primaryValue = primaryValue;
    this.primaryWrapper = primaryWrapper;
    this.secondaryUnit = secondaryUnit;
    this.secondaryValue = secondaryValue;
    this.secondaryWrapper = secondaryWrapper;
    this.selectorWrapper = selectorWrapper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets it supply layout params while the
    // inflated root, not the parent, is passed to bind. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.measurement_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, each setting id first, so a break leaves id naming the first
    // missing child. For example, if only secondary_unit_tv is absent, the first five lookups
    // succeed and id ends as R.id.secondary_unit_tv.
    missingId: {
      id = R.id.imperial_tab;
      CustomTab imperialTab = ViewBindings.findChildViewById(rootView, id);
      if (imperialTab == null) {
        break missingId;
      }

      id = R.id.metric_tab;
      CustomTab metricTab = ViewBindings.findChildViewById(rootView, id);
      if (metricTab == null) {
        break missingId;
      }

      id = R.id.primary_unit_tv;
      AppCompatTextView primaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (primaryUnit == null) {
        break missingId;
      }

      id = R.id.primary_value_tv;
      AppCompatTextView primaryValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryValue == null) {
        break missingId;
      }

      // Wrappers are required in their own right even though the text views may sit inside them;
      // losing a wrapper ID fails the bind even if its children are still found.
      id = R.id.primary_wrapper;
      LinearLayoutCompat primaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (primaryWrapper == null) {
        break missingId;
      }

      id = R.id.secondary_unit_tv;
      AppCompatTextView secondaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (secondaryUnit == null) {
        break missingId;
      }

      id = R.id.secondary_value_tv;
      AppCompatTextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      id = R.id.secondary_wrapper;
      LinearLayoutCompat secondaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (secondaryWrapper == null) {
        break missingId;
      }

      id = R.id.selector_wrapper;
      LinearLayoutCompat selectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (selectorWrapper == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new MeasurementSelectorBinding((ConstraintLayout) rootView, imperialTab, metricTab,
          primaryUnit, primaryValue, primaryWrapper, secondaryUnit, secondaryValue,
          secondaryWrapper, selectorWrapper);
    }
    // Only a break reaches this point; the failing ID is converted to its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
