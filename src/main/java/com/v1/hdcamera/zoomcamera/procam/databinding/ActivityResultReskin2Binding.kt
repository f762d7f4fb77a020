package com.v1.hdcamera.zoomcamera.procam.databinding

/** The result screen's binding is app.ui.binding.MainScreenBinding (same 17-view shape). */
typealias ActivityResultReskin2Binding = app.ui.binding.MainScreenBinding
