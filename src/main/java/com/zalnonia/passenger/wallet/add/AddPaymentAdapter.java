/*
 * Backs the list of addable payment methods with a sorted list of integer type codes. The list
 * starts with the card code only. The set*Enabled methods add or remove one code each and refresh
 * the view. onBindViewHolder turns a row's code into its title and icon, and the click listener
 * turns the tapped row's code into one Callback method.
 */
package com.zalnonia.passenger.wallet.add;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnonia.passenger.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddPaymentAdapter extends RecyclerView.Adapter<AddPaymentAdapter.PaymentMethodViewHolder> {

	private Callback callback;
	private Context   context;

	// Payment types: 0 credit, 1 credit/debit card, 2 Mandiri, 3 Alipay, 4 Android Pay
	private final List<Integer> paymentTypes = new ArrayList<>(Collections.singletonList(Integer.valueOf(1)));

	/**
	 * context supplies strings and drawables for binding. It is kept for the adapter's lifetime.
	 */
	public AddPaymentAdapter(Context context) {
		this.context = context;
	}

	@Override
	public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_payment_type, parent, false);
		final PaymentMethodViewHolder viewHolder = new PaymentMethodViewHolder(view);
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// NO_POSITION occurs while a row is being removed or the data is awaiting layout;
				// such clicks are dropped.
				int position = viewHolder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				// The code is read at click time rather than captured at bind time, so a row still
				// routes correctly after the list has changed.
				int paymentType = paymentTypes.get(position);
				// Without a callback, clicks do nothing. A code with no case also does nothing.
				if (callback != null) {
					switch (paymentType) {
						case 1:
							callback.onAddCardClicked();
							break;
						case 2:
							callback.onMandiriClicked();
							break;
						case 3:
							callback.onAlipayClicked();
							break;
						case 4:
							callback.onAndroidPayClicked();
							break;
						case 0:
							callback.onCreditClicked();
							break;
					}
				}
			}
		});
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
		// Looks the code up with getAdapterPosition rather than the position argument; the two
		// agree during a normal bind.
		switch (paymentTypes.get(holder.getAdapterPosition())) {
			case 1:
				holder.title.setText(context.getString(R.string.title_credit_debit_card));
				holder.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable
						.ic_credit_card_2), null, null, null);
				break;
			case 2:
				holder.title.setText(context.getString(R.string.title_mandiri));
				holder.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable
						.ic_paymethod_ecash), null, null, null);
				break;
			case 3:
				holder.title.setText(context.getString(R.string.choose_payment_alipay));
				holder.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable
						.ic_paymethod_alipay), null, null, null);
				break;
			case 4:
				// This title is a literal string, not a resource, unlike the other rows.
				holder.title.setText("Android Pay");
				holder.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable
						.ic_paymethod_android_pay), null, null, null);
				break;
			case 0:
				// This string comes from the item view's resources rather than from context.
				String creditMsg = holder.itemView.getResources().getString(R.string.add_payment_topup);
				holder.title.setText(creditMsg);
				holder.title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable
						.ic_credit_small), null, null, null);
				break;
		}
	}


	@Override
	public int getItemCount() {
		return paymentTypes.size();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Each set*Enabled method is idempotent, because addPaymentType and removePaymentType first
	 * check whether the code is present.
	 */
	public void setMandiriEnabled(boolean mandiriEnabled) {
		if (mandiriEnabled) {
			addPaymentType(2);
		} else {
			removePaymentType(2);
		}
	}

	public void setAlipayEnabled(boolean alipayEnabled) {
		if (alipayEnabled) {
			addPaymentType(3);
		} else {
			removePaymentType(3);
		}
	}

	public void setAndroidPayEnabled(boolean enabled) {
		if (enabled) {
			addPaymentType(4);
		} else {
			removePaymentType(4);
		}
	}

	public void setCreditEnabled(boolean enabled) {
		if (enabled) {
			addPaymentType(0);
		} else {
			removePaymentType(0);
		}
	}

	/**
	 * paymentTypes starts as a copy of an immutable singleton list, so adding and removing here
	 * are allowed.
	 */
	private void addPaymentType(int typeId) {
		// The int is boxed to Integer, so contains compares by value.
		if (!paymentTypes.contains(typeId)) {
			paymentTypes.add(Integer.valueOf(typeId));
			// Sorting fixes the on-screen order by code. For example, enabling credit on [1] gives
			// [1, 0], which sorts to [0, 1], so the credit row comes first.
			Collections.sort(paymentTypes);
			// A full refresh rather than an item insert, because sorting can shift every position.
			notifyDataSetChanged();
		}
	}

	private void removePaymentType(int typeId) {
		if (paymentTypes.contains(typeId)) {
			// The index comes from indexOf. Calling remove(typeId) would treat the code itself as
			// an index: from [0, 1, 2], removing code 2 via remove(2) works only by coincidence,
			// but removing code 3 from [1, 3] via remove(3) would be out of range.
			paymentTypes.remove(paymentTypes.indexOf(Integer.valueOf(typeId)));
			notifyDataSetChanged();
		}
	}

	static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

		TextView title;

		PaymentMethodViewHolder(View itemView) {
			super(itemView);
			// The row's text and its left icon both go on this one TextView.
			title = (TextView) itemView.findViewById(R.id.tv_title);
		}
	}

	/**
	 * One method per type code. AddPaymentActivity implements it and sets itself on the adapter.
	 */
	interface Callback {
		void onAddCardClicked();

		void onMandiriClicked();

		void onAlipayClicked();

		void onAndroidPayClicked();

        void onCreditClicked();
	}
}
