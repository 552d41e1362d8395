/*
 * Lets the user pick a net-banking bank from a searchable bottom-sheet list and hands the choice
 * on as payment data. The dialog owns the full option list, and the nested BankAdapter shows
 * either that list or a filtered copy of it. A click on a row checks its radio button, unchecks
 * the other rows and calls back into the dialog. The dialog then stores the bank as the pay
 * button's tag and enables the button. Pressing pay turns the tag into NET_BANKING initiation data
 * for the listener and closes the sheet. Typing in the search box clears the selection, disables
 * pay and re-filters the list.
 */
package app.payment.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.DrawableIds;
import com.fenrelia.app.telvitra.R;

import app.payment.styling.ButtonStyler;
import app.payment.images.ImageSettings;
import app.payment.images.ImageUrls;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.payment.callbacks.PaymentCallbacks;

public class NetBankingDialog extends BottomSheetDialog {

	private final PaymentCallbacks.Listener listener;
	/**
	 * Full, unfiltered list. filterOptions always searches this list rather than the shown subset,
	 * so widening a query brings banks back.
	 */
	private final List<PaymentOption> paymentOptions;
	private final OrderDetails orderDetails;

	private final CFTheme theme;
	private TextInputLayout inputLayout;
	private TextInputEditText searchInput;
	private RecyclerView bankList;
	private MaterialButton payButton;
	/**
	 * Created in setUI, which runs before setListeners, so the text watcher never sees it as null.
	 */
	private BankAdapter bankAdapter;

	public NetBankingDialog(
		@NonNull Context context,
		List<PaymentOption> options,
		OrderDetails orderDetails,
		@NonNull CFTheme theme,
		PaymentCallbacks.Listener listener) {

		super(context, R.style.CFBottomSheetDialog);
		this.paymentOptions = options;
		this.listener = listener;
		this.orderDetails = orderDetails;
		this.theme = theme;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cf_dialog_nb);

		inputLayout = findViewById(R.id.til_nb_bank_name);
		searchInput = findViewById(R.id.tie_nb_bank_name);
		bankList = findViewById(R.id.nb_rv);
		payButton = findViewById(R.id.btn_pay);

		// Views must be looked up before styling and listener setup, since those steps read the
		// fields assigned just above.
		ButtonStyler.apply(payButton, orderDetails, theme);

