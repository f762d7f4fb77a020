// Stands in for Meta Audience Network (audience-network-sdk, not served): an ad.
package com.facebook.ads;

public interface Ad {
}
