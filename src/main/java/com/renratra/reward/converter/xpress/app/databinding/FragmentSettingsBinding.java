/*
 * Maps the fragment_settings layout onto fifteen typed public fields plus a private RelativeLayout
 * root. inflate creates the tree and delegates to bind. bind runs fifteen id lookups in field
 * order and wraps the included empty-message view in its own binding. It builds the instance only
 * when every lookup returned a view. A missing view ends the lookups at once, so the exception
 * reports the first absent id in that order and later ids go unchecked. Each field is final and
 * set once in the private constructor, so a built binding never changes which views it refers to.
 */
package com.renratra.reward.converter.xpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renratra.reward.converter.rewardconverter.MyTextView;
import com.renratra.reward.converter.xpress.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty-message layout; its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final EmptyMessageViewBinding includeEmptyMessageView;

  @NonNull
  public final ScrollView scrollViewMainContent;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final MyTextView tvAboutUs;

  @NonNull
  public final MyTextView tvFaq;

  @NonNull
  public final MyTextView tvGetHelp;

  @NonNull
  public final MyTextView tvGetInstagram;

  @NonNull
  public final MyTextView tvGetTelegram;

  @NonNull
  public final MyTextView tvGetWp;

  @NonNull
  public final MyTextView tvGuide;

  @NonNull
  public final MyTextView tvPrivacyPolicy;

  @NonNull
  public final MyTextView tvProfile;

  @NonNull
  public final MyTextView tvTermsAndConditions;

  /**
   * viewBelowProfile and viewGetSupport are kept as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewBelowProfile;

  @NonNull
  public final View viewGetSupport;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyMessageViewBinding includeEmptyMessageView,
      @NonNull ScrollView scrollViewMainContent, @NonNull SwitchCompat switchNotifications,
      @NonNull MyTextView tvAboutUs, @NonNull MyTextView tvFaq, @NonNull MyTextView tvGetHelp,
      @NonNull MyTextView tvGetInstagram, @NonNull MyTextView tvGetTelegram,
      @NonNull MyTextView tvGetWp, @NonNull MyTextView tvGuide, @NonNull MyTextView tvPrivacyPolicy,
      @NonNull MyTextView tvProfile, @NonNull MyTextView tvTermsAndConditions,
      @NonNull View viewBelowProfile, @NonNull View viewGetSupport) {
    this.rootView = rootView;
    this.includeEmptyMessageView = includeEmptyMessageView;
    this.scrollViewMainContent = scrollViewMainContent;
    this.switchNotifications = switchNotifications;
    this.tvAboutUs = tvAboutUs;
    this.tvFaq = tvFaq;
    this.tvGetHelp = tvGetHelp;
    this.tvGetInstagram = tvGetInstagram;
    this.tvGetTelegram = tvGetTelegram;
    this.tvGetWp = tvGetWp;
    this.tvGuide = tvGuide;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProfile = tvProfile;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.viewBelowProfile = viewBelowProfile;
    this.viewGetSupport = viewGetSupport;
  }

  /**
   * Declared as RelativeLayout rather than View, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment happens through addView below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below. The block never
    // completes normally, because its last statement returns.
    missingId: {
      id = R.id.includeEmptyMessageView;
      View includeEmptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyMessageView == null) {
        break missingId;
      }
      // Built right after the include is found and before the fourteen remaining lookups, so
      // anything EmptyMessageViewBinding.bind raises surfaces ahead of a later missing id.
      EmptyMessageViewBinding binding_includeEmptyMessageView = EmptyMessageViewBinding.bind(includeEmptyMessageView);

      id = R.id.scroll_view_main_content;
      ScrollView scrollViewMainContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMainContent == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      // The generic lookup result is cast to MyTextView on assignment. A view of another class at
      // this id therefore throws ClassCastException here instead of taking the missing-id path.
      MyTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      MyTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_get_help;
      MyTextView tvGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHelp == null) {
        break missingId;
      }

      id = R.id.tv_get_instagram;
      MyTextView tvGetInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvGetInstagram == null) {
        break missingId;
      }

      id = R.id.tv_get_telegram;
      MyTextView tvGetTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTelegram == null) {
        break missingId;
      }

      id = R.id.tv_get_wp;
      MyTextView tvGetWp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWp == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      MyTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      MyTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      MyTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MyTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.view_below_profile;
      View viewBelowProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowProfile == null) {
        break missingId;
      }

      id = R.id.view_get_support;
      View viewGetSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewGetSupport == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The cast requires the root passed to bind to be a
      // RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, binding_includeEmptyMessageView,
          scrollViewMainContent, switchNotifications, tvAboutUs, tvFaq, tvGetHelp, tvGetInstagram,
          tvGetTelegram, tvGetWp, tvGuide, tvPrivacyPolicy, tvProfile, tvTermsAndConditions,
          viewBelowProfile, viewGetSupport);
    }
    // Example: if every view up to tv_guide exists but tv_privacy_policy does not, id holds
    // R.id.tv_privacy_policy here. The message names that entry, and tv_profile and the later ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
