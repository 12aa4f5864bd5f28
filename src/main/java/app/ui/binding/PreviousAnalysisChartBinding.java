/*
 * Binds the custom_previous_analysis_chart layout: a ConstraintLayout root with eight required
 * children, including an AreaChart, two ConstraintLayout containers, a LinearLayoutCompat, a
 * ConstraintLayout Group and text views. inflate builds the tree and passes it to bind, which
 * resolves each child by ID and either returns a full binding or throws naming the first missing
 * one. The root is held privately and no field exposes it, so callers reach the views only through
 * the eight public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.dashboard.ui.custom.AreaChart;

public final class PreviousAnalysisChartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AreaChart areaChart;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final AppCompatImageView dotIcon;

  @NonNull
  public final ConstraintLayout percentageContainer;

  @NonNull
  public final AppCompatTextView popupDate;

  @NonNull
  public final LinearLayoutCompat popupField;

  @NonNull
  public final Group popupGroup;

  @NonNull
  public final AppCompatTextView popupPercentage;

  private PreviousAnalysisChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AreaChart areaChart, @NonNull ConstraintLayout chartContainer,
      @NonNull AppCompatImageView dotIcon, @NonNull ConstraintLayout percentageContainer,
      @NonNull AppCompatTextView popupDate, @NonNull LinearLayoutCompat popupField,
      @NonNull Group popupGroup, @NonNull AppCompatTextView popupPercentage) {
    this.rootView = rootView;
    this.areaChart = areaChart;
    this.chartContainer = chartContainer;
    this.dotIcon = dotIcon;
    this.percentageContainer = percentageContainer;
    this.popupDate = popupDate;
    this.popupField = popupField;
    this.popupGroup = popupGroup;
    this.popupPercentage = popupPercentage;
  }

  @NonNull
  public static PreviousAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while still passing the inflated view, not the parent, to bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_previous_analysis_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousAnalysisChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view. For example, if dot_iv is absent, id ends as R.id.dot_iv and the later five
    // lookups do not run.
    missingId: {
      id = R.id.area_chart;
      AreaChart areaChart = ViewBindings.findChildViewById(rootView, id);
      if (areaChart == null) {
        break missingId;
      }

      // The chartContainer field is filled from R.id.days_container_ll and must be a
      // ConstraintLayout, or the assignment throws ClassCastException.
      id = R.id.days_container_ll;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      AppCompatImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
        break missingId;
      }

      // percentageContainer is typed as ConstraintLayout, so the view with this ID must be one
      // even though the ID ends in _ll.
      id = R.id.percentage_container_ll;
      ConstraintLayout percentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentageContainer == null) {
        break missingId;
      }

      id = R.id.popup_date_tv;
      AppCompatTextView popupDate = ViewBindings.findChildViewById(rootView, id);
      if (popupDate == null) {
        break missingId;
      }

      id = R.id.popup_field_ll;
      LinearLayoutCompat popupField = ViewBindings.findChildViewById(rootView, id);
      if (popupField == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper whose visibility is applied to the views it references,
      // and it is looked up like any other child.
      id = R.id.popup_group;
      Group popupGroup = ViewBindings.findChildViewById(rootView, id);
      if (popupGroup == null) {
        break missingId;
      }

      id = R.id.popup_percentage_tv;
      AppCompatTextView popupPercentage = ViewBindings.findChildViewById(rootView, id);
      if (popupPercentage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PreviousAnalysisChartBinding((ConstraintLayout) rootView, areaChart,
          chartContainer, dotIcon, percentageContainer, popupDate, popupField, popupGroup,
          popupPercentage);
    }
    // Only a break reaches here; the ID's package:type/entry name becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
