/*
 * Collects a problem report from a checkbox form and posts it to an endpoint passed in the
 * launching intent. onCreate builds the views first and then the service. The submit button runs
 * collectFeedback, which checks the optional email and turns each checked box into an item keyed
 * by the box's view tag. It then runs submitFeedback, which sends the report off the main thread.
 * The "endpoint" extra is required, or the activity finishes, while "uuid" is optional; a post
 * that returns a non-empty subscriber id shows a toast and clears the form, and onDestroy disposes
 * any pending send and closes the service.
 */
package app.vpnclient.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BaseActivity2;
import unnamed.FeedbackService;
import unnamed.LinkOpener;
import unnamed.FeedbackItem;
import unnamed.MessageToast;

public class FeedbackActivity extends BaseActivity2 {
    private Button submitButton;
    private CheckBox tooMuchAdsBox, cannotConnectBox, limitedSitesAppsBox, speedTooSlowBox, autoDisconnectedBox,serverFullOrSleepyBox, otherProblemsBox;
    private EditText emailField, listSitesAppsField, otherProblemsText;
    private FeedbackService feedbackService;
    /**
     * Holds the send in flight so onDestroy can dispose it; each submit replaces it, so only the
     * latest send is disposed.
     */
    private DisposableSingleObserver<String> submitObserver;
    private final String tag = FeedbackActivity.class.getSimpleName();
    /**
     * Compiled once in the constructor and reused by isValidEmail; CASE_INSENSITIVE lets the final
     * letters-only suffix match upper-case endings as well.
     */
    private Pattern emailPattern;
    /**
     * Rebuilt on every isValidEmail call; only the most recent matcher is kept.
     */
    private Matcher emailMatcher;

    public FeedbackActivity() {
        this.emailPattern = Pattern.compile("^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$", Pattern.CASE_INSENSITIVE);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        this.initService();
    }

