/* Stand-in for the Audience Network SDK (no registry serves it): an ad, never filled here. */
package com.facebook.ads;

public interface Ad {
}
