// Stand-in for the Facebook Audience Network's AdError: the failure AdListener.onError is told of
// (the placeholder ads fail only when a test asks NativeAd to).
package com.facebook.ads;

public class AdError {
}
