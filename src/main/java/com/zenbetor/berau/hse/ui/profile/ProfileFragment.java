/*
 * Shows one employee's profile, chosen by the "sid_code" argument: a header with photo, name,
 * email and phone, and a scrollable strip of seven detail tabs. onCreate builds the presenter and
 * reads the session. onCreateView binds the views, starts the photo load, creates the pager
 * adapter and loading dialog in initView, then requests the data in loadingData. The presenter
 * answers through the ProfileView callbacks: showSid fills the header and the tabs and closes the
 * dialog, and showError reports the failure and closes it. The options menu offers account edits,
 * navigation, and a logout that wipes local data and restarts from the splash screen.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ViewPagerAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.profile.SidFinal;
import com.zenbetor.berau.hse.data.repository.OneSignalPlayerIdRepositoryImpl;
import com.zenbetor.berau.hse.ui.SplashScreenActivity;
import com.zenbetor.berau.hse.ui.about.AboutActivity;
import com.zenbetor.berau.hse.ui.profile.changemail.ChangeMailActivity;
import com.zenbetor.berau.hse.ui.profile.changenumberphone.ChangeNumberPhoneActivity;
import com.zenbetor.berau.hse.ui.profile.changepass.ChangePassActivity;
import com.zenbetor.berau.hse.ui.setting.SettingActivity;
import com.zenbetor.berau.hse.util.PicassoHelper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import io.realm.Realm;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment implements ProfileView {
	/**
	 * Set by ProfileFragment_ViewBinding in onCreateView and set back to null by unbind in
	 * onDestroyView, so they may only be touched while a view exists.
	 */
	@BindView(R.id.iv_sid_image) CircleImageView ivSidImage;
	@BindView(R.id.tv_sid_name) TextView tvSidName;
	@BindView(R.id.tv_employee_email) TextView tvEmail;
	@BindView(R.id.tv_employee_phone) TextView tvPhone;
	@BindView(R.id.tabs) TabLayout tabs;
	@BindView(R.id.pager_profile) ViewPager pagerProfile;
	private ProfilePresenter presenter;
	private Unbinder unbinder;
	private BaseApplication application;
	private ViewPagerAdapter adapter;
	/**
	 * Stays null when the fragment is created without arguments.
	 */
	private String sidCode;
	/**
	 * Passed to presenter.deleteToken on logout.
	 */
	private String token;
	/**
	 * Created in initView against the tabs view and started by loadingData. It is closed by
	 * showSid, by showError, and by shoDataPhoto only when a photo is present.
	 */
	private AlertDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created here. It is attached again in onCreateView and detached in
		// onDestroyView, so it only reaches the view while one is bound.
		presenter = new ProfilePresenter(getManager(),
				getAndroidScheduler(),
				getProcessScheduler());
		presenter.attachView(this);

		application = (BaseApplication) context.getApplicationContext();
		// Read once, so a token stored in the session after creation is not the one deleted at
		// logout.
		token = getSessionManager().getNotifToken();

		if (getArguments() != null) {
			sidCode = getArguments().getString("sid_code");
		}

		// Settings menu only on the logged-in user's own profile
		if (!TextUtils.isEmpty(sidCode)){
			// The match ignores case, so "ab12" and "AB12" count as the same user.
			if (getSessionManager().getUserSid().equalsIgnoreCase(sidCode)) {
				setHasOptionsMenu(true);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		unbinder = ButterKnife.bind(this, view);

		// The photo request carries the session JWT through PicassoHelper's builder. The image is
		// scaled to 512x512, and the default profile drawable shows while it loads and if it
		// fails.
		PicassoHelper.setBuilderPicasso(context, getSessionManager().getJwtToken())
				.build()
				.load("https://profile-host.example/sid2/employeeInfo/photo/bySid/" + sidCode)
				.resize(512, 512)
				.error(R.drawable.ic_profile_default)
				.placeholder(R.drawable.ic_profile_default)
				.into(ivSidImage);

		presenter.attachView(this);
		initView();
		// initView must run first, because it creates the adapter and loadingDialog that
		// startLoadingDialog and showSid use.
		loadingData();

		return view;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem menuAppVersion = menu.findItem(R.id.app_version);
		// Disabling the item makes it a label rather than an action; this runs each time the menu
		// is about to be shown.
		menuAppVersion.setEnabled(false).setTitle("BEATS-v0.3.1.13");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu,inflater);

		// Removes all existing items so that only menu_profile's items remain, even when the menu
		// is created again.
		menu.clear();

		inflater.inflate(R.menu.menu_profile, menu);
		MenuItem menuUpdateInfo = menu.findItem(R.id.action_change_info);
		MenuItem menuChangeMail = menu.findItem(R.id.action_change_mail);
		MenuItem menuChangePhone = menu.findItem(R.id.action_change_number_phone);


		// Red dot used as an item icon to flag a missing contact detail, 15 pixels on each side.
		ShapeDrawable dotDrawable = new ShapeDrawable(new OvalShape());
		dotDrawable.getPaint().setColor(getResources().getColor(R.color.dark_red));
		dotDrawable.setIntrinsicHeight(15);
		dotDrawable.setIntrinsicWidth(15);
		dotDrawable.setBounds(0, 0, 0, 0);

		// MAIL
		String userEmail = getSessionManager().getUserEmail();
		// A null or empty email puts a dot on the change-mail item and the dotted icon on the
		// settings entry; the phone check below sets the same settings icon, so either gap is
		// enough to flag it.
		if (userEmail == null || userEmail.equals("")) {
			menuChangeMail.setIcon(dotDrawable);
			menuUpdateInfo.setIcon(R.drawable.ic_setting_with_red_dot);
		}

		// Phone Number
		String userTelephone = getSessionManager().getUserTelephone();
		if (userTelephone == null || userTelephone.equals("")) {
			menuChangePhone.setIcon(dotDrawable);
			menuUpdateInfo.setIcon(R.drawable.ic_setting_with_red_dot);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each matched id starts one activity and returns true to consume the click.
		if (item.getItemId() == R.id.action_change_password) {
			Intent intent = new Intent(getContext(), ChangePassActivity.class);
			startActivity(intent);

			return true;
		}

		if (item.getItemId() == R.id.action_privacy_police) {
			// Opens the policy page in whichever app handles ACTION_VIEW for that URL.
			String url = "http://www.app-vendor.example/hse-automation-privacy-policy/";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			return true;
		}

		if (item.getItemId() == R.id.action_change_mail) {
			Intent intent = new Intent(getContext(), ChangeMailActivity.class);
			startActivity(intent);

			return true;
		}

		if (item.getItemId() == R.id.action_change_number_phone) {
			Intent intent = new Intent(getContext(), ChangeNumberPhoneActivity.class);
			startActivity(intent);

			return true;
		}

		if (item.getItemId() == R.id.action_setting) {
			Intent intent = new Intent(getContext(), SettingActivity.class);
			startActivity(intent);

			return true;
		}


		if (item.getItemId() == R.id.action_about) {
			Intent intent = new Intent(getContext(), AboutActivity.class);
			startActivity(intent);

			return true;
		}

		// Server-side and push records are removed first (the OneSignal player id and the
		// notification token), then the local Realm database and session. Only then does the
		// splash screen start with isLogout set to true. The presenter reports the token deletion
		// through showSuccess or showFailed, which only log.
		if (item.getItemId() == R.id.action_logout) {
			// delete onesignal player id
			OneSignalPlayerIdRepositoryImpl repositoryOneSignal = new OneSignalPlayerIdRepositoryImpl();
			repositoryOneSignal.deletePlayerId();

			presenter.deleteToken(token);

			OneSignal.addSubscriptionObserver(new OSSubscriptionObserver() {
				@Override
				public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
					if (!stateChanges.getFrom().isSubscribed() &&
							stateChanges.getTo().isSubscribed()) {
						stateChanges.getTo().getUserId();
					}
				}
			});

			// deleteRealm runs only when a default configuration exists; otherwise the case is
			// just logged.
			if (Realm.getDefaultConfiguration() != null) {
				Realm.deleteRealm(Realm.getDefaultConfiguration());
			} else {
				Timber.d("DEVELOPER : Data Sudah null");
			}

			getSessionManager().clearData();
			Intent intent = new Intent(context, SplashScreenActivity.class);
			// A new task: the signed-out Main does not stay underneath the splash.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("isLogout", true);
			startActivity(intent);

			return true;
		}

		// Any id not matched above gets the default handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Gives the first tab's icon the primary color and the rest black, then adds a listener that
	 * keeps the selected icon primary and turns unselected ones black. Tabs without an icon are
	 * skipped, so this must run after showSid sets the icons.
	 */
	private void setColorTab() {
		for (int i = 0; i < tabs.getTabCount(); i++) {
			if (tabs.getTabAt(i).getIcon() != null) {
				if (i > 0) {
					tabs.getTabAt(i).getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
				} else {
					tabs.getTabAt(i).getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
				}
			}
		}

		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (tab.getIcon() != null) {
					tab.getIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				if (tab.getIcon() != null) {
					tab.getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	/**
	 * Does nothing here; the same new-format data reaches the tabs through sidFinal.getDataSIDNew
	 * in showSid.
	 */
	@Override
	public void showDataSIDNew(DataSIDNew sidNew) {

	}

	@Override
	public void shoDataPhoto(DataPhoto dataPhoto) {
		// An empty image returns early and leaves the loading dialog for the other callbacks to
		// close. The header image itself comes from the Picasso load.
		if (TextUtils.isEmpty(dataPhoto.getImageBase64())) {
			return;
		}


		stopLoadingDialog(loadingDialog);
	}

	@Override
	public void showDataSid(DataSid dataSid) {
		// The cached (or just fetched) SID fills the header; the tabs come with showSid.
		tvSidName.setText(dataSid.getNama());
	}

	@Override
	public void showSid(SidFinal sidFinal) {
		// Email and phone come from the session, not from sidFinal.
		tvSidName.setText(sidFinal.getDataSid().getNama());
		tvEmail.setText(getSessionManager().getUserEmail());
		tvPhone.setText(getSessionManager().getUserTelephone());

		// Each page goes to an explicit position from 0 to 6, so pager order matches the icons
		// assigned below. The adapter is notified before it is set on the pager.
		adapter.addFragmentAt(TabBioFragment.newInstance(sidFinal.getDataSid(), 1), "Biodata", 0);
		adapter.addFragmentAt(TabPermitFragment.newInstance(sidFinal.getWorkingPermit()), "Working Permit", 1);
		adapter.addFragmentAt(TabLicenseFragment.newInstance(sidFinal.getDataSid().getLicenses(), null), "License", 2);
		adapter.addFragmentAt(TabBeRecordFragment.newInstance(sidFinal.getProfileList()), "BeRecord", 3);
		adapter.addFragmentAt(TabCompetenceFragment.newInstance(sidFinal.getDataSIDNew().getKompetensi(), null), "Kompetensi", 4);
		adapter.addFragmentAt(TabSpecializationFragment.newInstance(sidFinal.getDataSIDNew().getSpesialis()), "Sertifikasi Eksternal", 5);
		adapter.addFragmentAt(TabMedicalFragment.newInstance(sidFinal.getDataSIDNew().getMcu(), null), "MCU", 6);
		adapter.notifyDataSetChanged();

		pagerProfile.setAdapter(adapter);

		tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
		// setupWithViewPager rebuilds the tabs from the adapter's page titles, so the icons must
		// be set after it. getTabAt returns null past the tab count, hence the null checks.
		tabs.setupWithViewPager(pagerProfile);

		TabLayout.Tab tab0 = tabs.getTabAt(0);
		TabLayout.Tab tab1 = tabs.getTabAt(1);
		TabLayout.Tab tab2 = tabs.getTabAt(2);
		TabLayout.Tab tab3 = tabs.getTabAt(3);
		TabLayout.Tab tab4 = tabs.getTabAt(4);
		TabLayout.Tab tab5 = tabs.getTabAt(5);
		TabLayout.Tab tab6 = tabs.getTabAt(6);

		if (tab0 != null)
			tab0.setIcon(R.drawable.menu_beatsid);

		if (tab1 != null)
			tab1.setIcon(R.drawable.ic_permit);

		if (tab2 != null)
			tab2.setIcon(R.drawable.ic_license);

		if (tab3 != null)
			tab3.setIcon(R.drawable.ic_note_black_24dp);

		if (tab4 != null)
			tab4.setIcon(R.drawable.ic_competence);

		if (tab5 != null)
			tab5.setIcon(R.drawable.ic_specialization);

		if (tab6 != null)
			tab6.setIcon(R.drawable.ic_local_pharmacy_black_24dp);

		setColorTab();

		stopLoadingDialog(loadingDialog);
	}

	@Override
	public void showSuccess() {
		Timber.d("DEVELOPER : Berhasil Hapus Data Token");
	}

	@Override
	public void showFailed() {
		Timber.d("DEVELOPER : Gagal Hapus Data Token");
	}

	@Override
	public void showError(Throwable error) {
		// Closing the dialog here keeps a failed load from leaving the screen blocked behind it.
		Toast.makeText(context, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
		Timber.w(error);

		stopLoadingDialog(loadingDialog);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching before unbind stops presenter callbacks from reaching views that unbind is
		// about to set to null.
		presenter.detachView();
		unbinder.unbind();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}

	private void initView() {
		adapter = new ViewPagerAdapter(getChildFragmentManager());
		loadingDialog = getLoadingDialog(tabs);
	}

	/**
	 * Makes two requests, both keyed by sidCode; their results arrive later through the view
	 * callbacks.
	 */
	private void loadingData() {
		startLoadingDialog(loadingDialog);
		presenter.getDataAll(sidCode, context);
		presenter.bean(sidCode);
	}
}
