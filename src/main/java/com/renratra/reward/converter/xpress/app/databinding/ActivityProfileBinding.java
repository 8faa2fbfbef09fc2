/*
 * Binds the profile layout to typed references for its card, photo, toolbar, text views, native ad
 * template and included empty message view. inflate creates the tree and optionally adds it to a
 * parent, then bind resolves each required child by ID. The root is exposed twice, as getRoot and
 * as main. A missing child stops bind and raises a NullPointerException that names the first ID
 * not found, in the order the lookups run.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;
import com.google.android.ads.nativetemplates.TemplateView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProfileInfo;

  /**
   * Holds a binding of the included empty message layout, so its inner views are reached through
   * it.
   */
  @NonNull
  public final EmptyMessageViewBinding includeEmptyMessageView;

  /**
   * Same object as rootView; it is taken by cast from the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Ad template view from the native templates library, held only as a reference here.
   */
  @NonNull
  public final TemplateView nativeAdTemplate;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvLogout;

  @NonNull
  public final MyTextView tvProfileEmail;

  @NonNull
  public final MyTextView tvProfileName;

  @NonNull
  public final MyTextView tvUpdateNumber;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull CardView cardProfileInfo,
      @NonNull EmptyMessageViewBinding includeEmptyMessageView, @NonNull LinearLayout main,
      @NonNull TemplateView nativeAdTemplate, @NonNull CircleImageView profilePhoto,
      @NonNull Toolbar toolbar, @NonNull MyTextView tvLogout, @NonNull MyTextView tvProfileEmail,
      @NonNull MyTextView tvProfileName, @NonNull MyTextView tvUpdateNumber) {
    this.rootView = rootView;
    this.cardProfileInfo = cardProfileInfo;
    this.includeEmptyMessageView = includeEmptyMessageView;
    this.main = main;
    this.nativeAdTemplate = nativeAdTemplate;
    this.profilePhoto = profilePhoto;
    this.toolbar = toolbar;
    this.tvLogout = tvLogout;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
    this.tvUpdateNumber = tvUpdateNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.card_profile_info;
      CardView cardProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileInfo == null) {
        break missingId;
      }

      id = R.id.includeEmptyMessageView;
      View includeEmptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyMessageView == null) {
        break missingId;
      }
      // Binding the include may throw on its own if the included layout lacks required children.
      EmptyMessageViewBinding binding_includeEmptyMessageView = EmptyMessageViewBinding.bind(includeEmptyMessageView);

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first two lookups succeed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.native_ad_template;
      TemplateView nativeAdTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      CircleImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      MyTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      MyTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      MyTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_update_number;
      MyTextView tvUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed and the include is bound.
      return new ActivityProfileBinding((LinearLayout) rootView, cardProfileInfo,
          binding_includeEmptyMessageView, main, nativeAdTemplate, profilePhoto, toolbar, tvLogout,
          tvProfileEmail, tvProfileName, tvUpdateNumber);
    }
    // Reached only through a break; converts the failing ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
