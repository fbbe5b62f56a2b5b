// Stand-in for Play Core's asset-pack state notifier: the registered listeners.
package packs;

import java.util.HashSet;
import java.util.Set;

import listeners.PackStateListener;

public class PackStateNotifier {
  public final Set<PackStateListener> listeners = new HashSet<>();
}
