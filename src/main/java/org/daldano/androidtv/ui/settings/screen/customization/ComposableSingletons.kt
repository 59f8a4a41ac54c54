/*
 * Holds reusable Compose content lambdas for the customization settings screen: text labels,
 * icons, section headers and three checkbox rows. Each lambda is stored in a val of a nested
 * object, so every read returns the same instance, created when the object is first accessed.
 * Section and item lambdas take LazyItemScope as receiver so they can be passed directly as lazy
 * list item content, and they plug the plain text and icon lambdas into their slots. The three
 * item lambdas resolve UserSettingPreferences through Koin, wrap one or two boolean keys with
 * rememberPreference and flip a value when the row is selected.
 */
package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.base.Icon
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.koin.compose.koinInject

/**
 * Serves only as a namespace. The only state here is the set of lambda instances held by the
 * nested object.
 */
internal object ComposableSingletons {

    /**
     * Declaration order does not matter for lambdas that reference other properties. Each
     * reference is read when the lambda body runs, which is after the object has been fully
     * initialized.
     */
    internal object SettingsCustomizationScreenLambdas {

        /**
         * Strings are looked up with stringResource during composition, not when the object is
         * created. Even though the lambda is a single shared instance, its label follows the
         * locale of the active configuration.
         */
        val customizationTitle: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_customization))
        }

        val settingsTitleUpper: @Composable () -> Unit = {
            Text(stringResource(R.string.settings).uppercase())
        }

        /**
         * Top header of the screen. The overline shows the uppercased settings label above the
         * customization heading.
         */
        val settingsSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = customizationTitle,
                overlineContent = settingsTitleUpper
            )
        }

        val browsingText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_browsing))
        }

        /**
         * Section headers such as this one fill only headingContent. Unlike settingsSection, they
         * pass no overline.
         */
        val browsingSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = browsingText
            )
        }

        val librariesText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_libraries))
        }

        /**
         * Every icon here passes a null contentDescription, so accessibility services skip it and
         * the row's text alone describes the row.
         */
        val gridIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_grid), contentDescription = null)
        }

        val homePrefsText: @Composable () -> Unit = {
            Text(stringResource(R.string.home_prefs))
        }

        val houseIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_house), contentDescription = null)
        }

        val appThemeText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_app_theme))
        }

        val clockDisplayText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_clock_display))
        }

        val watchedIndicatorText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_watched_indicator))
        }

        val showBackdropText: @Composable () -> Unit = {
            Text(stringResource(R.string.lbl_show_backdrop))
        }

        val showBackdropDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_backdrop_description))
        }

        val useSeriesThumbnailsText: @Composable () -> Unit = {
            Text(stringResource(R.string.lbl_use_series_thumbnails))
        }

        val useSeriesThumbnailsDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.lbl_use_series_thumbnails_description))
        }

        val enabledRatingsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_enabled_ratings))
        }

        val enableAdditionalRatingsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_enable_additional_ratings))
        }

        val enableAdditionalRatingsDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_enable_additional_ratings_description))
        }

        /**
         * The star drawable is also used by episodeRatingsIcon, which keeps its own property.
         */
        val starIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_star), contentDescription = null)
        }

        /**
         * Toggle row for enableAdditionalRatings. koinInject resolves UserSettingPreferences, and
         * rememberPreference exposes the key as a value that the row both reads and assigns.
         * Selecting the row negates the current value: false becomes true and the trailing
         * Checkbox then draws checked, and a second select sets it back to false. The checkbox
         * itself gets no change handler, so selecting the row is the only way to toggle here.
         */
        val additionalRatingsItem: @Composable LazyItemScope.() -> Unit = {
            val prefs: UserSettingPreferences = koinInject()
            val enabledPref = rememberPreference(
                prefs,
                UserSettingPreferences.enableAdditionalRatings
            )
            ListButton(
                onSelect = { enabledPref.value = !enabledPref.value },
                headingContent = enableAdditionalRatingsText,
                captionContent = enableAdditionalRatingsDescriptionText,
                leadingContent = starIcon,
                trailingContent = { Checkbox(checked = enabledPref.value) }
            )
        }

        val mdblistApiKeyText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_mdblist_api_key))
        }

        /**
         * The key drawable is also drawn by tmdbKeyIcon, so each API key label has its own icon
         * property but the same image.
         */
        val keyIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_key), contentDescription = null)
        }

        val episodeRatingsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_episode_ratings))
        }

        val episodeRatingsSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = episodeRatingsText
            )
        }

        /**
         * This uses the same string resource as episodeRatingsText but is a separate property.
         */
        val episodeRatingsLabel: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_episode_ratings))
        }

        val episodeRatingsDescription: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_episode_ratings_description))
        }

        /**
         * This draws the same star drawable as starIcon but is a separate property.
         */
        val episodeRatingsIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_star), contentDescription = null)
        }

        val tmdbApiKeyText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_tmdb_api_key))
        }

        val tmdbKeyIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_key), contentDescription = null)
        }

        val toolbarCustomizationText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_toolbar_customization))
        }

        val toolbarSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = toolbarCustomizationText
            )
        }

        val navbarPositionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_navbar_position))
        }

        /**
         * Each toolbar button option comes as a heading lambda plus a description lambda. This
         * matches the headingContent and captionContent pair that ListButton receives in the item
         * lambdas of this object.
         */
        val showShuffleButtonText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_shuffle_button))
        }

        val showShuffleButtonDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_shuffle_button_description))
        }

        val showGenresButtonText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_genres_button))
        }

        val showGenresButtonDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_genres_button_description))
        }

        val showFavoritesButtonText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_favorites_button))
        }

        val showFavoritesButtonDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_favorites_button_description))
        }

        val showLibrariesInToolbarText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_libraries_in_toolbar))
        }

        val showLibrariesInToolbarDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_libraries_in_toolbar_description))
        }

        /**
         * Label for choosing what kind of content the shuffle action picks from.
         */
        val shuffleContentTypeText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_shuffle_content_type))
        }

        val appearanceText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_appearance))
        }

        val appearanceSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = appearanceText
            )
        }

        val seasonalSurpriseText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_seasonal_surprise))
        }

        /**
         * There are two blur labels: this one for the details background and the next one for the
         * browsing background.
         */
        val detailsBlurAmountText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_details_background_blur_amount))
        }

        val browsingBlurAmountText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_browsing_background_blur_amount))
        }

        val themeMusicTitleText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_title))
        }

        /**
         * Opens the theme music group. The enable and home rows items below follow it, and the
         * volume label sits alongside them.
         */
        val themeMusicSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = themeMusicTitleText
            )
        }

        val themeMusicEnableText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_enable))
        }

        val themeMusicEnableSummaryText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_enable_summary))
        }

        /**
         * Uses the same toggle pattern as additionalRatingsItem, for themeMusicEnabled, but with
         * no leading icon. The key it flips is also read by themeMusicHomeRowsItem, where it
         * controls whether that row is enabled.
         */
        val themeMusicItem: @Composable LazyItemScope.() -> Unit = {
            val prefs: UserSettingPreferences = koinInject()
            val enabledPref = rememberPreference(
                prefs,
                UserSettingPreferences.themeMusicEnabled
            )
            ListButton(
                onSelect = { enabledPref.value = !enabledPref.value },
                headingContent = themeMusicEnableText,
                captionContent = themeMusicEnableSummaryText,
                trailingContent = { Checkbox(checked = enabledPref.value) }
            )
        }

        val themeMusicOnHomeRowsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_on_home_rows))
        }

        val themeMusicOnHomeRowsSummaryText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_on_home_rows_summary))
        }

        /**
         * Reads two keys. themeMusicEnabled only sets the row's enabled flag, while
         * themeMusicOnHomeRows is the value that is toggled and shown. For example, with music
         * enabled and home rows false, a select sets home rows to true and the checkbox draws
         * checked. If music is then turned off, the row is passed enabled = false, but the
         * checkbox still shows true, because this row never clears the stored home rows value.
         */
        val themeMusicHomeRowsItem: @Composable LazyItemScope.() -> Unit = {
            val prefs: UserSettingPreferences = koinInject()
            val enabledPref = rememberPreference(
                prefs,
                UserSettingPreferences.themeMusicEnabled
            )
            val onHomeRowsPref = rememberPreference(
                prefs,
                UserSettingPreferences.themeMusicOnHomeRows
            )
            ListButton(
                onSelect = { onHomeRowsPref.value = !onHomeRowsPref.value },
                enabled = enabledPref.value,
                headingContent = themeMusicOnHomeRowsText,
                captionContent = themeMusicOnHomeRowsSummaryText,
                trailingContent = { Checkbox(checked = onHomeRowsPref.value) }
            )
        }

        /**
         * Heading for the theme music volume setting.
         */
        val themeMusicVolumeText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_volume))
        }

        val parentalControlsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_parental_controls))
        }

        /**
         * Heading of the parental controls group. Its text lambda is distinct from the item label
         * further down, even though both read the same string.
         */
        val parentalControlsSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = parentalControlsText
            )
        }

        val lockIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_lock), contentDescription = null)
        }

        /**
         * This uses the same string resource as parentalControlsText, which heads the section,
         * while this copy labels the item inside it.
         */
        val parentalControlsLabelText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_parental_controls))
        }

        /**
         * Caption that pairs with parentalControlsLabelText and uses its own description string.
         */
        val parentalControlsDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_parental_controls_description))
        }
    }
}
