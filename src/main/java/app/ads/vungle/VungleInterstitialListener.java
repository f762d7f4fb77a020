/*
 * Relays callbacks from the Vungle ad SDK to a listener reached through a
 * VungleInterstitialAdapter. The kind chooses the target: 0 forwards to the object returned by
 * VungleInterstitialAdapter.j(owner), any other value to the one from k(owner). Every forward
 * first checks that object for null, so events arriving while it is null are dropped. Load and
 * play errors are converted to a Google Mobile Ads AdError and logged under
 * VungleMediationAdapter's tag before any forwarding.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.f0_2;
import com.vungle.ads.k1_2;
import com.vungle.ads.p_2;
import com.vungle.ads.q_2;
import com.vungle.mediation.VungleInterstitialAdapter;

final public class VungleInterstitialListener implements p_2, f0_2 {

   // 0 reports to the adapter's listener from j(), any other value to the one from k()
   final public int kind;

   /**
    * Adapter passed as the source in every forwarded callback and used to look up the target.
    */
   final public VungleInterstitialAdapter adapter;

   public VungleInterstitialListener(VungleInterstitialAdapter adapter, int kind) {
      this.kind = kind;
      this.adapter = adapter;
   }

   private final void ignoreAdEnd(q_2 ad) {}

   private final void ignoreAdImpression(q_2 ad) {}

   private final void ignoreAdStart(q_2 ad) {}

   private final void ignoreAdEvent(q_2 ad) {}

   @Override
   public final void onAdClicked(q_2 ad) {
      switch(this.kind) {
         case 0: {
            VungleInterstitialAdapter owner = this.adapter;
            // Kind 0 reports a click as both clicked and opened, and its onAdStart forwards
            // nothing; the other kind reports only the click here and reports opened from
            // onAdStart.
            if (VungleInterstitialAdapter.j(owner) != null) {
               VungleInterstitialAdapter.j(owner).onAdClicked(owner);
               VungleInterstitialAdapter.j(owner).onAdOpened(owner);
            }
            return;
         }
         default: {
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.k(owner) != null) {
               VungleInterstitialAdapter.k(owner).onAdClicked(owner);
            }
            return;
         }
      }
   }

   @Override
   public final void onAdEnd(q_2 ad) {
      switch(this.kind) {
         // Kind 0 forwards no end event; only the other kind reports onAdClosed.
         case 0:
            return;
         default:
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.k(owner) != null) {
               VungleInterstitialAdapter.k(owner).onAdClosed(owner);
            }
      }
   }

   @Override
   public final void onAdFailedToLoad(q_2 ad, k1_2 error) {
      switch(this.kind) {
         case 0: {
            // The SDK error is converted once, and the same AdError is both logged and passed on.
            AdError adError = VungleMediationAdapter.getAdError(error);
            Log.w(VungleMediationAdapter.TAG, adError.toString());
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.j(owner) != null) {
               VungleInterstitialAdapter.j(owner).onAdFailedToLoad(owner, adError);
            }
            return;
         }
         default: {
            AdError adError = VungleMediationAdapter.getAdError(error);
            Log.w(VungleMediationAdapter.TAG, adError.toString());
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.k(owner) != null) {
               VungleInterstitialAdapter.k(owner).onAdFailedToLoad(owner, adError);
            }
            return;
         }
      }
   }

   @Override
   public final void onAdFailedToPlay(q_2 ad, k1_2 error) {
      // Play failures are only logged, for both kinds; no listener is told.
      Log.w(VungleMediationAdapter.TAG, VungleMediationAdapter.getAdError(error).toString());
   }

   /**
    * Impressions are ignored by both kinds.
    */
   @Override
   public final void onAdImpression(q_2 ad) {}

   @Override
   public final void onAdLeftApplication(q_2 ad) {
      switch(this.kind) {
         case 0: {
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.j(owner) != null) {
               VungleInterstitialAdapter.j(owner).onAdLeftApplication(owner);
            }
            return;
         }
         default: {
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.k(owner) != null) {
               VungleInterstitialAdapter.k(owner).onAdLeftApplication(owner);
            }
            return;
         }
      }
   }

   @Override
   public final void onAdLoaded(q_2 ad) {
      switch(this.kind) {
         case 0: {
            VungleInterstitialAdapter owner = this.adapter;
            // A successful load is forwarded with no extra data, only the adapter as source.
            if (VungleInterstitialAdapter.j(owner) != null) {
               VungleInterstitialAdapter.j(owner).onAdLoaded(owner);
            }
            return;
         }
         default: {
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.k(owner) != null) {
               VungleInterstitialAdapter.k(owner).onAdLoaded(owner);
            }
            return;
         }
      }
   }

   @Override
   public final void onAdStart(q_2 ad) {
      switch(this.kind) {
         // Kind 0 forwards nothing on start; its opened event comes from onAdClicked.
         case 0:
            return;
         default:
            VungleInterstitialAdapter owner = this.adapter;
            if (VungleInterstitialAdapter.k(owner) != null) {
               VungleInterstitialAdapter.k(owner).onAdOpened(owner);
            }
      }
   }
}
