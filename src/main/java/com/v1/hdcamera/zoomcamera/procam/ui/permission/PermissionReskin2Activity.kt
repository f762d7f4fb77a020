/*
 * Shows a screen that asks for the camera and microphone permissions together and reflects their
 * state in a switch and a Continue button. Each time setupWindow runs, it logs the open event,
 * stores CHECK_PERMISSION as true, and builds the description text. Both the switch and Continue
 * launch the same two-permission request through permissionLauncher. The request's result and
 * onResume both call hasCameraAndAudioPermission and redraw the controls from what the system
 * reports. Continue closes the screen only once both permissions are held.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ads.AdManager
import analytics.EventTracker
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import databinding.PermissionBinding

class PermissionReskin2Activity : BaseActivity<PermissionBinding>(PermissionBinding::inflate) {

    /**
     * The callback ignores the granted map it receives and re-reads both permissions, so on a
     * denial or a partial grant it changes nothing and the controls stay as onResume left them.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (hasCameraAndAudioPermission()) {
                binding.switchPermission.setBackgroundResource(R.drawable.ic_switch_on)
                binding.btnContinue.text = getString(R.string.continue_n)
            }
        }

    override fun initViews() {
        // While both are held, a tap does nothing, so the switch never revokes or re-requests.
        binding.switchPermission.tap {
            if (!hasCameraAndAudioPermission()) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }
        }
    }

    override fun loadData() {
        AdManager.showNativeAd(lifecycle, "ad_native_permission", binding.frNative, null)
    }

    override fun setupWindow() {
        EventTracker.logEvent(this, "permission_open")
        Log.d("EventTracking", "permission_open")
        // The flag is written as true on every open, whether or not anything has been granted yet.
        val sharePreferences = getSharedPreferences("Rolling_Icon_SharePreference", MODE_PRIVATE)
        val editor = sharePreferences.edit()
        editor.putBoolean("CHECK_PERMISSION", true)
        editor.apply()
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        val appName = getString(R.string.app_name)
        val description = getString(R.string.requires_these_permissions_to_function_properly)
        binding.tvDescription.text = appName + "  " + description
        // Continue also works as a request button: with camera granted but audio denied, a tap
        // launches the request again instead of finishing.
        binding.btnContinue.tap {
            if (hasCameraAndAudioPermission()) {
                finish()
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The state is checked again on each resume so that a grant or revoke made elsewhere, for
        // example in system settings, shows here; the button text is only ever switched to
        // continue_n, never back.
        if (hasCameraAndAudioPermission()) {
            binding.switchPermission.setBackgroundResource(R.drawable.ic_switch_on)
        } else {
            binding.switchPermission.setBackgroundResource(R.drawable.ic_switch_off)
        }
        if (hasCameraAndAudioPermission()) {
            binding.btnContinue.text = getString(R.string.continue_n)
        }
    }

    /**
     * Both permissions must be granted, so camera alone, or audio alone, gives false.
     */
    fun hasCameraAndAudioPermission(): Boolean {
        val cameraGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        val audioGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        return cameraGranted && audioGranted
    }
}
