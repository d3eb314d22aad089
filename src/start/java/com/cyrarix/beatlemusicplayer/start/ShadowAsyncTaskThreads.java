/*
 * How the host runs the app's AsyncTasks. A task started with execute() runs its background part
 * on the executor that Host.launch gives (Host.idle() lets it finish), as Robolectric's paused
 * AsyncTask does. A task the app hands an executor of its own (executeOnExecutor, e.g. the thread
 * pool) runs there, on a real thread, as on a device: a task that waits for a peer, such as a
 * server socket's accept, runs beside the app instead of holding up idle().
 *
 * Listed as a shadow for every test in src/test/resources/robolectric.properties.
 */
package com.cyrarix.beatlemusicplayer.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.AsyncTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.concurrent.Executor;

@Implements(AsyncTask.class)
public class ShadowAsyncTaskThreads<Params, Progress, Result> extends ShadowPausedAsyncTask<Params, Progress, Result> {

    @RealObject
    private AsyncTask<Params, Progress, Result> task;

    @Implementation
    @Override
    @SuppressWarnings("unchecked")
    protected AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        if (executor == AsyncTask.SERIAL_EXECUTOR) {
            return super.executeOnExecutor(executor, params);
        }
        return reflector(TaskReflector.class, task).executeOnExecutor(executor, params);
    }

    @ForType(AsyncTask.class)
    interface TaskReflector {
        @Direct
        AsyncTask executeOnExecutor(Executor executor, Object[] params);
    }
}
