/*
 * Wraps AdManager and SimpleInterstitialAd calls so the intro can pass a Kotlin lambda where the
 * ad code expects an InterstitialListener. Each wrapper turns the lambda into a listener whose
 * onNextAction runs it.
 */
package com.obvero.ui.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ads.AdManager
import app.ads.interstitial.SimpleInterstitialAd
import callbacks.InterstitialListener
import n6.AdUnitModel

// The intro's ad calls in the form it makes them: the next action as a lambda.

fun AdManager.loadInterstitial(context: Context, adUnitId: String) = loadInterstitialAd(context, adUnitId)

fun AdManager.showAutoInterstitial(activity: Activity, adUnitId: String, model: AdUnitModel, resultIntent: Intent?, onNext: () -> Unit) =
    showInter(activity, adUnitId, model, resultIntent, nextAction(onNext))

fun SimpleInterstitialAd.configure(allow: Boolean, nextActivityBeforeAd: Boolean, onNext: () -> Unit) =
    configure(allow, nextActivityBeforeAd, nextAction(onNext))

/**
 * Each call builds a new listener that holds only onNext.
 */
private fun nextAction(onNext: () -> Unit) = object : InterstitialListener {
    override fun onNextAction() = onNext()
}
