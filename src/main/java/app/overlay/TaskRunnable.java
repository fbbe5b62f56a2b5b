/*
 * Bundles nineteen small jobs into one Runnable type: each constructor stores a fixed taskId and
 * two objects, and run() switches on taskId, casting target and payload back to the types that
 * constructor took. An instance runs on whatever thread it is posted to, as BackgroundImageTask
 * posts one to the main handler. Jobs include setting a window background, resolving the user
 * agent, loading a URL, writing a length-prefixed byte array to a stream and fanning out asset
 * pack state updates.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.webkit.WebView;

import ads.AdExecutors;
import ads.AdWebView;
import ads.ClientState;
import ads.ErrorReporter;
import ads.EventDispatcher;
import ads.ExceptionDispatcher;
import ads.Handlers;
import ads.MessageForwarder;
import ads.MessageRelay;
import ads.MessageRouter;
import ads.OverlayAttacher;
import ads.OverlayConfig;
import ads.OverlayController;
import ads.Platform;
import ads.PlaybackLoop;
import ads.PlayerError;
import ads.PlayerEvent;
import ads.PooledExecutor;
import ads.QueuedMessage;
import ads.QueuedRunnable;
import ads.ResultCallback;
import ads.ResultSource;
import ads.ScriptTask;
import ads.SyncOwner;
import ads.SyncTarget;
import ads.TaskExecutor;
import ads.TaskQueue;
import ads.WebViewHolder;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.play.core.assetpacks.AssetPackState;

import core.AdServices;

import listeners.PackStateListener;

import packs.PackIntentTask;
import packs.PackStateNotifier;

import com.google.android.gms.dynamic.IObjectWrapper;

import tasks.CompletionDispatcher;
import com.google.android.gms.tasks.Task;

import util.AdLog;
import util.DeviceUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/** Runs one of several small tasks, chosen by {@link #taskId}. */
public final class TaskRunnable implements Runnable {
  /**
   * Which field holds which argument varies: ids 1, 2, 3 and 16 put the first constructor argument
   * in payload and the second in target, while the other constructors store the first argument in
   * target.
   */
  public final Object target;
    public final Object payload;
    /**
     * Set once by the constructor and read only by run() to pick the casts, so adding a job needs
     * a new id plus a matching case placed before default.
     */
    public final int taskId;

  public TaskRunnable(WebViewHolder webView, String js_url) {
      taskId=4;
      target = webView;
      payload = js_url;
  }

    public TaskRunnable(BackgroundImageTask overlay, Drawable background) {
        this.taskId = 0;
        target = overlay;
        payload = background;
    }

    public TaskRunnable(DeviceUtils deviceUtils, Context context_sub) {
        this.taskId=1;
        payload = deviceUtils;
        target = context_sub;
    }


    public TaskRunnable(SyncOwner user, SyncTarget pos) {
        this.taskId = 2;
        this.payload = user;
        this.target = pos;
  }


    public TaskRunnable(SyncOwner user, SyncTarget pos, IObjectWrapper cb) {
        this.taskId = 3;
        this.payload = user;
        this.target = pos;
  }

    public TaskRunnable(ScriptTask task, MessageRouter client) {
        this.taskId=5;
        this.target=task;
        this.payload=client;
    }

    public TaskRunnable(OutputStream client,byte bytes[]) {
        this.taskId = 6;
        this.target = client;
        this.payload = bytes;
  }
    public TaskRunnable(TaskQueue queue,Runnable task) {
        taskId=7;
        this.target=queue;
        this.payload=task;
    }

    public TaskRunnable(AdWebView webView, JSONObject data) {
        this.taskId = 8;
        this.target = webView;
        this.payload = data;

  }

    public TaskRunnable(MessageRelay client,String inputText) {
        this.taskId = 9;
        this.target = client;
        this.payload = inputText;
  }

    public TaskRunnable(ResultSource source, ResultCallback callback) {
        this.taskId = 10;
        this.target = source;
        this.payload = callback;
  }

    public TaskRunnable( OverlayAttacher attacher,AdWebView webView) {
        this.taskId = 11;
        this.target = attacher;
        this.payload = webView;
  }

    public TaskRunnable(MessageForwarder client, String inputText) {
        this.taskId = 12;
        this.target = client;
        this.payload = inputText;
  }

    public TaskRunnable(PlaybackLoop loop, QueuedMessage message) {
        taskId=13;
        target=loop;
        payload=message;
    }

    public TaskRunnable(ExceptionDispatcher dispatcher, Exception exception) {
        taskId=14;
        target=dispatcher;
        payload=exception;
  }

