/*
 * Collects the required registration data: name, password, birth year and month, and three consent
 * switches whose labels carry tappable legal links. onCreateView binds the views and then puts a
 * clickable span on each legal label, whose taps go to the host Listener; the birthday field opens
 * a BirthdatePickerDialog that reports back through onSelect, and an info icon builds a tooltip.
 * submitRegistration checks the three text fields and the password length, then packs everything
 * into a MandatoryRegistration for onMandatoryDataSubmitted or shows an error dialog. Checking a
 * switch logs a tracking event, and the stored tooltip goes through dismissTooltip on submit and
 * on pause.
 */
package com.ralnotra.android.ui.user.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.florent37.viewtooltip.ViewTooltip;
import com.ralnotra.android.R;
import com.ralnotra.android.ui.analytics.AnalyticsParams;
import com.ralnotra.android.ui.common.BaseFragment;
import com.ralnotra.android.ui.components.CustomDialog;
import com.ralnotra.android.widget.TextInputLayoutArchSans;
import com.ralnotra.android.widget.textview.BaseTextView;

import unnamed.TrackingEvents;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTrackerImpl;
import unnamed.BirthdatePickerDialog;
import unnamed.BirthdayRules;
import unnamed.FormValidator;
import unnamed.MandatoryRegistration;
import unnamed.PageNamed;

public class RegisterMandatoryFragment extends BaseFragment implements BirthdatePickerDialog.OnDateSelectedListener, PageNamed {

    /**
     * Inclusive bounds used by isPasswordValid: 6 and 12 characters pass, 5 and 13 fail.
     */
    private final int minPasswordLength = 6;
    private final int maxPasswordLength = 12;

    public static final String TAG = "RegisterMandatoryFragment";
    @BindView(R.id.tilName)
    TextInputLayoutArchSans tilName;
    @BindView(R.id.tilPassword)
    TextInputLayoutArchSans tilPassword;
    @BindView(R.id.tvTermsConditions)
    BaseTextView tvTermsConditions;
    @BindView(R.id.tvPrivacity)
    BaseTextView tvPrivacity;
    @BindView(R.id.tvCookiesPolicy)
    BaseTextView tvCookiesPolicy;
    @BindView(R.id.swTermsConditions)
    Switch swTermsConditions;
    @BindView(R.id.swPrivacity)
    Switch swPrivacity;
    @BindView(R.id.swCookiesPolicy)
    Switch swCookiesPolicy;
    @BindView(R.id.imageInfoDate)
    ImageView imageInfoDate;
    private Listener listener;
    private Bundle pageParams;
    @BindView(R.id.tilBirthday)
    TextInputLayoutArchSans tilBirthday;
    /**
     * Last tooltip built by onClickInfoDate, kept so dismissTooltip can reach it; null until the
     * info icon is first tapped.
     */
    private ViewTooltip.TooltipView infoTooltip;

    public interface Listener {

        void onMandatoryDataSubmitted(MandatoryRegistration model);

        void onTermsClicked();

        void onCookiesClicked();

        void onPrivacyClicked();

    }

