package com.v1.hdcamera.zoomcamera.procam.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.R

/** Views of activity_setting_reskin_2. */
class ActivitySettingReskin2Binding(private val rootView: LinearLayout, val ivBack: View, val ctlRate: View, val ctlCamera: View) :
    ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySettingReskin2Binding {
            val root = inflater.inflate(R.layout.activity_setting_reskin_2, null, false) as LinearLayout
            return ActivitySettingReskin2Binding(
                root, root.requireViewById(R.id.ivBack), root.requireViewById(R.id.ctlRate), root.requireViewById(R.id.ctlCamera)
            )
        }
    }
}
