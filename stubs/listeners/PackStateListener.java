// Stand-in for Play Core's asset-pack state listener.
package listeners;

import com.google.android.play.core.assetpacks.AssetPackState;

public interface PackStateListener {
  void onStateUpdate(AssetPackState state);
}
