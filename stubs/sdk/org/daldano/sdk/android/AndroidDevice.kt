// Stand-in for the media server SDK, which can't be had: describes this Android device to the server.
package org.daldano.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import org.daldano.sdk.model.DeviceInfo

@SuppressLint("HardwareIds")
fun androidDevice(context: Context): DeviceInfo = DeviceInfo(
	id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: Build.MODEL,
	name = Build.MODEL ?: "Android",
)
