/*
 * Wraps the fragment_posture_scores layout and exposes its toolbar, a RecyclerView and an included
 * layout bound through DescriptionSubmitBinding. inflate inflates the layout and passes its root
 * to bind. bind looks up each required child in a fixed order and either builds the object or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selsazo.ipa.R;
import com.selsazo.ipa.util.custom.CustomToolbar;

@SuppressWarnings("ALL")
public final class FragmentPostureScoresBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DescriptionSubmitBinding itemNoAnalysisPerformed;

  @NonNull
  public final RecyclerView postureScoresRv;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentPostureScoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescriptionSubmitBinding itemNoAnalysisPerformed,
      @NonNull RecyclerView postureScoresRv, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.itemNoAnalysisPerformed = itemNoAnalysisPerformed;
    this.postureScoresRv = postureScoresRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostureScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still shapes the root's layout parameters even though attaching happens
    // separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_posture_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostureScoresBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_no_analysis_performed;
      View itemNoAnalysisPerformed = ViewBindings.findChildViewById(rootView, id);
      if (itemNoAnalysisPerformed == null) {
        break missingId;
      }
      // Only the root of the included layout is looked up here. Its inner views are left to
      // DescriptionSubmitBinding.bind, and any exception from that call propagates before
      // posture_scores_rv is checked.
      DescriptionSubmitBinding binditemNoAnalysisPerformed = DescriptionSubmitBinding.bind(itemNoAnalysisPerformed);

      id = R.id.posture_scores_rv;
      RecyclerView postureScoresRv = ViewBindings.findChildViewById(rootView, id);
      if (postureScoresRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPostureScoresBinding((ConstraintLayout) rootView, binditemNoAnalysisPerformed,
          postureScoresRv, toolbar);
    }
    // Execution reaches here only through a break, so id is the first of the three ids not found.
    // For example, it is posture_scores_rv when the included layout is present but the list is
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
