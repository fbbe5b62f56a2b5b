// Stand-in for Play Core 1.x AssetPackState (not served), a type only here.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
}
