/*
 * Builds the home settings screen: global toggles bound to user preferences, media bar options,
 * and an ordered list of home rows the user can enable and reorder with the D-pad. Toggles read
 * and write preferences through rememberPreference, while picker rows open other routes through
 * the router. The row list lives in editingSections, a local copy of homeSectionsConfig, and every
 * change to it goes through updateSections, which replaces that state and saves it. HomeSectionRow
 * draws one row, turns Left and Right key presses into move callbacks, and reports focus so the
 * parent can track which section type should hold focus after a move.
 */
package org.daldano.androidtv.ui.settings.screen.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.daldano.androidtv.R
import org.daldano.androidtv.constant.HomeSectionType
import org.daldano.androidtv.preference.HomeSectionConfig
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.base.Icon
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.androidtv.ui.settings.screen.customization.getShuffleContentTypeLabel
import org.koin.compose.koinInject

@Composable
fun SettingsHomeScreen() {
	val userSettingPreferences = koinInject<UserSettingPreferences>()
	val userPreferences = koinInject<UserPreferences>()
	val router = LocalRouter.current

	// Seeded once from the saved config and after that only replaced through updateSections.
	// Because remember has no key, changes made to the preference elsewhere while this screen is
	// shown are not read back.
	var editingSections by remember { mutableStateOf(userSettingPreferences.homeSectionsConfig) }

	// Track which section should have focus for repositioning
	var focusedSectionType by remember { mutableStateOf<HomeSectionType?>(null) }

	// Focus the first section (by order) that is not NONE on initial entry
	LaunchedEffect(Unit) {
		// Runs only once per entry because the key is Unit. Sorting by order and then skipping
		// NONE picks the lowest-ordered section that is not NONE. If the list is empty or every
		// entry is NONE, nothing is marked for focus.
		val firstEnabled = editingSections.sortedBy { it.order }.firstOrNull { it.type != HomeSectionType.NONE }
		firstEnabled?.let { focusedSectionType = it.type }
	}

	// The single path for list changes. Assigning the state recomposes the screen with the new
	// order, and assigning the preference stores it, so the shown list and the saved list stay the
	// same.
	fun updateSections(newSections: List<HomeSectionConfig>) {
		editingSections = newSections
		userSettingPreferences.homeSectionsConfig = newSections
	}

	SettingsColumn {
		// Global Home Settings
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.home_prefs)) }
			)
		}

		item {
			// The row's click flips the preference value. The checkbox has no handler of its own
			// and only shows the current value.
			val mergeNextUp = rememberPreference(userPreferences, UserPreferences.mergeContinueWatchingNextUp)
			ListButton(
				onClick = { mergeNextUp.value = !mergeNextUp.value },
				headingContent = { Text(stringResource(R.string.lbl_merge_continue_watching_next_up)) },
				captionContent = { Text(stringResource(R.string.lbl_merge_continue_watching_next_up_description)) },
				trailingContent = {
					Checkbox(
						checked = mergeNextUp.value
					)
				}
			)
		}


	item {
		val enableMultiServer = rememberPreference(userPreferences, UserPreferences.enableMultiServerLibraries)
		ListButton(
			onClick = { enableMultiServer.value = !enableMultiServer.value },
				headingContent = { Text(stringResource(R.string.pref_multi_server_libraries)) },
			captionContent = { Text(stringResource(R.string.pref_multi_server_libraries_description)) },
				trailingContent = {
					Checkbox(
						checked = enableMultiServer.value
					)
				}
			)
		}

			item {
				val enableFolderView = rememberPreference(userPreferences, UserPreferences.enableFolderView)
				ListButton(
					onClick = { enableFolderView.value = !enableFolderView.value },
					headingContent = { Text(stringResource(R.string.pref_enable_folder_view)) },
					captionContent = { Text(stringResource(R.string.pref_enable_folder_view_description)) },
					trailingContent = {
						Checkbox(
							checked = enableFolderView.value
						)
					}
				)
			}

		item {
			val confirmExit = rememberPreference(userPreferences, UserPreferences.confirmExit)
			ListButton(
				onClick = { confirmExit.value = !confirmExit.value },
				headingContent = { Text(stringResource(R.string.pref_confirm_exit)) },
				captionContent = { Text(stringResource(R.string.pref_confirm_exit_description)) },
					trailingContent = {
						Checkbox(
							checked = confirmExit.value
						)
					}
				)
			}

			item {
				// Opens a separate route instead of editing in place, and this row shows no
				// current value in its caption.
				ListButton(
					onClick = { router.push("/voidstream/home-rows-image") },
					headingContent = { Text(stringResource(R.string.pref_home_rows_image_type)) },
					leadingContent = { Icon(painterResource(R.drawable.ic_grid), contentDescription = null) }
				)
			}

		// Home Section Order Header
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.home_section_settings)) },
				captionContent = { Text(stringResource(R.string.pref_home_description)) }
			)
		}

		// Media Bar Settings (not in the reordering list)
		item {
			// This is the master switch for the media bar. Each of the following media bar rows
			// reads the same preference for its enabled flag, so all of them are disabled while it
			// is off.
			val mediaBarEnabled = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { mediaBarEnabled.value = !mediaBarEnabled.value },
				headingContent = { Text(stringResource(R.string.pref_media_bar_enable)) },
				captionContent = { Text(stringResource(R.string.pref_media_bar_enable_summary)) },
				trailingContent = {
					Checkbox(
						checked = mediaBarEnabled.value
					)
				}
			)
		}

		item {
			val mediaBarEnabled = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			// The caption shows the stored content type through getShuffleContentTypeLabel. The
			// row opens its picker route only while the media bar is enabled.
			val contentType = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarContentType)
			ListButton(
				enabled = mediaBarEnabled.value,
				onClick = { router.push("/voidstream/media-bar-content-type") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_content_type)) },
				captionContent = { Text(getShuffleContentTypeLabel(contentType.value)) }
			)
		}

		item {
			val mediaBarEnabled = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			// The caption maps the stored count string to a label. For example "10" shows the
			// ten-item string, and any other value is shown as stored.
			val itemCount = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarItemCount)
			ListButton(
				enabled = mediaBarEnabled.value,
				onClick = { router.push("/voidstream/media-bar-item-count") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_item_count)) },
				captionContent = { Text(getMediaBarItemCountLabel(itemCount.value)) }
			)
		}

		item {
			val mediaBarEnabled = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			// The caption appends a percent sign to the stored value, so a value of 80 shows as
			// 80%.
			val opacity = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarOverlayOpacity)
			ListButton(
				enabled = mediaBarEnabled.value,
				onClick = { router.push("/voidstream/media-bar-opacity") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_overlay_opacity)) },
				captionContent = { Text("${opacity.value}%") }
			)
		}

		item {
			val mediaBarEnabled = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			// The caption turns the stored colour key into its localized name through
			// getOverlayColorLabel.
			val color = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarOverlayColor)
			ListButton(
				enabled = mediaBarEnabled.value,
				onClick = { router.push("/voidstream/media-bar-color") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_overlay_color)) },
				captionContent = { Text(getOverlayColorLabel(color.value)) }
			)
		}

		// Media bar swap layout option
		item {
			val mediaBarEnabled = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			// A direct toggle like the global ones above, but disabled while the media bar is off.
			val mediaBarSwap = rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarSwapLayout)
			ListButton(
				enabled = mediaBarEnabled.value,
				onClick = { mediaBarSwap.value = !mediaBarSwap.value },
				headingContent = { Text(stringResource(R.string.pref_media_bar_swap_layout)) },
				captionContent = { Text(stringResource(R.string.pref_media_bar_swap_layout_summary)) },
				trailingContent = {
					Checkbox(
						checked = mediaBarSwap.value
					)
				}
			)
		}

		// Reorderable Home Rows Header
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.home_sections)) },
				captionContent = { Text(stringResource(R.string.home_sections_description)) }
			)
		}

		// Render home sections (excluding MEDIA_BAR which is handled above)
		val reorderableSections = editingSections
			.filter { it.type != HomeSectionType.MEDIA_BAR }
			.sortedBy { it.order }

		// The index counts positions in reorderableSections, which still holds NONE entries even
		// though they are skipped when drawing. So canMoveUp, canMoveDown and the neighbour chosen
		// for a swap are all worked out over the whole filtered list.
		reorderableSections.forEachIndexed { index, section ->
			if (section.type == HomeSectionType.NONE) return@forEachIndexed

			// Keyed by section type, so each type may appear only once among the drawn rows, and a
			// row keeps its identity when the order values change.
			item(key = section.type) {
				val canMoveUp = index > 0
				val canMoveDown = index < reorderableSections.size - 1
				// Only the row whose type matches focusedSectionType is told to take focus.
				val shouldHaveFocus = section.type == focusedSectionType

				HomeSectionRow(
					section = section,
					canMoveUp = canMoveUp,
					canMoveDown = canMoveDown,
					shouldHaveFocus = shouldHaveFocus,
					onFocusChanged = { hasFocus -> if (hasFocus) focusedSectionType = section.type },
					onToggle = {
						updateSections(editingSections.map {
							// Matches by type rather than by index, because editingSections is
							// unsorted and includes MEDIA_BAR. Order values are left unchanged.
							if (it.type == section.type) it.copy(enabled = !it.enabled) else it
						})
					},
					onMoveUp = {
						if (index > 0) {
							// Marks the moving section as the one that should hold focus, so focus
							// follows it to its new position.
							focusedSectionType = section.type
							// The neighbour is the row above in reorderableSections. Both are
							// found by type in the full list, which also holds the hidden MEDIA_BAR.
							// Only the two order values are exchanged, so the set of order values
							// stays the same. For example, orders 2 and 3 become 3 and 2, and no
							// other section changes.
							val newList = editingSections.sortedBy { it.order }.toMutableList()
							val from = newList.indexOfFirst { it.type == section.type }
							val to = newList.indexOfFirst { it.type == reorderableSections[index - 1].type }
							val temp = newList[from].order
							newList[from] = newList[from].copy(order = newList[to].order)
							newList[to] = newList[to].copy(order = temp)
							updateSections(newList)
						}
					},
					onMoveDown = {
						if (index < reorderableSections.size - 1) {
							focusedSectionType = section.type
							// Mirror of onMoveUp, with the row below as the neighbour. Example:
							// rows A(0), B(1), C(3) with MEDIA_BAR at 2. Moving B down swaps it
							// with C, giving B order 3 and C order 1, while MEDIA_BAR keeps 2. The
							// new display order is A, C, B.
							val newList = editingSections.sortedBy { it.order }.toMutableList()
							val from = newList.indexOfFirst { it.type == section.type }
							val to = newList.indexOfFirst { it.type == reorderableSections[index + 1].type }
							val temp = newList[from].order
							newList[from] = newList[from].copy(order = newList[to].order)
							newList[to] = newList[to].copy(order = temp)
							updateSections(newList)
						}
					}
				)
			}
		}

		item {
			// Replaces the whole list, MEDIA_BAR included, with HomeSectionConfig.defaults() and
			// saves it. focusedSectionType is left as it was.
			ListButton(
				onClick = { updateSections(HomeSectionConfig.defaults()) },
				headingContent = { Text(stringResource(R.string.home_sections_reset)) },
				leadingContent = { Icon(painterResource(R.drawable.ic_refresh), contentDescription = null) }
			)
		}
	}
}

