/*
 * Declares an activity that adds nothing to Capacitor's BridgeActivity, so all its behavior is
 * inherited.
 */
package br.com.velbemex;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