		// setUI must come before setListeners because the search watcher writes into the adapter
		// that setUI creates.
		setTheme();
		setUI();
		setListeners();
	}

	/**
	 * Acts only when the search box gains focus. It expands Material's internal bottom-sheet
	 * container so the list and the keyboard both have room. Losing focus leaves the sheet's state
	 * as it is.
	 */
	private void expandSheet(View view, boolean isFocused) {

		if (isFocused) {

			BottomSheetBehavior
				.from((FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet))
				.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	/**
	 * Target of the adapter's selection callback. The chosen bank travels to the pay click handler
	 * as the button's tag rather than as a field.
	 */
	private void onBankSelected(int code, String imageUrl, String name) {

		// store selected bank
		payButton.setTag(
			new PaymentCallbacks.SelectedBank(
				code,
				imageUrl,
				name
			)
		);

		// Enabled only after the tag is set, so the pay handler always finds a SelectedBank while
		// the button is clickable.
		payButton.setEnabled(true);
	}

	/**
	 * Case-insensitive substring match against either the display name or the nick. Input order is
	 * kept. An empty query matches every option, because any string contains "". Example: query
	 * "ty b" matches display "City Bank", since "city bank" contains "ty b".
	 */
	private List<PaymentOption> filterOptions(String query) {

		List<PaymentOption> results = new ArrayList<>();

		for (PaymentOption option : this.paymentOptions) {

			boolean matchesDisplay = option.getDisplay()
				.toLowerCase(Locale.getDefault())
				.contains(query.toLowerCase(Locale.getDefault()));

			if (matchesDisplay || option.getNick()
				.toLowerCase(Locale.getDefault())
				.contains(query.toLowerCase(Locale.getDefault()))) {
				results.add(option);
			}
		}

		return results;
	}

	private void setListeners() {

		// Reads back the SelectedBank stored by onBankSelected and copies its name, code and image
		// URL into NET_BANKING initiation data.
		payButton.setOnClickListener(view -> {

			PaymentCallbacks.SelectedBank bank =
				(PaymentCallbacks.SelectedBank) view.getTag();

			PaymentInitiationData data =
				new PaymentInitiationData(PaymentMode.NET_BANKING);

			data.setName(bank.getName());
			data.setCode(bank.getCode());
			data.setImageURL(bank.getImageUrl());

			listener.onPaymentDataReady(data);

			// Closes the sheet only after the listener has the data.
			dismiss();
		});

		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Any edit drops the current choice. The adapter's nested field is reachable here
				// because both classes are nested in this one. Nulling it before updateOptions
				// makes every rebound row render unchecked.
				bankAdapter.selectedNick = null;
				payButton.setEnabled(false);

				List<PaymentOption> filteredOptions = filterOptions(s.toString());
				bankAdapter.updateOptions(filteredOptions);
			}
		});

		searchInput.setOnFocusChangeListener(this::expandSheet);

		// onDialogShown has an empty body, so showing the dialog triggers nothing extra.
		setOnShowListener(di -> onDialogShown(di));
	}

	private static void onDialogShown(DialogInterface dialogInterface) {
	}

	/**
	 * The theme colour string goes through Color.parseColor, which throws IllegalArgumentException
	 * if it cannot be parsed. The hint uses the highlight colour while enabled and gray while
	 * disabled. The box stroke always uses the highlight colour.
	 */
	private void setTheme() {

		int highlight = Color.parseColor(theme.getNavigationBarBackgroundColor());
		int normal = Color.GRAY;

		int[][] states = {
			{android.R.attr.state_enabled},
			{-android.R.attr.state_enabled}
		};

		int[] colors = {highlight, normal};

		inputLayout.setBoxStrokeColor(highlight);
		inputLayout.setHintTextColor(new ColorStateList(states, colors));
	}

	private void setUI() {

		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		// Pay stays disabled until a bank is picked, because no tag exists yet.
		payButton.setEnabled(false);

		bankAdapter = new BankAdapter(theme, this::onBankSelected);
		bankAdapter.updateOptions(paymentOptions);

		bankList.setAdapter(bankAdapter);
	}

	/**
	 * Lets the adapter uncheck rows through a single method without depending on the holder type.
	 */
	interface Selectable {

		void uncheck();
	}

	/**
	 * Keeps radio selection to one row. The selected bank is remembered by nick, so the selection
	 * still matches after filtering moves positions.
	 */
	private static class BankAdapter extends RecyclerView.Adapter<BankViewHolder> {

		interface OnBankSelectedListener {
			void onSelected(int code, String imageUrl, String name);
		}

		/**
		 * Set on click and cleared by the dialog's search watcher. onBindViewHolder compares each
		 * row's nick against it.
		 */
		private String selectedNick;
		private final List<PaymentOption> options = new ArrayList<>();

		private final CFTheme theme;
		private final OnBankSelectedListener listener;
		/**
		 * Every holder that has been bound. uncheckOthers walks this set to clear the rows
		 * currently on screen.
		 */
		private final HashSet<Selectable> holders = new HashSet<>();

		public BankAdapter(CFTheme theme, OnBankSelectedListener listener) {
			this.theme = theme;
			this.listener = listener;
		}

		private void uncheckOthers(Selectable selected) {
			for (Selectable opt : holders) {
				if (opt != selected) {
					opt.uncheck();
				}
			}
		}

		/**
		 * The position was captured when the row was bound. updateOptions rebinds all rows, so the
		 * captured value matches the current list. The holder is checked first, then the other
		 * rows are cleared, and only then is the dialog told.
		 */
		private void onItemClicked(int position, BankViewHolder holder, String imageUrl, View v) {

			selectedNick = options.get(position).getNick();
			holder.check();

			uncheckOthers(holder.asSelectable());

			listener.onSelected(
				options.get(position).getCode(),
				imageUrl,
				options.get(position).getDisplay()
			);
		}

		@NonNull
		@Override
		@SuppressLint("InflateParams")
		public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

			View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.cf_dialog_item_nb_app, null);

			return new BankViewHolder(view, theme);
		}

		@Override
		public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {

			// The icon URL is built from the nick and the current ImageSettings. The same URL is
			// passed to the click handler, so the payment data carries the image that was shown.
			String imageUrl = ImageUrls.build(
				options.get(position).getNick(),
				ImageSettings
					.current()
			);

			holder.bind(options.get(position), imageUrl);

			// Recycled holders may still show an old check, so each bind sets the radio state
			// explicitly from selectedNick.
			if (selectedNick != null &&
					selectedNick.equals(options.get(position).getNick())) {

				holder.check();
			}
			else {
				holder.uncheck();
			}

			holder.appRow.setOnClickListener(v ->
				onItemClicked(position, holder, imageUrl, v)
			);

			holders.add(holder);
		}

		/**
		 * Replaces the contents rather than the list reference and refreshes every row. This
		 * rebinds all click listeners with fresh positions.
		 */
		@SuppressLint("NotifyDataSetChanged")
		void updateOptions(List<PaymentOption> newOptions) {
			options.clear();
			options.addAll(newOptions);
			notifyDataSetChanged();
		}

		@Override
		public void onViewDetachedFromWindow(@NonNull BankViewHolder holder) {
			super.onViewDetachedFromWindow(holder);
		}

		@Override
		public int getItemCount() {
			return options.size();
		}
	}

	private static class BankViewHolder
		extends RecyclerView.ViewHolder
		implements Selectable {

		private final AppCompatRadioButton radioButton;
		private final RelativeLayout appRow;
		private final CFNetworkImageView appImage;
		private final TextView appName;
		private final CFTheme theme;

		public BankViewHolder(View itemView, CFTheme theme) {
			super(itemView);

			appRow = itemView.findViewById(R.id.nb_app);
			appImage = itemView.findViewById(R.id.app_img);
			appName = itemView.findViewById(R.id.app_name);
			radioButton = itemView.findViewById(R.id.rb_nb);

			this.theme = theme;

			applyTheme();
		}

		/**
		 * The radio tint is the theme highlight when checked and gray when unchecked. The name
		 * uses the theme's primary text colour.
		 */
		private void applyTheme() {

			int highlight = Color.parseColor(theme.getNavigationBarBackgroundColor());
			int textPrimary = Color.parseColor(theme.getPrimaryTextColor());

			int[][] states = {
				{android.R.attr.state_checked},
				{-android.R.attr.state_checked}
			};

			int[] colors = {
				highlight,
				Color.GRAY
			};

			appName.setTextColor(textPrimary);
			androidx.core.widget.CompoundButtonCompat.setButtonTintList(
				radioButton,
				new ColorStateList(states, colors)
			);
		}
		public void bind(PaymentOption option, String imageUrl) {

			appName.setText(option.getDisplay());

			appImage.loadUrl(
				imageUrl,
				DrawableIds.cf_ic_bank_placeholder
			);
		}

		@Override
		public void uncheck() {
			radioButton.setChecked(false);
		}

		/**
		 * Gives the holder as a Selectable so uncheckOthers can skip it by identity.
		 */
		public Selectable asSelectable() {
			return this;
		}

		public void check() {
			radioButton.setChecked(true);
		}
	}
}
