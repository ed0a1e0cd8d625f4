// Stand-in for AdColony's Google Mobile Ads mediation adapter (an ad service): only its class
// is used, as the key of the network extras.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
