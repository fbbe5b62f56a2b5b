// Stand-in for Play Core's asset-pack broadcast task: a context and the handler for its intent.
package packs;

import android.content.Context;
import android.content.Intent;

public class PackIntentTask {
  public final Context context;
  public final IntentHandler handler;

  public PackIntentTask(Context context, IntentHandler handler) {
    this.context = context;
    this.handler = handler;
  }

  public interface IntentHandler {
    void handle(Context context, Intent intent);
  }
}
