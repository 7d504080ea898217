// Stand-in for the Facebook Audience Network's AdError: the failure AdListener.onError is told of
// (the placeholder ads here never fail).
package com.facebook.ads;

public class AdError {
}