    public TaskRunnable(EventDispatcher dispatcher,PlayerEvent event) {
        taskId=15;
        target=dispatcher;
        payload=event;
    }
   public TaskRunnable(CompletionDispatcher client, Task task) {
        taskId=16;
        payload=client;
        target=task;
    }
    public TaskRunnable(PackStateNotifier client, AssetPackState cb) {
       taskId=17;
       payload=cb;
       target=client;
    }
    public TaskRunnable(PackIntentTask client, Intent cb) {
       taskId=18;
       payload=cb;
       target=client;
   }
    @Override public void run(){
        switch (taskId){
            // Touches the activity window, which is why BackgroundImageTask posts this job to the
            // main handler rather than running it directly.
            case 0:
                ((BackgroundImageTask)target).parent.activity.getWindow().setBackgroundDrawable((Drawable) payload);
                break;
            case 1:
                // The lock is held while the WebView is created and userAgent stored; notifyAll
                // then wakes any thread waiting on the same lock for the value.
                synchronized (((DeviceUtils)payload).userAgentLock) {
                    String userAgent;
                    // Falls back to the default user agent when no WebView can be created.
                    try {
                        userAgent = new WebView((Context) target).getSettings().getUserAgentString();
                    } catch (Throwable e) {
                        userAgent = DeviceUtils.getDefaultUserAgent();
                    }
                    ((DeviceUtils)payload).userAgent = userAgent;
                    ((DeviceUtils)payload).userAgentLock.notifyAll();
                }
                break;
            case 2:
                // An empty synchronized block only waits until no other thread holds the target's
                // monitor, then releases it at once; case 3 does the same.
                synchronized (((SyncTarget)target)) {
                }
                break;
            case 3:
                synchronized (((SyncTarget)target)) {
                }
                break;
            case 4:
                WebViewHolder webView = (WebViewHolder)target;
                    webView.view.loadUrl((String) payload);
                break;
            case 5:
                ((MessageRouter)payload).register("/result",Handlers.resultHandler);
                ((MessageRouter)payload).complete();
        break;
            case 6:
                OutputStream outputStream = (OutputStream)target;
                byte[] bytes = (byte[]) payload;
                DataOutputStream dataOutputStream = null;
                try {
                    try {
                        dataOutputStream = new DataOutputStream(outputStream);
                        // Frames the data as a four-byte big-endian length followed by the raw
                        // bytes: a 3-byte array becomes 00 00 00 03 and then those 3 bytes, 7
                        // bytes in all.
                        dataOutputStream.writeInt(bytes.length);
                        dataOutputStream.write(bytes);
                    } catch (IOException e) {
                        // A write failure is logged and reported under a fixed tag but not
                        // rethrown, so run() returns normally and the stream is still closed
                        // below.
                        AdLog.error("Error transporting the ad response", e);
                        ClientState clientState = AdServices.instance.clientState;
                        ErrorReporter.forClient(clientState.appContext, clientState.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
                    }
                } finally {
                    // Closing the DataOutputStream also closes the wrapped stream; the raw stream
                    // is closed directly only when the wrapper was never created, and any error
                    // from close is ignored.
                    if (dataOutputStream == null) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } else {
                        try {
                            dataOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                break;
            case 7:
                // The background executor is cast to PooledExecutor, so any other executor type
                // would throw ClassCastException; the queue travels with the task inside
                // QueuedRunnable.
                TaskExecutor executor=AdExecutors.background;
                ((PooledExecutor)executor).execute(new QueuedRunnable((TaskQueue)target,(Runnable) payload));

                break;
            case 8:
                ((AdWebView)target).dispatchEvent("AFMA_updateActiveView", (JSONObject) payload);
                break;
            case 9:
                    ((MessageRelay)target).receiver.send((String) payload);
                break;
            case 10:
                // A RemoteException from getResult or onResult is only logged with an empty
                // message, so the callback is not told of the failure.
                try {
                    ((ResultCallback) payload).onResult(((ResultSource)target).getResult());
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                break;
            case 11:
                OverlayAttacher attacher=(OverlayAttacher)target;
                AdWebView adWebView=((AdWebView)payload);
                // prepareOverlay is called before the controller is fetched; the stored config is
                // then applied only when both it and the controller exist, otherwise the job ends
                // silently.
                adWebView.prepareOverlay();
                OverlayController controller=adWebView.getOverlayController();
                OverlayConfig config=attacher.overlayState.config;
                if (config != null && controller != null) {
                    controller.applyConfig(config);
                }
                break;
            case 12:
                ((MessageForwarder)target).receiver.send((String)payload);
                break;
            case 13:
                // The PlayerError is logged and rethrown unchecked, so it escapes run() on the
                // thread that executes this job.
                try{
                    PlaybackLoop.deliverMessage((QueuedMessage)payload);
                }catch (PlayerError error) {
                    a0_2.a("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    throw new RuntimeException(error);
                }
                break;
            case 14: {
                int sdkVersion = Platform.sdkVersion;
                ((ExceptionDispatcher)target).listener.onException((Exception) payload);
                break;
            }
            case 15: {
                int sdkVersion = Platform.sdkVersion;
                ((EventDispatcher)target).listener.onEvent((PlayerEvent)payload);
                break;
            }
            case 16:
                // Under the dispatcher's lock a null listener makes this a no-op; the result is
                // read straight from the Task, so a task that did not succeed makes getResult
                // throw here.
                synchronized (((CompletionDispatcher)payload).lock) {
                    if (((CompletionDispatcher)payload).listener != null) {
                        ((CompletionDispatcher)payload).listener.resultSink.setResult(((Task)target).getResult());
                    }
                }
                break;
            case 17:
                PackStateNotifier notifier = (PackStateNotifier)target;
                AssetPackState assetPackState = (AssetPackState)payload;
                synchronized (notifier) {
                    // Iterating over a copy lets listeners add or remove themselves during
                    // onStateUpdate without a ConcurrentModificationException on
                    // notifier.listeners; the notifier's monitor stays held for every callback.
                    HashSet hashSet = new HashSet(notifier.listeners);
                    for (Iterator it = hashSet.iterator(); it.hasNext(); ) {
                            ((PackStateListener) it.next()).onStateUpdate(assetPackState);
                    }
                }
                break;
            default:
                // Only the PackIntentTask constructor, id 18, reaches default; any other id
                // arriving here would fail the cast.
                Context context = ((PackIntentTask)target).context;
                ((PackIntentTask)target).handler.handle(context,(Intent)payload);
                break;
        }

    }
}