    private void initViews() {
        this.setContentView(R.layout.as_layout_feedback_activity);

        this.enableHomeButton();

        this.submitButton = this.findViewById(R.id.btnSubmitFeedback);

        tooMuchAdsBox = findViewById(R.id.chkTooMuchAds);
        cannotConnectBox = findViewById(R.id.chkCannotConnect);
        limitedSitesAppsBox = findViewById(R.id.chkLimitedSitesApps);
        speedTooSlowBox = findViewById(R.id.chkSpeedIsTooSlow);
        autoDisconnectedBox = findViewById(R.id.chkAutoDisconnected);
        serverFullOrSleepyBox = findViewById(R.id.chkServerIsFullOrSleepy);
        otherProblemsBox = findViewById(R.id.chkOtherProblems);

        emailField = this.findViewById(R.id.edtEmail);
        listSitesAppsField = findViewById(R.id.edtListSitesApps);
        otherProblemsText = findViewById(R.id.edtOtherProblems);

        // Shows the sites/apps text field only while this box is checked; GONE also removes it
        // from the layout. collectFeedback reads that field only when the box is checked.
        limitedSitesAppsBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                listSitesAppsField.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // An invalid email stops here and only shows a toast, so nothing is sent. A form with no
        // checked boxes gets past this point, but submitFeedback then sends nothing.
        this.submitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        LinkOpener feedback = FeedbackActivity.this.collectFeedback();
                        FeedbackActivity.this.submitFeedback(feedback);
                    } catch (InvalidEmailException e) {
                        Toast.makeText(FeedbackActivity.this, R.string.invalid_email_addr, Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    protected void enableHomeButton() {
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Builds the payload from the current form state. The uuid comes from the "uuid" extra and
     * falls back to "nul" when the bundle or the key is missing. An empty email is allowed, but a
     * non-empty one must match emailPattern or InvalidEmailException is thrown. Each checked box
     * adds one item named by its view tag, in the order of the checks below, so every box needs a
     * tag set in the layout because getTag() is dereferenced.
     */
    private LinkOpener collectFeedback() throws InvalidEmailException {
        Bundle bundle = this.getIntent().getExtras();
        String uuid = "nul";
        if (bundle != null) {
            uuid = bundle.getString("uuid", uuid);
        }
        
        String email = this.emailField.getText().toString();
        if (!TextUtils.isEmpty(email) && !this.isValidEmail(email))
            throw new InvalidEmailException("Invalid Email");

        String packageId = this.getPackageName();
        LinkOpener feedback = new LinkOpener(packageId, uuid, email);

        List<FeedbackItem> items = new ArrayList<>();

        // Boxes without a text field send an empty string as the item value.
        if (tooMuchAdsBox.isChecked())
            items.add(new FeedbackItem(tooMuchAdsBox.getTag().toString(), ""));

        if (cannotConnectBox.isChecked())
            items.add(new FeedbackItem(cannotConnectBox.getTag().toString(), ""));

        // Only this box and the "other problems" box carry typed text. When a box is unchecked,
        // its field's text is left out even if the user filled it in.
        if (limitedSitesAppsBox.isChecked()) {
            String listNoAdBlocking = listSitesAppsField.getText().toString();
            items.add(new FeedbackItem(limitedSitesAppsBox.getTag().toString(), listNoAdBlocking));
        }

        if (speedTooSlowBox.isChecked())
            items.add(new FeedbackItem(speedTooSlowBox.getTag().toString(), ""));

        if (autoDisconnectedBox.isChecked())
            items.add(new FeedbackItem(autoDisconnectedBox.getTag().toString(), ""));

        if (serverFullOrSleepyBox.isChecked())
            items.add(new FeedbackItem(serverFullOrSleepyBox.getTag().toString(), ""));

        if (otherProblemsBox.isChecked()) {
            String problemText = otherProblemsText.getText().toString();
            items.add(new FeedbackItem(otherProblemsBox.getTag().toString(), problemText));
        }

        feedback.setItems(items);
        return feedback;
    }

    /**
     * Clears both free-text fields and unchecks every box, but leaves the email field as typed.
     * Unchecking limitedSitesAppsBox also fires its listener, which hides the sites/apps field.
     */
    protected void resetForm() {
        listSitesAppsField.setText("");
        otherProblemsText.setText("");

        tooMuchAdsBox.setChecked(false);
        cannotConnectBox.setChecked(false);
        limitedSitesAppsBox.setChecked(false);
        speedTooSlowBox.setChecked(false);
        autoDisconnectedBox.setChecked(false);
        serverFullOrSleepyBox.setChecked(false);
        otherProblemsBox.setChecked(false);

    }

    /**
     * Uses matches(), so the whole string must fit the pattern, not just a part of it.
     */
    private boolean isValidEmail(String email) {
        this.emailMatcher = this.emailPattern.matcher(email);
        return this.emailMatcher.matches();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Needs a non-empty "endpoint" extra. Without it, the method logs and calls finish(), which
     * closes the activity afterwards, and feedbackService is not created.
     */
    private void initService() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            Log.e(this.tag, "Extra Bundle is null...");
            this.finish();
        } else {
            String endpoint = bundle.getString("endpoint", "");
            if (TextUtils.isEmpty(endpoint)) {
                Log.e(this.tag, "Endpoint is empty!!!");
                this.finish();
            } else {
                this.feedbackService = new FeedbackService(endpoint);
            }
        }
    }
    /**
     * Sends only when at least one item was collected, so an empty form is ignored without a
     * message. The request subscribes on the io scheduler, and results come back on the main
     * thread so the callbacks can touch the UI. doOnSubscribe shows the composing toast when
     * subscribeWith runs, on the click's thread.
     */
    private void submitFeedback(final LinkOpener feedback) {
        if (feedback != null && feedback.getItems() != null && !feedback.getItems().isEmpty()) {
            this.submitObserver = this.feedbackService
                    .send(feedback)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        public void accept(Disposable disposable) throws Exception {
                            showComposingMessage(feedback);
                        }
                    })
                    .subscribeWith(new DisposableSingleObserver<String>() {
                public void onSuccess(String subscriberId) {
                    FeedbackActivity.this.onFeedbackPosted(feedback, subscriberId);
                }

                // showError shows a toast only for ANError; other errors are just printed.
                public void onError(Throwable throwable) {
                    if (throwable != null) {
                        FeedbackActivity.this.showError(throwable);
                    }
                }
            });
        }
    }

    protected void showComposingMessage(LinkOpener feedback) {
        MessageToast.make(this, "Composing your feedback", Toast.LENGTH_SHORT, MessageToast.TYPE_COMPOSING).show();
    }

    /**
     * An empty subscriber id counts as no confirmation, so no toast is shown and the form keeps
     * its contents.
     */
    protected void onFeedbackPosted(LinkOpener feedback, String subscriberId) {
        if (TextUtils.isEmpty(subscriberId)) {
            return;
        }
        MessageToast.make(this, "Your feedback is posted successfully", Toast.LENGTH_SHORT, MessageToast.TYPE_SUCCESS).show();
        this.resetForm();
    }

    /**
     * For ANError the toast shows its error code; an error code of 500 gives "Failure (error code:
     * 500)".
     */
    protected void showError(Throwable throwable) {
        if (throwable instanceof ANError) {
            MessageToast.make(this, "Failure (error code: " + ((ANError) throwable).getErrorCode() + ")", Toast.LENGTH_SHORT, MessageToast.TYPE_ERROR).show();
            throwable.printStackTrace();
        } else {
            throwable.printStackTrace();
        }
    }

    /**
     * Disposing drops a result still in flight so its callbacks don't run on a destroyed activity.
     * Any exception from dispose or close is printed, not thrown.
     */
    public void onDestroy() {
        super.onDestroy();

        try {
            if (this.submitObserver != null && !this.submitObserver.isDisposed()) {
                this.submitObserver.dispose();
            }

            this.feedbackService.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
