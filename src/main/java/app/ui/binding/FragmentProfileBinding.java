/*
 * Binds the fragment_profile screen: a toolbar, fourteen CustomProfileItem rows, a medical history
 * block with a chip group, logout and delete-account rows, an overlay view, and an included layout
 * wrapped in its own binding. inflate creates the view tree and gives its root to bind. bind finds
 * every ID under that root in alphabetical order and then calls the private constructor with all
 * twenty-seven results. Every field is final and set once. If any ID is absent, bind throws a
 * NullPointerException naming it, and no binding is returned.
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

import com.selsazo.ipa.R;
import com.selsazo.ipa.profile.ui.custom.CustomProfileItem;
import com.selsazo.ipa.util.custom.CustomToolbar;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is one of fourteen CustomProfileItem fields. Each is found by its own ID and all are
   * required, so a layout that drops any of them makes bind throw.
   */
  @NonNull
  public final CustomProfileItem basicDetailsItem;

  /**
   * Unlike its neighbours, this is not a view but the binding of the layout included under
   * complete_profile_item; that layout's views are reached through this binding's fields.
   */
  @NonNull
  public final InfoDialogBinding completeProfileItem;

  @NonNull
  public final CustomProfileItem contactUsItem;

  @NonNull
  public final CustomProfileItem dateOfBirthItem;

  @NonNull
  public final LinearLayoutCompat deleteAccountLl;

  @NonNull
  public final AppCompatTextView deleteAccountTv;

  @NonNull
  public final CustomProfileItem dominantSideItem;

  @NonNull
  public final CustomProfileItem emailItem;

  @NonNull
  public final CustomProfileItem firstNameItem;

  @NonNull
  public final CustomProfileItem genderItem;

  /**
   * heightAndWeightItem, heightItem and weightItem are three separate required views, and bind
   * fails if any one of them is missing from the layout.
   */
  @NonNull
  public final CustomProfileItem heightAndWeightItem;

  @NonNull
  public final CustomProfileItem heightItem;

  @NonNull
  public final CustomProfileItem lastNameItem;

  /**
   * logoutIv, logoutLl and logoutTv, like the delete-account pair, are found separately, so the
   * row container and its image and text are each a required field.
   */
  @NonNull
  public final AppCompatImageView logoutIv;

  @NonNull
  public final LinearLayoutCompat logoutLl;

  @NonNull
  public final AppCompatTextView logoutTv;

  /**
   * The medical history chip group, root, title, wrapper and showMedicalListIv are each looked up
   * from the screen root, not from within one another, so nesting them differently under that root
   * does not change how they are found.
   */
  @NonNull
  public final ChipGroup medicalHistoryCg;

  @NonNull
  public final ConstraintLayout medicalHistoryRootCl;

  @NonNull
  public final AppCompatTextView medicalHistoryTitleTv;

  @NonNull
  public final LinearLayoutCompat medicalHistoryWrapperLl;

  /**
   * This is typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View networkHandlerOverlay;

  @NonNull
  public final CustomProfileItem privacyItem;

  @NonNull
  public final AppCompatImageView showMedicalListIv;

  @NonNull
  public final CustomProfileItem termsItem;

  /**
   * FragmentResetPasswordBinding also uses the ID name toolbar; each lookup is confined to its own
   * root, so the two do not clash.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final CustomProfileItem unitsItem;

  @NonNull
  public final CustomProfileItem weightItem;

  /**
   * Only bind reaches this private constructor, after every lookup has succeeded. The argument
   * order must match the call in bind, because many arguments share the type CustomProfileItem and
   * a swap would still compile.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProfileItem basicDetailsItem,
      @NonNull InfoDialogBinding completeProfileItem,
      @NonNull CustomProfileItem contactUsItem, @NonNull CustomProfileItem dateOfBirthItem,
      @NonNull LinearLayoutCompat deleteAccountLl, @NonNull AppCompatTextView deleteAccountTv,
      @NonNull CustomProfileItem dominantSideItem, @NonNull CustomProfileItem emailItem,
      @NonNull CustomProfileItem firstNameItem, @NonNull CustomProfileItem genderItem,
      @NonNull CustomProfileItem heightAndWeightItem, @NonNull CustomProfileItem heightItem,
      @NonNull CustomProfileItem lastNameItem, @NonNull AppCompatImageView logoutIv,
      @NonNull LinearLayoutCompat logoutLl, @NonNull AppCompatTextView logoutTv,
      @NonNull ChipGroup medicalHistoryCg, @NonNull ConstraintLayout medicalHistoryRootCl,
      @NonNull AppCompatTextView medicalHistoryTitleTv,
      @NonNull LinearLayoutCompat medicalHistoryWrapperLl, @NonNull View networkHandlerOverlay,
      @NonNull CustomProfileItem privacyItem, @NonNull AppCompatImageView showMedicalListIv,
      @NonNull CustomProfileItem termsItem, @NonNull CustomToolbar toolbar,
      @NonNull CustomProfileItem unitsItem, @NonNull CustomProfileItem weightItem) {
    this.rootView = rootView;
    this.basicDetailsItem = basicDetailsItem;
    this.completeProfileItem = completeProfileItem;
    this.contactUsItem = contactUsItem;
    this.dateOfBirthItem = dateOfBirthItem;
    this.deleteAccountLl = deleteAccountLl;
    this.deleteAccountTv = deleteAccountTv;
    this.dominantSideItem = dominantSideItem;
    this.emailItem = emailItem;
    this.firstNameItem = firstNameItem;
    this.genderItem = genderItem;
    this.heightAndWeightItem = heightAndWeightItem;
    this.heightItem = heightItem;
    this.lastNameItem = lastNameItem;
    this.logoutIv = logoutIv;
    this.logoutLl = logoutLl;
    this.logoutTv = logoutTv;
    this.medicalHistoryCg = medicalHistoryCg;
    this.medicalHistoryRootCl = medicalHistoryRootCl;
    this.medicalHistoryTitleTv = medicalHistoryTitleTv;
    this.medicalHistoryWrapperLl = medicalHistoryWrapperLl;
    this.networkHandlerOverlay = networkHandlerOverlay;
    this.privacyItem = privacyItem;
    this.showMedicalListIv = showMedicalListIv;
    this.termsItem = termsItem;
    this.toolbar = toolbar;
    this.unitsItem = unitsItem;
    this.weightItem = weightItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated root rather than parent, which bind needs;
    // attachment is then done by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the fragment_profile root: each child must be found under it, and it is
   * cast to ConstraintLayout only in the final constructor call.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With several views absent, the alphabetically first ID is reported; for example,
      // contact_us_item is named even if weight_item is also missing.
      id = R.id.basic_details_item;
      CustomProfileItem basicDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailsItem == null) {
        break missingId;
      }

      id = R.id.complete_profile_item;
      View completeProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileItem == null) {
        break missingId;
      }
      // completeProfileItem is wrapped in its own binding. A view missing inside it fails in
      // InfoDialogBinding.bind and is reported with that layout's ID.
      InfoDialogBinding binding_completeProfileItem = InfoDialogBinding.bind(completeProfileItem);

      // This line is reached only after InfoDialogBinding.bind has returned, so a fault inside the
      // included layout stops the scan before contact_us_item and all later IDs are checked.
      id = R.id.contact_us_item;
      CustomProfileItem contactUsItem = ViewBindings.findChildViewById(rootView, id);
      if (contactUsItem == null) {
        break missingId;
      }

      id = R.id.date_of_birth_item;
      CustomProfileItem dateOfBirthItem = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthItem == null) {
        break missingId;
      }

      id = R.id.delete_account_ll;
      LinearLayoutCompat deleteAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLl == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      AppCompatTextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.dominant_side_item;
      CustomProfileItem dominantSideItem = ViewBindings.findChildViewById(rootView, id);
      if (dominantSideItem == null) {
        break missingId;
      }

      id = R.id.email_item;
      CustomProfileItem emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }

      id = R.id.first_name_item;
      CustomProfileItem firstNameItem = ViewBindings.findChildViewById(rootView, id);
      if (firstNameItem == null) {
        break missingId;
      }

      id = R.id.gender_item;
      CustomProfileItem genderItem = ViewBindings.findChildViewById(rootView, id);
      if (genderItem == null) {
        break missingId;
      }

      id = R.id.height_and_weight_item;
      CustomProfileItem heightAndWeightItem = ViewBindings.findChildViewById(rootView, id);
      if (heightAndWeightItem == null) {
        break missingId;
      }

      id = R.id.height_item;
      CustomProfileItem heightItem = ViewBindings.findChildViewById(rootView, id);
      if (heightItem == null) {
        break missingId;
      }

      id = R.id.last_name_item;
      CustomProfileItem lastNameItem = ViewBindings.findChildViewById(rootView, id);
      if (lastNameItem == null) {
        break missingId;
      }

      id = R.id.logout_iv;
      AppCompatImageView logoutIv = ViewBindings.findChildViewById(rootView, id);
      if (logoutIv == null) {
        break missingId;
      }

      id = R.id.logout_ll;
      LinearLayoutCompat logoutLl = ViewBindings.findChildViewById(rootView, id);
      if (logoutLl == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      AppCompatTextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.medical_history_cg;
      ChipGroup medicalHistoryCg = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryCg == null) {
        break missingId;
      }

      id = R.id.medical_history_root_cl;
      ConstraintLayout medicalHistoryRootCl = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryRootCl == null) {
        break missingId;
      }

      id = R.id.medical_history_title_tv;
      AppCompatTextView medicalHistoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryTitleTv == null) {
        break missingId;
      }

      id = R.id.medical_history_wrapper_ll;
      LinearLayoutCompat medicalHistoryWrapperLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryWrapperLl == null) {
        break missingId;
      }

      id = R.id.network_handler_overlay;
      View networkHandlerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (networkHandlerOverlay == null) {
        break missingId;
      }

      id = R.id.privacy_item;
      CustomProfileItem privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.show_medical_list_iv;
      AppCompatImageView showMedicalListIv = ViewBindings.findChildViewById(rootView, id);
      if (showMedicalListIv == null) {
        break missingId;
      }

      id = R.id.terms_item;
      CustomProfileItem termsItem = ViewBindings.findChildViewById(rootView, id);
      if (termsItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.units_item;
      CustomProfileItem unitsItem = ViewBindings.findChildViewById(rootView, id);
      if (unitsItem == null) {
        break missingId;
      }

      id = R.id.weight_item;
      CustomProfileItem weightItem = ViewBindings.findChildViewById(rootView, id);
      if (weightItem == null) {
        break missingId;
      }

      // The cast is the last step, so a root of another type throws ClassCastException even when
      // all twenty-seven children were found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, basicDetailsItem,
          binding_completeProfileItem, contactUsItem, dateOfBirthItem, deleteAccountLl,
          deleteAccountTv, dominantSideItem, emailItem, firstNameItem, genderItem,
          heightAndWeightItem, heightItem, lastNameItem, logoutIv, logoutLl, logoutTv,
          medicalHistoryCg, medicalHistoryRootCl, medicalHistoryTitleTv, medicalHistoryWrapperLl,
          networkHandlerOverlay, privacyItem, showMedicalListIv, termsItem, toolbar, unitsItem, weightItem);
    }
    // id still holds the failing lookup's ID, and getResourceName turns it into package:id/entry
    // form; for example, the name ends in id/units_item when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
