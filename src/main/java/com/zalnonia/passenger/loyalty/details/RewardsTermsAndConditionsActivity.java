/*
 * Lists a reward's terms and conditions in a RecyclerView, with a link line below to the full
 * terms. newIntent packs the condition list, link URL and link label into extras. onCreate reads
 * the list and the label, and the click handler reads the URL when tapped.
 */
package com.zalnonia.passenger.loyalty.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.SupportUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardsTermsAndConditionsActivity extends ATrackedActivity
{
	@BindView(R.id.tv_conditionsURL) TextView mConditionsURL;
	@BindView(R.id.rv_list) RecyclerView mRecyclerView;

	public static Intent newIntent(Context ctx, List<String> conditions, String url, String urlText)
	{
		Intent intent = new Intent(ctx, RewardsTermsAndConditionsActivity.class);
		// The list is copied into an ArrayList because putStringArrayListExtra needs that type; a
		// null conditions list throws here.
		intent.putStringArrayListExtra("conditions", new ArrayList<String>(conditions));
		intent.putExtra("url", url);
		intent.putExtra("name", urlText);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_tnc);
		ButterKnife.bind(this);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.tnc_toolbar);
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		// The up indicator is replaced with a close icon, so up closes this screen.
		ab.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(R.string.terms_signup);

		// The link label from the name extra is inserted into the rewards_tnc_url template.
		mConditionsURL.setText(getString(R.string.rewards_tnc_url, getIntent().getStringExtra("name")));

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		TermsAndConditionsAdapter mAdapter = new TermsAndConditionsAdapter(getIntent().getStringArrayListExtra("conditions"));
		mRecyclerView.setAdapter(mAdapter);
	}

	@OnClick
	void onConditionsURLOnClick()
	{
		// Opens the URL stored under the url extra by newIntent.
		SupportUtils.openUrl(this, getIntent().getStringExtra("url"));
	}
}
