package com.obtazo.uicommon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.obtazo.commonandroid.R;
import com.obtazo.uicommon.fragment.model.AboutInfo;

import java.util.Calendar;

public class AboutFragment extends Fragment {

	private static final String ARG_PARAM = "param";

	private AboutInfo mAboutInfo;

	private TextView mAppInfoTextView;
	private TextView mAllrightTextView;
	private TextView mTxtConnect;
    private long mCurrentTime = 0L;
    private int mCurrentCount = 0;
	private static boolean isRegisteredToTest = false;

	/**
	 * The AboutInfo goes into the arguments bundle so that a fragment recreated by the system
	 * still gets the same icon, name and version.
	 */
	public static AboutFragment newInstance(int iconResId, String appName, String appVersion) {
		AboutFragment fragment = new AboutFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM, new AboutInfo(iconResId, appName, appVersion));
		fragment.setArguments(args);
		return fragment;
	}

	public AboutFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a fragment built through newInstance carries the AboutInfo argument.
		if (getArguments() != null) {
			mAboutInfo = (AboutInfo)getArguments().getSerializable(ARG_PARAM);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_about,container,false);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupView(view);

		mAppInfoTextView = view.findViewById(R.id.txtAppVersion);
		TextView rightsTextView = view.findViewById(R.id.txtCopyright);

		// The [TIME_END] marker in the string resource becomes the current calendar year, so the
		// end year follows the device clock.
		String copyrightContent = getString(R.string.common_copyright_2018_nero_ag_and_its_licensors).replace("[TIME_END]",""+ Calendar.getInstance().get(Calendar.YEAR));

		rightsTextView.setText(copyrightContent);
		mAllrightTextView = view.findViewById(R.id.txtAllRight);
		view.findViewById(R.id.txtEula).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onEULAClicked(view);
			}
		});

		view.findViewById(R.id.txtPrivacy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onPrivateStatementClicked(view);
			}
		});

		setVersion();
		setCopyright();
		setConnection(view);
	}

	private void setupView(View view) {
		ImageView iconImageView = view.findViewById(R.id.imageViewIcon);

		iconImageView.setImageResource(mAboutInfo.getIconResId());
	}

	private void setCopyright() {

		// The link matches this literal text inside mAllrightTextView, and a tap sends an
		// ACTION_VIEW intent so an app that handles http addresses opens the site.
		final Link link = new Link("www.vendor.example")
				.setTextColor(Color.parseColor("#007aff"))
				.setTextColorOfHighlightedLink(Color.parseColor("#0D3D0C"))
				.setHighlightAlpha(.4f)
				.setUnderlined(true)
				.setBold(false)
				.setOnClickListener(new Link.OnClickListener() {
					@Override
					public void onClick(String clickedText) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("http://www.vendor.example/"));
						startActivity(intent);
					}

				});
		// build styles the text already in the view, so the matched text must be set in the layout
		// before this runs.
		LinkBuilder.on(mAllrightTextView).addLink(link).build();
	}

	private void setVersion() {

		mAppInfoTextView.setText(mAboutInfo.getAppName()+ " "+ mAboutInfo.getAppVersion());

	}

	private void setConnection(final View view) {

		mTxtConnect = view.findViewById(R.id.txtConnect);
		// The contact address gets the same styling as the web link, with an empty click handler.
		final Link link = new Link("feedback@vendor.example")
				.setTextColor(Color.parseColor("#007aff"))
				.setTextColorOfHighlightedLink(Color.parseColor("#0D3D0C"))
				.setHighlightAlpha(.4f)
				.setUnderlined(true)
				.setBold(false)
				.setOnClickListener(new Link.OnClickListener() {
					@Override
					public void onClick(String clickedText) {
						// The address is only highlighted; clicking does nothing
					}

				});
		LinkBuilder.on(mTxtConnect).addLink(link).build();
	}

	private void onEULAClicked(View view) {
		// The path is resolved through ARouter's route table, so it must match the path the terms
		// screen is registered under.
		ARouter.getInstance().build("/statement/TermsActivity").navigation();
	}

	private void onPrivateStatementClicked(View view) {
		ARouter.getInstance().build("/statement/PrivacyActivity").navigation();
	}

}
