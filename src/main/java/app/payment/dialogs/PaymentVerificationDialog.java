/*
 * Shows a QR code and waits up to a fixed number of minutes for the payment to be confirmed.
 * Creation decodes the QR, styles the views and starts two timers. One is a polling timer from
 * PaymentVerificationDAO for the session held in PaymentStore. The other is a countdown that shows
 * mm:ss and reports a timeout when it ends. A poll success plays a circular reveal, records
 * SUCCESS and reports the order id, while a poll failure records FAILED and reports the order id.
 * The cancel button reports cancellation. Every outcome dismisses the dialog, and the dismiss
 * listener stops both timers.
 */
package app.payment.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.google.android.material.button.MaterialButton;

import com.fenrelia.app.telvitra.R;

import app.payment.store.PaymentStore;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PaymentVerificationDialog extends AppCompatDialog {

	/**
	 * Used both as the polling timer's maximum duration and as the countdown length. Five minutes
	 * is 300000 ms, so both end together.
	 */
	private static final int pv_sync_interval_min = 5;

	private final CFTheme theme;
	private final String qrData;
	private final PVBottomSheetDialog.PaymentVerificationListener verificationListener;

	private final PaymentVerificationDAO verificationDao;
	private final PaymentStore paymentSource;

	private CoordinatorLayout rootLayout;
	private AppCompatImageView qrImage;
	private MaterialButton cancelButton;
	private CountDownTimer reconTimer;
	private CountDownTimer timeoutTimer;
	private TextView timeText;
	private TextView messageText;
	private ProgressBar progressBar;
	private LinearLayoutCompat timerLayout;

	public PaymentVerificationDialog(
		@NonNull Context context,
		String qrData,
		@NonNull CFTheme theme,
		@NonNull PVBottomSheetDialog.PaymentVerificationListener listener) {

		super(context);

		this.qrData = qrData;
		this.theme = theme;
		this.verificationListener = listener;

		// The DAO and the store each get their own single-thread executor and a supplier that
		// checks connectivity against the given context.
		this.verificationDao =
			new PaymentVerificationDAO(
				Executors.newSingleThreadExecutor(),
				() -> isNetworkAvailable(
					context
				)
			);

		this.paymentSource =
			new PaymentStore(
				Executors.newSingleThreadExecutor(),
				() -> isNetworkAvailable(
					context
				)
			);

	}

	private void onCancelClicked(View v) {

		this.verificationListener.onPVCancelled();
		dismiss();
	}

	/**
	 * Asks the application context's ConnectivityManager for the active network. No network (null)
	 * or an unconnected one gives false.
	 */
	private static boolean isNetworkAvailable(Context context) {

		android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getApplicationContext()
			.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private void playSuccessAnimation(CFDropCheckoutPayment payment) {

		// Skipped once dismissed, since the timeout or cancel may already have closed the dialog.
		if (this.isShowing()) {

			// The centre comes from the layout's bounds in its parent, e.g. left 0 and right 1080
			// give cx 540. Using the larger side as the end radius lets the circle grow past the
			// layout's edges.
			int cx =
				(rootLayout.getLeft() +
					rootLayout.getRight()) / 2;

			int cy =
				(rootLayout.getTop() +
					rootLayout.getBottom()) / 2;

			int radius =
				Math.max(
					rootLayout.getWidth(),
					rootLayout.getHeight()
				);

			Animator reveal =
				ViewAnimationUtils.createCircularReveal(
					rootLayout,
					cx,
					cy,
					0,
					radius
				);

			reveal.setDuration(500);

			reveal.addListener(
				new AnimatorListenerAdapter() {

					@Override
					public void onAnimationEnd(Animator animation) {

						super.onAnimationEnd(animation);

						// Holds the finished reveal on screen for one second before reporting.
						rootLayout.postDelayed(
							() ->
								this.finishVerification(
									payment
								),
							1000
						);
					}

					private void finishVerification(
						CFDropCheckoutPayment payment) {

						// Checked again because the dialog can be dismissed during the delay. A
						// late success then neither changes the stored status nor calls the
						// listener.
						if (!isShowing()) {
							return;
						}

						CFPersistence
							.getInstance()
							.setStatus(
								TxnState.SUCCESS
							);

						verificationListener
							.onPVVerified(
								payment
									.getCfSession()
									.getOrderId()
							);

						dismiss();
					}
				}
			);

			rootLayout.setVisibility(View.VISIBLE);
			reveal.start();

		}
	}

	private void setTheme() {

		int color =
			Color.parseColor(
				this.theme
					.getNavigationBarBackgroundColor()
			);

		int textColor =
			Color.parseColor(
				this.theme
					.getPrimaryTextColor()
			);

		// Only the enabled state is listed, and it maps to the theme colour. The list tints the
		// timer background and the time text.
		int[][] states = new int[][]{

			new int[]{
				android.R.attr.state_enabled
			}

		};

		int[] colors = new int[]{

			color,
			Color.GRAY

		};

		ColorStateList stateList =
			new ColorStateList(states, colors);

		androidx.core.view.ViewCompat.setBackgroundTintList(
			timerLayout,
			stateList
		);

		// MULTIPLY blends the indeterminate spinner with the theme colour.
		progressBar
			.getIndeterminateDrawable()
			.setColorFilter(
				color,
				PorterDuff.Mode.MULTIPLY
			);

		timeText.setTextColor(stateList);
		messageText.setTextColor(textColor);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cf_dialog_qr);

		qrImage = findViewById(R.id.iv_qr);
		cancelButton = findViewById(R.id.btn_cancel);
		progressBar = findViewById(R.id.pb_pv);
		timeText = findViewById(R.id.tv_time);
		messageText = findViewById(R.id.tv_message);
		timerLayout = findViewById(R.id.ll_timer);
		rootLayout = findViewById(R.id.cf_crcl_success);

		// The dialog leaves only through a verdict, the timeout or the cancel button.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		// Dismissal from any path cancels both timers, so no tick or poll result arrives after the
		// dialog closes.
		this.setOnDismissListener(
			dialog -> this.cancelTimers(dialog)
		);

		setUI();
		setTheme();
		setListeners();

		verifyPayment();
	}

	private void cancelTimers(DialogInterface dialog) {
		if (null != reconTimer) {
			reconTimer.cancel();
		}

		if (null != timeoutTimer) {
			timeoutTimer.cancel();
		}
	}

	/**
	 * Reads the current payment once. Both outcome handlers report that same session's order id.
	 * The returned timer is not started here, and verifyPayment starts it.
	 */
	public CountDownTimer startRecon(int maxDurationInMin) {

		CFDropCheckoutPayment current =
			paymentSource.getPayment();

		return
			verificationDao.startRecon(
				current.getCfSession(),
				maxDurationInMin,
				new PaymentVerificationDAO.PollingListener() {

					@Override
					public void onComplete() {

						// Verdicts are posted to the UI thread because they touch views and
						// dismiss the dialog.
						ThreadUtil.runOnUIThread(
							() -> handleSuccess(current)
						);
					}

					@Override
					public void onFail() {

						ThreadUtil.runOnUIThread(
							() -> handleFailure(current)
						);
					}

					@Override
					public void onPending() {
					}

					private void handleSuccess(
						CFDropCheckoutPayment payment
					) {

						playSuccessAnimation(
							payment
						);
					}

					// A failed poll still goes to onPVVerified, and the outcome is told apart by
					// the FAILED status stored just before.
					private void handleFailure(
						CFDropCheckoutPayment payment
					) {

						CFPersistence
							.getInstance()
							.setStatus(
								TxnState.FAILED
							);

						verificationListener
							.onPVVerified(
								payment
									.getCfSession()
									.getOrderId()
							);

						dismiss();
					}
				}
			);
	}

	private void setListeners() {
		cancelButton.setOnClickListener(this::onCancelClicked);
	}

	private void verifyPayment() {

		this.reconTimer = startRecon(pv_sync_interval_min);

		// Ticks once per second for the same number of minutes the polling was given.
		this.timeoutTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(pv_sync_interval_min), TimeUnit.SECONDS.toMillis(1)) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Example: 245300 ms left gives 4 minutes and 245 % 60 = 5 seconds, shown as
				// "04:05".
				int minutes = (int) (millisUntilFinished / 60000);
				int seconds = (int) ((millisUntilFinished / 1000) % 60);
				timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

			}

			@Override
			public void onFinish() {
				timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
				verificationListener.onPVFailed();
				dismiss();
			}
		};

		reconTimer.start();
		timeoutTimer.start();
	}

	private void setUI() {
		// qrData is treated as base64 image data and decoded straight into a bitmap.
		qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(this.qrData));
	}
}
