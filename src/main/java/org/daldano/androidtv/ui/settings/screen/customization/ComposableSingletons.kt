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
 * Every lambda is held once in a val of an object, so each screen recomposition gets the same
 * instance instead of a new one. Compose can then compare slots by identity and skip unchanged
 * content.
 */
internal object ComposableSingletons {

    // Accessors keep the JVM names that the settings screen calls
    internal object SettingsCustomizationScreenLambdas {

        /**
         * The JvmName string is the getter name callers link against, separate from the Kotlin
         * property name. The property can be renamed freely, but editing this string breaks those
         * callers.
         */
        @get:JvmName("getLambda\$_688895252\$app")
        val customizationTitle: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_customization))
        }

        /**
         * Kotlin's uppercase() is locale-invariant, so the overline looks the same whatever the
         * device language. For example, "Settings" becomes "SETTINGS".
         */
        @get:JvmName("getLambda\$1649925131\$app")
        val settingsTitleUpper: @Composable () -> Unit = {
            Text(stringResource(R.string.settings).uppercase())
        }

        /**
         * The LazyItemScope receiver lets this be passed straight as lazy-list item content. The
         * uppercase label sits above the customization heading as its overline.
         */
        @get:JvmName("getLambda\$_2002068847\$app")
        val settingsSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = customizationTitle,
                overlineContent = settingsTitleUpper
            )
        }

        @get:JvmName("getLambda\$300687331\$app")
        val browsingText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_browsing))
        }

        /**
         * This section has a heading only, with no overline, unlike settingsSection.
         */
        @get:JvmName("getLambda\$1061247560\$app")
        val browsingSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = browsingText
            )
        }

        @get:JvmName("getLambda\$_1451186105\$app")
        val librariesText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_libraries))
        }

        /**
         * The content description is null because the row's heading text already names the entry.
         * Screen readers then announce the item once instead of twice.
         */
        @get:JvmName("getLambda\$_733303922\$app")
        val gridIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_grid), contentDescription = null)
        }

        @get:JvmName("getLambda\$_166123576\$app")
        val homePrefsText: @Composable () -> Unit = {
            Text(stringResource(R.string.home_prefs))
        }

        @get:JvmName("getLambda\$551758607\$app")
        val houseIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_house), contentDescription = null)
        }

        @get:JvmName("getLambda\$1118938953\$app")
        val appThemeText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_app_theme))
        }

        @get:JvmName("getLambda\$_1890965814\$app")
        val clockDisplayText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_clock_display))
        }

        @get:JvmName("getLambda\$_605903285\$app")
        val watchedIndicatorText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_watched_indicator))
        }

        @get:JvmName("getLambda\$679159244\$app")
        val showBackdropText: @Composable () -> Unit = {
            Text(stringResource(R.string.lbl_show_backdrop))
        }

        @get:JvmName("getLambda\$1908053586\$app")
        val showBackdropDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_backdrop_description))
        }

        @get:JvmName("getLambda\$1964221773\$app")
        val useSeriesThumbnailsText: @Composable () -> Unit = {
            Text(stringResource(R.string.lbl_use_series_thumbnails))
        }

        @get:JvmName("getLambda\$_1101851181\$app")
        val useSeriesThumbnailsDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.lbl_use_series_thumbnails_description))
        }

        @get:JvmName("getLambda\$_1045682994\$app")
        val enabledRatingsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_enabled_ratings))
        }

        @get:JvmName("getLambda\$_1721634868\$app")
        val enableAdditionalRatingsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_enable_additional_ratings))
        }

        @get:JvmName("getLambda\$2014351366\$app")
        val enableAdditionalRatingsDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_enable_additional_ratings_description))
        }

        @get:JvmName("getLambda\$_942123675\$app")
        val starIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_star), contentDescription = null)
        }

        /**
         * The preference store is resolved through Koin each time this item enters composition;
         * the item holds no reference of its own. Selecting the row writes the inverse of the
         * current value. The checkbox reads the same state, so it flips on the next recomposition
         * without extra wiring.
         */
        @get:JvmName("getLambda\$36630154\$app")
        val additionalRatingsItem: @Composable LazyItemScope.() -> Unit = {
            val prefs: UserSettingPreferences = koinInject()
            val enabledPref = rememberPreference(
                prefs,
                UserSettingPreferences.Companion.enableAdditionalRatings
            )
            ListButton(
                onSelect = { enabledPref.value = !enabledPref.value },
                headingContent = enableAdditionalRatingsText,
                captionContent = enableAdditionalRatingsDescriptionText,
                leadingContent = starIcon,
                trailingContent = { Checkbox(checked = enabledPref.value) }
            )
        }

        @get:JvmName("getLambda\$_436572339\$app")
        val mdblistApiKeyText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_mdblist_api_key))
        }

        @get:JvmName("getLambda\$342938854\$app")
        val keyIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_key), contentDescription = null)
        }

        @get:JvmName("getLambda\$504224593\$app")
        val episodeRatingsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_episode_ratings))
        }

        @get:JvmName("getLambda\$_1688212084\$app")
        val episodeRatingsSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = episodeRatingsText
            )
        }

        /**
         * This uses the same string resource as episodeRatingsText but is a separate property with
         * its own accessor name. Callers of either getter must keep using the one they link to.
         */
        @get:JvmName("getLambda\$254545561\$app")
        val episodeRatingsLabel: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_episode_ratings))
        }

        @get:JvmName("getLambda\$1092019667\$app")
        val episodeRatingsDescription: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_episode_ratings_description))
        }

        /**
         * This draws the same star drawable as starIcon but is a separate property with its own
         * accessor name.
         */
        @get:JvmName("getLambda\$_1631712846\$app")
        val episodeRatingsIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_star), contentDescription = null)
        }

        @get:JvmName("getLambda\$_1408989758\$app")
        val tmdbApiKeyText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_tmdb_api_key))
        }

        @get:JvmName("getLambda\$_1627119973\$app")
        val tmdbKeyIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_key), contentDescription = null)
        }

        @get:JvmName("getLambda\$_1220617645\$app")
        val toolbarCustomizationText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_toolbar_customization))
        }

        @get:JvmName("getLambda\$881912974\$app")
        val toolbarSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = toolbarCustomizationText
            )
        }

        @get:JvmName("getLambda\$408710481\$app")
        val navbarPositionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_navbar_position))
        }

        @get:JvmName("getLambda\$1693773010\$app")
        val showShuffleButtonText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_shuffle_button))
        }

        @get:JvmName("getLambda\$1134791948\$app")
        val showShuffleButtonDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_shuffle_button_description))
        }

        @get:JvmName("getLambda\$_1316131757\$app")
        val showGenresButtonText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_genres_button))
        }

        @get:JvmName("getLambda\$_1875112819\$app")
        val showGenresButtonDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_genres_button_description))
        }

        @get:JvmName("getLambda\$_31069228\$app")
        val showFavoritesButtonText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_favorites_button))
        }

        @get:JvmName("getLambda\$_590050290\$app")
        val showFavoritesButtonDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_favorites_button_description))
        }

        @get:JvmName("getLambda\$1253993301\$app")
        val showLibrariesInToolbarText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_libraries_in_toolbar))
        }

        @get:JvmName("getLambda\$695012239\$app")
        val showLibrariesInToolbarDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_show_libraries_in_toolbar_description))
        }

        @get:JvmName("getLambda\$_539402133\$app")
        val shuffleContentTypeText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_shuffle_content_type))
        }

        @get:JvmName("getLambda\$401394799\$app")
        val appearanceText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_appearance))
        }

        @get:JvmName("getLambda\$_1791041878\$app")
        val appearanceSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = appearanceText
            )
        }

        @get:JvmName("getLambda\$2030722925\$app")
        val seasonalSurpriseText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_seasonal_surprise))
        }

        @get:JvmName("getLambda\$_979181842\$app")
        val detailsBlurAmountText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_details_background_blur_amount))
        }

        @get:JvmName("getLambda\$305880687\$app")
        val browsingBlurAmountText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_browsing_background_blur_amount))
        }

        @get:JvmName("getLambda\$1246677619\$app")
        val themeMusicTitleText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_title))
        }

        @get:JvmName("getLambda\$_945759058\$app")
        val themeMusicSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = themeMusicTitleText
            )
        }

        @get:JvmName("getLambda\$_1418961551\$app")
        val themeMusicEnableText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_enable))
        }

        @get:JvmName("getLambda\$_1977942613\$app")
        val themeMusicEnableSummaryText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_enable_summary))
        }

        /**
         * This master toggle writes themeMusicEnabled. themeMusicHomeRowsItem reads the same key
         * to decide whether its own row can be selected.
         */
        @get:JvmName("getLambda\$339303471\$app")
        val themeMusicItem: @Composable LazyItemScope.() -> Unit = {
            val prefs: UserSettingPreferences = koinInject()
            val enabledPref = rememberPreference(
                prefs,
                UserSettingPreferences.Companion.themeMusicEnabled
            )
            ListButton(
                onSelect = { enabledPref.value = !enabledPref.value },
                headingContent = themeMusicEnableText,
                captionContent = themeMusicEnableSummaryText,
                trailingContent = { Checkbox(checked = enabledPref.value) }
            )
        }

        @get:JvmName("getLambda\$_133899022\$app")
        val themeMusicOnHomeRowsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_on_home_rows))
        }

        @get:JvmName("getLambda\$_692880084\$app")
        val themeMusicOnHomeRowsSummaryText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_on_home_rows_summary))
        }

        /**
         * Both preferences are read here. themeMusicEnabled only gates the enabled flag, and it is
         * never written from this item. While theme music is off, the row cannot be selected but
         * still shows the stored home-rows value. That value is not cleared, so turning theme
         * music back on restores the earlier choice.
         */
        @get:JvmName("getLambda\$1624366000\$app")
        val themeMusicHomeRowsItem: @Composable LazyItemScope.() -> Unit = {
            val prefs: UserSettingPreferences = koinInject()
            val enabledPref = rememberPreference(
                prefs,
                UserSettingPreferences.Companion.themeMusicEnabled
            )
            val onHomeRowsPref = rememberPreference(
                prefs,
                UserSettingPreferences.Companion.themeMusicOnHomeRows
            )
            ListButton(
                onSelect = { onHomeRowsPref.value = !onHomeRowsPref.value },
                enabled = enabledPref.value,
                headingContent = themeMusicOnHomeRowsText,
                captionContent = themeMusicOnHomeRowsSummaryText,
                trailingContent = { Checkbox(checked = onHomeRowsPref.value) }
            )
        }

        @get:JvmName("getLambda\$1151163507\$app")
        val themeMusicVolumeText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_theme_music_volume))
        }

        @get:JvmName("getLambda\$2091960439\$app")
        val parentalControlsText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_parental_controls))
        }

        @get:JvmName("getLambda\$_100476238\$app")
        val parentalControlsSection: @Composable LazyItemScope.() -> Unit = {
            ListSection(
                headingContent = parentalControlsText
            )
        }

        /**
         * This icon is decorative, with a null content description, and the adjacent label text
         * carries the meaning.
         */
        @get:JvmName("getLambda\$1422341795\$app")
        val lockIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_lock), contentDescription = null)
        }

        /**
         * This uses the same string resource as parentalControlsText, which heads the section,
         * while this copy labels the item inside it. Each has its own accessor name, so neither
         * can be dropped in favour of the other without breaking its callers.
         */
        @get:JvmName("getLambda\$642830602\$app")
        val parentalControlsLabelText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_parental_controls))
        }

        @get:JvmName("getLambda\$83849540\$app")
        val parentalControlsDescriptionText: @Composable () -> Unit = {
            Text(stringResource(R.string.pref_parental_controls_description))
        }
    }
}
