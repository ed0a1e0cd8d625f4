/*
 * Cordova entry activity: once the base onCreate has run, it loads the configured launch page in
 * the web view.
 */
package de.dordalix.Game2020Ad;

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
