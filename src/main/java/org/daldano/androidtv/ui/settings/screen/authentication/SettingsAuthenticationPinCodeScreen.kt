/*
 * Lets the signed-in user set or remove a PIN code kept in one shared preference string that holds
 * entries for several users. On each composition the string is parsed into a map from user id to
 * hash. The local store function rebuilds the string with only this user's entry replaced or
 * dropped, so other users' entries stay as they were. Nothing is drawn until a current user is
 * known.
 */
package org.daldano.androidtv.ui.settings.screen.authentication

import android.widget.Toast
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.security.MessageDigest
import org.daldano.androidtv.R
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * The current user's PIN code. Only its SHA-256 is stored, as one `userId=hash` entry of the
 * comma-separated [UserPreferences.pinCodes].
 */
@Composable
fun SettingsAuthenticationPinCodeScreen() {
	val context = LocalContext.current
	val currentUser by koinInject<UserRepository>().getCurrentUser().collectAsState()
	// Returns early from the composable while there is no current user, so the screen stays empty
	// until the user flow provides one.
	val userId = currentUser?.id?.toString() ?: return
	var pinCodes by rememberPreference(koinInject<UserPreferences>(), UserPreferences.pinCodes)
	// Blank parts are skipped, and each part splits at its first '=': "a=1,,b=2" gives {a=1, b=2}.
	// If an id appears twice, the later entry wins.
	val entries = pinCodes.split(",").filter { it.isNotBlank() }.associate { it.substringBefore("=") to it.substringAfter("=") }
	var pin by remember { mutableStateOf("") }

	fun store(hash: String?, message: Int) {
		// Removes this user's entry, then appends the new one when hash is non-null. With entries
		// {a=1, u=2} for user u, hash 9 gives "a=1,u=9" and a null hash gives "a=1".
		pinCodes = (entries - userId + listOfNotNull(hash?.let { userId to it })).entries.joinToString(",") { "${it.key}=${it.value}" }
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
	}

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.lbl_pin_code)) },
				captionContent = { Text(stringResource(R.string.lbl_pin_code_description)) },
			)
		}
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.lbl_set_pin_code)) },
				captionContent = { Text(stringResource(R.string.lbl_set_pin_code_description)) },
			)
		}
		item {
			OutlinedTextField(value = pin, onValueChange = { pin = it }, label = { Text(stringResource(R.string.lbl_pin_code_hint)) })
		}
		item {
			// The PIN is trimmed before hashing, so " 1234 " and "1234" store the same hash. Each
			// digest byte becomes two lowercase hex digits, 64 characters in all.
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_save)) },
				onClick = {
					val trimmed = pin.trim()
					if (trimmed.isEmpty()) Toast.makeText(context, R.string.lbl_pin_code_empty, Toast.LENGTH_SHORT).show()
					else store(MessageDigest.getInstance("SHA-256").digest(trimmed.toByteArray()).joinToString("") { "%02x".format(it) }, R.string.lbl_pin_code_set)
				},
			)
		}
		// The remove row appears only while this user has an entry. After removal the preference
		// no longer holds that entry, so the row drops out on recomposition.
		if (userId in entries) item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_remove_pin_code)) },
				captionContent = { Text(stringResource(R.string.lbl_remove_pin_code_description)) },
				onClick = { store(null, R.string.lbl_pin_code_removed) },
			)
		}
	}
}
