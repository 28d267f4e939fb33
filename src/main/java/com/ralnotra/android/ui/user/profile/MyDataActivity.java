/*
 * Shows the signed-in user's profile as an editable form and hands loading, validation and saving
 * to the injected presenter. The form covers name, read-only email, month/year birthday, phone,
 * marketing-email consent, favourite restaurant and kids. onCreate binds the views, attaches this
 * view to the presenter, then calls start and loadProfile; the presenter answers with
 * onProfileLoaded, which fills the form and wires the legal links. The save button only asks for
 * validation; the presenter replies with a field error or onSaveChanges, which copies the form
 * into profileData and sends it, and onProfileSaved stores the response. presenter.start and stop
 * follow onResume and onPause, and the back press is handed to the presenter, while closeScreen
 * and finishWithResult are the two ways the screen ends.
 */
package com.ralnotra.android.ui.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnotra.android.R;
import com.ralnotra.android.data.RestaurantData;
import com.ralnotra.android.data.UserProfileData;
import com.ralnotra.android.data.UserProfileRestaurantData;
import com.ralnotra.android.ui.common.NavigableActivity;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.ui.locator.LocatorActivity;
import com.ralnotra.android.ui.user.WebViewActivity;
import com.ralnotra.android.ui.user.widgets.kids.KidsLayout;
import com.ralnotra.android.widget.CustomTextInputLayout;
import com.ralnotra.android.widget.CustomExpandable;
import com.ralnotra.android.widget.textview.BaseTextView;
import com.daltetra.mcmsdk.controllers.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.BirthdatePickerDialog;
import unnamed.DateUtils;
import unnamed.DialogUtils;
import unnamed.MyDataPresenter;
import unnamed.MyDataView;
import unnamed.OneTrustHelper;
import unnamed.TooltipPresenter;