    /**
     * pageParams lives only in the field, not in the arguments Bundle, so after system recreation
     * it is null and sendPageView sends nothing.
     */
    public static RegisterMandatoryFragment newInstance(Bundle pageParams) {
        Bundle args = new Bundle();
        RegisterMandatoryFragment fragment = new RegisterMandatoryFragment();
        fragment.setArguments(args);
        fragment.pageParams = pageParams;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // listener backs the submit callback and all three legal links, so the host must
            // implement Listener or attaching fails with a ClassCastException.
            listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + TAG + " CallbackFindStrongestBeacon");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set on the activity window, so the hidden-keyboard state applies to the whole host.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_mandatory_layout, container, false);
        ButterKnife.bind(this, view);
        // Linking must come after bind, since the three label fields stay null until binding fills
        // them.
        linkTermsAndConditions(tvTermsConditions);
        linkPrivacy(tvPrivacity);
        linkCookies(tvCookiesPolicy);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackingEvents.logScreen(this.getActivity(), "Registro");
        sendPageView();
    }

    private void sendPageView() {
        if (pageParams != null && getContext() != null) {
            pageParams.putString(AnalyticsParams.PAGE_TYPE.getKey(), "registro");
            pageParams.putString(AnalyticsParams.PAGE_SECTION.getKey(), "burger_club");
            // Subsection datos sets this page view apart from the e-mail and restaurant steps,
            // which send correo and restaurante.
            pageParams.putString(AnalyticsParams.PAGE_SUBSECTION.getKey(), "datos");
            new AnalyticsTrackerImpl(getContext()).trackPage("virtualpageview", pageParams);
        }
    }

    @Override
    public void submitRegistration() {
        if (getContext()!=null) {
            // The CTA event fires before any check, so failed attempts are counted too.
            new AnalyticsTrackerImpl(getContext()).trackEvent("user","BurgerClub","registro_restaurante","cta");
        }
        // Runs ahead of validation so the stored tooltip is handled whatever the outcome.
        dismissTooltip();
        FormValidator validator = new FormValidator();
        validator.addField(tilName);
        validator.addField(tilPassword);
        validator.addField(tilBirthday);
        // Checks run in two stages: the validator over name, password and birthday first, then the
        // length rule; each failure shows its own message, error_validate_mandatory_fields or
        // error_validate_password, and nothing reaches the host.
        if (validator.validate()) {
            if (isPasswordValid()) {
                // The switch states go in exactly as read, checked or not; argument order is name,
                // password, the terms, privacy and cookies switches, then birthday.
                MandatoryRegistration model = new MandatoryRegistration(
                        tilName.getValue(),
                        tilPassword.getValue(),
                        swTermsConditions.isChecked(),
                        swPrivacity.isChecked(),
                        swCookiesPolicy.isChecked(),
                        tilBirthday.getValue()
                );
                listener.onMandatoryDataSubmitted(model);

            } else {
                CustomDialog.from(getContext())
                        .withMessage(R.string.error_validate_password)
                        .showDialog();
            }

        } else {
            CustomDialog.from(getContext())
                    .withMessage(R.string.error_validate_mandatory_fields)
                    .showDialog();
        }
    }

    private void dismissTooltip() {
        // Does nothing while no tooltip has been built.
        if (infoTooltip != null) infoTooltip.e();
    }

    private boolean isPasswordValid() {
        // Example: a 7-character password gives 7 >= 6 and 7 <= 12, so true; getLength is read
        // once per bound.
        return tilPassword.getLength() >= minPasswordLength
                && tilPassword.getLength() <= maxPasswordLength;
    }

    /**
     * The span range comes from finding the legal_terms_and_conditions phrase inside the
     * accept_conditions string: start is its index and end adds the phrase length, so a phrase at
     * index 10 with length 8 covers 10 to 18, end exclusive. The span is set on a copy of the
     * TextView's current text, which must carry the same wording at those positions.
     * updateDrawState sets only a bold face of the bundled font and skips the base call, so the
     * link is drawn without the default link color or underline.
     */
    public void linkTermsAndConditions(TextView tv) {
        String mFullText = getResources().getString(R.string.accept_conditions);
        final SpannableString ss = new SpannableString(tv.getText().toString());
        final Typeface linkTypeface = Typeface.create(Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/ArchSans-Regular.otf"), Typeface.BOLD);

        String mJustPolicy = getResources().getString(R.string.legal_terms_and_conditions);
        int offsetStart = mFullText.indexOf(mJustPolicy);
        int offsetFinish = offsetStart + mJustPolicy.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onTermsClicked();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(linkTypeface);
            }
        };
        ss.setSpan(clickableSpan, offsetStart, offsetFinish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    /**
     * Same scheme as linkTermsAndConditions, locating legal_privacy inside accept_privacy; taps
     * call onPrivacyClicked.
     */
    public void linkPrivacy(TextView tv) {
        String mFullText = getResources().getString(R.string.accept_privacy);
        final SpannableString ss = new SpannableString(tv.getText().toString());
        final Typeface linkTypeface = Typeface.create(Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/ArchSans-Regular.otf"), Typeface.BOLD);

        String mJustPolicy = getResources().getString(R.string.legal_privacy);
        int offsetStart = mFullText.indexOf(mJustPolicy);
        int offsetFinish = offsetStart + mJustPolicy.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onPrivacyClicked();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(linkTypeface);
            }
        };
        ss.setSpan(clickableSpan, offsetStart, offsetFinish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    /**
     * Same scheme again, locating legal_cookies inside accept_cookies; taps call onCookiesClicked.
     */
    public void linkCookies(TextView tv) {
        String mFullText = getResources().getString(R.string.accept_cookies);
        final SpannableString ss = new SpannableString(tv.getText().toString());
        final Typeface linkTypeface = Typeface.create(Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/ArchSans-Regular.otf"), Typeface.BOLD);

        String mJustPolicy = getResources().getString(R.string.legal_cookies);
        int offsetStart = mFullText.indexOf(mJustPolicy);
        int offsetFinish = offsetStart + mJustPolicy.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onCookiesClicked();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(linkTypeface);
            }
        };
        ss.setSpan(clickableSpan, offsetStart, offsetFinish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ss);
    }

    @OnClick(R.id.tilBirthday)
    public void onClickBirthday() {
        BirthdatePickerDialog dialog;
        // An empty field opens the picker at today's date; otherwise it reopens at the stored year
        // and month.
        if (tilBirthday.isEmpty2()) {
            dialog = BirthdatePickerDialog.newInstanceForToday();
        } else {
            // Requires the stored value in year-month form: "1990-05" splits into year 1990 and
            // month 5; a value with no dash has no index 1 and cannot be parsed here.
            String[] yearAndMonth = tilBirthday.getValue().split("-");
            int month = Integer.parseInt(yearAndMonth[1]);
            int year = Integer.parseInt(yearAndMonth[0]);
            dialog = BirthdatePickerDialog.newInstance(month, year);
        }
        // The selection comes back to this fragment through onSelect.
        dialog.setOnDateSelectedListener(this);
        dialog.show(RegisterMandatoryFragment.this.getFragmentManager(), BirthdatePickerDialog.TAG);
    }

    @Override
    public void onSelect(int year, int month) {
        // Only a pair accepted by BirthdayRules is written back, in the form BirthdayRules.format
        // gives; a rejected pair leaves the field unchanged and shows register_invalidage_error.
        if (BirthdayRules.isValid(month, year)) {
            tilBirthday.setValue(BirthdayRules.format(month, year));
        } else {
            showAgeError();
        }
    }

    public void showAgeError() {
        CustomDialog.from(getActivity())
                .withMessage(R.string.register_invalidage_error)
                .showDialog();
    }

    @OnClick(R.id.imageInfoDate)
    public void onClickInfoDate() {
        Activity activity;
        // From LOLLIPOP on the attached activity is used directly; older versions walk the context
        // chain with findActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity = getActivity();

        } else {
            activity = findActivity();
        }
        // With no activity the tap does nothing and infoTooltip keeps its earlier value; the
        // activity is needed to resolve the tooltip color.
        if (activity != null) {
            infoTooltip = ViewTooltip.a(imageInfoDate)
                    .a(true)
                    .a(ViewTooltip.ALIGN.CENTER)
                    .a(50, 50, 50, 50)
                    .a(ViewTooltip.Position.LEFT)
                    .a(getString(R.string.profile_birthday_info))
                    .c(ContextCompat.getColor(activity, R.color.green_mcdonalds))
                    .a(Color.WHITE)
                    .b(20)
                    .a();
        }
    }

    // Recorre los contextos envueltos hasta encontrar la Activity
    private Activity findActivity() {
        // Returns null when the fragment has no context or the chain reaches a context that is not
        // a ContextWrapper without meeting an Activity.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause, handing any stored tooltip to dismissTooltip each time the
        // fragment pauses.
        dismissTooltip();
    }

    @OnCheckedChanged({R.id.swTermsConditions, R.id.swPrivacity, R.id.swCookiesPolicy})
    public void onChangeSw(CompoundButton view, boolean checked) {
        // Only switching on is tracked; switching off logs nothing.
        if (checked) {
            // An id outside the three cases would log an empty label; the binding wires only these
            // three switches to this method.
            String tag = "";
            switch (view.getId()) {
                case R.id.swTermsConditions:
                    tag = "terminos y condiciones";
                    break;
                case R.id.swPrivacity:
                    tag = "politica privacidad";
                    break;
                case R.id.swCookiesPolicy:
                    tag = "politica cookies";
                    break;
            }
            // The registro2 label matches getScreenName, and the last argument names the consent
            // that was switched on.
            TrackingEvents.logEvent(getActivity(), "registro", "registro2", tag);
        }
    }

    @Override
    public String getScreenName() {
        return "registro2";
    }
}
