package com.v1.hdcamera.zoomcamera.procam.ui.setting

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.TaggedHolder
import app.rating.RateDialog
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.databinding.ActivitySettingReskin2Binding
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import util.ViewUtils

/** Settings: back, rate the app (TaggedHolder kind 20 answers the dialog) and open the camera. */
class SettingReskin2Activity : BaseActivity<ActivitySettingReskin2Binding>(ActivitySettingReskin2Binding::inflate) {

    // As on Home: all granted opens the camera, otherwise the permission screen.
    val cameraPermissionsResultReskin2 = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.all { granted -> granted }) startActivity(Intent(this, CameraActivityReskin2::class.java))
        else ViewUtils.navigateToPermissionActivityReskin2(this)
    }

    override fun bindListeners() {
        binding.ivBack.tap { finish() }
        binding.ctlRate.tap {
            RateDialog(this).apply { reviewPrompt = TaggedHolder(20, this@SettingReskin2Activity, this) }.show()
        }
        binding.ctlCamera.tap { androidx.lifecycle.f1_2(this, 26).invoke() }
    }
}