public class MyDataActivity extends NavigableActivity implements MyDataView,
    BirthdatePickerDialog.OnDateSelectedListener, CustomExpandable.ExpandableCallback {

  public static final String TAG = "MyDataActivity";

  @Inject public MyDataPresenter presenter;
  @Inject public TooltipPresenter tooltip;
  @Inject public AnalyticsTracker mcdTracker;
  @Inject public OneTrustHelper oneTrustManager;

  @BindView(R.id.tilName) protected CustomTextInputLayout etName;
  @BindView(R.id.tilEmail) protected CustomTextInputLayout etEmail;
  @BindView(R.id.tilBirthday) protected CustomTextInputLayout etBirthday;
  @BindView(R.id.tilPhone) protected CustomTextInputLayout etPhone;
  @BindView(R.id.mydata_accept_email_switch) protected SwitchCompat mSwitchMail;
  @BindView(R.id.mydata_accept_email_text) protected BaseTextView mAcceptEmailText;
  @BindView(R.id.mydata_legal_text) protected BaseTextView mLegalText;
  @BindView(R.id.ceFavRestaurant) protected CustomExpandable ceFavRestaurant;
  @BindView(R.id.toolbar_title_text) protected TextView toolbarTitle;
  @BindView(R.id.toolbar) protected Toolbar toolbar;
  @BindView(R.id.kidsLayout) protected KidsLayout kidsLayout;
  @BindView(R.id.toolbar_right_option) protected AppCompatTextView textToolbarRight;
  @BindView(R.id.container_my_profile) protected NestedScrollView scrollView;

  /**
   * Profile last received from the presenter; collectFormData writes into it in place, so a
   * profile must have loaded before onSaveChanges runs.
   */
  private UserProfileData profileData;
  /**
   * Slot index to restaurant id; only key 0 is ever written, so a new pick replaces the earlier
   * one, and the values become the restaurant list on save.
   */
  private Map<Integer, Integer> favRestaurants = new HashMap<>();
  private boolean saveInProgress = false;
  /**
   * Holds the last dialog from showLoadingDialog so dismissLoadingDialog can close it; null until
   * first shown.
   */
  private MaterialDialog loadingDialog;

  /**
   * Plain launch; the caller gets no result back.
   */
  public static void start(Context context){
    Intent intent = new Intent(context, MyDataActivity.class);
    context.startActivity(intent);
  }

  /**
   * Launch with request code 340, so the caller's onActivityResult sees RESULT_OK when the screen
   * ends through finishWithResult.
   */
  public static void startForResult(Activity context) {
    Intent intent = new Intent(context, MyDataActivity.class);
    context.startActivityForResult(intent, 340);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_data);
    // Views must be bound before the callbacks and presenter calls below touch them.
    ButterKnife.bind(this);
    presenter.attachView(this);
    ceFavRestaurant.setCallback(this);
    setupToolbar(getString(R.string.profile_mydata));
    // The birthday is never typed: the info icon opens a tooltip and tapping the field opens the
    // picker.
    etBirthday.setClickIcon(this::showBirthdayTooltip);
    etBirthday.setClickLayout(() -> showBirthdayPicker());
    presenter.start();
    presenter.loadProfile();
    trackScreen();
  }

  private void trackScreen() {
    // Called only from onCreate, so a screen view is tracked once per creation, not on each
    // resume.
    mcdTracker.trackScreen(this, mcdTracker.getTrackingContext(), "datos_detalle", "my_mcdonalds");
  }

  public void setupToolbar(String title) {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // The action bar title is blanked so only toolbarTitle shows text.
      getSupportActionBar().setTitle("");
    }
    toolbarTitle.setText(title);
    // The up arrow goes through onBackPressed, so it exits the same way the back key does.
    toolbar.setNavigationOnClickListener(v -> onToolbarNavigate(v));
    textToolbarRight.setText(getString(R.string.profile_option_benefits));
    textToolbarRight.setOnClickListener(v -> openBenefits(v));
  }

  private void onToolbarNavigate(View v) {
    onBackPressed();
  }

  private void openBenefits(View v) {
    // Opens a fixed web page in WebViewActivity, passing true as the last argument.
    WebViewActivity.startFinishing(this, getString(R.string.forYou_benefits_title),
        " https://app.example/landing/webview/ventajas.html", true);
  }

  public void showBirthdayTooltip() {
    tooltip.show(this, etBirthday.getIcon(),
        getString(R.string.profile_birthday_info));
  }

  @Override
  public void injectDependencies() {
    getAppComponent().inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with presenter.stop in onPause; on first launch start runs twice, once from onCreate
    // and once here.
    presenter.start();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs for every result, whatever the request code, because openCookieSettings shows the
    // loading dialog before leaving for the preference center.
    dismissLoadingDialog();
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // restaurant picked in the locator
        case 10:
          // For RESULT_OK on this request code the intent is read without a null check.
          RestaurantData restaurant = data.getParcelableExtra("EXTRA_RESTAURANT");
          if (restaurant != null) {
            onRestaurantSelected(restaurant);
          }
          break;
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.stop();
  }

  private void onCookiesClick() {
    openCookieSettings();
  }

  /**
   * Each call underlines a substring of mLegalText and makes it tappable; it runs on every profile
   * load. The first cookies link opens the preference center, while the last one loads cookie text
   * through the presenter.
   */
  private void setupLegalLinks() {
    mLegalText.underlineClickableText(getString(R.string.profile_cookies_text),
        () -> onCookiesClick());
    mLegalText.underlineClickableText(getString(R.string.legal_terms_and_conditions),
        () -> onTermsClick());
    mLegalText
        .underlineClickableText(getString(R.string.legal_privacy), () -> onPrivacyClick());
    mLegalText
        .underlineClickableText(getString(R.string.legal_cookies), () -> onLegalCookiesClick());
  }

  private void onTermsClick() {
    presenter.loadTermsText();
  }

  private void onPrivacyClick() {
    presenter.loadPrivacyText();
  }

  private void onLegalCookiesClick() {
    presenter.loadCookiesText();
  }

  private void showBirthdayPicker() {
    // The picker starts from the current field text; the chosen value comes back through onSelect.
    BirthdatePickerDialog dialog = BirthdatePickerDialog.fromDateString(etBirthday.getValue());
    dialog.setOnDateSelectedListener(this);
    dialog.show(getSupportFragmentManager(), BirthdatePickerDialog.TAG);
  }

  @OnClick(R.id.mydata_save_button)
  public void onClickSaveData() {
    // Only validates; the actual save happens when the presenter calls onSaveChanges.
    presenter.validateFields(etName.getValue(), etBirthday.getValue());
  }

  private void openCookieSettings() {
    oneTrustManager.openPreferenceCenter(this);
    // Shown after opening the preference center and closed in onActivityResult.
    showLoadingDialog();
  }

  @Override
  public void navigateHomeAfterLogout() {
    // Clears the tracker's user before going home with the LOGOUT flag; this activity does not
    // finish itself here.
    Tracker.getInstance(this).setUserDoc(null);
    Intent homeIntent = HomeActivity.createIntent(this);
    homeIntent.putExtra("LOGOUT", true);
    startActivity(homeIntent);
    overridePendingTransition(R.anim.slide_stay, R.anim.slide_out_down);
  }

  @Override
  public void onProfileSaved(UserProfileData response) {
    // The server's copy replaces the local one, so the next save builds on it.
    profileData = response;
    CustomDialog.builder(this).setMessageRes(R.string.changes_made).show();
    if (saveInProgress) {
      saveInProgress = false;
    }
  }

  @Override
  public void onProfileLoaded(UserProfileData response) {
    profileData = response;
    setupLegalLinks();
    populateForm();
  }

  /**
   * Overwrites profileData with the form values; an empty birthday becomes null, otherwise the
   * shown text goes through DateUtils.toMonthYearKey.
   */
  private void collectFormData() {
    profileData.setName(etName.getValue());
    profileData.setBirthday(!etBirthday.isEmpty2() ? DateUtils.toMonthYearKey(etBirthday.getValue()) : null);
    profileData.setAcceptEmail(mSwitchMail.isChecked());
    profileData.setPhone(etPhone.getValue());
    List<UserProfileRestaurantData> restaurants = new ArrayList<>();
    for (Map.Entry<Integer, Integer> entry : favRestaurants.entrySet()) {
      UserProfileRestaurantData restaurantData = new UserProfileRestaurantData();
      restaurantData.setRestaurantId(String.valueOf(entry.getValue()));
      // Every entry gets order 0; the map holds at most key 0, so its iteration order never
      // matters.
      restaurantData.setOrder(0);
      restaurants.add(restaurantData);
    }
    // without a chosen restaurant an empty entry is sent
    if(restaurants.size() <= 0) {
      UserProfileRestaurantData restaurantData = new UserProfileRestaurantData();
      restaurantData.setRestaurantId(null);
      restaurantData.setOrder(0);
      restaurants.add(restaurantData);
    }
    profileData.setRestaurants(restaurants);
    profileData.setNumChildren(kidsLayout.getNumChildren());
    profileData.setKids(kidsLayout.getKidsList());
  }

  /**
   * A null profile leaves the form untouched. A missing birthday leaves the field as it was, and
   * kids details are set only when hasKids is true.
   */
  private void populateForm() {
    if (profileData != null) {
      etName.setValue(profileData.getName());
      etEmail.setValue(profileData.getEmail());
      // Email is shown but can never be changed from this screen.
      etEmail.disableEditing();
      etEmail.setSilverTextColor();
      if(profileData.hasBirthday()) {
        etBirthday.setValue(DateUtils.formatMonthYearKey(profileData.getBirthday()));
      }
      etBirthday.disableEditing();
      etPhone.setValue(profileData.getPhone());
      mSwitchMail.setChecked(profileData.isAcceptEmail());
      // Edition mode is set every time, even when there are no kids to show.
      kidsLayout.setEditionMode();
      if (profileData.hasKids()) {
        kidsLayout.setParams(profileData.getNumChildren(), profileData.getKids());
      }
    }
  }

  @Override
  public void showServerError() {
    // Server, network and unknown errors all show the same generic message.
    CustomDialog.builder(this).setMessageRes(R.string.error_default).show();
  }

  @Override
  public void showNetworkError() {
    CustomDialog.builder(this).setMessageRes(R.string.error_default).show();
  }

  @Override
  public void showInvalidAgeError() {
    CustomDialog.builder(this).setMessageRes(R.string.register_invalidage_error).show();
  }

  @Override
  public void showUnknownError() {
    CustomDialog.builder(this).setMessageRes(R.string.error_default).show();
  }

  @Override
  public void showPhoneAlreadyUsedError() {
    CustomDialog.builder(this).setMessageRes(R.string.user_register_phone_already_used_error)
        .show();
  }

  @Override
  public void showLoadingDialog() {
    loadingDialog = DialogUtils.showCustomView(this, R.layout.dialog_update_profile_loading);
  }

  @Override
  public void dismissLoadingDialog() {
    dismissDialog(loadingDialog);
  }

  /**
   * Id and name are applied separately: a name without an id changes the display but not what is
   * saved.
   */
  @Override public void onRestaurantSelected(RestaurantData data) {
    if (data != null) {
      if (data.getRestaurantId() != null) {
        favRestaurants.put(0, data.getRestaurantId());
      }

      if (data.getName() != null) {
        ceFavRestaurant.addRestaurantLayout(0, data.getName());
      }
    }
  }

  private void dismissDialog(MaterialDialog dialog) {
    // Accepts null and skips dialogs that are not showing.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @OnCheckedChanged(R.id.mydata_accept_email_switch)
  void onAcceptEmailSwitch(boolean isChecked) {
    String on = isChecked ? "on" : "off";
    mcdTracker.trackEvent("user", "ver_datos", String.format("com comerciales %s", on));
  }

  /**
   * Both callbacks open the locator for picking a restaurant; only onSelected also tracks the
   * change, and its index is ignored.
   */
  @Override public void onDismissed() {
    LocatorActivity.startForRegister(this);
  }

  @Override public void onSelected(int index) {
    mcdTracker.trackEvent("user", "ver_datos", "rest_cambiar");
    LocatorActivity.startForRegister(this);
  }

  @Override
  public void onSelect(int year, int month) {
    // Under 15 leaves the field unchanged and shows the age error; otherwise the picker's month is
    // passed to formatMonthYear minus one.
    if (DateUtils.isAtLeast15(year, month)) {
      etBirthday.setValue(DateUtils.formatMonthYear(year, month - 1));
    } else {
      showInvalidAgeError();
    }
  }

  @Override public void showTermsPage(String url) {
    WebViewActivity.startFinishing(this, getString(R.string.terms_title), url, true);
  }

  @Override public void onNameError() {
    // The form scrolls to its top before the error is set on the field.
    scrollToTop();
    etName.setError(R.string.error_name);
  }

  @Override public void onBirthdayError() {
    scrollToTop();
    etBirthday.setError(R.string.error_birthday);
  }

  private void scrollToTop() {
    scrollView.smoothScrollTo(0,0);
  }

  @Override public void onSaveChanges() {
    // Needs profileData from a load; the tracking event is sent after the update request starts.
    collectFormData();
    presenter.updateProfile(profileData);
    mcdTracker.trackEvent("user", "ver_datos", "guardar_cambios");
  }

  @Override public void closeScreen() {
    finish();
  }

  @Override public void finishWithResult() {
    // Lets callers that used startForResult see RESULT_OK.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override public void showConnectionError() {
    CustomDialog.builder(this)
        .setTitleRes(R.string.ups)
        .setMessageRes(R.string.error_server_connection).show();
  }

  @Override
  public void onBackPressed() {
    // super is never called, so back does not close the screen by itself; closing depends on the
    // presenter calling closeScreen or finishWithResult.
    presenter.showUpdateResult();
  }

}