/**
 * Draws one home section row. A click or the checkbox toggles it, Left and Right move it, and each
 * chevron turns white only while the row is focused and a move in that direction is possible.
 */
@Composable
private fun HomeSectionRow(
	section: HomeSectionConfig,
	canMoveUp: Boolean,
	canMoveDown: Boolean,
	shouldHaveFocus: Boolean,
	onFocusChanged: (Boolean) -> Unit,
	onToggle: () -> Unit,
	onMoveUp: () -> Unit,
	onMoveDown: () -> Unit,
) {
	val context = LocalContext.current
	val focusRequester = remember { FocusRequester() }
	// A local copy of focus, used only to tint the chevrons.
	var isFocused by remember { mutableStateOf(false) }

	// Request focus when shouldHaveFocus changes to true
	LaunchedEffect(shouldHaveFocus) {
		// Keyed on shouldHaveFocus, so focus is requested when the flag becomes true, not on every
		// recomposition.
		if (shouldHaveFocus) {
			focusRequester.requestFocus()
		}
	}

	ListButton(
		modifier = Modifier
			.fillMaxWidth()
			.focusRequester(focusRequester)
			.onFocusChanged { focusState ->
				isFocused = focusState.isFocused
				// Reports both gaining and losing focus, and the parent acts only on true.
				onFocusChanged(focusState.isFocused)
			}
			.onKeyEvent { keyEvent ->
				if (keyEvent.type == KeyEventType.KeyDown) {
					// Only KeyDown is handled, so key-up events pass through untouched.
					when (keyEvent.key) {
						Key.DirectionLeft -> {
							// Move left entry upwards (higher up the list)
							if (canMoveUp) {
								// Returning true consumes the key, so default focus movement does
								// not also run. When canMoveUp is false, the key falls through to
								// the false below.
								onMoveUp()
								return@onKeyEvent true
							}
						}
						Key.DirectionRight -> {
							// Move right entry downwards (lower in the list)
							if (canMoveDown) {
								// Same as Left: the key is consumed only when a move down actually
								// happens.
								onMoveDown()
								return@onKeyEvent true
							}
						}
						else -> {}
					}
				}
				// Unhandled keys go on to normal handling, including Left on the first row and
				// Right on the last.
				false
			},
		onClick = onToggle,
		headingContent = { Text(context.getString(section.type.nameRes)) },
		leadingContent = {
			Checkbox(
				checked = section.enabled,
				onCheckedChange = { onToggle() }
			)
		},
		trailingContent = {
			Row(
				horizontalArrangement = Arrangement.spacedBy(4.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// Up chevron (indicates moving left-entry up)
				Icon(
					painter = painterResource(R.drawable.ic_up),
					contentDescription = null,
					modifier = Modifier.size(24.dp),
					tint = if (canMoveUp && isFocused) Color.White else Color.Gray
				)
				// Down chevron (indicates moving right-entry down)
				Icon(
					painter = painterResource(R.drawable.ic_down),
					contentDescription = null,
					modifier = Modifier.size(24.dp),
					tint = if (canMoveDown && isFocused) Color.White else Color.Gray
				)
			}
		}
	)
}

/**
 * Maps the stored item count string to its label. Values other than 5, 10 and 15 are shown
 * unchanged, so "20" displays as 20. Declared internal rather than private, so it is visible to
 * other files in the module.
 */
@Composable
internal fun getMediaBarItemCountLabel(value: String): String = when (value) {
	"5" -> stringResource(R.string.pref_media_bar_5_items)
	"10" -> stringResource(R.string.pref_media_bar_10_items)
	"15" -> stringResource(R.string.pref_media_bar_15_items)
	else -> value
}

/**
 * Maps stored colour keys to localized names. An unknown key is shown as its raw stored text
 * rather than failing.
 */
@Composable
private fun getOverlayColorLabel(value: String): String = when (value) {
	"dark_blue" -> stringResource(R.string.pref_media_bar_color_dark_blue)
	"dark_green" -> stringResource(R.string.pref_media_bar_color_dark_green)
	"indigo" -> stringResource(R.string.pref_media_bar_color_indigo)
	"purple" -> stringResource(R.string.pref_media_bar_color_purple)
	"gray" -> stringResource(R.string.pref_media_bar_color_gray)
	"navy" -> stringResource(R.string.pref_media_bar_color_navy)
	"teal" -> stringResource(R.string.pref_media_bar_color_teal)
	"black" -> stringResource(R.string.pref_media_bar_color_black)
	"brown" -> stringResource(R.string.pref_media_bar_color_brown)
	"slate" -> stringResource(R.string.pref_media_bar_color_slate)
	"charcoal" -> stringResource(R.string.pref_media_bar_color_charcoal)
	"dark_red" -> stringResource(R.string.pref_media_bar_color_dark_red)
	else -> value
}
