/*
 * Routes a view click to one of several handlers, picked by the integer type given at
 * construction, and casts the stored target to the class that branch expects. Branches range from
 * small field actions, such as clearing text or toggling password masking, to forwarding calls to
 * static helpers on ad and dialog classes. Others do screen-level work: opening the photo editor's
 * image menu, leaving the offline screen, choosing which ad to show on the welcome-back screen,
 * and placing a more-options popup on the photo detail screen. Any type outside 0 to 10 takes the
 * photo detail branch, so a mismatched pair fails with ClassCastException on click.
 */
package ui.listeners

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import adloader.AdLoader
import adloading.LoadState
import adstate.AdOpenState
import app.ads.AdManager
import app.adjust.ImageMenuFragment
import app.home.InterstitialLauncher
import app.splash.ActivityFinishAction
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.obvero.ui.no_internet.NoInternetActivity
import com.obvero.ui.splash.SplashActivity
import com.obvero.ui.welcomeback.WelcomeBackActivity
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.q_2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import settings.AdSettings2
import utils.ViewUtils

class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type) {
            0 -> {

                // Text is cleared and state reset only when an edit field exists; without one the
                // click does nothing.
                val params = target as RemoteFlags
                val editText = params.editText
                if (editText != null) {
                    editText.text?.clear()
                    params.resetState()
                }

            }
            1 -> {
                target as PhotoEditLogoAction
                target.dispatch()
            }
            2 -> {
                target as PasswordToggleHolder
                val editText = target.textView
                if (editText != null) {
                    // The caret end is saved so it can be put back after the swap. It is restored
                    // only when non-negative, since selectionEnd is -1 when the field has no
                    // selection.
                    val currentPosition = editText.selectionEnd
                    // A masked field is unmasked by clearing the method; any other method,
                    // including none, switches it to masking.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (currentPosition >= 0) {
                        editText.setSelection(currentPosition)
                    }
                    target.refresh()
                }
            }
            3 -> {
                target as MaxNativeAd
                MaxNativeAdView.b(target, v)
            }
            4 -> {
                target as WebDialog
                WebDialog.c(target, v)
            }
            5 -> {
                target as DeviceAuthDialog
                DeviceAuthDialog.i(target, v)
            }
            6 -> {
                target as ToolTipPopup
                ToolTipPopup.b(target, v)
            }
            7 ->{
                target as q_2
                target.g()
                throw NullPointerException()
            }
            8 -> {

                target as PhotoEditReskin2Activity

                // The container's fragment is read before anything is hidden, so the check further
                // down sees the fragment that was current at click time.
                val orderViewContainer = R.id.layoutContainer
                // Editing stops on every click, even when the menu then stays closed.
                target.binding.editorView.stopEditing()

                 val currentFragment = target.supportFragmentManager.findFragmentById(orderViewContainer)
                 // The menu opens only when nothing is processing and neither the loading overlay
                 // nor the tool panel is visible. Otherwise the click only stops editing.
                 if (!target.isProcessing && target.binding.loadingLayout.visibility != View.VISIBLE && target.binding.toolPanel.visibility != View.VISIBLE ) {

                     // Every fragment except an ImageMenuFragment is hidden, so a menu that is
                     // already present stays visible and is reused.
                     target.supportFragmentManager.fragments.forEach { fragment ->
                         if (fragment !is ImageMenuFragment) {
                             ViewUtils.hideFragment(target, fragment)
                         }
                     }

                     // A new ImageMenuFragment replaces the container content only when the
                     // container does not already hold one. commit is asynchronous, so the
                     // fragment attaches after this handler returns.
                     if (currentFragment == null || currentFragment !is ImageMenuFragment) {
                         val transaction = target.supportFragmentManager.beginTransaction()
                         transaction.replace(orderViewContainer, ImageMenuFragment(), "MenuImageFragment")
                         transaction.commit()
                     }

                     ViewUtils.show(target.binding.menuLayout)


                 }
            }
            9 -> {
                target as NoInternetActivity
                // Online restarts from the splash screen, while offline opens Wi-Fi settings. In
                // both cases finishAffinity closes this activity and those below it with the same
                // affinity.
                if (AdSettings2.isNetworkAvailable(target)) {
                    val intent = Intent(target, SplashActivity::class.java)
                    target.startActivity(intent)
                } else {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    target.startActivity(intent)
                }
                target.finishAffinity()
            }
            10 -> {
                target as WelcomeBackActivity
                // Order of choice: a screen ad in state OPEN goes first, then an enabled
                // interstitial model, then the interstitial loader.
                if (target.screenAdModel?.state() == AdOpenState.OPEN) {
                    AdLoader.showAd(target, ActivityFinishAction(target, 1))
                } else {
                    // Comparing with true turns a null model or status into false.
                    val shouldShowNativeAd = target.interstitialAdModel?.adStatus()?.isEnabled() == true
                    if (shouldShowNativeAd) {
                        val listener = InterstitialLauncher(target, 2)
                        if (target.interstitialAdModel == null) {
                            target.openNextScreen(false)
                        } else {
                            AdManager.showInterstitial(
                                target,
                                AdSettings2.remoteConfig?.welcomeBackPlacement()?.stringValue().let {
                                    if (it.isNullOrBlank()) "ad_inter_welcomeback" else it
                                },
                                target.interstitialAdModel!!,
                                null,
                                listener
                            )
                        }
                    } else {
                        val ad = target.interstitialAdLoader
                        // With no loader the screen just finishes.
                        if (ad == null) {
                            target.finish()
                        } else {
                            // A loaded ad shows at once. One still loading is flagged with
                            // showImmediately and handed to showWhenReady with its own
                            // displayType. Any other state skips the ad by calling the listener's
                            // onClosed directly.
                            if (ad.interstitialAd != null) {
                                ad.show(target)
                            } else {
                                if (ad.loadState === LoadState.LOADING) {
                                    ad.showImmediately = true
                                    ad.showWhenReady(target, ad.displayType)
                                } else {
                                    val listener = ad.listener
                                    listener?.onClosed()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                target as PhotoDetailReskin2Activity
                // Videos get the smaller popup with rename and details. Other media add
                // set-as-wallpaper and are lifted 100 dp instead of 60 dp.
                if (target.mediaItem?.type() == "VIDEO") {
                    val inflater =
                        target.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with a null parent, so the root's layout params are dropped and the
                    // popup sizes itself with WRAP_CONTENT.
                    val popupView = inflater.inflate(R.layout.pop_up_more_detail_small_reskin_2, null)

                    val popupWindow =
                        PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                    // Measuring with UNSPECIFIED specs before showing makes measuredWidth
                    // available for placement.
                    popupView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    val popupWidth = popupView.measuredWidth

                    val location = IntArray(2)
                    target.binding.moreButton.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]

                    val density = target.resources.displayMetrics.density
                    // Converts dp to px, with +0.5 for rounding. At density 2.75, 35 dp gives
                    // (96.25 + 0.5).toInt() = 96 px and 60 dp gives 165 px.
                    val adjustX = (35 * density + 0.5f).toInt()
                    val adjustY = (60 * density + 0.5f).toInt()

                    // The popup's right edge lines up with the button's left edge and then shifts
                    // 35 dp right; its top sits 60 dp above the button's top. For example, a
                    // button at x 900 with a popup 400 px wide at density 2.75 gives a left edge
                    // of 900 - 400 + 96 = 596.
                    popupWindow.showAtLocation(
                        target.binding.moreButton,
                        Gravity.NO_GRAVITY,
                        x - popupWidth + adjustX,
                        y - adjustY
                    )

                    // Tapping an empty area of the popup dismisses it.
                    popupView.setOnClickListener{
                        popupWindow.dismiss()
                    }

                    // requireViewById throws if the id is missing from the inflated layout, and it
                    // needs API 28.
                    val tvRename = popupView.requireViewById<TextView>(R.id.tvRenameSmall)
                    val tvDetail = popupView.requireViewById<TextView>(R.id.tvDetailsSmall)

                    // Each item acts only while the popup is showing, and dismisses it before
                    // opening the next UI.
                    tvRename.setOnClickListener {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                            target.showRenameDialog()
                        }
                    }

                    tvDetail.setOnClickListener {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                            target.showAlbumDetailsBottomSheet()
                        }
                    }
                } else {
                    val inflater =
                        target.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView = inflater.inflate(R.layout.pop_up_more_detail_reskin_2, null)

                    val popupWindow =
                        PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                    popupView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    val popupWidth = popupView.measuredWidth

                    val location = IntArray(2)
                    target.binding.moreButton.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]

                    val density = target.resources.displayMetrics.density
                    val adjustX = (35 * density + 0.5f).toInt()
                    // At density 2.75, 100 dp gives 275 px, so this popup opens higher than the
                    // video one.
                    val adjustY = (100 * density + 0.5f).toInt()

                    popupWindow.showAtLocation(
                        target.binding.moreButton,
                        Gravity.NO_GRAVITY,
                        x - popupWidth + adjustX,
                        y - adjustY
                    )

                    popupView.setOnClickListener{
                        popupWindow.dismiss()
                    }

                    val tvRename = popupView.requireViewById<TextView>(R.id.tvRename)
                    val tvSetAsWallpaper = popupView.requireViewById<TextView>(R.id.tvSetAsWallpaper)
                    val tvDetail = popupView.requireViewById<TextView>(R.id.tvDetails)

                    tvRename.setOnClickListener {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                            target.showRenameDialog()
                        }
                    }

                    // Wallpaper is offered only in this non-video popup.
                    tvSetAsWallpaper.setOnClickListener {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                            target.setAsWallpaper()
                        }
                    }

                    tvDetail.setOnClickListener {
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                            target.showAlbumDetailsBottomSheet()
                        }
                    }
                }
            }
        }
    }
}
