/*
 * Home page: each resume logs the user in automatically, or sets up push for the active profile,
 * then syncs the availability toggle from the session negotiation service and refreshes the
 * prompt. The HEPS button and the three helper-tier buttons open the HEPS popup over this page,
 * share opens the share popup, and the toggle changes availability only after microphone
 * permission is granted.
 */
package com.ixvitec.app.helper.ui.features.main

import android.view.View
import android.widget.TextView

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.DevicePermissionService
import com.ixvitec.app.helper.logic.PushService
import com.ixvitec.app.helper.logic.SessionNegotiationService
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.XOOTogglePulse
import com.ixvitec.app.helper.ui.features.profile.HEPSPopupPage
import com.ixvitec.app.helper.ui.features.share.SharePopupPage
import com.ixvitec.app.helper.ui.navigation.APage

class MainPage() : APage() {
	/**
	 * Each singleton is looked up on first access, not when the page is built.
	 */
	val activeUser by lazy { ActiveUser.singleton }
	val databaseService by lazy { DatabaseService.singleton }
	val devicePermissionService by lazy { DevicePermissionService.singleton }
	val sessionNegotiationService by lazy { SessionNegotiationService.singleton }
	val pushService by lazy { PushService.singleton }

	override fun getLayout(): Int {
		return R.layout.page_main
	}

	override fun forceMenuButton(): Boolean {
		return true
	}

	override fun commonInit() {
		super.commonInit()

		// Four different buttons all route to the same HEPS popup.
		hepsButton.setOnClickListener { it -> clickHEPS(it) }
		availabilityButton.setup { it -> clickAvailability(it) }
		communityHelperButton.setOnClickListener { it -> clickHEPS(it) }
		premiumHelperButton.setOnClickListener { it -> clickHEPS(it) }
		masterHelperButton.setOnClickListener { it -> clickHEPS(it) }
		shareButton.setOnClickListener { it -> clickShare(it) }
	}

	override fun onResume() {
		super.onResume()

		autoLogin()
		// The toggle must be set before updateUI, because the prompt text is derived from the
		// toggle's state.
		availabilityButton.setOn(sessionNegotiationService.getAvailable())
		updateUI()
	}

	/**
	 * Each getter calls requireView on every access, so it throws if used before the view exists
	 * or after it is destroyed.
	 */
	val promptLabel: TextView get() = requireView().findViewById(R.id.page_main_label_prompt)
	val hepsButton: XOOButton get() = requireView().findViewById(R.id.page_main_button_heps)
	val availabilityButton: XOOTogglePulse get() = requireView().findViewById(R.id.page_main_pulse)
	val communityHelperButton: XOOButton get() = requireView().findViewById(R.id.page_main_button_communityhelper)
	val premiumHelperButton: XOOButton get() = requireView().findViewById(R.id.page_main_button_premiumhelper)
	val masterHelperButton: XOOButton get() = requireView().findViewById(R.id.page_main_button_masterhelper)
	val shareButton: XOOButton get() = requireView().findViewById(R.id.page_main_button_share)

	private fun autoLogin() {
		// When logged in, activeProfile is asserted non-null with !!, so a missing profile throws
		// here.
		if (!activeUser.loggedIn) activeUser.autoLogin(nav)
		else pushService.setup(databaseService.activeProfile!!.user.id)
	}

	private fun updateUI() {
		// For example, with the toggle on the label asks the user to deactivate.
		promptLabel.text = getString(if (availabilityButton.isOn()) R.string.main_prompt_deactivate else R.string.main_prompt_activate)
	}

	fun clickHEPS(view: View? = null) = nav.showOver(HEPSPopupPage())

	// Availability only changes once microphone permission has been granted
	fun clickAvailability(isAvailable: Boolean) = devicePermissionService.requestMicPermission(nav) { granted ->
		if (granted) {
			// The label is refreshed only when the change is applied.
			sessionNegotiationService.changeAvailability(isAvailable)
			updateUI()
		}
	}

	fun clickShare(view: View? = null) = nav.showOver(SharePopupPage())
}
