/*
 * Offers the auto sign-in behaviours as a single-choice list whose state is the remembered enum
 * preference for that setting.
 */
package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.AutoSignInBehavior
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsAuthenticationAutoSignInScreen() {
	// Only LAST_USER and DISABLED are offered, each with its own title and summary. This list is
	// written out by hand rather than mapped from the enum's entries.
	val autoSignIn = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.autoSignInBehavior)
	SettingsOptionListScreen(
		R.string.auto_sign_in,
		options = listOf(
			SettingsOption(AutoSignInBehavior.LAST_USER, { stringResource(R.string.user_picker_last_user_title) }, { stringResource(R.string.user_picker_last_user_summary) }),
			SettingsOption(AutoSignInBehavior.DISABLED, { stringResource(R.string.user_picker_disable_title) }, { stringResource(R.string.user_picker_disable_summary) }),
		),
		state = autoSignIn,
	)
}
