/*
 * Starts a Cordova activity and loads its launchUrl, which super.onCreate sets first.
 */
package de.dordalix.sgbb;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
